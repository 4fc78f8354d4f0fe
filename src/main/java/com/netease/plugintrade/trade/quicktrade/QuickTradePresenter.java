/*
 * Drives a one-tap close of an existing holding. bindPosition takes a holding, looks up its goods
 * details, builds a close-order parameter for the full held quantity and shows its price,
 * quantity, fee and trade range on the unwind board. placeOrder then sends that stored parameter
 * through the trade service behind a loading dialog. On success it shows a toast and opens the
 * orders page; on failure the shared error handler runs, or an error dialog is shown. bindPosition
 * must run before placeOrder, because placeOrder only reads the holding and parameter that
 * bindPosition stored.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.service.response.hht.NPMHHTQueryOrderRetResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.plugin.HhtProductTradeToolbar;
import com.evvilix.plugin.trade.R;

/**
 * 快速下单平仓的主控类
 *
 */
public class QuickTradePresenter {


    /**
     * Holds the last error dialog shown, so dismissErrorDialog can close it before the next error
     * appears.
     */
    private Dialog errorDialog;
    private IProductTradeToolbar toolbar;
    private QuickTradeUnwindBoard unwindBoard;
    private HandleErrorUtil errorHandler;

    private String firmId;
    private String exchangeCode;
    private String priceText;

    /**
     * Set by bindPosition and read by placeOrder. orderParam is reset to null on every bind, so a
     * bind that fails validation cannot leave an older order behind to be sent.
     */
    private HHTHoldPositionTotalResult holdPosition;
    private HHTGoodsDetail goodsDetail;
    private HHTPlaceOrderParam orderParam;
    private Context context;
    private CustomDialogUtils dialogUtils;
    private TradeService tradeService;

    /**
     * Builds the dialog helper and error handler on the given context; the trade service is the
     * shared singleton.
     */
    public QuickTradePresenter(Context context,
                               QuickTradeUnwindBoard unwindBoard) {
        this.unwindBoard = unwindBoard;
        this.context = context;
        dialogUtils = new CustomDialogUtils(this.context);
        tradeService = TradeService.getInstance();

        errorHandler = new HandleErrorUtil(context);
    }

    private Dialog showError(String message) {
        errorDialog = dialogUtils.showErrorDialog(message);

        return errorDialog;
    }

