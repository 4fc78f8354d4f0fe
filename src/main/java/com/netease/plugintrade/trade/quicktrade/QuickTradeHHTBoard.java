/*
 * Shows a bottom sheet for placing a one-tap market order on one ware: a buy when orderType is 10
 * and a sell for any other value. setTradeData stores the ware and its goods detail, then
 * updateView sets the labels and calls refreshData. refreshData reads the quote, works out the
 * maximum lots from available money, margin ratio and fee rate, and bounds the amount input to
 * that range. Every edit of the amount re-runs showCosts. The operate button builds an
 * HHTPlaceOrderParam from the current fields and passes it to callback.onOrder, and closing goes
 * through onDismissing, whose animation depends on whether a strategy view is attached.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.plugin.trade.service.IStrategyInfoView;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.QuickTradeDefaultNumBO;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.KeyboardListenLayout;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.evvilix.plugin.trade.R;

import java.util.List;
import java.util.Map;

/**
 * HHT one-tap order board: a market order (OT01) at the quote of its side, with the ware's default
 * trade range, lots bounded by what the fund covers, and the margin and fee it takes. The board
 * stays open after an order; with a strategy view it is closed by the controller through
 * closeBoard once the order has gone through.
 */
public class QuickTradeHHTBoard extends QuickTradeBaseBoard implements View.OnClickListener {

    private View contentView;

    private KeyboardListenLayout keyboardRoot;
    private LinearLayout headerLayout;
    private View panel;
    private View viewMask;
    private View panelDetail;

    private TextView goodsNameText;
    private TextView priceText;
    private TextView priceTitleText;
    private TextView priceDescText;
    private TextView amountTitleText;
    private TextView maxAmountText;
    private TradeBuySaleInputView amountInput;
    private TextView lockFundText;
    private TextView feeText;
    private Button cancelButton;
    private Button operateButton;

    private String partnerId, wareId, wareName;
    private HHTGoodsDetail goodsDetail;
    private int orderType; // 10 买入，11 卖出
    private View anchorView;

    /**
     * Set by the keyboard resize listener and read when the mask is tapped.
     */
    private boolean inputShowing = false;
    /**
     * Set only in setStrategyInfoView and never cleared. It chooses the slide animations and the
     * fading of the details during an order.
     */
    private boolean strategyAttached = false;

