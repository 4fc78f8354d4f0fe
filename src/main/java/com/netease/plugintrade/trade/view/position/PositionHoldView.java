/*
 * Renders one held position as a list row and lets the user close it. The close goes either
 * through an expandable panel with a price, an amount and quick-amount presets, or through a
 * one-tap close at the current price. setData stores the TradeQueryHold that every method then
 * reads and changes, so it must come before any click or price push. closePosition chains a
 * product query and an order-list query, then posts the product to the handler. On the UI thread
 * the handler either opens the panel or starts the one-tap close. Both close paths fill a
 * TradeConfirmBO, show a TradeConfirmDialog and report its outcome to closePositionCallBack.
 */
package com.netease.plugintrade.trade.view.position;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.TradeConfirmBO;
import com.netease.plugintrade.model.TradeDelegate;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.model.TradeQueryOneProduct;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.position.base.PositionPresenter;
import com.netease.plugintrade.trade.view.AmountQuickInput;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.PriceInputStrategy;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.plugintrade.util.EntranceTracker;
import com.netease.plugintrade.util.TradeConfirmDialog;
import com.evvilix.plugin.trade.R;

import java.util.List;

/**
 * Receives live prices through PriceReceiver.setPrice, which recomputes the row's profit figures
 * in place on the held TradeQueryHold.
 */
public class PositionHoldView extends RelativeLayout implements PriceReceiver
{
    private TextView typeView;

    private TextView productView;

    private TextView profitView;

    private TextView lossView;

    private TextView costView;

    private TextView newPriceView;

    private TextView amountView;

    private TextView bbPriceView;

    private TextView quickUnwindView;

    private LinearLayout operateLayout;

    private TextView profitLimitView;

    private ImageView operateIcon;

    private TextView priceTextView;

    private TextView operateAmountView;

    private TextView priceRangeView;

    private Button closeButton;

    private Button allAmountButton;

    private AmountQuickInput quickInput;

    private TradeBuySaleInputView priceInput;

    private TradeBuySaleInputView amountInput;

    private RelativeLayout operatePanel;

    private CustomDialogUtils dialogUtils;

    /**
     * The position shown. Input listeners write the chosen price, amount and preset index into it,
     * and doCloseConfirm reads them back, so it also serves as the panel's form state.
     */
    private TradeQueryHold hold;

    /**
     * Null when the single-argument constructor is used; the profit-limit link then does nothing.
     */
    private PositionPresenter positionCallback;

    private HandleErrorUtil errorHandler;

    /**
     * Holds only the most recent confirm dialog created by either close path.
     */
    private Dialog dialog;

    private Context context;

    /**
     * Told of the confirm dialog's success or failure; while it is null, results are dropped.
     */
    private TradeResultCallback closePositionCallBack;

    /**
     * Preset index selected and stored in the hold when the panel pre-fills the amount with its
     * maximum, so the preset bar matches the filled value.
     */
    private int defaultQuickIndex = 2;

    public TradeResultCallback getClosePositionCallBack() {
        return closePositionCallBack;
    }

    public PositionHoldView(Context context, PositionPresenter positionCallback) {
        super(context);
        this.positionCallback = positionCallback;
        init(context);
    }

    public PositionHoldView(Context context) {
        super(context);
        init(context);
    }

    public void setClosePositionCallBack(TradeResultCallback closePositionCallBack) {
        this.closePositionCallBack = closePositionCallBack;
    }

    private void init(Context context) {
        this.context = context;
        errorHandler = new HandleErrorUtil(context);
        dialogUtils = new CustomDialogUtils(context);
        // Inflates through the application context from AppContextHolder and attaches the layout
        // to this view. The context passed in is still kept for dialogs, toasts, animations and
        // the keyboard helper.
        LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.item_hold_njs, this);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        typeView = (TextView) findViewById(R.id.tv_type);
        productView = (TextView) findViewById(R.id.tv_product);
        profitView = (TextView) findViewById(R.id.tv_profit);
        lossView = (TextView) findViewById(R.id.tv_loss);

        amountView = (TextView) findViewById(R.id.tv_amount);
        newPriceView = (TextView) findViewById(R.id.tv_new_price);

        costView = (TextView) findViewById(R.id.tv_cost);

