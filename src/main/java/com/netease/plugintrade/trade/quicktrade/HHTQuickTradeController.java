/*
 * Runs the quick-trade flow for the HHT partner, either for placing an order or for showing held
 * positions from a toolbar. performTrade records the side in orderType2 and makes sure the partner
 * is logged in. It then chains queryRealtimePrice, loadDefaultNums and checkFundAndTrade, which
 * opens the quick-trade board only if at least one hand is affordable. The board's order callback
 * runs placeOrder; a successful order may schedule a delayed position lookup that opens a
 * limit-order board. doTradeWithToolbar instead loads position totals for the ware and shows them
 * on a position board. Each query that needs a login registers a one-shot broadcast receiver and
 * retries its step after a matching login.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeQueryRealtimePrice;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.model.hht.HHTTradeQueryFund;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.BaseOrderParam;
import com.netease.plugintrade.service.param.TradeQueryRealtimePriceParam;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.NPMQueryRealtimePriceResponse;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.service.response.hht.HHTUpgradeDetailResponse;
import com.netease.plugintrade.service.response.hht.NPMHHTQueryOrderRetResponse;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.DefaultProductManager;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends QuickTradeStrategy, which supplies partnerId, wareId, wareName, orderType, tradeView,
 * strategyInfoView and the other inherited members used here. The fields below carry state between
 * asynchronous callbacks, so they are read long after the call that set them.
 */
public class HHTQuickTradeController extends QuickTradeStrategy {
    /**
     * Created anew by showQuickTradeBoard. placeOrder and queryHoldPosition dereference it, which
     * works because they are only reached through this board's order callback.
     */
    QuickTradeHHTBoard hhtBoard;
    QuickTradePositionBoard positionBoard;
    /**
     * Built each time a matched position is shown. refresh only acts while this board and hhtBoard
     * are both showing.
     */
    PlLimitOrderHHTBoard limitOrderBoard;
    /**
     * Shared service instance used by queryHoldPosition, loadDefaultNums and onStateChanged;
     * placeOrder and queryHoldPositionTotals fetch their own local instance.
     */
    TradeService tradeService = TradeService.getInstance();
    /**
     * Filled in by queryRealtimePrice. Every price, fund and hand calculation returns a zero or
     * default value while it is still null.
     */
    HHTGoodsDetail goodsDetail;
    /**
     * Written only by performTrade. getPrice, calcBbPrice and the quick-trade board read it later,
     * so it must be set before the asynchronous chain starts.
     */
    private int orderType2; //10 := 买入 11 := 卖出
    /**
     * Non-null only from the moment a delayed position query is scheduled until its task runs.
     */
    private Timer timer;
    HHTHoldPositionOrderResult holdPositionOrder;
    /**
     * Holds only the totals whose ware id equals this controller's wareId. It is cleared before
     * each refill, so repeated queries do not pile up rows.
     */
    private List<HHTHoldPositionTotalResult> holdPositionTotals = new ArrayList<>();

    public HHTQuickTradeController(QuickTradeImpl quickTrade) {
        super(quickTrade);
    }

    /**
     * Picks the quote used for sizing: bid price 1 for side 10, ask price 1 for side 11, and the
     * literal "0.00" for any other value of orderType2.
     */
    private String getPrice(HHTGoodsDetail goodsDetail) {
        String price = "0.00";
        switch (orderType2) {
            case 10:
                price = goodsDetail.getBuyPrice1();
                break;
            case 11:
                price = goodsDetail.getSalePrice1();
                break;
        }
        return price;
    }

