/*
 * Shows a bottom-sheet dialog for placing a quick buy or sell order on one product and hands the
 * finished order to the base class's callback. The constructor inflates the layout, binds the
 * views and wires the listeners. bindData then stores the product and trade direction and fills
 * every label, the amount range and the default amount. Each edit of the amount recomputes the
 * deposit and fee lines from the displayed price. The confirm click builds a PlaceOrderParam from
 * the current amount; setStrategyView switches the show and dismiss animations from spring and
 * slide-down to slide-in and slide-out.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugin.trade.service.IStrategyInfoView;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.QuickTradeDefaultNumBO;
import com.netease.plugintrade.model.TradeQueryOneProduct;
import com.netease.plugintrade.service.param.PlaceOrderParam;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.KeyboardListenLayout;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.plugintrade.util.EntranceTracker;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuickTradeNjsBoard extends QuickTradeBaseBoard implements View.OnClickListener {

    /**
     * When non-null and isNeedPatch returns true for a method's numeric id, that method's work
     * goes to accessDispatch and the body shown here is skipped. Every method and listener in this
     * class checks it first.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Root of the inflated layout, kept so the constructor can pass the same tree to bindViews and
     * setContentView.
     */
    private View contentView;

    private KeyboardListenLayout keyboardRoot;// 最外层
    private LinearLayout headerLayout;// 最顶部

    private View panel; // 主面板
    private View viewMask; // 遮罩

    private TextView goodsNameText; // 商品名称
    private TextView priceText; // 价格
    private TextView priceTitleText;
    private TextView priceDescText;
    private TextView priceDesc1Text;

    private TextView amountTitleText;
    private TextView maxAmountText; // 最大可买卖
    private TradeBuySaleInputView amountInput; // 数量输入

    private TextView lockFundText;
    private TextView feeText;

    private Button cancelButton;
    private Button operateButton;// 底部操作按钮
    private View layoutOperate;
    private RelativeLayout panelDetail;

    /**
     * Set only by bindData; getLatestPrice, getFee and getDeposit dereference it without a null
     * check, so bindData must come before they run.
     */
    private TradeQueryOneProduct product;
    /**
     * partnerId also keys the number setting and the server config name, and partnerId + wareId
     * keys the stored last-input list.
     */
    private String partnerId,wareId,goodsName;

    private int tradeType; // 10 买入，11 卖出

    /**
     * Set by the resize listener when the layout shrinks by more than 100 pixels; a tap on the
     * mask then collapses the keyboard instead of closing the board.
     */
    private boolean inputShowing = false;

    /**
     * Set once by setStrategyView and never cleared; it picks the slide animations in
     * onDialogShown and onDismissing.
     */
    private boolean strategyAttached = false;

    public QuickTradeNjsBoard(@NonNull Context context) {
        super(context);
        // Inflates with the context from AppContextHolder rather than the constructor's argument;
        // bindViews must run before onReady because onReady attaches listeners to the fields
        // bindViews fills.
        contentView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_quick_trade_njs_board, null);
        bindViews(contentView);
        onReady();
        setContentView(contentView);
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // If Monitor.onViewClick returns true the click is consumed here; each exit path calls
        // Monitor.onViewClickEnd exactly once.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
        } else {
            int id = v.getId();
            if (id == R.id.view) {
                // With the keyboard up, the first mask tap only hides the keyboard; a second tap,
                // once inputShowing is false, dismisses the board and notifies the callback.
                if (inputShowing) {
                    new SoftInputUtil(context, viewMask).collapseSoftInputMethod();
                } else {
                    onDismissing();
                    if (callback != null) {
                        callback.onClose();
                    }
                }
            } else if (id == R.id.btn_cancel) {
                onDismissing();
                if (callback != null) {
                    callback.onClose();
                }
            } else if (id == R.id.btn_operate) {
                // An empty amount shows a toast and stops before onDismissing, so the board stays
                // open for correction.
                if (Tools.isEmpty(amountInput.getText())) {
                    Toast toast = Toast.makeText(context, "请填写数量后提交", Toast.LENGTH_SHORT);
                    Monitor.showToast(toast);
                    Monitor.onViewClickEnd(null);
                    return;
                }
                // The dismiss animation starts even when callback is null; in that case no order
                // is built.
                onDismissing();
                if (callback != null) {
                    PlaceOrderParam param = new PlaceOrderParam();
                    param.partnerId = partnerId;
                    param.wareId = wareId;
                    // Price is always sent as the fixed string "0", and the same amount text is
                    // copied into both num and amount.
                    param.price = "0";
                    param.num = amountInput.getText();
                    param.serialNo = Tools.getSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
                    param.amount = amountInput.getText();
                    // Only tradeType 10 maps to "B"; 11 and any other value send "S".
                    if (tradeType == 10) {
                        param.buyOrSale = "B";
                    } else {
                        param.buyOrSale = "S";
                    }
                    callback.onOrder(param);
                    EntranceTracker.getInstance().trackEvent(partnerId, "行情页");
                }
            } else if (id == R.id.tv_amount_max) {
                Galaxy.doEvent("PRODUCT_FASTBUYSELL_MODULE", "点击最大可买卖数量");
                // Fills the input with the same limit shown in the max label, e.g. a MAXBQTY of
                // "30" on a buy writes "30".
                amountInput.setText("" + getMaxQty());
            }
            Monitor.onViewClickEnd(null);
        }
    }

    /**
     * Returns the same hint text for 10, 11 and any other trade type.
     */
    private String getPriceHint(int tradeType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2000598664, new Object[]{tradeType})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 2000598664, new Object[]{tradeType});
        } else {
            String text = "";
            switch (tradeType) {
                case 10:
                    text = "(参考市场价格)";
                    break;
                case 11:
                    text = "(参考市场价格)";
                    break;
                default:
                    text = "(参考市场价格)";
                    break;
            }
            return text;
        }
    }

    /**
     * Every branch reads product.getNEWPRICE(), so the shown price does not depend on direction.
     */
    private String getLatestPrice(int tradeType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -765022185, new Object[]{tradeType})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -765022185, new Object[]{tradeType});
        } else {
            switch (tradeType) {
                case 10:
                    return product.getNEWPRICE();
                case 11:
                    return product.getNEWPRICE();
                default:
                    return product.getNEWPRICE();
            }
        }
    }

    /**
     * Charge = displayed price × BIDRATIO × amount × CHARGERATE, read from the price label rather
     * than from product. Unparsable price or amount counts as 0 and an unparsable BIDRATIO as 1,
     * e.g. price 100, ratio 10, amount 2, rate 0.001 gives 2.
     */
    private double getFee() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 59185349, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 59185349, new Object[0])).doubleValue();
        } else {
            String priceStr = priceText.getText().toString();
            String numStr = amountInput.getText();
            int bidRatio = Tools.parseInt(product.getBIDRATIO(), 1);
            return Arith.mul(Arith.mul(Arith.mul(Tools.parseDouble(priceStr, 0), bidRatio), Tools.parseDouble(numStr, 0)), product.getCHARGERATE());
        }
    }

    /**
     * Same product as getFee but with GOODSMARGINRATIO, e.g. price 100, BIDRATIO 10, amount 2,
     * margin 0.1 gives 200; an empty amount gives 0.
     */
    private double getDeposit() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -165274245, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -165274245, new Object[0])).doubleValue();
        } else {
            String priceStr = priceText.getText().toString();
            String numStr = amountInput.getText();
            int bidRatio = Tools.parseInt(product.getBIDRATIO(), 1);
            return Arith.mul(Arith.mul(Arith.mul(Tools.parseDouble(priceStr, 0), bidRatio), Tools.parseDouble(numStr, 0)), product.getGOODSMARGINRATIO());
        }
    }

    private String getConfirmText() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -472921898, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -472921898, new Object[0]);
        } else {
            // Any type other than 11 gets the buy text.
            switch (tradeType) {
                case 10:
                    return "确认买入";
                case 11:
                    return "确认卖出";
                default:
                    return "确认买入";
            }
        }
    }

    /**
     * Returns 0 when product is unset or the limit does not parse; 10 reads MAXBQTY and every
     * other type reads MAXSQTY.
     */
    private int getMaxQty() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 578730400, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 578730400, new Object[0])).intValue();
        } else {
            int maxQty = 0;
            if (product != null) {
                if (tradeType == 10) {
                    maxQty = Tools.parseInt(product.getMAXBQTY(), 0);
                } else {
                    maxQty = Tools.parseInt(product.getMAXSQTY(), 0);
                }
            }
            return maxQty;
        }
    }

    /**
     * Caps the preferred count by the current limit, e.g. preferred 5 with a limit of 3 gives 3;
     * with no product the limit is 0, so the result is 0.
     */
    private int getDefaultAmount() {
        return ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -802430216, new Object[0])) ? ((Number) $ledeIncementalChange.accessDispatch(this, -802430216, new Object[0])).intValue() : Math.min(getDefaultCount(), getMaxQty());
    }

    /**
     * 查询默认操作数量
     *
     * @return 上次输入的默认数量 > 设置的默认数量 > 服务器配置的默认数量
     */
    private int getDefaultCount() {
        // Worked cases: setting 5 and last input 3 gives 3; setting 5 and no last input gives 5;
        // no setting and no last input falls through to the config value, or 0 if that is absent
        // or unparsable.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1982352318, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1982352318, new Object[0])).intValue();
        } else {
            // 设置的默认数量
            Map<String, String> map = TradePreference.getInstance().getThunderTradeNumberSetting();
            String numStr = map == null ? null : map.get(partnerId);
            int defaultCount = Tools.parseInt(numStr, 0);
            // 上次输入的默认数量
            int defaultNum = getDefaultNum(partnerId + wareId);
            // The setting survives only when it is positive and there is no positive last input;
            // otherwise the last input wins, or the config lookup runs.
            if (defaultCount <= 0 || defaultNum > 0) {
                // 上次输入记录
                if (defaultNum > 0) {
                    defaultCount = defaultNum;
                } else {
                    //服务器配置的默认数量 
                    defaultCount = Tools.parseInt(Tools.getConfigParam(capitalize(partnerId) + "QuickBuySellDefaultCount"), 0);
                }
            }
            return defaultCount;
        }
    }

    public static String capitalize(String str) {
        // Upper-cases only the first character and keeps the rest as is. The string must be
        // non-null and non-empty, because substring(0, 1) throws on an empty string.
        return ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 2057013038, new Object[]{str})) ? (String) $ledeIncementalChange.accessDispatch(null, 2057013038, new Object[]{str}) : str.substring(0, 1).toUpperCase() + str.substring(1);
    }


    private static List<QuickTradeDefaultNumBO> getDefaultNumList() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1544355895, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(null, -1544355895, new Object[0]);
        } else {
            List<QuickTradeDefaultNumBO> list;
            // Reads the stored JSON list on every call, with no caching, so repeated lookups each
            // deserialize again.
            String str = TradePreference.getInstance().getBoltOrderNumStr();
            // An empty string or any exception while deserializing yields an empty list, so
            // callers can iterate without a try block.
            if (Tools.isEmpty(str)) {
                list = new ArrayList<>();
            } else {
                try {
                    list = (List<QuickTradeDefaultNumBO>) JsonSerializer.getInstance().deserialize(str,
                            List.class, QuickTradeDefaultNumBO.class);
                } catch (Exception e) {
                    list = new ArrayList<>();
                }
            }
            return list;
        }
    }

    private int getDefaultNum(String key) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1576096560, new Object[]{key})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1576096560, new Object[]{key})).intValue();
        } else {
            // The first entry whose key equals the given key wins. The key is a plain
            // concatenation, so partnerId "p1" and wareId "w9" look up "p1w9"; no match returns 0.
            for (QuickTradeDefaultNumBO numBO : getDefaultNumList()) {
                if (numBO.getKey().equals(key)) {
                    return numBO.getNum();
                }
            }
            return 0;
        }
    }

    public void setStrategyView(IStrategyInfoView strategyInfo) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1750647522, new Object[]{strategyInfo})) {
            $ledeIncementalChange.accessDispatch(this, -1750647522, new Object[]{strategyInfo});
        } else {
            // Does nothing before bindViews has filled goodsNameText or when no strategy view is
            // given, so strategyAttached stays false in those cases.
            if (strategyInfo == null || goodsNameText == null) {
                return;
            }
            strategyAttached = true;
            strategyInfoView = strategyInfo;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The strategy view is appended to the header at full width and takes the place of the
            // goods name, which is hidden.
            headerLayout.addView(strategyInfo, params);
            strategyInfo.setVisibility(View.VISIBLE);
            goodsNameText.setVisibility(View.GONE);
        }
    }

    public void bindData(String partnerId, String wareId, String goodsName, TradeQueryOneProduct p, int tradeType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2109588506, new Object[]{partnerId, wareId, goodsName, p, tradeType})) {
            $ledeIncementalChange.accessDispatch(this, -2109588506, new Object[]{partnerId, wareId, goodsName, p, tradeType});
        } else {
            // Stores all fields before refreshUi, because updateView and its helpers read them
            // back from the instance.
            this.partnerId = partnerId;
            this.wareId = wareId;
            this.goodsName = goodsName;
            this.product = p;
            this.tradeType = tradeType;
            refreshUi();
        }
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1111708125, new Object[]{enabled})) {
            $ledeIncementalChange.accessDispatch(this, 1111708125, new Object[]{enabled});
        } else if (enabled) {
            // 显示
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            // Fades panelDetail from transparent to opaque over 500 ms; each frame sets the alpha
            // to the animated 0 to 1 value.
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1879309377, new Object[]{animation})) {
                        $ledeIncementalChange.accessDispatch(this, -1879309377, new Object[]{animation});
                    } else {
                        Float value = (Float) animation.getAnimatedValue();
                        panelDetail.setAlpha(value);
                    }
                }
            });
            animator.start();
        } else {
            // 隐藏
            panelDetail.setAlpha(0);
        }
    }

    @Override
    protected void onDialogShown() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2124988914, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -2124988914, new Object[0]);
        } else if (strategyAttached) {
            slideIn(panel, viewMask);
        } else {
            showWithSpring(panel, viewMask);
        }
    }

    @Override
    protected void onDismissing() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -486632159, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -486632159, new Object[0]);
        } else if (strategyAttached) {
            slideOut(panel, viewMask);
        } else {
            // The non-strategy dismissal also receives amountInput, which the strategy slide-out
            // does not.
            slideDown(panel, viewMask, amountInput);
        }
    }

    @Override
    protected void bindViews(View v) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 102856090, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, 102856090, new Object[]{v});
        } else {
            keyboardRoot = (KeyboardListenLayout) v.findViewById(R.id.layout_root);
            headerLayout = (LinearLayout) v.findViewById(R.id.layout_header);

            panel = v.findViewById(R.id.panel);
            viewMask = v.findViewById(R.id.view);

            goodsNameText = (TextView) v.findViewById(R.id.tv_goods);
            priceText = (TextView) v.findViewById(R.id.tv_price);
            priceTitleText = (TextView) v.findViewById(R.id.tv_price_title);
            priceDescText = (TextView) v.findViewById(R.id.tv_price_desc);
            priceDesc1Text = (TextView) v.findViewById(R.id.tv_price_desc1);

            amountTitleText = (TextView) v.findViewById(R.id.tv_amount_title);
            maxAmountText = (TextView) v.findViewById(R.id.tv_amount_max);
            amountInput = (TradeBuySaleInputView) v.findViewById(R.id.input_amount);
            // updateView later casts getInputViewStrategy() back to RangedCountWatcher to set the
            // range, so the strategy installed here must stay of that type.
            RangedCountWatcher watcher = new RangedCountWatcher(amountInput);
            amountInput.setInputViewStrategy(watcher);
            amountInput.showDividers();

            lockFundText = (TextView) v.findViewById(R.id.tv_lock_fund);
            feeText = (TextView) v.findViewById(R.id.tv_fee);

            cancelButton = (Button) v.findViewById(R.id.btn_cancel);
            operateButton = (Button) v.findViewById(R.id.btn_operate);
            layoutOperate = v.findViewById(R.id.layout_operate);
            panelDetail = (RelativeLayout) v.findViewById(R.id.panel_detail);
        }
    }

    @Override
    protected void onReady() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
        } else {
            viewMask.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            operateButton.setOnClickListener(this);
            maxAmountText.setOnClickListener(this);

            // Each amount edit rebuilds the deposit and fee lines; both read the price label, so
            // they reflect whatever price updateView last wrote.
            amountInput.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {

                @Override
                public void onTextChanged() {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -911207953, new Object[0])) {
                        $ledeIncementalChange.accessDispatch(this, -911207953, new Object[0]);
                    } else {
                        int normal = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_text_gray2);
                        int green = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_green);
                        EnhancedSpannableStringBuilder gainBuilder = new EnhancedSpannableStringBuilder();
                        gainBuilder.appendWithColor("预扣保证金  ", normal).appendWithColor(Arith.getFormatDoubleString(getDeposit()), normal);
                        lockFundText.setText(gainBuilder);

                        EnhancedSpannableStringBuilder feeBuilder = new EnhancedSpannableStringBuilder();
                        feeBuilder.appendWithColor("成交后手续费  ", normal).appendWithColor(Arith.getFormatDoubleString(getFee()), normal);
                        feeText.setText(feeBuilder);
                    }
                }
            });
            amountInput.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {

                @Override
                public boolean isMinusBlocked() {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                        return (Boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                    } else {
                        Galaxy.doEvent("PRODUCT_FASTBUYSELL_MODULE", "通过加减编辑数量");
                        return false;
                    }
                }

                @Override
                public boolean isPlusBlocked() {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                        return (Boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                    } else {
                        Galaxy.doEvent("PRODUCT_FASTBUYSELL_MODULE", "通过加减编辑数量");
                        return false;
                    }
                }

            });
            keyboardRoot.setOnResizeListener(new KeyboardListenLayout.OnResizeListener() {
                @Override
                public void onResize(int w, int h, int oldW, int oldH) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1123720646, new Object[]{w, h, oldW, oldH})) {
                        $ledeIncementalChange.accessDispatch(this, -1123720646, new Object[]{w, h, oldW, oldH});
                    } else {
                        // The keyboard counts as shown only when the height drops by more than
                        // 100, e.g. old 1800 and new 1000 gives 1100 < 1800, so true; new 1750
                        // gives 1850 >= 1800, so false.
                        inputShowing = !(h + 100 >= oldH);
                        if (inputShowing) {
                            Galaxy.doEvent("PRODUCT_FASTBUYSELL_MODULE", "吊起键盘");
                        }
                    }
                }
            });
        }
    }

    /**
     * Entry point used by bindData; it delegates everything to updateView.
     */
    protected void refreshUi() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        } else {
            updateView();
        }
    }

    private void updateView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 69884251, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 69884251, new Object[0]);
        } else {
            int normal = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_text_gray2);
            int green = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_green);

            // Computed once before the switch, so the setting, last input and config lookups run a
            // single time per refresh.
            int defaultAmount = getDefaultAmount();
            // Only types 10 and 11 set the labels, range, amount and button; any other type leaves
            // those views unchanged but still refreshes the deposit and fee lines below.
            switch (tradeType) {
                case 10:
                    // The goods name and ware id are joined with no separator.
                    goodsNameText.setText(goodsName + wareId);
                    priceText.setText(getLatestPrice(tradeType));
                    priceTitleText.setText("买入价格");
                    amountTitleText.setText("买入数量");

                    priceDesc1Text.setText("快速买入价格以成交时市价为准，确保极速成交");
                    priceDescText.setText(getPriceHint(tradeType));

                    ((RangedCountWatcher) amountInput.getInputViewStrategy()).setRange(1, getMaxQty());

                    // The range is set to 1 through the current limit before the default amount is
                    // written into the input.
                    amountInput.setText("" + defaultAmount);
                    EnhancedSpannableStringBuilder buyBuilder = new EnhancedSpannableStringBuilder();
                    buyBuilder.appendWithColor("最大可买", normal).appendWithColor(getMaxQty() + "手", green);
                    maxAmountText.setText(buyBuilder);

                    operateButton.setText(getConfirmText());
                    // Buy uses the red button background and sell uses the green one.
                    operateButton.setBackgroundResource(R.drawable.bg_chart_bottom_btn_red);

                    break;
                case 11:
                    goodsNameText.setText(goodsName + wareId);
                    priceText.setText(getLatestPrice(tradeType));
                    priceTitleText.setText("卖出价格");
                    amountTitleText.setText("卖出数量");

                    priceDesc1Text.setText("快速卖出价格以成交时市价为准，确保极速成交");
                    priceDescText.setText(getPriceHint(tradeType));

                    ((RangedCountWatcher) amountInput.getInputViewStrategy()).setRange(1, getMaxQty());

                    amountInput.setText("" + defaultAmount);
                    EnhancedSpannableStringBuilder saleBuilder = new EnhancedSpannableStringBuilder();
                    saleBuilder.appendWithColor("最大可卖", normal).appendWithColor(getMaxQty() + "手", green);
                    maxAmountText.setText(saleBuilder);
                    operateButton.setText(getConfirmText());
                    operateButton.setBackgroundResource(R.drawable.bg_chart_bottom_btn_green);
                    break;
            }
            // Recomputed here as well as in the text listener, so the deposit and fee lines match
            // the price and amount just written.
            priceDesc1Text.setVisibility(View.VISIBLE);
            EnhancedSpannableStringBuilder futureBuilder = new EnhancedSpannableStringBuilder();
            futureBuilder.appendWithColor("预扣保证金  ", normal).appendWithColor(Arith.getFormatDoubleString(getDeposit()), normal);
            lockFundText.setText(futureBuilder);

            EnhancedSpannableStringBuilder feeBuilder = new EnhancedSpannableStringBuilder();
            feeBuilder.appendWithColor("成交后手续费  ", normal).appendWithColor(Arith.getFormatDoubleString(getFee()), normal);
            feeText.setText(feeBuilder);
        }
    }

}