        bbPriceView = (TextView) findViewById(R.id.tv_bb_price);
        quickUnwindView = (TextView) findViewById(R.id.tv_quick_unwind);
        operateLayout = (LinearLayout) findViewById(R.id.ll_operate);
        profitLimitView = (TextView) findViewById(R.id.tv_profit_limit);
        operateIcon = (ImageView) findViewById(R.id.iv_operate);
        priceTextView = (TextView) findViewById(R.id.tv_price_text);
        operateAmountView = (TextView) findViewById(R.id.tv_operate_amount);

        priceInput = (TradeBuySaleInputView) findViewById(R.id.input_price);
        amountInput = (TradeBuySaleInputView) findViewById(R.id.input_amount);
        amountInput.showDividers();
        priceInput.showDividers();
        closeButton = (Button) findViewById(R.id.btn_buy);
        priceRangeView = (TextView) findViewById(R.id.tv_price_range);
        operatePanel = (RelativeLayout)findViewById(R.id.operate_panel);
        operateIcon.setVisibility(View.VISIBLE);

        // This watcher must stay the amount input's strategy, because refreshOperateViews casts
        // getInputViewStrategy back to RangedCountWatcher to set its maximum.
        RangedCountWatcher countWatcher = new RangedCountWatcher(amountInput);
        amountInput.setInputViewStrategy(countWatcher);