    public QuickTradeHHTBoard(@NonNull Context context) {
        super(context);
        // Views are bound before onReady registers listeners, and the content is set last. No
        // goods detail exists yet at this point.
        contentView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_quick_trade_hht_board, null);
        bindViews(contentView);
        onReady();
        setContentView(contentView);
    }

    public void setStrategyInfoView(IStrategyInfoView strategyInfo) {
        // A null view is ignored, leaving the board in its plain mode.
        if (strategyInfo == null) {
            return;
        }
        // The board then slides from and back to the strategy view instead of springing up.
        strategyAttached = true;
        strategyInfoView = strategyInfo;
        headerLayout.addView(strategyInfo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        strategyInfo.setVisibility(View.VISIBLE);
        // The ware name is hidden because the strategy view takes its place in the header.
        goodsNameText.setVisibility(View.GONE);
    }

    /**
     * Must be called before the board is used, because refreshData, showCosts and createOrder all
     * read goodsDetail without a null check.
     */
    public void setTradeData(String partnerId, String wareId, String wareName, HHTGoodsDetail goodsDetail, int orderType) {
        this.partnerId = partnerId;
        this.wareId = wareId;
        this.wareName = wareName;
        this.goodsDetail = goodsDetail;
        this.orderType = orderType;
        updateView();
    }

    public void bindAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public boolean isStrategyEnabled() {
        return strategyAttached;
    }

    /**
     * With a strategy the details fade out while the order is under way; a failed order brings
     * them back.
     */
    public void onOrderFailed() {
        setInputEnabled(true);
    }

    /**
     * onClosed (may be null) runs once the board is gone.
     */
    public void closeBoard(final PlLimitOrderBaseBoard.Callback onClosed) {
        // If the board is not showing, no dismiss event will come, so the callback runs at once.
        if (!isShowing()) {
            if (onClosed != null) {
                onClosed.onFinish();
            }
            return;
        }
        // The callback waits for the dialog's dismiss event rather than running when onDismissing
        // returns. The listener then removes itself so a later dismiss does not call it again.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setOnDismissListener(null);
                if (onClosed != null) {
                    onClosed.onFinish();
                }
            }
        });
        onDismissing();
    }

    /**
     * Reads the quote, fund and limits of the shared goods detail again; the entered amount stays.
     */
    public void refreshData() {
        int normal = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_text_gray2);
        int green = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_green);
        priceText.setText(getPrice());
        ((RangedCountWatcher) amountInput.getInputViewStrategy()).setRange(1, getMaxHands());
        // The side's label is drawn in the normal gray, followed by the lot count in green.
        maxAmountText.setText(new EnhancedSpannableStringBuilder()
                .appendWithColor(orderType == 10 ? "最大可买" : "最大可卖", normal).appendWithColor(getMaxHands() + "手", green));
        showCosts();
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // When the monitor hook consumes the click, the handler ends its record and does nothing
        // else.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        int id = v.getId();
        // R.id.view is the mask behind the panel.
        if (id == R.id.view && inputShowing) {
            // With the keyboard up a tap on the mask only closes the keyboard.
            new SoftInputUtil(context, viewMask).collapseSoftInputMethod();
        } else if (id == R.id.view || id == R.id.btn_cancel) {
            // A mask tap with no keyboard up, or the cancel button, closes the board and tells the
            // callback.
            onDismissing();
            if (callback != null) {
                callback.onClose();
            }
        } else if (id == R.id.btn_operate) {
            // Empty or non-numeric text parses to 0, so the user gets a toast and no order is
            // sent.
            if (Tools.parseInt(amountInput.getText(), 0) <= 0) {
                Monitor.showToast(Toast.makeText(context, "请填写数量后提交", Toast.LENGTH_SHORT));
            } else if (callback != null) {
                // The details fade only in strategy mode. onOrderFailed brings them back.
                if (strategyAttached) {
                    setInputEnabled(false);
                }
                callback.onOrder(createOrder());
            }
        } else if (id == R.id.tv_amount_max) {
            // Tapping the maximum label fills in the maximum lot count.
            amountInput.setText("" + getMaxHands());
        }
        Monitor.onViewClickEnd(null);
    }

    private HHTPlaceOrderParam createOrder() {
        HHTPlaceOrderParam param = new HHTPlaceOrderParam();
        param.partnerId = partnerId;
        param.wareId = wareId;
        param.buyOrSale = orderType == 10 ? "B" : "S";
        param.price = getPrice();
        // Both quantity fields take the raw input text as entered.
        param.num = amountInput.getText();
        param.quickOrdernum = amountInput.getText();
        param.exchType = "OT01";
        // A trade range that is missing or cannot be parsed is sent as 0.
        param.tradeRange = Tools.parseInt(goodsDetail.getTradeRange(), 0);
        // The client serial number is derived from the current firm id.
        param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
        return param;
    }

    private void updateView() {
        boolean buy = orderType == 10;
        goodsNameText.setText(wareName);
        priceTitleText.setText(buy ? "买入价格" : "卖出价格");
        amountTitleText.setText(buy ? "买入数量" : "卖出数量");
        priceDescText.setText(buy ? "快速买入价格以成交时市价为准，确保极速成交" : "快速卖出价格以成交时市价为准，确保极速成交");
        operateButton.setText(buy ? "确认买入" : "确认卖出");
        operateButton.setBackgroundResource(buy ? R.drawable.bg_chart_bottom_btn_red : R.drawable.bg_chart_bottom_btn_green);
        refreshData();
        // refreshData has already set the range. The default is capped at the maximum: with a
        // default of 5 and a maximum of 3, the input shows 3.
        amountInput.setText("" + Math.min(getDefaultCount(), getMaxHands()));
    }

    private void showCosts() {
        int normal = AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_text_gray2);
        // value = unitValue × handWeight × lots. For a price of 400, bidGrams of 1000, handWeight
        // 1 and 2 lots, value = 400 × 1 × 2 = 800.
        double value = Arith.mul(Arith.mul(unitValue(), Tools.parseDouble(goodsDetail.getHandWeight(), 1.0)), Tools.parseInt(amountInput.getText(), 0));
        // Margin = value × margin ratio. In that example a ratio of 0.1 gives 80. An unparsable
        // ratio falls back to 0.01.
        lockFundText.setText(new EnhancedSpannableStringBuilder().appendWithColor("预扣保证金  ", normal)
                .appendWithColor(Arith.getFormatDoubleString(Arith.mul(value, Tools.parseDouble(goodsDetail.getGoodsMarginRatio(), 0.01))), normal));
        // Fee = value × charge rate. With 800 and a rate of 0.001 it is 0.8.
        feeText.setText(new EnhancedSpannableStringBuilder().appendWithColor("成交后手续费  ", normal)
                .appendWithColor(Arith.getFormatDoubleString(Arith.mul(value, Tools.parseDouble(goodsDetail.getChargeRate(), 0.01))), normal));
    }

    /**
     * A buy fills at buyPrice1, a sell at salePrice1.
     */
    private String getPrice() {
        // The quote of the order's own side is used both for display and for the order price.
        return orderType == 10 ? goodsDetail.getBuyPrice1() : goodsDetail.getSalePrice1();
    }

    /**
     * Price × 1000 / bidGrams: the value of one unit of volume, as HHTQuickTradeController.getMaxVolume counts it.
     */
    private double unitValue() {
        return Arith.mul(Tools.parseDouble(getPrice(), 0.01), 1000.0 / goodsDetail.getBidGrams());
    }

    /**
     * The lots the available fund covers, worked out step by step as the controller's fund check does
     * (getMaxVolume, getMaxHands): the volume the fund pays margin plus fee for, divided by the hand weight.
     */
    private int getMaxHands() {
        // An unparsable quote counts as 0.01, while a quote that reads 0 yields 0 lots below.
        double price = Tools.parseDouble(getPrice(), 0.01);
        double kyj = 1000.0 / goodsDetail.getBidGrams();
        // Cost of one unit of volume: margin plus fee on price × kyj. For a price of 400, bidGrams
        // 1000 (kyj 1), margin 0.1 and fee 0.001, that is 40 + 0.4 = 40.4.
        double volume = Arith.mul(Arith.mul(Tools.parseDouble(goodsDetail.getGoodsMarginRatio(), 0.01), price), kyj)
                + Arith.mul(Arith.mul(Tools.parseDouble(goodsDetail.getChargeRate(), 0.01), price), kyj);
        // A negative available balance counts as 0 lots' worth.
        double fund = Math.max(Tools.parseDouble(goodsDetail.getEnableMoney(), 0), 0);
        if (price == 0) {
            return 0;
        }
        // For example, a fund of 1000 gives 1000 / 40.4 ≈ 24.75, and with handWeight 1 the cast
        // truncates that to 24 lots.
        return (int) Arith.mul(Arith.div(fund, volume), 1.0 / Tools.parseDouble(goodsDetail.getHandWeight(), 1.0));
    }

    /**
     * The amount last ordered for this ware and side (saved by the controller under partnerId +
     * wareId + orderType), else the amount set for the partner, else the server's default.
     */
    private int getDefaultCount() {
        // The key is plain concatenation, so partner "p", ware "w1" and type 10 give "pw110".
        String key = partnerId + wareId + orderType;
        String saved = TradePreference.getInstance().getBoltOrderNumStr();
        if (!Tools.isEmpty(saved)) {
            try {
                List<QuickTradeDefaultNumBO> list = (List<QuickTradeDefaultNumBO>) JsonSerializer.getInstance().deserialize(saved,
                        List.class, QuickTradeDefaultNumBO.class);
                // The first entry with a matching key and a positive number wins. Entries with
                // zero or negative numbers are skipped.
                for (QuickTradeDefaultNumBO numBO : list) {
                    if (key.equals(numBO.getKey()) && numBO.getNum() > 0) {
                        return numBO.getNum();
                    }
                }
            } catch (Exception e) {
            }
        }
        Map<String, String> setting = TradePreference.getInstance().getThunderTradeNumberSetting();
        // The count set for this partner, or 0 when there is no setting or no entry.
        int count = Tools.parseInt(setting == null ? null : setting.get(partnerId), 0);
        if (count > 0) {
            return count;
        }
        // The config key is the capitalized partner id plus a fixed suffix. A missing value gives
        // 0.
        return Tools.parseInt(Tools.getConfigParam(QuickTradeNjsBoard.capitalize(partnerId) + "QuickBuySellDefaultCount"), 0);
    }

    @Override
    protected void setInputEnabled(boolean enabled) {
        // The details fade back in over 500 ms, but hiding them is instant.
        if (enabled) {
            panelDetail.animate().alpha(1f).setDuration(500).start();
        } else {
            panelDetail.setAlpha(0);
        }
    }

    @Override
    protected void onDialogShown() {
        // A board with a strategy view slides in, while a plain one springs up.
        if (strategyAttached) {
            slideIn(panel, viewMask);
        } else {
            showWithSpring(panel, viewMask);
        }
    }

    @Override
    protected void onDismissing() {
        if (strategyAttached) {
            slideOut(panel, viewMask);
        } else {
            // The plain board slides down and also receives the amount input.
            slideDown(panel, viewMask, amountInput);
        }
    }

    @Override
    protected void bindViews(View v) {
        keyboardRoot = (KeyboardListenLayout) v.findViewById(R.id.layout_root);
        headerLayout = (LinearLayout) v.findViewById(R.id.layout_header);
        panel = v.findViewById(R.id.panel);
        viewMask = v.findViewById(R.id.view);
        panelDetail = v.findViewById(R.id.panel_detail);

        goodsNameText = (TextView) v.findViewById(R.id.tv_goods);
        priceText = (TextView) v.findViewById(R.id.tv_price);
        priceTitleText = (TextView) v.findViewById(R.id.tv_price_title);
        priceDescText = (TextView) v.findViewById(R.id.tv_price_desc);
        amountTitleText = (TextView) v.findViewById(R.id.tv_amount_title);
        maxAmountText = (TextView) v.findViewById(R.id.tv_amount_max);
        amountInput = (TradeBuySaleInputView) v.findViewById(R.id.input_amount);
        // refreshData later casts the input strategy back to this RangedCountWatcher to set its
        // range, so it must be installed here.
        amountInput.setInputViewStrategy(new RangedCountWatcher(amountInput));
        amountInput.showDividers();
        lockFundText = (TextView) v.findViewById(R.id.tv_lock_fund);
        feeText = (TextView) v.findViewById(R.id.tv_fee);
        cancelButton = (Button) v.findViewById(R.id.btn_cancel);
        operateButton = (Button) v.findViewById(R.id.btn_operate);
    }

    @Override
    protected void onReady() {
        viewMask.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        operateButton.setOnClickListener(this);
        maxAmountText.setOnClickListener(this);
        amountInput.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            @Override
            public void onTextChanged() {
                // Text changes can fire before setTradeData, so costs are shown only once a goods
                // detail is set.
                if (goodsDetail != null) {
                    showCosts();
                }
            }
        });
        keyboardRoot.setOnResizeListener(new KeyboardListenLayout.OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldW, int oldH) {
                // The keyboard counts as shown when the height shrank by more than 100 px.
                inputShowing = h + 100 < oldH;
            }
        });
    }
}
