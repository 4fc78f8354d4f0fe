/*
 * Shows one held position of a trade product as a row, with an expandable panel for closing part
 * or all of it. Data comes in through setData and setPrice and goes to an HHTPositionPresenter.
 * The presenter is built with this view as its HoldPositionCallback, and the callback methods
 * onPositionLoaded, onPositionDetailLoaded and onPositionRefreshed fill in the text fields. The
 * close panel is a ViewStub that is inflated on the first detail load. Its labels, listeners and
 * amount range are rebound once after each onPositionLoaded, which the needInit flag tracks. Row
 * and panel clicks go through the one onClick to the presenter.
 */
package com.netease.plugintrade.trade.view.position.hht;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.view.AmountQuickInput;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.plugintrade.trade.view.position.PriceReceiver;
import com.netease.plugintrade.trade.view.position.TradeResultCallback;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

public class HhtHoldPositionView extends RelativeLayout implements View.OnClickListener, PriceReceiver, HoldPositionCallback {
    /**
     * Tested at the top of most methods here. When it is non-null and isNeedPatch returns true for
     * the method's id and arguments, accessDispatch takes the call and the method's own body is
     * skipped.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * 商品名称
     */
    private TextView productText;
    /**
     * 买卖方向
     */
    private TextView typeText;
    /**
     * 盈利金额
     */
    private TextView profitText;
    /**
     * 盈利比例
     */
    private TextView lossText;
    /**
     * 快速平仓
     */
    private TextView quickUnwindText;
    /**
     * 平仓价格Text
     */
    private TextView unwindPriceLabel;
    /**
     * 平仓价格
     */
    private TextView unwindPriceText;
    /**
     * 数量Text
     */
    private TextView amountLabel;
    /***
     * 数量值
     */
    private TextView amountText;
    /**
     * 开仓均价
     */
    private TextView openPriceText;
    /**
     * 操作区域
     */
    private LinearLayout operateLayout;
    private TextView operateLabel;
    /**
     * 操作img
     */
    private ImageView operateIcon;
    /**
     * 安全价格Text
     */
    private TextView safePriceLabel;
    /**
     * 安全价格
     */
    private TextView safePriceText;
    /**
     * 持仓均价Text
     */
    private TextView costLabel;
    /**
     * 持仓均价
     */
    private TextView costText;
    /**
     * 查看详情
     */
    private TextView gotoDetailText;
    /**
     * Placeholder for the close panel. After initOperatePanel inflates it, operatePanel holds the
     * real view.
     */
    private ViewStub operatePanelStub;
    /**
     * Null until the first onPositionDetailLoaded. Several methods test it for null to tell
     * whether the panel widgets exist yet.
     */
    private View operatePanel;
    /***
     * 平仓价格Text
     */
    private TextView operatePriceLabel;
    /**
     * 平仓价格
     */
    private TextView operatePriceText;
    /**
     * 平仓数量Text
     */
    private TextView operateAmountLabel;
    //手数输入框
    private TradeBuySaleInputView amountInput;

    /**
     * This field and the panel widgets below stay null until initOperatePanel runs, so only code
     * reached after the panel exists may touch them.
     */
    private AmountQuickInput quickInput;
    private Button allAmountButton;
    private CheckBox rangeCheckBox;
    private TextView rangeLabel;
    private EditText rangeEdit;
    private ImageView rangeHelpImage;
    private Button unwindButton;
    private Context context;
    /**
     * Receives user actions and incoming data, and was created with this view as its callback.
     */
    private HHTPositionPresenter controller;

    /**
     * Set by onPositionLoaded and cleared at the end of the rebinding block in
     * onPositionDetailLoaded. A new position therefore rebinds labels, listeners and amount range
     * only on the first detail load after it.
     */
    private boolean needInit;
    /**
     * Starting visibility of the detail link, applied by init. setShowGoToDetailBar overwrites it.
     */
    private boolean showGoToDetailBar = true;
    /**
     * Detail of the product whose panel was last loaded. The range watcher reads it for the
     * maximum range and the unwind click reads it for the ware id.
     */
    private HHTGoodsDetail goodsDetail;
    /**
     * Quick-input index marked as selected each time the panel is rebound.
     */
    private int quickInputStyle = 2;

