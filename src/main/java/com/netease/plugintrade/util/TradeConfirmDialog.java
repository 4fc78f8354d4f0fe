/*
 * Builds and drives a confirmation dialog for trade actions: placing a normal order, cancelling an
 * order, closing or unwinding a position, and placing a condition order. The constructor inflates
 * one content view and wires its buttons. createConfirmDialog then stores the TradeConfirmBO,
 * makes a fresh Dialog and picks a builder by confirm type. The builder fills the shared views
 * and, for orders and cancels, the request parameter fields. The caller shows the returned dialog.
 * A confirm click reads the same stored object to pick the TradeService2 request, and the response
 * callback hides the loading dialog, re-enables the button, shows a toast or routes errors through
 * handleOrderError, and notifies the registered listener.
 */
package com.netease.plugintrade.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeConfirmBO;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.CancelOrderParam;
import com.netease.plugintrade.service.param.PlaceConditionOrderParam;
import com.netease.plugintrade.service.param.PlaceOrderParam;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

public class TradeConfirmDialog {
    private Context context;
    /**
     * Replaced by a new Dialog on every createConfirmDialog call. The click handlers and response
     * callbacks always act on the latest one, so a reply to an earlier request may dismiss a newer
     * dialog.
     */
    Dialog confirmDialog;
    /**
     * The confirm data of the latest createConfirmDialog call. The builders, the click handlers,
     * the fee math and InvalidTradeStatusHandler all read it, so it must be set before any button
     * can be clicked.
     */
    TradeConfirmBO tradeConfirm;
    private ConfirmListener confirmListener;
    private Button positiveButton;
    private Button negativeButton;
    private Button closeButton;
    private Button quickUnwindButton;
    private Button cancelOrderButton;
    private View quickUnwindDivider;
    private View cancelOrderDivider;
    private View cancelDivider;
    private TextView partUnwindHintView;
    private TextView titleView;
    private TextView priceView;
    private TextView priceHintView;
    private TextView amountView;
    private TextView amountHintView;
    private TextView feeHintView;
    private TextView reverseOrderNoticeView;
    /**
     * Inflated once in bindViews and reused by every dialog this instance builds. Visibility and
     * text set by one builder stay in place for later dialogs unless a later builder sets them
     * again.
     */
    private View contentView;
    private View dividerView;
    private TextView fundView;
    private TextView fundHintView;
    private TextView feeView;
    private TextView conditionView;
    private PlaceOrderListener placeOrderListener;
    private CancelOrderListener cancelOrderListener;
    private CustomDialogUtils dialogUtils;
    private HandleErrorUtil errorHandler;
    /**
     * Filled by buildNormalOrderDialog or buildUnwindDialog and sent by submitPlaceOrder. A
     * place-order click therefore uses whatever the last of those builders stored.
     */
    private PlaceOrderParam placeOrderParam;
    /**
     * Filled only by buildCancelOrderDialog and sent by submitCancelOrder.
     */
    private CancelOrderParam cancelOrderParam;
    private LinearLayout panelLayout;
    private DismissListener dismissListener;
    /**
     * Holds the alert from showAlert so that a second alert can dismiss the first. The local alert
     * in showTradePasswordDialog is a separate object and is not stored here.
     */
    private Dialog alertDialog;
    private TradeService2 tradeService;

    public TradeConfirmDialog(Context context) {
        this.context = context;
        // Supplies the loading dialog and the result toasts that every request path shows and
        // hides.
        this.dialogUtils = new CustomDialogUtils(context);
        // Gets the first chance at each failed response code in handleOrderError.
        this.errorHandler = new HandleErrorUtil(context);
        this.tradeService  = TradeService2.getInstance();
        // Runs once per instance. The views and click listeners it sets up serve every dialog
        // later made by createConfirmDialog.
        bindViews();
    }