    /**
     * 生成快速下单参数，数量为空或为0时提示并返回null
     */
    private HHTPlaceOrderParam buildOrderParam(HHTHoldPositionTotalResult position,
                                               String quantity, boolean isclose, String tradeRange) {
        // Stays null when the quantity is rejected; bindPosition checks for null before updating
        // the board.
        HHTPlaceOrderParam param = null;

        // Only the exact string "0" counts as zero, so a value such as "0.0" passes on to build an
        // order.
        if (TextUtils.isEmpty(quantity) || ("0").equals(quantity)) {
            try {
                if ("0".equals(quantity)) {
                    dialogUtils.showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_input_amount_zero);
                } else {
                    dialogUtils.showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_input_amount_empty);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            param = new HHTPlaceOrderParam();
            param.partnerId = "hht";
            param.wareId = position.getWareId();
            param.num = quantity;
            // The serial number comes from the firm id held by the partner service, not from the
            // firmId field of this presenter.
            param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.
                    getTradePartnerService().getCurrentFirmId());

            if (position.getOpenDirector() == 1) {// 买入开仓，持仓为买；卖出平仓
                param.buyOrSale = "S";
            } else {
                param.buyOrSale = "B";
            }

            // 平仓价格
            param.price = Arith
                    .getFormatDoubleString0(position.getClosePrice());
            param.exchType = "OT12";
            if (isclose) {
                // The range string is parsed with a fallback of 0, so text such as "abc" gives
                // range 0.
                param.tradeRange = Tools.parseInt(tradeRange, 0);
            } else {
                param.tradeRange = 0;//tradeRange不传，默认为0
            }
        }
        return param;
    }

    /**
     * 错误返回码的处理
     */
    private void handleError(int code, String msg) {
        dismissAllDialogs();

        // A false return means the shared handler did not deal with this code, so the server's
        // description is shown in a plain error dialog instead.
        if (!errorHandler.handleErrorRetCode(code, msg)) {
            showError(msg);
        }
    }

    /**
     * 发送下单
     */
    private void sendOrder(HHTHoldPositionTotalResult position, HHTPlaceOrderParam singleParam) {
        if (position != null) {
            // Records an analytics event labelled by the holding's direction; any direction other
            // than 1 or 2 records nothing.
            switch (position.getOpenDirector()) {
                case 1:
                    Galaxy.doEvent("POSITION_CONFIRM_HHT", "平仓卖出");
                    break;
                case 2:
                    Galaxy.doEvent("POSITION_CONFIRM_HHT", "平仓买入");
                    break;
                default:
                    break;
            }
        }
        // The loading dialog opens before the request; the success branch closes it directly and
        // the failure branch closes it through handleError.
        showLoading();
        // 快速下单买卖方向相反;
        // It is set from the holding, so a second call sends the same direction again.
        if (position != null && position.getOpenDirector() == 1) {
            singleParam.buyOrSale = "B";
        } else {
            singleParam.buyOrSale = "S";
        }

        tradeService.placeOrder(singleParam, new NPMService.NPMHttpServiceListener<NPMHHTQueryOrderRetResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMHHTQueryOrderRetResponse npmServiceResponse) {
                handleResponse(npmServiceResponse);
            }

            public void handleResponse(NPMHHTQueryOrderRetResponse serviceResponse) {

                if (serviceResponse.isSuccess()) {

                    dismissLoadingDialog();
                    try {
                        dialogUtils.showCustomToast(R.drawable.toast_done_icon_trade,R.string.trade_trade_entrust_success);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After a successful order the user is taken to the orders list.
                    openOrdersPage();
                } else {
                    handleError(serviceResponse.getRetCode(),
                            serviceResponse.getRetDesc());
                }

            }


        });
    }

    /**
     * 关闭错误弹窗和加载弹窗
     */
    private void dismissAllDialogs() {
        // Exceptions from closing dialogs are printed and swallowed, so handleError still goes on
        // to show the new error.
        try {
            dismissErrorDialog();
            dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            Monitor.dismissDialog(errorDialog);
        }
    }

    /**
     * 关闭上菊花dialog
     */
    private void dismissLoadingDialog() {
        dialogUtils.dismissLoadingDialog();
    }

    /**
     * 显示上菊花dialog
     *
     */
    private Dialog showLoading() {
        // The loading text is read from the resources of the app-wide context holder, not from
        // this presenter's context.
        return dialogUtils.showLoadingDialog(AppContextHolder.getInstance()
                .getContext().getResources()
                .getString(R.string.trade_commen_loading), false);
    }

    /**
     * 平仓时显示的交易手续费
     */
    public double calcFee(HHTGoodsDetail goodsDetail, String price,
                          String quantity) {
        // With no goods detail the fee shown is 0.
        if (goodsDetail == null) {
            return 0;
        }

        double fee = 0;

        int nQuantity = Tools.parseInt(quantity, 0);// 数量
        double dPrice = Tools.parseDouble(price, 0.01);// 平仓价
        // The hand weight and charge rate come from the shared goods map by ware id, not from the
        // passed object's own fields. The second argument of each parse is used when its string
        // does not parse.
        double dHandWeight = Tools.parseDouble(HHTGoodsDetailsMap.getInstance()
                .get(goodsDetail.getWareId()).getHandWeight(), 0.1);// 每手重量
        double dSingleFee = Tools.parseDouble(HHTGoodsDetailsMap.getInstance()
                .get(goodsDetail.getWareId()).getChargeRate(), 0.0008);// 手续费率

        // Fee is rate × price × hand weight × quantity. With rate 0.0008, price 300, hand weight
        // 1000 and quantity 2: 0.0008×300 = 0.24, ×1000 = 240, ×2 = 480.
        fee = Arith.mul(
                Arith.mul(Arith.mul(dSingleFee, dPrice), dHandWeight), nQuantity);

        return fee;
    }

    public void showPosition() {
        // Acts only when the toolbar is the HHT implementation; for a null or any other toolbar it
        // does nothing.
        if (toolbar != null && toolbar instanceof HhtProductTradeToolbar) {
            HhtProductTradeToolbar hhttoolbar = (HhtProductTradeToolbar) toolbar;
            hhttoolbar.position();

        }
    }

    public void setToolbar(IProductTradeToolbar toolbar) {
        this.toolbar = toolbar;
    }


    public void bindPosition(String firmId, String exchangeCode, String price,
                             HHTHoldPositionTotalResult position) {

        this.firmId = firmId;
        this.exchangeCode = exchangeCode;
        this.priceText = price;
        holdPosition = position;
        // Goods detail is looked up by the holding's ware id and is null when there is no holding.
        goodsDetail = holdPosition != null ? HHTGoodsDetailsMap.getInstance().get(holdPosition.getWareId()) : null;
        orderParam = null;

        // The order always uses the full held quantity and passes the goods' trade range. When the
        // holding or its details are missing, no order is built and the board is left unchanged.
        if (holdPosition != null && goodsDetail != null) {
            orderParam =
                    buildOrderParam(holdPosition, "" + holdPosition.getQuantity(), true, goodsDetail.getTradeRange());
        }

        if (orderParam != null) {
            // The quantity string is parsed as a double and cast to int for display, e.g. "5"
            // gives 5.0 and then 5. The fee is computed from the same price and quantity strings
            // that the order carries.
            double quantity = Double.valueOf(orderParam.num);

            unwindBoard.updateOrderInfo(holdPosition.getOpenDirector(), orderParam.price, (int) quantity,
                    Arith.getFormatDoubleString(calcFee(goodsDetail, orderParam.price, orderParam.num)),
                    orderParam.tradeRange);
        }

    }

    public void placeOrder() {
        // Sends whatever the last bindPosition built; no new parameter is created here.
        sendOrder(holdPosition, orderParam);
    }

    public void openOrdersPage() {

        Bundle nBundle = new Bundle();
        // Selects the first tab of the orders page through the bundle passed alongside the
        // close-type orders route.
        nBundle.putString("ORDER_TAB","ORDER_TAB0");
        ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=hht&type=close",nBundle);
    }

}