    /**
     * Builds the presenter with this view as its callback, then inflates and wires the row at
     * once.
     */
    public HhtHoldPositionView(Context context) {
        super(context);
        this.context = context;
        controller = new HHTPositionPresenter(context, this, null);
        init();
    }

    private void init() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        // findViews must run first, because bindListeners and applyGoToDetailBar dereference the
        // views it looks up.
        findViews();
        bindListeners();
        applyGoToDetailBar();
    }

    /**
     * Removes at most one leading zero, and only when more text follows, so "0" stays while "05"
     * becomes "5". Deleting from the Editable inside afterTextChanged runs the watcher again, so
     * "007" becomes "07" and then "7".
     */
    private void stripLeadingZero(Editable s) {
        String str;
        if (null != $ledeIncementalChange
                && $ledeIncementalChange.isNeedPatch(this, -2119321458, new Object[]{s})) {
            $ledeIncementalChange.accessDispatch(this, -2119321458, new Object[]{s});
            return;
        }
        str = s.toString();
        if (str.length() > 1 && str.charAt(0) == '0') {
            s.delete(0, 1);// 截去最前面的0
        }
    }

    private boolean isHhtWare(String wareId) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -396506688, new Object[]{wareId}))
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -396506688, new Object[]{wareId})).booleanValue();

        // Asks WareCatalog whether the id belongs to the "hht" catalogue. The display code uses
        // the answer to choose Arith formatting over plain string concatenation.
        return WareCatalog.isHhtWare("hht", wareId);
    }

    private void findViews() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -140302280, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
            return;
        }
        // Inflates with this layout as parent, so the row's views become children of this
        // RelativeLayout and the findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.item_hold_hht, this);
        productText = (TextView) findViewById(R.id.tv_product);
        typeText = (TextView) findViewById(R.id.tv_type);
        profitText = (TextView) findViewById(R.id.tv_profit);
        lossText = (TextView) findViewById(R.id.tv_loss);
        quickUnwindText = (TextView) findViewById(R.id.tv_quick_unwind);
        unwindPriceLabel = (TextView) findViewById(R.id.tv_unwind_price_text);
        unwindPriceText = (TextView) findViewById(R.id.tv_unwind_price);
        amountLabel = (TextView) findViewById(R.id.tv_amount_text);
        amountText = (TextView) findViewById(R.id.tv_amount);
        openPriceText = (TextView) findViewById(R.id.tv_open_price);
        operateLayout = (LinearLayout) findViewById(R.id.ll_operate);
        operateLabel = (TextView) findViewById(R.id.text_operate);
        operateIcon = (ImageView) findViewById(R.id.iv_operate);
        safePriceLabel = (TextView) findViewById(R.id.tv_safe_price_text);
        safePriceText = (TextView) findViewById(R.id.tv_safe_price);
        costLabel = (TextView) findViewById(R.id.tv_cost_text);
        costText = (TextView) findViewById(R.id.tv_cost);
        gotoDetailText = (TextView) findViewById(R.id.goto_trade_position_detail_tv_text);
        // The stub is kept, not inflated, so the close panel's views are not created until a
        // detail is loaded.
        operatePanelStub = (ViewStub) findViewById(R.id.operate_panel_view_stub);
    }

    private void bindListeners() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1961247236, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1961247236, new Object[0]);
            return;
        }
        // All five views share onClick, which tells them apart by view id.
        quickUnwindText.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        gotoDetailText.setOnClickListener(this);
        costText.setOnClickListener(this);
        unwindPriceText.setOnClickListener(this);
    }

    private void applyGoToDetailBar() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -833446436, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -833446436, new Object[0]);
            return;
        }
        // Applies the current flag now that gotoDetailText has been found.
        setShowGoToDetailBar(showGoToDetailBar);
    }

    private void initOperatePanel() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 251187736, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 251187736, new Object[0]);
            return;
        }

        // ViewStub.inflate replaces the stub in its parent and can run only once, which is why
        // callers check operatePanel for null before calling this method.
        operatePanel = operatePanelStub.inflate();
        operatePriceLabel = (TextView) operatePanel.findViewById(R.id.operate_panel_tv_price_text);
        operatePriceText = (TextView) operatePanel.findViewById(R.id.operate_panel_tv_price);
        operateAmountLabel = (TextView) operatePanel.findViewById(R.id.operate_panel_tv_amount_text);
        amountInput = (TradeBuySaleInputView) operatePanel.findViewById(R.id.operate_panel_input_amount);
        allAmountButton = (Button) operatePanel.findViewById(R.id.operate_panel_btn_allamount);
        quickInput = (AmountQuickInput) operatePanel.findViewById(R.id.operate_panel_quick_input_amount);
        rangeCheckBox = (CheckBox) operatePanel.findViewById(R.id.operate_panel_cb_trade_range);
        rangeLabel = (TextView) operatePanel.findViewById(R.id.operate_panel_tv_trade_range);
        rangeEdit = (EditText) operatePanel.findViewById(R.id.operate_panel_edit_trade_range);
        rangeHelpImage = (ImageView) operatePanel.findViewById(R.id.operate_panel_image_trade_range_help);
        unwindButton = (Button) operatePanel.findViewById(R.id.operate_panel_btn_unwind);

        // Only these two panel views share onClick. The all-amount button and quick input get
        // their own listeners in onPositionDetailLoaded.
        rangeHelpImage.setOnClickListener(this);
        unwindButton.setOnClickListener(this);

        amountInput.initInput();

        // The amount input hands its counting rules to this watcher, whose range
        // onPositionDetailLoaded later sets to 1..maxAmount.
        RangedCountWatcher inputViewStrategy = new RangedCountWatcher(amountInput);
        amountInput.setInputViewStrategy(inputViewStrategy);

        // Limits typing in the amount field to the ten digits, so signs, points and separators
        // cannot be entered.
        amountInput.setKeyListener(new NumberKeyListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public int getInputType() {
                return null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1282673432, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, -1282673432, new Object[0])).intValue() : InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            protected char[] getAcceptedChars() {
                return null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1658278007, new Object[0]) ? (char[]) $ledeIncementalChange.accessDispatch(this, 1658278007, new Object[0]) : new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }
        });

        amountInput.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            static LedeIncementalChange $ledeIncementalChange;

            // Returns false, so the plus step always goes ahead. The hook only reports an event
            // and clears any quick-input selection, so no preset stays marked after a manual
            // change.
            @Override
            public boolean isPlusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0]))
                    return ((Boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0])).booleanValue();

                Galaxy.doEvent("POSITION_HHT", "设置数量-加减");
                if (null != quickInput) {
                    quickInput.clearSelection();
                }
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0]))
                    return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0])).booleanValue();

                Galaxy.doEvent("POSITION_HHT", "设置数量-加减");
                if (null != quickInput) {
                    quickInput.clearSelection();
                }
                return false;
            }
        });
        amountInput.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChanged(boolean focus) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1437567364, new Object[]{new Boolean(focus)})) {
                    $ledeIncementalChange.accessDispatch(this, 1437567364, new Object[]{new Boolean(focus)});
                    return;
                }
                // Gaining focus means the user is about to type an amount, so any quick-input
                // selection is cleared. Losing focus does nothing.
                if (focus) {
                    Galaxy.doEvent("POSITION_HHT", "数量-吊起键盘");
                    if (null != quickInput) {
                        quickInput.clearSelection();
                    }
                }
            }
        });
        rangeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 371318674, new Object[]{v, new Boolean(hasFocus)})) {
                    $ledeIncementalChange.accessDispatch(this, 371318674, new Object[]{v, new Boolean(hasFocus)});
                    return;
                }
                // Only gaining focus is reported; losing it is ignored.
                if (hasFocus) {
                    Galaxy.doEvent("POSITION_HHT", "价差-吊起键盘");
                }
            }
        });
        rangeEdit.addTextChangedListener(new TextWatcher() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after){
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2013117225, new Object[]{editable})) {
                    $ledeIncementalChange.accessDispatch(this, 2013117225, new Object[]{editable});
                    return;
                }
                // A cleared field is refilled with "0" and the cursor moved to the end, so the
                // field never stays blank. The refill runs this watcher again with "0", which then
                // takes the else branch.
                if (TextUtils.isEmpty(editable.toString())) {
                    rangeEdit.setText("0");
                    rangeEdit.setSelection(rangeEdit.getText().length());
                } else {
                    stripLeadingZero(editable);
                    // Values above the product's limit are replaced by
                    // goodsDetail.getMaxTradeRange(). onPositionDetailLoaded assigns goodsDetail
                    // before putting any text in this field.
                    if (controller.isExceedMaxRange(rangeEdit.getText().toString())) {
                        rangeEdit.setText(goodsDetail.getMaxTradeRange());
                        rangeEdit.setSelection(rangeEdit.getText().length());
                    }
                }
            }
        });
        // The panel starts hidden, and only onPositionDetailLoaded makes it visible.
        operatePanel.setVisibility(GONE);
        // The preference picks the amount shortcut: 1 shows the ratio buttons, 2 shows the
        // all-amount button and 3 shows neither. Other values leave the layout defaults. INVISIBLE
        // keeps the button's space while GONE removes it.
        if (1 == TradePreference.getInstance().getShowPositionAreaType()) {
            quickInput.setVisibility(VISIBLE);
            allAmountButton.setVisibility(INVISIBLE);
        } else if (3 == TradePreference.getInstance().getShowPositionAreaType()) {
            quickInput.setVisibility(GONE);
            allAmountButton.setVisibility(INVISIBLE);
        } else if (2 == TradePreference.getInstance().getShowPositionAreaType()) {
            quickInput.setVisibility(GONE);
            allAmountButton.setVisibility(VISIBLE);
        }
    }

    private void hideOperatePanel() {
        Animation operateAnimation;
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 144025363, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 144025363, new Object[0]);
            return;
        }
        // Mirrors the clockwise rotation in onPositionDetailLoaded. setFillAfter keeps the icon at
        // the final angle after the animation ends.
        operateAnimation = AnimationUtils.loadAnimation(context, R.anim.iv_rotate_anticlockwise);
        operateAnimation.setFillAfter(true);
        operateIcon.startAnimation(operateAnimation);
        operatePanel.setVisibility(GONE);
    }

    @Override
    public void onPositionLoaded(final HHTHoldPositionTotalResult result) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1913603680, new Object[]{result})) {
            $ledeIncementalChange.accessDispatch(this, -1913603680, new Object[]{result});
            return;
        }
        // Direction 1 gets the buy label and background and direction 2 the sell ones. Any other
        // value leaves typeText unchanged.
        switch (result.getOpenDirector()) {
            case 1:
                typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
                typeText.setBackgroundResource(R.drawable.buy_bg);
                break;
            case 2:
                typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
                typeText.setBackgroundResource(R.drawable.sell_bg);
            default:
                break;
        }
        productText.setText(result.getWareName());
        if(isHhtWare(result.getWareId())){
            amountText.setText(result.getQuantity() + "手");
        }else{
            amountText.setText(result.getQuantity() + "手");
        }
        if (isHhtWare(result.getWareId())) {
            costText.setText(Arith.getFormatDoubleString0(result.getAvgHoldPrice()));
        } else {
            costText.setText(result.getAvgHoldPrice() + "");
        }
        // The safe price comes from the average open price and the product's charge rate r in
        // HHTGoodsDetailsMap. r is parsed with Double.valueOf, so a non-numeric rate throws
        // NumberFormatException.
        switch (result.getOpenDirector()) {
            case 1:
                // Direction 1 uses avgOpen*(1+r)/(1-r). For example, 100 with r = 0.01 gives
                // 101/0.99 ≈ 102.0202, which goes to the up-formatting helper for hht wares.
                double priceup = (result.getAvgOpenPrice() * (1 + Double.valueOf(HHTGoodsDetailsMap.getInstance().get(result.getWareId())
                        .getChargeRate())))/(1-Double.valueOf(HHTGoodsDetailsMap.getInstance().get(result.getWareId()).getChargeRate()));
                if (isHhtWare(result.getWareId())) {
                    safePriceText.setText(Arith.getFormatDoubleStringUp0(priceup));
                } else {
                    safePriceText.setText(priceup + "");
                }

                break;
            case 2:
                // Direction 2 uses the inverse, avgOpen*(1-r)/(1+r). For example, 100 with r =
                // 0.01 gives 99/1.01 ≈ 98.0198, which goes to the down-formatting helper.
                double pricedowm = (result.getAvgOpenPrice() * (1 - Double.valueOf(HHTGoodsDetailsMap.getInstance().get(result.getWareId()).getChargeRate())))/(1+Double.valueOf(HHTGoodsDetailsMap.getInstance().get(result.getWareId()).getChargeRate()));
                if (isHhtWare(result.getWareId())) {
                    safePriceText.setText(Arith.getFormatDoubleStringDown0(pricedowm));
                } else {
                    safePriceText.setText(pricedowm + "");
                }
            default:
                break;
        }
        if (isHhtWare(result.getWareId())) {
            openPriceText.setText(Arith.getFormatDoubleString0(result.getAvgOpenPrice()));
        } else {
            openPriceText.setText(result.getAvgOpenPrice() + "");
        }
        // The close price and profit fields are filled by onPositionRefreshed, the same method
        // that handles later updates.
        onPositionRefreshed(result);
        // Marks the panel for rebinding with this position on the next detail load. An open panel
        // is collapsed so it does not keep showing the previous figures.
        needInit = true;
        if (null != operatePanel) {
            hideOperatePanel();
        }
    }

    @Override
    public void onPositionDetailLoaded(final HHTHoldPositionTotalResult result, final HHTGoodsDetail detail, final int maxAmount) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -519437102, new Object[]{result, detail, new Integer(maxAmount)})) {
            $ledeIncementalChange.accessDispatch(this, -519437102, new Object[]{result, detail, new Integer(maxAmount)});
            return;
        }
        Animation operateAnimation;
        if (isHhtWare(detail.getWareId())) {

        }
        // Stored before the panel is built and before rangeEdit receives text, because the range
        // watcher reads goodsDetail as soon as the text changes.
        goodsDetail = detail;
        if (null == operatePanel) {
            initOperatePanel();
        }

        // Direction 1 sets sell-side labels, a green button and the sell quote colour. Direction 2
        // sets the buy-side ones with a red button.
        if (needInit) {
            switch (result.getOpenDirector()) {
                case 1:
                    operatePriceLabel.setText(R.string.trade_confirm_price_sell_new);
                    operateAmountLabel.setText(R.string.trade_confirm_amount_sell_new);
                    unwindButton.setText("了结卖出");
                    rangeLabel.setText(R.string.trade_confirm_price_range_sell_text);
                    unwindButton.setBackgroundResource(R.drawable.bg_std_green_btn_trade);
                    operatePriceText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_sell));
                    break;
                case 2:
                    operatePriceLabel.setText(R.string.trade_confirm_price_buy_new);
                    operateAmountLabel.setText(R.string.trade_confirm_amount_buy_new);
                    unwindButton.setText("了结买入");
                    rangeLabel.setText(R.string.trade_confirm_price_range_buy_text);
                    unwindButton.setBackgroundResource(R.drawable.bg_std_red_btn_trade);
                    operatePriceText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_buy));
                default:
                    break;
            }
            // Setting the product's default range fires the range watcher, which may cap the value
            // at the maximum.
            rangeEdit.setText(detail.getTradeRange());
            // Enables the range field only while the box is checked. Setting a listener does not
            // fire it, so the field's enabled state changes only on the next toggle.
            rangeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When Monitor.onCheckedChanged returns true, handling stops here.
                    if (Monitor.onCheckedChanged(buttonView, isChecked)) {
                        return;
                    }
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)})) {
                        $ledeIncementalChange.accessDispatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)});
                        return;
                    }
                    if (isChecked) {
                        rangeEdit.setEnabled(true);
                    } else {
                        rangeEdit.setEnabled(false);
                    }
                }
            });
            ((RangedCountWatcher) amountInput.getInputViewStrategy()).setRange(1, maxAmount);
            if (isHhtWare(detail.getWareId())) {
                amountInput.setHint("最大值" + Arith.getFormatDoubleString(maxAmount, "#0"));
                amountInput.setText(Arith.getFormatDoubleString(maxAmount, "#0"));
            } else {
                amountInput.setHint("最大值" + Arith.getFormatDoubleString(maxAmount, "#0"));
                amountInput.setText(Arith.getFormatDoubleString(maxAmount, "#0"));
            }
            quickInput.setListener(new AmountQuickInput.OnAmountSelectedListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onAmountSelected(final float ratio, int type) {
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -957685003, new Object[]{new Float(ratio), new Integer(type)})) {
                        $ledeIncementalChange.accessDispatch(this, -957685003, new Object[]{new Float(ratio), new Integer(type)});
                        return;
                    }

                    // Types 0, 1 and 2 each report their own event. Other types report nothing but
                    // still set the amount.
                    switch (type) {
                        case 0:
                            Galaxy.doEvent("POSITION_HHT", "重量-1/3");
                            break;
                        case 1:
                            Galaxy.doEvent("POSITION_HHT", "重量-1/2");
                            break;
                        case 2:
                            Galaxy.doEvent("POSITION_HHT", "重量-全部");
                            break;
                        default:
                            break;
                    }
                    String amount;
                    if(isHhtWare(detail.getWareId())){
                        // The amount is maxAmount times the ratio, rounded up. For example, 10
                        // lots at ratio 0.3333 gives ceil(3.333) = 4, so a positive ratio with
                        // maxAmount of at least 1 never yields 0.
                        amount = Arith.getFormatDoubleString(Math.ceil(maxAmount * ratio),"#0");
                    }else{
                        amount = Arith.getFormatDoubleString(Math.ceil(maxAmount * ratio),"#0");
                    }
                    amountInput.setText(amount);
                    // Ends typing by dropping focus and closing the keyboard, then marks the
                    // tapped preset as selected.
                    amountInput.clearInputFocus();
                    SoftInputUtil inputUtil = new SoftInputUtil(context, amountInput);
                    inputUtil.collapseSoftInputMethod();
                    quickInput.setSelectedIndex(type);
                }
            });

            // Marks the default preset. The amount itself was already set to the full maxAmount
            // above.
            quickInput.setSelectedIndex(quickInputStyle);
            allAmountButton.setOnClickListener(new OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    // Each exit path calls Monitor.onViewClickEnd, pairing it with the onViewClick
                    // check.
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    Galaxy.doEvent("POSITION_HHT", "重量-全部");
                    // Gives the same amount as the full-ratio preset, but without selecting any
                    // quick-input index.
                    String amount = Arith.getFormatDoubleString(maxAmount, "#0");
                    amountInput.setText(amount);
                    amountInput.clearInputFocus();
                    SoftInputUtil inputUtil = new SoftInputUtil(context, amountInput);
                    inputUtil.collapseSoftInputMethod();
                    Monitor.onViewClickEnd(null);
                }
            });
            // Cleared only after all bindings are in place, so later detail loads for the same
            // position skip this block.
            needInit = false;
        }

        // Only a hidden panel is opened and animated. If it is already visible, the call ends
        // after the rebinding above, so the icon is not rotated again.
        if (GONE == operatePanel.getVisibility()) {
            operateAnimation = AnimationUtils.loadAnimation(context, R.anim.iv_rotate_clockwise);
            operateAnimation.setFillAfter(true);
            operateIcon.startAnimation(operateAnimation);
            operatePanel.setVisibility(VISIBLE);
            if (isHhtWare(result.getWareId())) {
                // The panel's close price is set when it opens. Later changes arrive through
                // onPositionRefreshed.
                operatePriceText.setText(Arith.getFormatDoubleString(result.getClosePrice(), "#0"));
            } else {
                operatePriceText.setText(result.getClosePrice() + "");
            }
        }
    }

    @Override
    public void onPositionRefreshed(HHTHoldPositionTotalResult result) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1108015729, new Object[]{result})) {
            $ledeIncementalChange.accessDispatch(this, -1108015729, new Object[]{result});
            return;
        }
        // Direction 1 shows the plain close price and removes the field's icon and tap handler.
        // Other directions show the price with 8 split out, so 1234 becomes "1234(1226+8)".
        if (isHhtWare(result.getWareId())) {
            if (result.getOpenDirector() == 1) {
                unwindPriceText.setCompoundDrawables(null, null, null, null);
                unwindPriceText.setOnClickListener(null);
                unwindPriceText.setText(Arith.getFormatDoubleString0(
                        result.getClosePrice()));
            } else {
                // Integer.parseInt needs the formatted close price to be a plain integer string,
                // or it throws NumberFormatException.
                int unwindPrice = Integer.parseInt(Arith.getFormatDoubleString0(result.getClosePrice()));
                unwindPriceText.setText(unwindPrice + "(" + (unwindPrice - 8) + "+8)");
            }
        } else {
            if (result.getOpenDirector() == 1) {
                unwindPriceText.setCompoundDrawables(null, null, null, null);
                unwindPriceText.setOnClickListener(null);
                unwindPriceText.setText(result.getClosePrice() + "");
            } else {
                // Non-hht wares keep the double, so 1234.5 shows as "1234.5(1226.5+8)".
                double unwindPrice = result.getClosePrice();
                unwindPriceText.setText(unwindPrice + "(" + (unwindPrice - 8) + "+8)");
            }
        }
        // A profit above zero takes the buy quote colour and an added plus sign. Below zero it
        // takes the sell colour and keeps the number's own minus sign. Exactly zero takes the
        // neutral colour.
        if (result.getPl() > 0) {
            profitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_buy));
            lossText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_buy));
            profitText.setText("+" + Arith.getFormatDoubleString(result.getPl()) );
            lossText.setText("(+" + Arith.getFormatDoubleString(result.getPlRate()) + "%)");
        } else if (result.getPl() < 0) {
            profitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_sell));
            lossText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_sell));
            profitText.setText(Arith.getFormatDoubleString( result.getPl() ));
            lossText.setText("(" + Arith.getFormatDoubleString(result.getPlRate()) + "%)");
        } else {
            profitText.setText("0.00");
            lossText.setText("0.00%");
            profitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_equal));
            lossText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_tv_quotecolor_equal));

            profitText.setText(Arith.getFormatDoubleString(result.getPl()) );
            lossText.setText("(" + Arith.getFormatDoubleString(result.getPlRate()) + "%)");
        }
        // Keeps the panel's price in step with each refresh once the panel has been inflated.
        // Before that, the widget does not exist.
        if (null != operatePanel) {
            if (isHhtWare(result.getWareId())) {
                operatePriceText.setText(Arith.getFormatDoubleString0(result.getClosePrice()));
            } else {
                operatePriceText.setText(result.getClosePrice() + "");
            }
        }

    }

    public TradeResultCallback getClosePositionCallBack() {
        // Returns the callback held by the presenter, which setClosePositionCallBack sets.
        return null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2017222457, new Object[0]) ? (TradeResultCallback) $ledeIncementalChange.accessDispatch(this, 2017222457, new Object[0]) : controller.getPanel();
    }

    @TransformedDCSDK
    @Override
    public void onClick(View v) {
        // If the monitor consumes the click or the $ledeIncementalChange object handles it, no
        // view action runs. Every branch ends with Monitor.onViewClickEnd(null).
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(  null);
        } else if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(  null);
        }else {
            int id = v.getId();
            if (id == R.id.tv_quick_unwind) {
                controller.onQuickClose();
            } else if (id == R.id.ll_operate) {
                // Tapping the operate row collapses an open panel here and tells the presenter.
                // Otherwise it only asks the presenter to expand, and the panel becomes visible
                // when onPositionDetailLoaded runs.
                if (null != operatePanel && View.VISIBLE == operatePanel.getVisibility()) {
                    hideOperatePanel();
                    controller.onCollapse();
                } else {
                    controller.onExpand();
                }
            } else if (id == R.id.goto_trade_position_detail_tv_text) {
                controller.openHoldingDetail();
            } else if (id == R.id.tv_cost) {

                // A non-empty configured tip under "HhtPositionAvgPriceTip" takes the place of the
                // bundled help string. Either one is shown through showError.
                if (!TextUtils.isEmpty(Tools.getConfigParam("HhtPositionAvgPriceTip"))) {
                    controller.showError(Tools.getConfigParam("HhtPositionAvgPriceTip"));
                } else {
                    controller.showError(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_hht_help_position_avg_price));
                }

            } else if (id == R.id.operate_panel_image_trade_range_help) {
                controller.showError(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_hht_help_position_max_range));
            } else if (id == R.id.operate_panel_btn_unwind) {
                // The unwind button belongs to the inflated panel, so this branch is reached only
                // after onPositionDetailLoaded has set goodsDetail. The amount text, checkbox
                // state and trimmed range text go to closePosition.
                if(isHhtWare(goodsDetail.getWareId())){
                    controller.closePosition(amountInput.getText(), rangeCheckBox.isChecked(), rangeEdit.getText().toString().trim() );
                }else{
                    controller.closePosition(amountInput.getText(), rangeCheckBox.isChecked(), rangeEdit.getText().toString().trim());
                }
            } else if (id == R.id.tv_unwind_price) {
                controller.showError(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_hht_help_position_unwind_price));
            }
            Monitor.onViewClickEnd(  null);
        }
    }

    public void setClosePositionCallBack(final TradeResultCallback callBack) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 163075079, new Object[]{callBack})) {
            $ledeIncementalChange.accessDispatch(this, 163075079, new Object[]{callBack});
            return;
        }
        // Stored in the presenter, where getClosePositionCallBack reads it back.
        controller.setPanel(callBack);
    }

    public <T> void setData(T data) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -185059633, new Object[]{data})) {
            $ledeIncementalChange.accessDispatch(this, -185059633, new Object[]{data});
            return;
        }
        // Null is ignored. Any other value is cast to HHTHoldPositionTotalResult, so an argument
        // of a different type throws ClassCastException.
        if (null == data) {
            return;
        }
        controller.setHoldPosition((HHTHoldPositionTotalResult) data);
    }

    @Override
    public void setPrice(double price) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1034344720, new Object[]{new Double(price)})) {
            $ledeIncementalChange.accessDispatch(this, -1034344720, new Object[]{new Double(price)});
            return;
        }
        // Forwards the price to the presenter. This view does not format or show it directly.
        controller.updateClosePrice(price);
    }

    public void setShowGoToDetailBar(boolean showGoToDetailBar) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 15933357, new Object[]{new Boolean(showGoToDetailBar)})) {
            $ledeIncementalChange.accessDispatch(this, 15933357, new Object[]{new Boolean(showGoToDetailBar)});
            return;
        }
        // Needs gotoDetailText, so it works only after findViews. GONE removes the link's space
        // from the row, unlike INVISIBLE.
        this.showGoToDetailBar = showGoToDetailBar;
        if (showGoToDetailBar) {
            gotoDetailText.setVisibility(VISIBLE);
        } else {
            gotoDetailText.setVisibility(GONE);
        }
    }

}