    /**
     * Appends a two-space gap and a fixed six-character label to the quantity. Characters 6 to 10
     * get a foreground color, and everything from 10 to the end gets 13dp text. The spans use
     * fixed offsets, not the quantity length, so a different quantity length moves the colored
     * range. For a six-character quantity, the whole text is 14 characters: 6 to 8 is the gap, 8
     * to 10 are the first two label characters, and the last four are sized. The quantity must
     * have at least two characters, or setSpan throws for an end past the text.
     */
    private SpannableString buildMaxQuantityText(String quantity, String orderType) {
        SpannableString spannableValue;
        // The order type only chooses the buy or sell label. Both branches apply the same color
        // span.
        if(orderType.equalsIgnoreCase("B")){
            spannableValue = new SpannableString(quantity+"  最大可买手数");
            spannableValue.setSpan(new ForegroundColorSpan(-13421773), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableValue = new SpannableString(quantity+"  最大可卖手数");
            spannableValue.setSpan(new ForegroundColorSpan(-13421773), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The size span starts at the same fixed index 10 where the color span ends, so the two
        // never overlap.
        spannableValue.setSpan(new AbsoluteSizeSpan(13, true), 10, spannableValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableValue;
    }

    /**
     * Shared failure path for place, condition and cancel responses. The confirm dialog and the
     * loading dialog are closed first, so whatever follows is not covered by them.
     */
    private void handleOrderError(int retCode, String retDesc) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        dialogUtils.dismissLoadingDialog();
        // errorHandler tries the code first, with InvalidTradeStatusHandler for an invalid trade
        // status. The switch runs only when errorHandler returns false, meaning it did not handle
        // the code.
        if (!errorHandler.handleErrorRetCode(retCode, retDesc, new InvalidTradeStatusHandler())){
            switch (retCode){
                case 439:
                    //普通交易密码还是默认密码，弹出修改密码对话框
                    showTradePasswordDialog();
                    break;
                case 448:
                    // Code 448 shows the server text in showAlert, whose second button leads to
                    // the transfer screen.
                    showAlert(retDesc);
                    break;
                default:
                    // An empty description falls back to the generic entrust-failure string, so a
                    // toast is always shown.
                    if(Tools.isEmpty(retDesc)){
                        dialogUtils.showCustomToast(R.drawable.toast_fail_icon_trade,R.string.trade_trade_entrust_fail);
                    }else{
                        dialogUtils.showCustomToast(R.drawable.toast_fail_icon_trade,retDesc);
                    }

                    break;
            }
        }
    }

    /**
     * Appends an eight-character bracketed suffix to the price text. The color span covers index 6
     * up to the start of that suffix, and the suffix itself is drawn at 13dp. For a ten-character
     * price the text is 18 characters: 6 to 10 is colored and 10 to 18 is sized. The price text
     * needs at least six characters, or the color span would end before it starts and setSpan
     * throws.
     */
    private SpannableString buildReferencePriceText(String price) {
        SpannableString spannableValue = new SpannableString(price+"(参考市场价格)");
        spannableValue.setSpan(new ForegroundColorSpan(-13421773), 6, spannableValue.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableValue.setSpan(new AbsoluteSizeSpan(13, true), spannableValue.length()-8, spannableValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableValue;
    }

    private void bindViews() {
        // Inflated with the application context from AppContextHolder and no parent. The Dialog
        // that later hosts it is built with the constructor's context.
        contentView = LayoutInflater.from(AppContextHolder.getInstance().getContext())
                .inflate(R.layout.dialog_trade_confirm, null);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
        negativeButton = (Button) contentView.findViewById(R.id.negativeButton);

        conditionView = (TextView) contentView.findViewById(R.id.tv_condition);
        priceView = (TextView) contentView.findViewById(R.id.tv_price);
        priceHintView = (TextView) contentView.findViewById(R.id.tv_price_hint);
        amountView = (TextView) contentView.findViewById(R.id.tv_amount);
        amountHintView = (TextView) contentView.findViewById(R.id.tv_amount_hint);
        fundView = (TextView) contentView.findViewById(R.id.tv_fund);
        fundHintView = (TextView) contentView.findViewById(R.id.tv_fund_hint);
        feeView = (TextView) contentView.findViewById(R.id.tv_fee);
        feeHintView = (TextView) contentView.findViewById(R.id.tv_fee_hint);
        reverseOrderNoticeView = (TextView) contentView.findViewById(R.id.tv_notice_for_reverse_order);

        panelLayout = (LinearLayout) contentView.findViewById(R.id.ll_panel);

        quickUnwindButton = (Button) contentView.findViewById(R.id.btn_quick_unwind);
        cancelOrderButton = (Button) contentView.findViewById(R.id.btn_cancel_order);
        closeButton = (Button) contentView.findViewById(R.id.btn_cancel);
        quickUnwindDivider = contentView.findViewById(R.id.btn_quick_unwind_divider);
        cancelOrderDivider = contentView.findViewById(R.id.btn_cancel_order_divider);
        cancelDivider = contentView.findViewById(R.id.btn_cancel_divider);
        partUnwindHintView = (TextView) contentView.findViewById(R.id.tv_part_unwind_hint);
        dividerView = contentView.findViewById(R.id.divider2);

        // The positive button reports onCancel to confirmListener and closes the dialog. It sends
        // no request.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        });
        // Only shown by buildPartUnwindDialog. It just closes the dialog and notifies no listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        });
        // Main confirm path. It disables itself and shows the loading dialog before the request,
        // and the response callbacks undo both.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(tradeConfirm != null){
                    negativeButton.setEnabled(false);
                    dialogUtils.showLoadingDialog(R.string.trade_place_order_ing,false);
                    // Confirm type 1 sends a cancel, type 3 sends a condition order, and types 0
                    // and 2 fall through to a normal place order. This matches the builders chosen
                    // in createConfirmDialog.
                    if(tradeConfirm.getConfirmType() == 1){
                        submitCancelIfNjs();
                    }else if(tradeConfirm.getConfirmType() == 3){
                        submitConditionOrder();
                    }else{
                        submitOrderIfNjs();
                    }
                    // Dismissed right after the request starts, without waiting for the reply. The
                    // callbacks then check isShowing before dismissing again. For a cancel dialog,
                    // this dismiss already triggers the DismissListener.
                    confirmDialog.dismiss();
                }
                // Runs even when tradeConfirm is null, and before any response arrives. onConfirm
                // means the click happened, not that the order succeeded.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        // Only shown by buildPartUnwindDialog. Type "C" sends a cancel, and every other type sends
        // the place order that buildUnwindDialog prepared. It disables negativeButton, which the
        // callbacks then re-enable.
        quickUnwindButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(tradeConfirm != null){
                    negativeButton.setEnabled(false);
                    dialogUtils.showLoadingDialog(R.string.trade_place_order_ing,false);
                    if(tradeConfirm.getType().equals("C")){
                        submitCancelIfNjs();
                    }else{
                        submitOrderIfNjs();
                    }
                    confirmDialog.dismiss();
                }
            }
        });
        // Closes the dialog and opens the trade home buy or sell tab for the same ware and
        // partner. It sends no request.
        cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(tradeConfirm != null){
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    // Only type "B" picks the buy tab. Every other type, including "C", opens the
                    // sell tab.
                    if(tradeConfirm.getType().equals("B")){
                        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&tradeTab=BUY&wareID="+tradeConfirm.getWareId()+"&partnerId="+tradeConfirm.getPartnerId()+"&wareName="+tradeConfirm.getWareName(), null);
                    }else{
                        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&tradeTab=SELL&wareID="+tradeConfirm.getWareId()+"&partnerId="+tradeConfirm.getPartnerId()+"&wareName="+tradeConfirm.getWareName(), null);
                    }
                }
            }
        });
    }

    /**
     * Condition-order dialog, for confirm type 3. It sets no request parameters, because
     * submitConditionOrder reads tradeConfirm directly.
     */
    private Dialog buildConditionDialog() {
        conditionView.setVisibility(View.VISIBLE);
        titleView.setText( tradeConfirm.getWareName()+tradeConfirm.getWareId());
        // Condition "A" is shown with ≥ against the touch price. Every other value, null included,
        // is shown with ≤.
        if("A".equals(tradeConfirm.getCondition())){
            conditionView.setText("当市价≥"+ Arith.getFormatDoubleString(tradeConfirm.getTouchPrice())+"时下单");
        }else{
            conditionView.setText("当市价≤"+ Arith.getFormatDoubleString(tradeConfirm.getTouchPrice())+"时下单");
        }

        String priceTitle;
        String amountTitle;
        if ("B".equals(tradeConfirm.getType())) {//买入订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_buy));
            negativeButton.setBackgroundResource(R.color.trade_color_std_red);
            priceTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_new);
            amountTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_new);

        } else {//卖出订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_sell));
            negativeButton.setBackgroundResource(R.color.trade_color_std_green);
            priceTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_new);
            amountTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_new);
        }
        EnhancedSpannableStringBuilder contentBuilder = new EnhancedSpannableStringBuilder();
        // Each line joins a label and a value in two colors taken from resource ids. The same
        // pattern is repeated in the other order builders.
        contentBuilder.appendWithColor(priceTitle+"  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getRealPrice(), AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        priceView.setText(contentBuilder);
        priceHintView.setVisibility(View.GONE);

        contentBuilder = new EnhancedSpannableStringBuilder();
        contentBuilder.appendWithColor(amountTitle+"  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getNum()+"手", AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        amountView.setText(contentBuilder);
        // Fund and fee lines are hidden, because a condition order shows only price and amount.
        fundView.setVisibility(View.GONE);
        fundHintView.setVisibility(View.GONE);
        feeView.setVisibility(View.GONE);
        feeHintView.setVisibility(View.GONE);

        // Touching outside and the back key both close the dialog without sending anything.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        return confirmDialog;
    }

    private SpannableString buildColoredText(String text) {
        SpannableString spannableValue = new SpannableString(text);
        spannableValue.setSpan(new ForegroundColorSpan(-13421773), 6, spannableValue.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableValue;
    }

    /**
     * Normal-order dialog, for confirm type 0. A dialog is returned only for partner "njs" with
     * placeOrderType 200. In every other case it returns null, and so does createConfirmDialog.
     */
    private Dialog buildNormalOrderDialog() {
        if ("njs".equals(tradeConfirm.getPartnerId())) {
            placeOrderParam = new PlaceOrderParam();
            placeOrderParam.partnerId = tradeConfirm.getPartnerId();
            placeOrderParam.wareId = tradeConfirm.getWareId();
            placeOrderParam.buyOrSale = tradeConfirm.getType();
            placeOrderParam.price = tradeConfirm.getPrice();
            // Quantity goes into both num and amount, and ware id into both wareId and prodCode,
            // so both field pairs always match.
            placeOrderParam.num = tradeConfirm.getNum();
            placeOrderParam.prodCode = tradeConfirm.getWareId();
            placeOrderParam.exchType = tradeConfirm.getExchType()+"";
            placeOrderParam.serialNo = tradeConfirm.getSerialNo();
            placeOrderParam.amount = tradeConfirm.getNum();
            if(tradeConfirm.getPlaceOrderType() == 200){
                // A price of exactly "0" chooses the lock-fund layout, and any other price string
                // chooses the fee layout.
                if("0".equals(tradeConfirm.getPrice())){
                    return buildLockFundDialog();
                }else{
                    return buildFeeOrderDialog();
                }
            }
        }
        return null;
    }

    /**
     * Cancel dialog, for confirm type 1. It copies the partner, ware and serial number that
     * submitCancelOrder will send.
     */
    private Dialog buildCancelOrderDialog() {
        cancelOrderParam = new CancelOrderParam();
        cancelOrderParam.partnerId = tradeConfirm.getPartnerId();
        cancelOrderParam.wareId = tradeConfirm.getWareId();
        cancelOrderParam.serialNo = tradeConfirm.getSerialNo();
        return buildCancelConfirmDialog();
    }

    /**
     * Unwind dialog, for confirm type 2. placeOrderParam is filled for every partner, but a dialog
     * is returned only for "njs" with unwind type 100, 101 or 102. Anything else returns null.
     */
    private Dialog buildUnwindDialog() {
        placeOrderParam = new PlaceOrderParam();
        placeOrderParam.partnerId = tradeConfirm.getPartnerId();
        placeOrderParam.wareId = tradeConfirm.getWareId();
        placeOrderParam.buyOrSale = tradeConfirm.getType();
        placeOrderParam.price = tradeConfirm.getPrice();
        placeOrderParam.num = tradeConfirm.getNum();
        placeOrderParam.prodCode = tradeConfirm.getWareId();
        placeOrderParam.exchType = tradeConfirm.getExchType()+"";
        placeOrderParam.serialNo = tradeConfirm.getSerialNo();
        placeOrderParam.amount = tradeConfirm.getNum();
        if("njs".equals(tradeConfirm.getPartnerId())){
            if(100 == tradeConfirm.getUnWindType()){
                return buildCloseOrderDialog();
            }else if(101 == tradeConfirm.getUnWindType()){
                return buildQuickUnwindDialog();
            }else if(102 == tradeConfirm.getUnWindType()){
                return buildPartUnwindDialog();
            }
        }
        return null;
    }

    /**
     * Layout for a normal order whose price is "0". It shows the price hint, the lock fund and a
     * fee. The lock fund comes from calculateLockFund, but the fee here is worked out inline
     * without the bid ratio.
     */
    private Dialog buildLockFundDialog() {
        titleView.setText(tradeConfirm.getWareName()+tradeConfirm.getWareId());
        String priceTitle;
        String amountTitle;
        if ("B".equals(tradeConfirm.getType())) {//买入订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_buy));
            negativeButton.setBackgroundResource(R.color.trade_color_std_red);
            priceTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_new);
            amountTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_new);

        } else {//卖出订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_sell));
            negativeButton.setBackgroundResource(R.color.trade_color_std_green);
            priceTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_new);
            amountTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_new);
        }
        EnhancedSpannableStringBuilder contentBuilder = new EnhancedSpannableStringBuilder();
        contentBuilder.appendWithColor(priceTitle+"  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getRealPrice(), AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        priceView.setText(contentBuilder);
        // Only this builder makes the price hint visible for a normal order. The fee layout hides
        // it again.
        priceHintView.setVisibility(View.VISIBLE);

        contentBuilder = new EnhancedSpannableStringBuilder();
        contentBuilder.appendWithColor(amountTitle+"  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getNum()+"手", AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        amountView.setText(contentBuilder);

        fundView.setVisibility(View.VISIBLE);
        fundView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_lock_fund), Arith.getFormatDoubleString(calculateLockFund())));
        fundHintView.setVisibility(View.GONE);
        // Fee = real price × quantity × fee rate, with no bid ratio. For price 10, quantity 2 and
        // rate 0.001 it is 0.02. calculateFee would multiply this by the bid ratio as well.
        feeView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee), Arith.getFormatDoubleString(Arith.mul(Arith.mul(tradeConfirm.getRealPrice(),tradeConfirm.getNum()),tradeConfirm.getFeeRate()))));
        feeHintView.setVisibility(View.GONE);

        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        return confirmDialog;
    }

    /**
     * Layout for a normal order with a non-zero price. It shows the lock fund and a fee from
     * calculateFee, which includes the bid ratio, in the trade_confirm_fee_1 format.
     */
    private Dialog buildFeeOrderDialog() {
        titleView.setText(tradeConfirm.getWareName()+tradeConfirm.getWareId());
        String priceTitle;
        String amountTitle;
        if ("B".equals(tradeConfirm.getType())) {//买入订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_buy));
            negativeButton.setBackgroundResource(R.color.trade_color_std_red);
            priceTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_new);
            amountTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_new);

        } else {//卖出订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_sell));
            negativeButton.setBackgroundResource(R.color.trade_color_std_green);
            priceTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_new);
            amountTitle = AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_new);
        }
        EnhancedSpannableStringBuilder contentBuilder = new EnhancedSpannableStringBuilder();
        contentBuilder.appendWithColor(priceTitle+"  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getRealPrice(), AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        priceView.setText(contentBuilder);
        priceHintView.setVisibility(View.GONE);

        contentBuilder = new EnhancedSpannableStringBuilder();
        contentBuilder.appendWithColor(amountTitle+"  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getNum()+"手", AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        amountView.setText(contentBuilder);

        fundView.setVisibility(View.VISIBLE);
        fundView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_lock_fund), Arith.getFormatDoubleString(calculateLockFund())));
        fundHintView.setVisibility(View.GONE);
        feeView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee_1), Arith.getFormatDoubleString(calculateFee())));
        feeHintView.setVisibility(View.GONE);

        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        return confirmDialog;
    }

    /**
     * Layout for cancelling an existing order. Buy or sell here comes from getOrderType, while the
     * other builders use getType.
     */
    private Dialog buildCancelConfirmDialog() {
        titleView.setText(tradeConfirm.getWareName()+tradeConfirm.getWareId());
        String orderTypeHint;
        negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_cancel_order_confirm));
        negativeButton.setBackgroundResource(2131558438);
        if ("B".equals(tradeConfirm.getOrderType())) {//买入订单
            orderTypeHint = AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_tab_buy);
        } else {
            orderTypeHint = AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_tab_sell);
        }
        EnhancedSpannableStringBuilder contentBuilder = new EnhancedSpannableStringBuilder();
        // The label is the buy or sell tab text followed by a fixed price or quantity word, then
        // two spaces.
        contentBuilder.appendWithColor(orderTypeHint+"价格  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getRealPrice(), AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        priceView.setText(contentBuilder);
        priceHintView.setVisibility(View.GONE);

        contentBuilder = new EnhancedSpannableStringBuilder();
        contentBuilder.appendWithColor(orderTypeHint+"数量  ", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        contentBuilder.appendWithColor(tradeConfirm.getNum()+"手", AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        amountView.setText(contentBuilder);

        // The bail-money line is shown only when the server sent a non-empty value. That value is
        // shown as given, without Arith formatting.
        if(Tools.isEmpty(tradeConfirm.getBaiLMoney())){
            fundView.setVisibility(View.GONE);
        }else{
            fundView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_lock_fund), tradeConfirm.getBaiLMoney()));
            fundView.setVisibility(View.VISIBLE);
        }
        fundHintView.setVisibility(View.GONE);
        // Fee text is filled from the temp money value, but the next line hides the fee view
        // anyway.
        feeView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee_1), tradeConfirm.getTempMoney()));
        feeView.setVisibility(View.GONE);
        feeHintView.setVisibility(View.GONE);

        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        // Only the cancel-order dialog registers this listener, so onDismiss fires for cancel
        // dialogs alone. It also fires on every dismissal, whether by confirm, back, outside touch
        // or an error.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        return confirmDialog;
    }

    /**
     * Layout for unwind type 100. Only "B" and "S" set the button, price and amount. Any other
     * type keeps whatever an earlier dialog left in those views.
     */
    private Dialog buildCloseOrderDialog() {
        titleView.setText(tradeConfirm.getWareName()+tradeConfirm.getWareId());
        if ("B".equals(tradeConfirm.getType())) {//买入订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_close_buy));
            negativeButton.setBackgroundResource(R.color.trade_color_std_red);

            // buildColoredText colors from index 6 on, which assumes the formatted string puts its
            // value after a six-character prefix.
            priceView.setText(buildColoredText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_1), tradeConfirm.getRealPrice())));
            priceHintView.setVisibility(View.GONE);

            amountView.setText(buildColoredText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_1), tradeConfirm.getNum())));
        } else if ("S".equals(tradeConfirm.getType())) {//卖出订单
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_close_sell));
            negativeButton.setBackgroundResource(R.color.trade_color_std_green);

            priceView.setText(buildColoredText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_1), tradeConfirm.getRealPrice())));
            priceHintView.setVisibility(View.GONE);

            amountView.setText(buildColoredText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_1), tradeConfirm.getNum())));
        }
        fundView.setVisibility(View.GONE);
        fundHintView.setVisibility(View.GONE);
        feeView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee_1), Arith.getFormatDoubleString(calculateFee())));
        feeHintView.setVisibility(View.GONE);

        // The notice is shown only when the confirm data reports an existing reverse order. It is
        // hidden otherwise, so an earlier dialog's state does not carry over.
        if(tradeConfirm.getHasReverseOrder()){
            reverseOrderNoticeView.setVisibility(View.VISIBLE);
        }else{
            reverseOrderNoticeView.setVisibility(View.GONE);
        }

        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        return confirmDialog;
    }

    /**
     * Layout for unwind type 101. It marks the price as a reference price with
     * buildReferencePriceText and adds a hint below it. Any type other than "B" is laid out as a
     * sell.
     */
    private Dialog buildQuickUnwindDialog() {
        titleView.setText(tradeConfirm.getWareName()+tradeConfirm.getWareId());
        if ("B".equals(tradeConfirm.getType())) {
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_close_buy));
            negativeButton.setBackgroundResource(R.color.trade_color_std_red);

            priceView.setText(buildReferencePriceText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_1), tradeConfirm.getRealPrice())));
            priceHintView.setVisibility(View.VISIBLE);
            priceHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_njs_quick_unwind_buy_hint));

            amountView.setText(buildColoredText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_1), tradeConfirm.getNum())));
            fundView.setVisibility(View.GONE);
            fundHintView.setVisibility(View.GONE);
        } else {
            negativeButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_close_sell));
            negativeButton.setBackgroundResource(R.color.trade_color_std_green);

            priceView.setText(buildReferencePriceText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_1), tradeConfirm.getRealPrice())));
            priceHintView.setVisibility(View.VISIBLE);
            priceHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_njs_quick_unwind_sell_hint));

            amountView.setText(buildColoredText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_1), tradeConfirm.getNum())));
            fundView.setVisibility(View.GONE);
            fundHintView.setVisibility(View.GONE);
        }
        // Uses the trade_confirm_fee_2 format, which differs from the close layout's fee_1, but
        // the same calculateFee value.
        feeView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee_2), Arith.getFormatDoubleString(calculateFee())));
        feeHintView.setVisibility(View.GONE);

        if(tradeConfirm.getHasReverseOrder()){
            reverseOrderNoticeView.setVisibility(View.VISIBLE);
        }else{
            reverseOrderNoticeView.setVisibility(View.GONE);
        }

        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        return confirmDialog;
    }

    /**
     * Layout for unwind type 102. It hides the normal button panel and its divider, then shows a
     * second row: quick unwind, close and cancel order, with their dividers and a hint. Nothing
     * here or in other builders sets them back, so a later dialog from the same instance keeps
     * this row.
     */
    private Dialog buildPartUnwindDialog() {
        panelLayout.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        quickUnwindButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        cancelOrderButton.setVisibility(View.VISIBLE);
        quickUnwindDivider.setVisibility(View.VISIBLE);
        cancelOrderDivider.setVisibility(View.VISIBLE);
        cancelDivider.setVisibility(View.VISIBLE);
        partUnwindHintView.setVisibility(View.VISIBLE);
        titleView.setText(tradeConfirm.getWareName()+tradeConfirm.getWareId());
        if ("B".equals(tradeConfirm.getType())) {
            quickUnwindButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_part_buy));
            quickUnwindButton.setBackgroundResource(R.color.trade_color_std_red);

            priceView.setText(buildReferencePriceText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_buy_1), tradeConfirm.getRealPrice())));
            priceHintView.setVisibility(View.VISIBLE);
            priceHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_njs_quick_unwind_buy_hint));

            // The amount line uses buildMaxQuantityText. The amount hint gets its text but stays
            // hidden.
            amountView.setText(buildMaxQuantityText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_buy_1), tradeConfirm.getNum()), "B"));
            amountHintView.setVisibility(View.GONE);
            amountHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_max_buy_amount_hint));
            fundView.setVisibility(View.GONE);
            fundHintView.setVisibility(View.GONE);

            partUnwindHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_part_unwind_hint_buy));
        }else{
            quickUnwindButton.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_part_sell));
            quickUnwindButton.setBackgroundResource(R.color.trade_color_std_green);

            priceView.setText(buildReferencePriceText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_price_sell_1), tradeConfirm.getRealPrice())));
            priceHintView.setVisibility(View.VISIBLE);
            priceHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_njs_quick_unwind_sell_hint));

            amountView.setText(buildMaxQuantityText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_amount_sell_1), tradeConfirm.getNum()), "S"));
            amountHintView.setVisibility(View.GONE);
            amountHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_max_sell_amount_hint));
            fundView.setVisibility(View.GONE);
            fundHintView.setVisibility(View.GONE);

            partUnwindHintView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_part_unwind_hint_sell));
        }
        feeView.setText(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_confirm_fee_2), Arith.getFormatDoubleString(calculateFee())));
        feeHintView.setVisibility(View.GONE);
        // Gives the fee hint a color from a resource id, although the line above keeps that hint
        // hidden.
        feeHintView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));

        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCancelable(true);
        return confirmDialog;
    }

    /**
     * Fee = real price × bid ratio × quantity × fee rate, with 1 and 0 passed as the second
     * arguments of the parsers. For price "10", bid ratio "100", quantity "2" and rate 0.001, this
     * gives 10 × 100 × 2 × 0.001 = 2.0.
     */
    private double calculateFee(){
        int bidRatio = Tools.parseInt(tradeConfirm.getBidRatio(), 1);
        double fee = Arith.mul(Arith.mul(Arith.mul(Tools.parseDouble(tradeConfirm.getRealPrice(), 0), bidRatio), Tools.parseDouble(tradeConfirm.getNum(), 0)),tradeConfirm.getFeeRate());
        return fee;
    }

    /**
     * Same product as calculateFee but with the lock-fund rate. For price "10", bid ratio "100",
     * quantity "2" and rate 0.1, this gives 200.0.
     */
    private double calculateLockFund(){
        int bidRatio = Tools.parseInt(tradeConfirm.getBidRatio(), 1);
        double lockFund = Arith.mul(Arith.mul(Arith.mul(Tools.parseDouble(tradeConfirm.getRealPrice(), 0), bidRatio), Tools.parseDouble(tradeConfirm.getNum(), 0)),tradeConfirm.getLockFundRate());
        return lockFund;
    }

    /**
     * Sends the prepared placeOrderParam only for partner "njs". For other partners it sends
     * nothing and leaves the loading dialog and the disabled button as the click set them.
     */
    private void submitOrderIfNjs() {
        if ("njs".equals(tradeConfirm.getPartnerId())) {
            submitPlaceOrder();
        }
    }

    /**
     * Builds its parameter straight from tradeConfirm at send time: partner, ware, touch price,
     * side, real price, quantity and condition. It does not use placeOrderParam.
     */
    private void submitConditionOrder() {
        String partnerId = tradeConfirm.getPartnerId();
        String wareId = tradeConfirm.getWareId();
        String touchPrice = tradeConfirm.getTouchPrice();
        String type = tradeConfirm.getType();
        String realPrice = tradeConfirm.getRealPrice();
        String num = tradeConfirm.getNum();
        String condition = tradeConfirm.getCondition();
        PlaceConditionOrderParam param = new PlaceConditionOrderParam(partnerId, wareId, touchPrice, type, realPrice, num, condition);
        tradeService.placeConditionOrder(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse result) {
                // Every reply first hides the loading dialog and re-enables the confirm button, so
                // a later dialog can be confirmed whatever the result.
                dialogUtils.dismissLoadingDialog();
                negativeButton.setEnabled(true);
                if (result.isSuccess()) {
                    // The click handler usually dismissed the dialog already, and isShowing keeps
                    // this from acting twice.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    dialogUtils.showCustomToast(R.drawable.toast_done_icon_trade,R.string.trade_trade_entrust_success);
                    if (placeOrderListener != null) {
                        placeOrderListener.onPlaceSuccess();
                    }
                } else {
                    // Error handling runs before onPlaceFailure, so its alerts and toasts are
                    // already up when the listener is called.
                    handleOrderError(result.getRetCode(), result.getRetDesc());
                    if (placeOrderListener != null) {
                        placeOrderListener.onPlaceFailure();
                    }

                }
            }
        });
    }

    /**
     * Needs placeOrderParam from an earlier buildNormalOrderDialog or buildUnwindDialog call for
     * the current tradeConfirm.
     */
    private void submitPlaceOrder() {
        tradeService.placeCommonOrder(placeOrderParam, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse result) {
                dialogUtils.dismissLoadingDialog();
                negativeButton.setEnabled(true);
                if (result.isSuccess()) {
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    // When the confirm data says its result is handled by the callback, the
                    // success toast is skipped. onPlaceSuccess still runs.
                    if(!tradeConfirm.isRetHandleByCallBack()){
                        dialogUtils.showCustomToast(R.drawable.toast_done_icon_trade,R.string.trade_trade_entrust_success);
                    }
                    if (placeOrderListener != null) {
                        placeOrderListener.onPlaceSuccess();
                    }
                } else {
                    handleOrderError(result.getRetCode(), result.getRetDesc());
                    if (placeOrderListener != null) {
                        placeOrderListener.onPlaceFailure();
                    }

                }
            }
        });
    }

    /**
     * For partners other than "njs" no request is sent, so the loading dialog and button are
     * restored here.
     */
    private void submitCancelIfNjs() {
        if ("njs".equals(tradeConfirm.getPartnerId())) {
            submitCancelOrder();
        } else {
            dialogUtils.dismissLoadingDialog();
            negativeButton.setEnabled(true);
        }
    }

    /**
     * Sends cancelOrderParam, which buildCancelOrderDialog must have filled.
     */
    private void submitCancelOrder() {
        tradeService.cancelCommonOrder(cancelOrderParam, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse result) {
                dialogUtils.dismissLoadingDialog();
                negativeButton.setEnabled(true);
                if (result.isSuccess()) {
                    // The session flag is set to true on success and to false on failure, in both
                    // cases before any other handling.
                    LoginSession.getInstance().setEnabled(true);
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    dialogUtils.showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_trade_cancel_success);
                    if (cancelOrderListener != null) {
                        cancelOrderListener.onCancelSuccess();
                    }
                } else {
                    LoginSession.getInstance().setEnabled(false);
                    handleOrderError(result.getRetCode(), result.getRetDesc());
                    if (cancelOrderListener != null) {
                        cancelOrderListener.onCancelFailure();
                    }
                }
            }
        });
    }

    /**
     * Shown for code 439. The first button opens the password-change screen with the current
     * partner id in a Bundle. The second button has an empty click handler.
     */
    private void showTradePasswordDialog() {
        CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_change_default_trade_password))
                .setMessage(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_change_default_trade_password_message))
                .setNegativeButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_change_now),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("partnerId", ServiceHub.getTradePartnerService().getCurrentPartnerId());
                                ServiceHub.getUIBusService().openUri("ntesfa://tradechangetradepass", bundle);
                            }
                        }).setPositiveButton(AppContextHolder.getInstance().getContext().getResources().getString(2131230873), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Entry point. It returns a ready but unshown Dialog, or null when confirmBO is null, the
     * confirm type is not 0 to 3, or the chosen builder finds no matching partner or subtype.
     * Callers must check for null before show().
     */
    public Dialog createConfirmDialog(TradeConfirmBO confirmBO) {
        if(confirmBO == null){
            return null;
        }
        this.tradeConfirm = confirmBO;

        // The shared content view may still belong to the previous dialog's window. A view with a
        // parent cannot be added again, so it is detached before a builder calls setContentView.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // A fresh Dialog for each call. Listeners set on the old one, such as the cancel dialog's
        // dismiss listener, do not carry over.
        confirmDialog = new Dialog(context, R.style.CustomDialog);
        switch(confirmBO.getConfirmType()){
            case 0:{
                return buildNormalOrderDialog();
            }
            case 1:{
                return buildCancelOrderDialog();
            }
            case 2:{
                return buildUnwindDialog();
            }
            case 3:{
                return buildConditionDialog();
            }
        }
        return null;
    }

    /**
     * Stores a TradeBO with the current partner and transfer tab 0 in DefaultProductManager, then
     * opens the trade home transfer tab with transferTab=in. Used by the transfer button of
     * showAlert.
     */
    protected void openTransfer(){
        TradeBO tradeBO = new TradeBO();
        tradeBO.setPartnerId(ServiceHub.getTradePartnerService().getCurrentPartnerId());
        tradeBO.setTransferTab(0);
        DefaultProductManager.getInstance().setTradeBO(tradeBO);

        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + ServiceHub.getTradePartnerService().getCurrentPartnerId()+"&transferTab=in", null);
    }

    /**
     * One listener per kind. Each setter replaces the previous one, and null is allowed because
     * every call site checks for null.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelOrderListener(CancelOrderListener cancelOrderListener) {
        this.cancelOrderListener = cancelOrderListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPlaceOrderListener(PlaceOrderListener placeOrderListener) {
        this.placeOrderListener = placeOrderListener;
    }

    /**
     * onConfirm fires on a negative-button click once submission has started, and onCancel fires
     * on a positive-button click. Neither reports a server result.
     */
    public static interface ConfirmListener{
        public void onConfirm();
        public void onCancel();
    }

    /**
     * Called from submitCancelOrder's reply, after the toast or error handling.
     */
    public static interface CancelOrderListener{
        public void onCancelSuccess();
        public void onCancelFailure();
    }

    /**
     * Called from both submitPlaceOrder and submitConditionOrder replies, after the toast or error
     * handling.
     */
    public static interface PlaceOrderListener{
        public void onPlaceSuccess();
        public void onPlaceFailure();
    }

    public static interface DismissListener{
        public void onDismiss();
    }

    /**
     * Shown for code 448 with the server text. Only one such alert is kept: an older one still
     * showing is dismissed before the new one is shown.
     */
    protected void showAlert(String message){
        CustomAlertDialog.Builder  builder = new CustomAlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(AppContextHolder.getInstance().getContext().getResources().getString(2131230873), null);

        builder.setNegativeButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_transfer_now), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Records a named Galaxy event with the ware id before opening the transfer
                // screen.
                Galaxy.doEvent("PRODUCT_ALERT_NOENOUGHMONEY", tradeConfirm.getWareId());
                openTransfer();
            }
        });
        if (alertDialog!=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Passed to errorHandler in handleOrderError. It runs when the error is judged an invalid
     * trade status and reads the current tradeConfirm for the partner.
     */
    private class InvalidTradeStatusHandler implements HandleErrorUtil.HandleTradeStatusInvalidCallBack{

        @Override
        public void onTradeStatusInvalid() {
            // Clears the stored trade login for this partner, then broadcasts the change through
            // the application context with change type "invalid".
            TradePreference.getInstance().removeTradeLogin(tradeConfirm.getPartnerId());
            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type", "invalid");
            context.getApplicationContext().sendBroadcast(intent);
            // Only placeOrderType 201 also opens the trade login screen, passing the partner id in
            // a Bundle.
            if (tradeConfirm.getPlaceOrderType() == 201){
                Bundle bundle = new Bundle();
                bundle.putString("partnerId", tradeConfirm.getPartnerId());
                ServiceHub.getUIBusService().openUri("ntesfa://tradeLogin", bundle);
            }
        }
    }

}