    /**
     * Precondition: param0 must actually be an HHTPlaceOrderParam, or the cast below throws
     * ClassCastException. Called only from the quick-trade board's order callback.
     */
    private void placeOrder(final BaseOrderParam param0){
        // Logs a confirm-buy or confirm-sell analytics event keyed by ware id. A buyOrSale value
        // that is neither "B" nor "S" logs nothing but still places the order.
        if ("B".equals(param0.buyOrSale)) {
            Galaxy.doEvent("PRODUCT_ACTION_CONFIRMBUY", wareId);
        } else if ("S".equals(param0.buyOrSale)) {
            Galaxy.doEvent("PRODUCT_ACTION_CONFIRMSELL", wareId);
        }
        TradeService tradeService = TradeService.getInstance();
        final HHTPlaceOrderParam param = (HHTPlaceOrderParam)param0;
        // This loading dialog stays up across the asynchronous request. In the delayed-position
        // branch it is dismissed only when queryHoldPosition's response arrives.
        tradeView.showLoadingDialog(R.string.trade_trade_upload_request);
        tradeService.placeOrder(param, new NPMService.NPMHttpServiceListener<NPMHHTQueryOrderRetResponse>() {
            @Override
            public void onServiceHttpRequestComplete(final NPMHHTQueryOrderRetResponse response) {
                if (response.isSuccess()) {
                    // Uses an empty player id when no login user service is registered.
                    String playerId = ServiceHub.getLoginUserService() != null
                            ? ServiceHub.getLoginUserService().getUser().getUserName() : "";
                    String clientSerialNo = param.getClientSerialNo();
                    //用来记录事件统计
                    if (hhtBoard.isStrategyEnabled()) {
                        String strategyInstanceId = strategyInfoView.getStrategyId();
                        tradeView.recordStrategyOrderEvent(playerId, strategyInstanceId, clientSerialNo);
                    }

                    // Remembers the quantity just ordered as the default for this partner, ware
                    // and side. The key is partnerId + wareId + "11" for a sale or "10" for a buy;
                    // for example partner "p" and ware "w" give "pw10" for a buy. An unparseable
                    // quantity is stored as 0.
                    if ("S".equals(param0.buyOrSale)) {
                        //卖出
                        saveDefaultNum(partnerId + wareId + "11", Tools.parseInt(param.getQuickOrdernum(), 0));
                    }else if ("B".equals(param0.buyOrSale)) {
                        //买入
                        saveDefaultNum(partnerId + wareId + "10", Tools.parseInt(param.getQuickOrdernum(), 0));
                    }
                    final String orderId = response.getRet()
                            .getOrderId();
                    // Since && binds tighter than ||, this reads (buy order type 0 and a buy) or
                    // (sell order type 0 and a sell). Only that per-side preference leads to the
                    // delayed position lookup; any other value just confirms the entrustment with
                    // a toast.
                    if (TradePreference.getInstance()
                            .getHhtBuyOrderType() == 0 && "B".equals(param0.buyOrSale) || TradePreference.getInstance()
                            .getHhtSellOrderType() == 0 && "S".equals(param0.buyOrSale)) {
                        // The task runs on the Timer's own background thread after
                        // getPositionDelayTime() seconds, so a value of 2 waits 2000 ms. The delay
                        // gives the new position time to appear before the query.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The order id is passed as the hold-position id to match against
                                // the position list.
                                queryHoldPosition(orderId);
                                // Cancelling from inside the task lets the current run finish and
                                // stops the timer thread. Nulling the field marks that no lookup
                                // is pending.
                                timer.cancel();
                                timer = null;
                            }
                        }, QuickTradeImpl.getPositionDelayTime() * 1000);
                    } else {
                        tradeView.dismissLoadingDialog();
                        tradeView.showToast(R.drawable.toast_done_icon_trade, R.string.trade_trade_entrust_success);
                    }

                } else {
                    // On failure the loading dialog is closed first. A strategy board is then told
                    // the order failed before the error is shown.
                    tradeView.dismissLoadingDialog();
                    if (hhtBoard.isStrategyEnabled()) {
                        hhtBoard.onOrderFailed();
                    }
                    tradeView.handleError(response.getRetCode(), response.getRetDesc());
                }
            }
        });
    }

    /**
     * Queries type "TQ33" for this partner and ware. It looks for the row whose hold-position id
     * equals the given id; the response rows are cast to HHTHoldPositionOrderResult.
     */
    private void queryHoldPosition(final String holdPositionId){
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ33";
        param.wareId = wareId;
        // openDirector is 1 when the inherited orderType is 10 and 2 for any other value.
        param.openDirector = orderType == 10 ? 1 : 2;
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                // Closes the dialog that placeOrder opened, whatever the outcome.
                tradeView.dismissLoadingDialog();
                if (response.isSuccess()) {
                    List<Object> list = response.getRet();
                    if(null != list){
                        for(final Object item : list){
                            // A row without a hold-position id would throw NullPointerException
                            // here. The loop stops at the first match, and no board opens if
                            // nothing matches or the list is null.
                            if(((HHTHoldPositionOrderResult) item).getHoldPositionID().equals(holdPositionId)){
                                if (hhtBoard.isStrategyEnabled()) {
                                    // With a strategy active, the limit-order board opens only
                                    // after the quick-trade board has finished closing. The
                                    // matched item is captured so the callback can use it later.
                                    hhtBoard.closeBoard(new PlLimitOrderBaseBoard.Callback() {
                                        @Override
                                        public void onFinish() {
                                            holdPositionOrder = (HHTHoldPositionOrderResult) item;
                                            // Stores the margin-call price computed from the
                                            // position's open price and the ware's charge rate
                                            // before the board is built; see calcBbPrice for a
                                            // worked example.
                                            holdPositionOrder.setBbPrice(calcBbPrice(holdPositionOrder.getOpenPrice(), goodsDetail.getChargeRate()));
                                            showLimitOrderBoard(partnerId, wareId, wareName, orderType, holdPositionOrder);
                                        }
                                    });
                                } else {
                                    holdPositionOrder = (HHTHoldPositionOrderResult) item;
                                    holdPositionOrder.setBbPrice(calcBbPrice(holdPositionOrder.getOpenPrice(), goodsDetail.getChargeRate()));
                                    showLimitOrderBoard(partnerId, wareId, wareName, orderType, holdPositionOrder);
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // The order itself already succeeded by this point, so a failed position
                    // lookup still shows the submit-success toast and closes the quick-trade board
                    // without a callback.
                    tradeView.showToast(R.drawable.toast_done_icon_trade, R.string.trade_trade_submit_success);
                    hhtBoard.closeBoard(null);
                }
            }
        });
    }


    /**
     * The parameters shadow the fields of the same names; the callers pass the fields' current
     * values.
     */
    private void showLimitOrderBoard(final String partnerId, final String wareId,final String wareName, final int orderType, final HHTHoldPositionOrderResult result){
        limitOrderBoard = new PlLimitOrderHHTBoard(tradeView.getContext());
        // With a strategy active, the board is enabled and given the strategy's up and down
        // prices. Otherwise both prices are empty strings.
        if (hhtBoard.isStrategyEnabled()) {
            limitOrderBoard.setEnabled2(true);
            limitOrderBoard.setOrderData(partnerId, wareId, wareName, orderType, strategyInfoView.getStrategyUpPrice(), strategyInfoView.getStrategyDownPrice(), result, goodsDetail);
        } else {
            limitOrderBoard.setEnabled2(false);
            limitOrderBoard.setOrderData(partnerId, wareId, wareName, orderType, "", "", result, goodsDetail);
        }
        // When the limit-order board finishes, the quick-trade board reloads its data.
        limitOrderBoard.setFinishListener(new PlLimitOrderBaseBoard.Callback() {
            @Override
            public void onFinish() {
                hhtBoard.refreshData();
            }
        });
        Monitor.showDialog(limitOrderBoard);
    }

    /**
     * Queries type "TQ05" for the current partner. It keeps only the rows for this ware and then
     * shows the position board bound to the given toolbar.
     */
    private void queryHoldPositionTotals(final IProductTradeToolbar toolbar){
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ05";
        TradeService tradeService = TradeService.getInstance();
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                if (response.isSuccess()) {
                    holdPositionTotals.clear();
                    // The response list is typed as List<Object>; the double cast through the raw
                    // List reinterprets it without checking elements. A row of another type would
                    // fail inside the loop.
                    List<HHTHoldPositionTotalResult> tempList = (List<HHTHoldPositionTotalResult>) (List) response.getRet();
                    for (HHTHoldPositionTotalResult r : tempList) {
                        if (r.getWareId()
                                .equals(wareId)) {
                            holdPositionTotals.add(r);
                        }
                    }
                    showPositionBoard(toolbar);
                } else {
                    // Only a trade-status-invalid error reaches this callback. It waits for a
                    // login result and then reopens the login screen for this partner.
                    tradeView.handleErrorWithCallback(response.getRetCode(), response.getRetDesc(), new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {
                        @Override
                        public void onTradeStatusInvalid() {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.netease.evvilix.action.trade_login_status_change");
                            filter.addAction("com.netease.evvilix.action.trade_login_cancel");
                            // The receiver is one-shot: any status-change or cancel broadcast
                            // unregisters it. Only a status change whose partner id extra equals
                            // partnerId repeats the totals query, so a cancelled login simply
                            // stops the flow.
                            tradeView.getContext()
                                    .registerReceiver(new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                                                if (partnerId.equals(intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                                    queryHoldPositionTotals(toolbar);
                                                }
                                            }
                                            tradeView.getContext().unregisterReceiver(this);
                                        }
                                    }, filter);
                            Bundle bundle = new Bundle();
                            bundle.putString("partnerId", partnerId);
                            tradeView.openLogin(null, bundle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Both board callbacks are empty because the position board only displays totals. It is bound
     * to the toolbar and shown once the anchor view is attached.
     */
    private void showPositionBoard(IProductTradeToolbar toolbar) {
        positionBoard = new QuickTradePositionBoard(tradeView.getContext());
        positionBoard.setCallback(new QuickTradeBaseBoard.BoardCallback() {
            @Override
            public void onOrder(BaseOrderParam param) {
            }

            @Override
            public void onClose() {
            }
        });
        positionBoard.updateOrderPosition(partnerId, wareId, wareName, holdPositionTotals);
        positionBoard.bindToolbar(toolbar);
        positionBoard.showWhenAttached(tradeView.getAnchorView());
    }

    /**
     * Fetches live quotes through TradeService2 for this partner and ware. A successful non-empty
     * reply continues the chain into loadDefaultNums; an empty or null list ends it silently.
     */
    private void queryRealtimePrice(){
        TradeService2 tradeService = TradeService2.getInstance();
        TradeQueryRealtimePriceParam param = new TradeQueryRealtimePriceParam();
        param.partnerId = partnerId;
        param.goodsId = wareId;
        tradeService.getRealtimeTradePrice(param, new NPMService.NPMHttpServiceListener<NPMQueryRealtimePriceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMQueryRealtimePriceResponse response) {
                if (response.isSuccess()) {
                    List<TradeQueryRealtimePrice> data = response.getRet();
                    if (data != null && data.size() > 0) {
                        // The detail is looked up by wareId from HHTGoodsDetailsMap. Only the
                        // first row's new price, ask 1, bid 1, change and change rate are copied
                        // onto it.
                        goodsDetail = HHTGoodsDetailsMap.getInstance()
                                .get(wareId);
                        goodsDetail.setNewPrice(data.get(0)
                                .getNEWPRICE());
                        goodsDetail.setSalePrice1(data.get(0)
                                .getSALEPRICE1());
                        goodsDetail.setBuyPrice1(data.get(0)
                                .getBUYPRICE1());
                        goodsDetail.setRaiseLose(data.get(0)
                                .getRAISELOSS());
                        goodsDetail.setRaiseLoseF(data.get(0)
                                .getUPRATE());
                        loadDefaultNums();
                    }
                } else {
                    // Same login-and-retry pattern as in queryHoldPositionTotals. After a matching
                    // login the price query itself runs again.
                    tradeView.handleErrorWithCallback(response.getRetCode(), response.getRetDesc(), new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {
                        @Override
                        public void onTradeStatusInvalid() {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.netease.evvilix.action.trade_login_status_change");
                            filter.addAction("com.netease.evvilix.action.trade_login_cancel");
                            tradeView.getContext()
                                    .registerReceiver(new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                                                if (partnerId.equals(intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                                    queryRealtimePrice();
                                                }
                                            }
                                            tradeView.getContext().unregisterReceiver(this);
                                        }
                                    }, filter);
                            Bundle bundle = new Bundle();
                            bundle.putString("partnerId", partnerId);
                            tradeView.openLogin(null, bundle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Gate before opening the quick-trade board. With no goods detail nothing happens; with fewer
     * than one affordable hand the fund-shortage dialog is shown instead.
     */
    private void checkFundAndTrade() {
        if (goodsDetail == null)
            return;
        if (getMaxHands() <= 0){
            tradeView.showNoEnoughMoneyDialog(R.string.trade_fund_shortage);
        } else {
            showQuickTradeBoard();
        }
    }

    /**
     * Builds a fresh board on each call. Its order callback is the only route into placeOrder, so
     * placeOrder can assume hhtBoard is set.
     */
    private void showQuickTradeBoard() {
        hhtBoard = new QuickTradeHHTBoard(tradeView.getContext());

        hhtBoard.setCallback(new QuickTradeBaseBoard.BoardCallback() {
            @Override
            public void onOrder(BaseOrderParam param) {
                placeOrder(param);
            }

            @Override
            public void onClose() {
            }
        });
        // The strategy info view is attached only when the inherited isEnabled() reports true. The
        // strategy checks in placeOrder and queryHoldPosition go through
        // hhtBoard.isStrategyEnabled().
        if (isEnabled()) {
            hhtBoard.setStrategyInfoView(strategyInfoView);
        }
        // orderType2 tells the board which side the user chose.
        hhtBoard.setTradeData(partnerId, wareId, wareName, goodsDetail, orderType2);
        hhtBoard.showWhenAttached(tradeView.getAnchorView());
        hhtBoard.bindAnchorView(tradeView.getAnchorView());
    }

    //计算爆仓价
    public double calcBbPrice(double openPrice, String perc){
        // Branches on orderType2, so any side other than 10 uses the sell formula. For an open
        // price of 100 and a rate of "0.01", a buy gives 1.01 × 100 / 0.99 ≈ 102.02 and a sell
        // gives 0.99 × 100 / 1.01 ≈ 98.02. perc must be a numeric string, or Double.valueOf
        // throws.
        double bbPrice = 0.0d;

		/*
    	买入:
	    		爆仓价=成交价*(1+率)/(1-率)
	    卖出:
	    		爆仓价=成交价*(1-率)/(1+率)
		*/
        if (orderType2 == 10) {
            bbPrice = (1+Double.valueOf(perc))*openPrice/(1-Double.valueOf(perc));
        } else {
            bbPrice = (1-Double.valueOf(perc))*openPrice/(1+Double.valueOf(perc));
        }
        return bbPrice;
    }


    @Override
    protected void performTrade(final int type) {
        // Set before any asynchronous step because getPrice, calcBbPrice and the board read it
        // later.
        orderType2 = type;
        TradeBO tradeBO = new TradeBO();
        tradeBO.setWareID(wareId);
        tradeBO.setWareName(wareName);
        tradeBO.setPartnerId(partnerId);
        // A type other than 10 or 11 logs no event and leaves the TradeBO tab unset.
        switch (type) {
            case 10:
                Galaxy.doEvent("PRODUCT_ACTION_FASTBUY", wareId);
                eventWatcher.addEvent("ORDER_MENU_BUY", "ORDER_MENU_BUY");
                tradeBO.setTab("BUY");
                break;
            case 11:
                Galaxy.doEvent("PRODUCT_ACTION_FASTSELL", wareId);
                eventWatcher.addEvent("ORDER_MENU_SELL", "ORDER_MENU_SELL");
                tradeBO.setTab("SELL");
                break;
        }
        NPMTradePartnerService npmTradePartnerService = ServiceHub.getTradePartnerService();
        // Without a trade partner service the whole flow is skipped and nothing is shown.
        if (npmTradePartnerService != null) {
            // When this controller's partner differs from the current one, a partner-change
            // broadcast goes out before the current partner id is switched.
            if (partnerId != null && !partnerId.equals(npmTradePartnerService.getCurrentPartnerId())) {
                Intent intent1 = new Intent();
                intent1.setAction("com.netease.evvilix.action.trade_login_status_change");
                intent1.putExtra("trade_login_status_change_type", "change_partner");
                tradeView.getContext().sendBroadcast(intent1);
            }
            npmTradePartnerService.setCurrentPartnerId(partnerId);

            DefaultProductManager.getInstance()
                    .setTradeBO(tradeBO);

            // The login check uses the partner id just set, so it always tests this controller's
            // partner.
            if (TradePreference.getInstance()
                    .isTradeLoginExist(npmTradePartnerService.getCurrentPartnerId())) {
                queryRealtimePrice();
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.netease.evvilix.action.trade_login_status_change");
                filter.addAction("com.netease.evvilix.action.trade_login_cancel");
                // One-shot receiver: it unregisters on either action. Only a status change for
                // this partner restarts the chain at queryRealtimePrice.
                tradeView.getContext()
                        .registerReceiver(new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                                    if (partnerId.equals(intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                        queryRealtimePrice();
                                    }
                                }
                                tradeView.getContext().unregisterReceiver(this);
                            }
                        }, filter);
                Bundle bundle = new Bundle();
                bundle.putString("partnerId", partnerId);
                tradeView.openLogin(null, bundle);
            }
        }

    }

    @Override
    public void onStateChanged(final boolean isTotalHoldLimit, final String totalHoldLimitPromoteContent) {
        tradeService.queryUpgradeDetail(partnerId, new NPMService.NPMHttpServiceListener<HHTUpgradeDetailResponse>(){

            @Override
            public void onServiceHttpRequestComplete(HHTUpgradeDetailResponse response) {
                if(null != response){

                    // The server's description is the dialog text by default; the total-hold-limit
                    // case replaces it with the caller's content.
                    String retText = response.getRetDesc();
                    String retUrl = "";
                    String retContent = "";
                    Bundle bundle = new Bundle();
                    // Codes 200 and 600 to 602 lead to the upgrade prompt. Any other code shows
                    // the fixed investment-limit dialog.
                    switch(response.getRetCode()){
                        case 200:
                        case 600:
                        case 601:
                        case 602:
                            // A customer level of 1 shows no dialog for these codes.
                            if(response.getCustomerLevel() != 1){
                                switch(response.getApplyStatus()){
                                    case 0:
                                        retContent = AppContextHolder.getInstance().getContext().getString(R.string.trade_go_to_update_customer_level_hht);
                                        // For apply status 0, the target is chosen in order: risk
                                        // result 0 leads to the assessment page. Otherwise ID card
                                        // status 0 leads to upload, status 3 to re-upload as
                                        // unapproved, and any other status to submitting the
                                        // upgrade application.
                                        if (response.getRiskResult() == 0) {
                                            //去做测评
                                            retUrl = "http://finance.example/t/account/assessment/hht?action=upgrade";
                                        } else {
                                            if (response.getIdCardStatus() == 0) {
                                                //去上传身份证
                                                retUrl = "ntesfa://internal?action=upload_photo&partnerId=hht";
                                            } else if (response.getIdCardStatus() == 3) {
                                                //身份证审核不通过
                                                retUrl = "ntesfa://internal?action=upload_photo&partnerId=hht&unapproved=yes";
                                            } else {

                                                //提交申请升级
                                                retUrl = "ntesfa://internal?action=submit_senior_account_apply&partnerId=hht";
                                            }
                                        }
                                        bundle.putString("dialog_confirm_galaxy_item", "亏损超限-去升级");
                                        break;
                                    // Statuses 1 and 2 both lead to the progress view. An apply
                                    // status outside 0 to 3 leaves the content and target empty.
                                    case 1:
                                    case 2:
                                        //去查看进度
                                        retContent = AppContextHolder.getInstance().getContext().getString(R.string.trade_check_process);
                                        retUrl = "ntesfa://internal?action=upgrade_process&process=ongoing&partnerId=hht";
                                        bundle.putString("dialog_confirm_galaxy_item", "亏损超限-查看进度");
                                        break;
                                    case 3:
                                        //查看不通过理由
                                        retContent = AppContextHolder.getInstance().getContext().getString(R.string.trade_check_reason);
                                        retUrl = "ntesfa://internal?action=upgrade_process&process=fail&partnerId=hht";
                                        bundle.putString("dialog_confirm_galaxy_item", "亏损超限-查看原因");
                                        break;
                                }

                                // A total-hold-limit prompt overrides the content chosen above
                                // with the upgrade text and uses the caller's content as the
                                // dialog text. The target picked from the apply status is kept.
                                if (isTotalHoldLimit) {
                                    retContent = AppContextHolder.getInstance().getContext().getString(R.string.trade_go_to_update_customer_level_hht);
                                    bundle.putString("dialog_galaxy_event", "HHT_TOTAL_HOLD_LIMIT_PROMOTE");
                                    bundle.putString("dialog_confirm_galaxy_item", "累计持单限额-去升级");
                                    bundle.putString("dialog_cancel_galaxy_item", "取消");
                                    retText = totalHoldLimitPromoteContent;
                                } else {
                                    bundle.putString("dialog_galaxy_event", "HHT_LOSS_LIMIT_PROMOTE");
                                    bundle.putString("dialog_show_galaxy_item", "亏损超限弹窗-展示");
                                    bundle.putString("dialog_cancel_galaxy_item", "取消");
                                }

                                tradeView.showConfirmDialog(AppContextHolder.getInstance().getContext().getString(R.string.trade_upgrade_title), retContent, retText, retUrl, bundle);
                            }
                            break;
                        default:
                            tradeView.showConfirmDialog(AppContextHolder.getInstance().getContext().getString(R.string.trade_invest_limit_total), null, AppContextHolder.getInstance().getContext().getString(R.string.trade_invest_limit_total_hint_hht), null,null);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        if (limitOrderBoard != null && limitOrderBoard.isShowing() && hhtBoard != null && hhtBoard.isShowing()) {
            hhtBoard.refreshData();
        }
    }

    @Override
    protected void doTradeWithToolbar(final IProductTradeToolbar toolbar) {
        NPMTradePartnerService npmTradePartnerService = ServiceHub.getTradePartnerService();
        if (npmTradePartnerService != null) {
            if (partnerId != null && !partnerId.equals(npmTradePartnerService.getCurrentPartnerId())) {
                Intent intent1 = new Intent();
                intent1.setAction("com.netease.evvilix.action.trade_login_status_change");
                intent1.putExtra("trade_login_status_change_type", "change_partner");
                tradeView.getContext().sendBroadcast(intent1);
            }
            npmTradePartnerService.setCurrentPartnerId(partnerId);

            if (TradePreference.getInstance()
                    .isTradeLoginExist(npmTradePartnerService.getCurrentPartnerId())) {
                queryHoldPositionTotals(toolbar);
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.netease.evvilix.action.trade_login_status_change");
                filter.addAction("com.netease.evvilix.action.trade_login_cancel");
                tradeView.getContext()
                        .registerReceiver(new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                                    if (partnerId.equals(intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                        // After a matching login the whole method reruns,
                                        // including the partner check, instead of jumping straight
                                        // to the totals query.
                                        doTradeWithToolbar(toolbar);
                                    }
                                }
                                tradeView.getContext().unregisterReceiver(this);
                            }
                        }, filter);
                Bundle bundle = new Bundle();
                bundle.putString("partnerId", partnerId);
                tradeView.openLogin(null, bundle);
            }
        }
    }

    /**
     * Queries type "TQ06" and treats the first row as the fund record. Its available money is
     * stored on goodsDetail, and then checkFundAndTrade runs.
     */
    protected void loadDefaultNums() {
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ06";
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                if (response.isSuccess()) {
                    if (response.getRet() != null && response.getRet()
                            .size() != 0 && response.getRet()
                            .size() > 0) {
                        HHTTradeQueryFund fund = (HHTTradeQueryFund) response.getRet()
                                .get(0);

                        if (fund != null) {
                            // Available money is kept as a string on goodsDetail and parsed back
                            // by getEnableMoney.
                            goodsDetail.setEnableMoney("" + fund.getEnableMoney());
                            checkFundAndTrade();
                        }
                    }
                } else {
                    tradeView.handleErrorWithCallback(response.getRetCode(), response.getRetDesc(), new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {
                        @Override
                        public void onTradeStatusInvalid() {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.netease.evvilix.action.trade_login_status_change");
                            filter.addAction("com.netease.evvilix.action.trade_login_cancel");
                            tradeView.getContext()
                                    .registerReceiver(new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                                                if (partnerId.equals(intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                                    // A login retry here restarts at queryRealtimePrice,
                                                    // so prices are refreshed before the fund query runs
                                                    // again.
                                                    queryRealtimePrice();
                                                }
                                            }
                                            tradeView.getContext().unregisterReceiver(this);
                                        }
                                    }, filter);
                            Bundle bundle = new Bundle();
                            bundle.putString("partnerId", partnerId);
                            tradeView.openLogin(null, bundle);
                        }
                    });
                }
            }
        });
    }

    /**
     * Whole hands affordable: the maximum volume divided by the hand weight, truncated toward zero
     * by intValue. Continuing the example in getMaxVolume, 317.46 with a hand weight of "0.1"
     * gives 3174.6, so 3174 hands. An unparseable weight falls back to 1.0.
     */
    public int getMaxHands() {
        int maxHands = 0;
        if (goodsDetail != null) {
            double dMaxHands = Arith.mul(getMaxVolume(), 1.0 / Tools.parseDouble(getHandWeight(), 1.0));
            maxHands = new Double(dMaxHands).intValue();
        }
        return maxHands;
    }
    /**
     * Affordable volume is the available money divided by the per-unit cost, margin plus fee, both
     * scaled by 1000 / bid grams. For example, money 10000, price 300, margin ratio 0.1, charge
     * rate 0.005 and 1000 bid grams give kyj = 1, fee 1.5 and margin 30, so 10000 / 31.5 ≈ 317.46.
     */
    public double getMaxVolume() {
        double maxVolume = 0.0d;
        if(null != goodsDetail){
            String price = getPrice(goodsDetail);
            // Negative available money counts as 0, so the result is never below zero.
            double fundCanUse = getEnableMoney() >= 0 ? getEnableMoney() : 0;
            // The price comes from the side selected by orderType2, with 0.01 used when it cannot
            // be parsed. A zero price skips the calculation and leaves the volume at 0.
            double priceValue = Tools.parseDouble(price,0.01d);
            if(0.0d != priceValue){
                // The margin ratio and charge rate each fall back to 0.01 when they cannot be
                // parsed.
                double perc = Tools.parseDouble(goodsDetail.getGoodsMarginRatio(), 0.01); //保证金比例
                double kyj = 1000.0 / goodsDetail.getBidGrams();
                double commission = Tools.parseDouble(goodsDetail.getChargeRate(), 0.01);
                double com = Arith.mul(Arith.mul(commission, priceValue), kyj);//手续费
                perc = Arith.mul(Arith.mul(perc, priceValue), kyj);
                double volume = perc + com;
                maxVolume = Arith.div(fundCanUse, volume); //最大成交额
            }
        }

        return maxVolume;
    }


    //获取可用资金
    public double getEnableMoney() {
        double enableMoney = 0;
        if(null != goodsDetail){
            // Returns 0 when there is no goods detail or the stored money cannot be parsed.
            enableMoney = Tools.parseDouble(goodsDetail.getEnableMoney(),0);
        }
        return enableMoney;
    }

    //手克重
    public String getHandWeight(){
        // With no goods detail the weight defaults to "0.1"; otherwise the detail's own value is
        // returned, which may be null.
        return null == goodsDetail ? "0.1" : goodsDetail.getHandWeight();
    }
}