        allAmountButton = (Button)findViewById(R.id.btn_allamount);
        quickInput = (AmountQuickInput) findViewById(R.id.quick_input_amount);
        // Preference value 1 shows the preset bar, 2 shows the single all-amount button, and 3
        // shows neither. Any other value keeps the layout's own visibility.
        if (TradePreference.getInstance().getShowPositionAreaType() == 1) {
            quickInput.setVisibility(VISIBLE);
            allAmountButton.setVisibility(GONE);
        } else if (TradePreference.getInstance().getShowPositionAreaType() == 3) {
            quickInput.setVisibility(GONE);
            allAmountButton.setVisibility(GONE);
        } else if (TradePreference.getInstance().getShowPositionAreaType() == 2) {
            quickInput.setVisibility(GONE);
            allAmountButton.setVisibility(VISIBLE);
        }
    }

    private void bindListeners() {
        // Accepts digits only, so the amount can hold no sign or decimal point and whole lots are
        // the only possible input.
        amountInput.setKeyListener(new NumberKeyListener()
        {

            @Override
            protected char[] getAcceptedChars() {
                return new char[]
                {
                        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
                };
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });

        // Each selection is stored in the hold rather than in this view, because that is where
        // doCloseConfirm looks for it.
        amountInput.setOnSelectPriceOrAmountListener(new TradeBuySaleInputView.OnSelectPriceOrAmountListener()
        {

            public void onPriceOrAmountSelected(String value) {
                hold.setSelectAmount(value);
            }
        });

        priceInput.setOnSelectPriceOrAmountListener(new TradeBuySaleInputView.OnSelectPriceOrAmountListener()
        {
            @Override
            public void onPriceOrAmountSelected(String value) {
                hold.setSelectPrice(value);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // Only the analytics label depends on direction. The close itself goes through
                // doCloseConfirm, which validates the stored price and amount first.
                if (hold.isBuyInCloseDirection()) {
                    Galaxy.doEvent("POSITION_NJS", "买入操作");
                } else {
                    Galaxy.doEvent("POSITION_NJS", "卖出操作");
                }

                EntranceTracker.getInstance().trackEvent("njs", "持仓页-平仓");

                doCloseConfirm();
            }
        });

        operateLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // Hiding is local, but showing never happens directly. closePosition(1) fetches
                // fresh limits and quotes, and the handler shows the panel once they arrive.
                if (operatePanel.getVisibility() == View.VISIBLE) {
                    hideOperatePanel();
                } else {
                    if (hold.isBuyInCloseDirection()) {
                        Galaxy.doEvent("POSITION_NJS", "买入展开");
                    } else {
                        Galaxy.doEvent("POSITION_NJS", "卖出展开");
                    }

                    EntranceTracker.getInstance().trackEvent("njs", "持仓页-平仓");

                    closePosition(1);
                }
            }
        });

        quickUnwindView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                if (hold.isBuyInCloseDirection()) {
                    Galaxy.doEvent("POSITION_NJS", "闪电买入");
                } else {
                    Galaxy.doEvent("POSITION_NJS", "闪电卖出");
                }

                EntranceTracker.getInstance().trackEvent("njs", "持仓页-平仓");

                // Type 3 makes the handler run doLimitClose after the same fresh queries,
                // bypassing the panel.
                closePosition(3);
            }
        });

        profitLimitView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                if (positionCallback != null) {
                    Galaxy.doEvent("POSITION_FULL_STOP", "njs");

                    // An empty ware id opens the limit screen for all positions; otherwise it
                    // opens the one for this ware.
                    if (Tools.isEmpty(hold.getWAREID())) {
                        positionCallback.openAllPositionLimit();
                    } else {
                        positionCallback.openPositionLimit(hold.getWAREID());
                    }
                }
            }
        });
        bindAmountListeners();
    }

    private void bindAmountListeners()  {
        // Both plus and minus return false, so stepping is never blocked. They only drop the
        // preset selection and store -1 in the hold, because the amount no longer matches a
        // preset.
        amountInput.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                if (quickInput != null) {
                    quickInput.clearSelection();
                    hold.setQucikAmountPositio(-1);
                }
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (quickInput != null) {
                    quickInput.clearSelection();
                    hold.setQucikAmountPositio(-1);
                }
                return false;
            }
        });
        amountInput.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
                // Typing by hand also detaches the amount from any preset, but this is detected
                // only when the field gains focus.
                if (hasFocus) {
                    if (quickInput != null) {
                        quickInput.clearSelection();
                        hold.setQucikAmountPositio(-1);
                    }
                }
            }
        });
        allAmountButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the maximum that refreshOperateViews last stored in the hold, the smaller
                // of held lots and the orderable limit. Focus is cleared and the keyboard
                // collapsed so the value is not immediately retyped.
                int allAmount = hold.getMaxNum();
                amountInput.setText("" + allAmount);
                amountInput.clearInputFocus();
                SoftInputUtil softInputUtil = new SoftInputUtil(context, amountInput);
                softInputUtil.collapseSoftInputMethod();
            }
        });
        quickInput.setListener(new AmountQuickInput.OnAmountSelectedListener() {
            @Override
            public void onAmountSelected(float percent, int index) {
                switch (index) {
                    case 0:
                        Galaxy.doEvent("POSITION_NJS", "1/3");
                        break;
                    case 1:
                        Galaxy.doEvent("POSITION_NJS", "1/2");
                        break;
                    case 2:
                        Galaxy.doEvent("POSITION_NJS", "全部");
                        break;
                    default:
                        break;
                }

                // Rounds up, so any non-zero fraction gives at least one lot. With a maximum of 10
                // and a percent of one third, 10 × 0.3333 = 3.33 becomes 4; a maximum of 0 gives
                // 0.
                int amount = (int)Math.ceil(hold.getMaxNum() * percent);
                amountInput.setText("" + amount);
                amountInput.clearInputFocus();

                SoftInputUtil softInputUtil = new SoftInputUtil(context, amountInput);
                softInputUtil.collapseSoftInputMethod();
                quickInput.setSelectedIndex(index);
                // The index is stored in the hold so refreshOperateViews can restore the same
                // preset when the panel is rebuilt.
                hold.setQucikAmountPositio(index);
            }
        });
    }

    private void showOperatePanel() {
        // The icon rotates only when coming from GONE, so repeated calls while open do not spin it
        // again. The inputs are still refreshed from the latest hold data on every call.
        if (operatePanel.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_clockwise);
            animation.setFillAfter(true);
            operateIcon.startAnimation(animation);
        }
        refreshOperateViews();
        operatePanel.setVisibility(View.VISIBLE);
    }

    private void hideOperatePanel() {
        // Rotates back only if the panel was visible, keeping the icon in step with the panel
        // state.
        if (operatePanel.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_anticlockwise);
            animation.setFillAfter(true);
            operateIcon.startAnimation(animation);
        }
        operatePanel.setVisibility(View.GONE);
    }

    private void refreshView() {
        // A hold that is closed by buying is labelled with the sale string and counts RHNUMBER
        // lots; otherwise it uses the buy string and GOODSNUM.
        if (hold.isBuyInCloseDirection()) {
            typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
            typeView.setBackgroundResource(R.drawable.sell_bg);
            amountView.setText(hold.getRHNUMBER() + "手");
        } else {
            typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
            typeView.setBackgroundResource(R.drawable.buy_bg);
            amountView.setText(hold.getGOODSNUM() + "手");
        }

        productView.setText(hold.getWAREIDDESC());

        // Colour and sign follow the parsed profit. "12.5" shows "+12.5" in red, "-3" shows
        // unchanged in green, and zero or an unparsable value shows "0.00" in light red whatever
        // the stored text.
        double profit = Tools.parseDouble(hold.getCONSULTFLAT(), 0.0);
        if (profit > 0) {
            profitView.setText("+" + hold.getCONSULTFLAT());
            lossView.setText("(+" + hold.getFLATSCALE() + "%)");
            profitView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_red));
            lossView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_red));
        } else if (profit < 0) {
            profitView.setText(hold.getCONSULTFLAT());
            lossView.setText("(" + hold.getFLATSCALE() + "%)");
            profitView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_green));
            lossView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_green));
        } else {
            profitView.setText("0.00");
            lossView.setText("(0.00%)");
            profitView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_light_red));
            lossView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_light_red));
        }

        costView.setText(Arith.getFormatDoubleString(hold.getCONSULTCOST()));
        newPriceView.setText(hold.getNEWPRICE());
        bbPriceView.setText(hold.getBBPRICE());
    }

    private void refreshOperateViews() {
        // The allowed range uses the limit-up and limit-down prices, with the last price passed
        // for both remaining arguments. A missing limit parses to 0.
        PriceInputStrategy strategy = new PriceInputStrategy(priceInput);
        strategy.setPriceRange(Tools.parseDouble(hold.getLIMITUP(), 0.0),
                Tools.parseDouble(hold.getLIMITDOWN(), 0.0),
                Tools.parseDouble(hold.getNEWPRICE(), 0.0),
                Tools.parseDouble(hold.getNEWPRICE(), 0.0));
        priceInput.setInputViewStrategy(strategy);

        double selectPrice;
        // The default price is the opposite side's best quote: the first sale price when closing
        // by buying, the first buy price otherwise.
        if (hold.isBuyInCloseDirection()) {
            selectPrice = Tools.parseDouble(hold.getSALEPRICE1(), 0.0);
        } else {
            selectPrice = Tools.parseDouble(hold.getBUYPRICE1(), 0.0);
        }

        // The quote is clamped to the limit band, so a quote of 105 with a limit up of 103 becomes
        // 103. The result is shown as a raw double such as "103.0", whereas a stored selection is
        // formatted by Arith.
        if (selectPrice > Tools.parseDouble(hold.getLIMITUP(), 0.0)) {
            selectPrice = Tools.parseDouble(hold.getLIMITUP(), 0.0);
        } else if (selectPrice < Tools.parseDouble(hold.getLIMITDOWN(), 0.0)) {
            selectPrice = Tools.parseDouble(hold.getLIMITDOWN(), 0.0);
        }
        // A price the user already chose takes precedence over the fresh quote.
        if (!Tools.isEmpty(hold.getSelectPrice())) {
            priceInput.setText(Arith.getFormatDoubleString(hold.getSelectPrice()));
        } else {
            priceInput.setText("" + selectPrice);
        }

        if (hold.isBuyInCloseDirection()) {
            // The closable amount is the smaller of held lots and the orderable maximum, so 8 held
            // with a maximum of 5 gives 5. Unparsable values count as 0.
            int max = Math.min(Tools.parseInt(hold.getRHNUMBER(), 0), Tools.parseInt(hold.getMAXBQTY(), 0));
            hold.setMaxNum(max);

            RangedCountWatcher countWatcher = (RangedCountWatcher)amountInput.getInputViewStrategy();
            countWatcher.setMaxValue(max);
            // While the user is typing in the amount field it is left untouched. Otherwise an
            // empty selection is replaced by the maximum with the default preset, and an existing
            // selection is restored with its stored preset index, which may be -1.
            if (!amountInput.isFocused()) {
                if (Tools.isEmpty(hold.getSelectAmount())) {
                    amountInput.setHint("最大值" + max);
                    amountInput.setText("" + max);
                    quickInput.setSelectedIndex(defaultQuickIndex);
                    hold.setQucikAmountPositio(defaultQuickIndex);
                } else {
                   quickInput.setSelectedIndex(hold.getQucikAmountPositio());
                   amountInput.setText(hold.getSelectAmount());
                }
            }

            priceTextView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_operate_buy_price));
            operateAmountView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_operate_buy_amount));
            closeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_close_buy));
            closeButton.setBackgroundResource(R.drawable.bg_std_red_btn_trade);
        } else {
            // Mirrors the buy branch using GOODSNUM and MAXSQTY. Here the amount label reads its
            // string through the view's own context.
            int max = Math.min(Tools.parseInt(hold.getGOODSNUM(), 0), Tools.parseInt(hold.getMAXSQTY(), 0));
            hold.setMaxNum(max);
            RangedCountWatcher countWatcher = (RangedCountWatcher)amountInput.getInputViewStrategy();
            countWatcher.setMaxValue(max);
            if (!amountInput.isFocused()) {
                if (Tools.isEmpty(hold.getSelectAmount())) {
                    amountInput.setHint("最大值" + max);
                    amountInput.setText("" + max);
                    quickInput.setSelectedIndex(defaultQuickIndex);
                    hold.setQucikAmountPositio(defaultQuickIndex);
                } else {
                    quickInput.setSelectedIndex(hold.getQucikAmountPositio());
                    amountInput.setText(hold.getSelectAmount());
                }
            }

            priceTextView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_operate_sell_price));
            operateAmountView.setText(context.getString(R.string.trade_operate_sell_amount));
            closeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_close_sell));
            closeButton.setBackgroundResource(R.drawable.bg_std_green_btn_trade);
        }

        priceRangeView.setText(hold.getLIMITDOWN() + " ~ " + hold.getLIMITUP());
    }

    /**
     * Validates in order that a price is set, an amount is set, and the amount is above zero,
     * showing a toast and stopping at the first failure. An amount that does not parse counts as 0
     * and fails the third check.
     */
    private void doCloseConfirm() {
        if (hold == null) {
            return;
        }

        if (Tools.isEmpty(hold.getSelectPrice())) {
            dialogUtils.showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_input_price);
            return;
        }

        if (Tools.isEmpty(hold.getSelectAmount())) {
            dialogUtils.showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_input_amount);
            return;
        }

        if (Tools.parseInt(hold.getSelectAmount(), 0) <= 0) {
            dialogUtils.showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_input_amount_zero);
            return;
        }

        TradeConfirmBO confirmBO = new TradeConfirmBO();
        confirmBO.setConfirmType(2);
        confirmBO.setPartnerId("njs");
        confirmBO.setWareId(hold.getWAREID());
        confirmBO.setWareName(hold.getWAREIDDESC());
        // Direction "B" closes by buying. hasReverseOrder is then whether a pending order in that
        // same direction exists, taken from the flags copied in by the product update.
        confirmBO.setType(hold.isBuyInCloseDirection() ? "B" : "S");
        confirmBO.setHasReverseOrder(hasOrderOfType(hold, confirmBO.getType()));
        confirmBO.setPrice(hold.getSelectPrice());
        confirmBO.setRealPrice(hold.getSelectPrice());
        confirmBO.setNum(hold.getSelectAmount());
        confirmBO.setLockFundRate(hold.getGOODSMARGINRATIO());
        confirmBO.setFeeRate(Tools.parseDouble(hold.getCHARGERATE(), 0.0));
        confirmBO.setUnWind(true);
        // 100 tags a close at a user-chosen price and amount; doLimitClose uses 101 or 102
        // instead.
        confirmBO.setUnWindType(100);

        TradeConfirmDialog confirmDialog = new TradeConfirmDialog(context);
        confirmDialog.setPlaceOrderListener(new TradeConfirmDialog.PlaceOrderListener()
        {
            @Override
            public void onPlaceSuccess() {
                if (closePositionCallBack != null) {
                    closePositionCallBack.onSuccess();
                }
            }

            @Override
            public void onPlaceFailure() {
                if (closePositionCallBack != null) {
                    closePositionCallBack.onFail();
                }
            }
        });
        // When createConfirmDialog returns null, nothing is shown and neither callback fires.
        dialog = confirmDialog.createConfirmDialog(confirmBO);
        if (dialog != null)   {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);

            Monitor.showDialog(dialog);
        }
    }

    /**
     * Closes without the panel: the price is sent as "0" with the last price as realPrice, and no
     * amount validation is done.
     */
    private void doLimitClose() {
        if (hold == null) {
            return;
        }

        TradeConfirmBO confirmBO = new TradeConfirmBO();
        confirmBO.setConfirmType(2);
        confirmBO.setPartnerId("njs");
        confirmBO.setWareId(hold.getWAREID());
        confirmBO.setWareName(hold.getWAREIDDESC());
        confirmBO.setType(hold.isBuyInCloseDirection() ? "B" : "S");
        confirmBO.setHasReverseOrder(hasOrderOfType(hold, confirmBO.getType()));
        confirmBO.setPrice("0");
        confirmBO.setRealPrice(hold.getNEWPRICE());
        confirmBO.setLockFundRate(hold.getGOODSMARGINRATIO());
        confirmBO.setFeeRate(Tools.parseDouble(hold.getCHARGERATE(), 0.0));
        confirmBO.setUnWind(true);

        int maxNum;
        if (hold.isBuyInCloseDirection()) {
            maxNum = Tools.parseInt(hold.getMAXBQTY(), 0);
        } else {
            maxNum = Tools.parseInt(hold.getMAXSQTY(), 0);
        }

        int closeNum;
        if (hold.isBuyInCloseDirection()) {
            closeNum = Tools.parseInt(hold.getRHNUMBER(), 0);
        } else {
            closeNum = Tools.parseInt(hold.getGOODSNUM(), 0);
        }

        // Closes the whole holding when the orderable maximum allows it, tagged 101; otherwise
        // only the maximum, tagged 102. So 8 held with a maximum of 5 orders 5 lots as a partial
        // close.
        if (maxNum >= closeNum) {
            confirmBO.setNum("" + closeNum);
            confirmBO.setUnWindType(101);
        } else {
            confirmBO.setNum("" + maxNum);
            confirmBO.setUnWindType(102);
        }

        TradeConfirmDialog confirmDialog = new TradeConfirmDialog(context);
        confirmDialog.setPlaceOrderListener(new TradeConfirmDialog.PlaceOrderListener()
        {
            @Override
            public void onPlaceSuccess() {
                if (closePositionCallBack != null) {
                    closePositionCallBack.onSuccess();
                }
            }

            @Override
            public void onPlaceFailure() {
                if (closePositionCallBack != null) {
                    closePositionCallBack.onFail();
                }
            }
        });
        dialog = confirmDialog.createConfirmDialog(confirmBO);
        if (dialog != null)   {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);

            Monitor.showDialog(dialog);
        }
    }

    /**
     * Any type other than "B" or "S" reports no pending order.
     */
    private boolean hasOrderOfType(TradeQueryHold hold, String type) {
        if (type.equals("B")) {
            return hold.getExistBuyOrder();
        } else if (type.equals("S")) {
            return hold.getExistSellOrder();
        } else {
            return false;
        }
    }

    /**
     * Copies fresh limits, quotes, maximums and pending-order flags into the hold so the panel and
     * the confirm step read current values, then opens the panel.
     */
    private void updateFromProduct(TradeQueryOneProduct product) {
        hold.setLIMITDOWN(product.getLIMITDOWN());
        hold.setLIMITUP(product.getLIMITUP());
        hold.setMAXBQTY(product.getMAXBQTY());
        hold.setMAXSQTY(product.getMAXSQTY());
        hold.setBUYPRICE1(product.getBUYPRICE1());
        hold.setSALEPRICE1(product.getSALEPRICE1());
        hold.setNEWPRICE(product.getNEWPRICE());
        hold.setShowOperatePanel(true);
        hold.setExistBuyOrder(product.getHasEntrustBuyOrder());
        hold.setExistSellOrder(product.getHasEntrustSellOrder());

        showOperatePanel();
    }

    /**
     * Same copy as updateFromProduct, but goes straight to doLimitClose instead of opening the
     * panel.
     */
    private void updateFromProductForSell(TradeQueryOneProduct product) {
        hold.setLIMITDOWN(product.getLIMITDOWN());
        hold.setLIMITUP(product.getLIMITUP());
        hold.setMAXBQTY(product.getMAXBQTY());
        hold.setMAXSQTY(product.getMAXSQTY());
        hold.setBUYPRICE1(product.getBUYPRICE1());
        hold.setSALEPRICE1(product.getSALEPRICE1());
        hold.setNEWPRICE(product.getNEWPRICE());
        hold.setShowOperatePanel(true);
        hold.setExistBuyOrder(product.getHasEntrustBuyOrder());
        hold.setExistSellOrder(product.getHasEntrustSellOrder());

        doLimitClose();
    }

    // what: 1 opens the operate panel, 2 reports an error, 3 starts the quick close
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler comes from the no-argument constructor on the thread that builds the
            // view, so network callbacks posted here do their UI work on that thread. For case 2,
            // arg1 carries the return code and obj the description.
            switch (msg.what) {
                case 1:
                    updateFromProduct((TradeQueryOneProduct)msg.obj);
                    break;
                case 2:
                   errorHandler.handleErrorRetCode(msg.arg1, (String) msg.obj);
                    break;
                case 3:
                    updateFromProductForSell((TradeQueryOneProduct) msg.obj);
                    break;
            }
        }
    };

    public void closePosition(final int closeType) {
        // Every response branch below dismisses this loading dialog, including the empty-product
        // branch.
        dialogUtils.showLoadingDialog(R.string.trade_commen_loading);
        final TradeService2 tradeService = TradeService2.getInstance();
        TradeQueryParam param = new TradeQueryParam();
        param.partnerId = "njs";
        param.queryType = "TQ09";
        // The first query (TQ09) is scoped to this ware. The second query (TQ01) fetches the order
        // list, which is then filtered by ware id below.
        param.wareId = hold.getWAREID();
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>()
        {
            public void onResponse(NPMTradeQueryResponse result) {
                if (result.isSuccess()) {
                    // Only the first returned record is used. A null or empty list ends the flow
                    // silently after closing the loading dialog.
                    final TradeQueryOneProduct product = (result.getRet() != null && !result.getRet().isEmpty())
                            ? (TradeQueryOneProduct) result.getRet().get(0) : null;
                    if (product != null) {
                        TradeQueryParam param = new TradeQueryParam();
                        param.partnerId = "njs";
                        param.queryType = "TQ01";
                        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>()
                        {
                            public void onResponse(NPMTradeQueryResponse result) {
                                dialogUtils.dismissLoadingDialog();
                                if (result.isSuccess() && result.getRet() != null) {
                                    // The untyped result list is cast to delegations without any
                                    // check on its elements.
                                    List<TradeDelegate> tradeDelegateList = (List<TradeDelegate>) (List<?>) result.getRet();

                                    // An order for the same ware with status "A" or "B" sets the
                                    // flag for its direction. Flags already true from the product
                                    // query are never cleared, so this loop can only add pending
                                    // orders.
                                    for (TradeDelegate order : tradeDelegateList) {
                                        if (order.getWAREID().equals(product.getWAREID())) {
                                            if (!product.getHasEntrustBuyOrder() && order.getBUYORSAL().equals("B") && (order.getCSTATUS().equals("A") || order.getCSTATUS().equals("B"))) {
                                                product.setHasEntrustBuyOrder(true);
                                            }
                                            if (!product.getHasEntrustSellOrder() && order.getBUYORSAL().equals("S") && (order.getCSTATUS().equals("A") || order.getCSTATUS().equals("B"))) {
                                                product.setHasEntrustSellOrder(true);
                                            }
                                        }
                                    }

                                    // The message's what is the closeType given by the caller, so
                                    // 1 opens the panel and 3 runs the one-tap close. arg1 is
                                    // filled in but not read by those cases.
                                    Message msg = handler.obtainMessage(closeType);
                                    msg.obj = product;
                                    msg.arg1 = result.getRetCode();
                                    msg.sendToTarget();
                                } else {
                                    Message msg = handler.obtainMessage(2);
                                    msg.arg1 = result.getRetCode();
                                    msg.obj = result.getRetDesc();
                                    msg.sendToTarget();
                                }
                            }

                            @Override
                            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                                // Forwards to the onResponse body above so both callback routes
                                // share one path.
                                onResponse((NPMTradeQueryResponse) response);
                            }
                        });
                    } else {
                        dialogUtils.dismissLoadingDialog();
                    }
                } else {
                    dialogUtils.dismissLoadingDialog();
                    Message msg = handler.obtainMessage(2);
                    msg.arg1 = result.getRetCode();
                    msg.obj = result.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                // Forwards to the first query's onResponse.
                onResponse((NPMTradeQueryResponse) response);
            }
        });
    }

    /**
     * The argument is cast to TradeQueryHold, so any other type throws ClassCastException. Only
     * the summary row is refreshed here, not an open panel.
     */
    public <T> void setData(T object) {
        hold = (TradeQueryHold)object;
        refreshView();
    }

    @Override
    public void setPrice(double price) {
        // Profit is recomputed first so refreshView shows the new figures. The price range is then
        // rebuilt from the updated NEWPRICE, while the panel's price and amount fields keep their
        // values.
        updateProfit(price);
        refreshView();

        PriceInputStrategy strategy = new PriceInputStrategy(priceInput);
        strategy.setPriceRange(Tools.parseDouble(hold.getLIMITUP(), 0.0),
                Tools.parseDouble(hold.getLIMITDOWN(), 0.0),
                Tools.parseDouble(hold.getNEWPRICE(), 0.0),
                Tools.parseDouble(hold.getNEWPRICE(), 0.0));
        priceInput.setInputViewStrategy(strategy);
    }

    private void updateProfit(final double newPrice) {
        double profit;
        double flatScale;
        double realizeProfit;

        // When closing by buying, the hold gains as the price falls. Last price 100, new price 98,
        // SAVGPRICE 105, RHNUMBER 3 and CONSULTFLAT 15 give 2 per lot, 6 realised, profit 21, and
        // a scale of (105 − 98) / 105 ≈ 0.0667.
        if (hold.isBuyInCloseDirection()) {
            double originNewPrice = Tools.parseDouble(hold.getNEWPRICE(), 0);
            double profitPerHand = Arith.sub(originNewPrice, newPrice);
            double originAvgPrice = Tools.parseDouble(hold.getSAVGPRICE(), 0);
            double originProfit = Arith.sub(originAvgPrice, newPrice);

            flatScale = Arith.div(originProfit, originAvgPrice);
            realizeProfit = Arith.mul(profitPerHand, Tools.parseDouble(hold.getRHNUMBER(), 0));
            profit = Arith.add(realizeProfit, Tools.parseDouble(hold.getCONSULTFLAT(), 0));
        } else {
            // Otherwise gains follow a rise. Last price 100, new price 102, BAVGPRICE 95, GOODSNUM
            // 4 and CONSULTFLAT 10 give 2 per lot, 8 more, profit 18, and a scale of (102 − 95) /
            // 95 ≈ 0.0737.
            double originNewPrice = Tools.parseDouble(hold.getNEWPRICE(), 0);
            double profitPerHand = Arith.sub(newPrice, originNewPrice);

            double originAvgPrice = Tools.parseDouble(hold.getBAVGPRICE(), 0);
            double originProfit = Arith.sub(newPrice, originAvgPrice);

            flatScale = Arith.div(originProfit, originAvgPrice);
            realizeProfit = Arith.mul(profitPerHand, Tools.parseDouble(hold.getGOODSNUM(), 0));
            profit = Arith.add(realizeProfit, Tools.parseDouble(hold.getCONSULTFLAT(), 0));
        }

        // NEWPRICE is overwritten last because the next call measures its delta from it, so
        // pushing the same price twice adds nothing the second time. The scale is stored as a
        // percentage, so 0.0667 becomes about 6.67.
        hold.setNEWPRICE(Arith.getFormatDoubleString(newPrice));
        hold.setFLATSCALE(Arith.getFormatDoubleString(flatScale * 100));
        hold.setCONSULTFLAT(Arith.getFormatDoubleString(profit));
    }
}
