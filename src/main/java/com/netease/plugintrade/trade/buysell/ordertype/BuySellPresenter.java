/*
 * Keeps one HHT ware's goods detail, available fund, pending limit orders and operation position
 * for a BuySellFullView, and works out the form's price limits, lot counts and costs from them.
 * refreshData sends four requests that run on their own. Each reply passes through ResultListener,
 * which drops it while no view is attached and otherwise writes the shared fields and calls the
 * view back. goodsDetail is shared by the HTTP quote reply, the socket PriceSubscriber and every
 * number method, which return zero or fallback rates while it is null. attachView must come before
 * queryOrders or any number method that reads the order side, since those call the view without a
 * null check.
 */
package com.netease.plugintrade.trade.buysell.ordertype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.evvilix.publicservice.Goods;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.PollingDevice;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.TradeQueryRealtimePrice;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;
import com.netease.plugintrade.model.hht.HHTOperationPosition;
import com.netease.plugintrade.model.hht.HHTTradeQueryFund;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeQueryRealtimePriceParam;
import com.netease.plugintrade.service.param.hht.HHTCancelCommonOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.NPMQueryRealtimePriceResponse;
import com.netease.plugintrade.service.response.hht.HHTOperationPositionResponse;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.service.response.hht.NPMHHTQueryOrderRetResponse;
import com.netease.plugintrade.trade.buysell.buysellview.BuySellFullView;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.util.OrderSide;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * HHT data of the buy/sell screen: goods, quotes (push, and polling while the socket is down),
 * funds, today's pending limit orders, order placing and cancelling, and the price and amount rules
 * of the form. Prices follow HHTGoodsDetail: buyPrice1 is the price a buy fills at, salePrice1 the
 * price a sell fills at.
 */
public class BuySellPresenter {
    private Context context;
    private BuySellFullView view;
    private TradeService tradeService = TradeService.getInstance();
    /**
     * Fixed partner for the methods that take no partnerId: the account, order list, operation
     * position, goods list and integer-price checks.
     */
    private String partnerId = "hht";
    /**
     * Set by queryGoodsDetail and read when queryOperationPosition sends its request.
     */
    private String wareId;
    /**
     * Taken from HHTGoodsDetailsMap and then changed in place by the real-time reply and the price
     * push. It is null before the first queryGoodsDetail, after clearGoodsCache, or when the map
     * has no entry for the ware.
     */
    private HHTGoodsDetail goodsDetail;
    /**
     * Starts at 0, which makes getMaxAmount return 0 until a TQ06 reply with at least one record
     * arrives.
     */
    private double enableMoney;
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Handed to the order list adapter, so it is refilled in place and never replaced.
     */
    private List<HHTLimitOrderResult> orderList = new ArrayList<>();
    /**
     * positionCN of the current ware from the last reply, or null when the reply did not list it.
     */
    private String operationPosition;
    /**
     * Non-null while an alert takes the operation-position line; a late operation-position reply
     * then leaves the line alone.
     */
    private String holdLimitAlert;

    /**
     * Set and cleared together with priceSubscriber, so one non-null check covers both.
     */
    private Topic priceTopic;
    private Subscriber priceSubscriber;

    private PollingDevice poller = new PollingDevice(new Handler(Looper.getMainLooper()));
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Quotes come by push; polling only fills in while the socket is down.
            if (view != null && !SocketPushManager.getInstance().isConnected() && Tools.isNetworkAvailable()) {
                view.onPolling();
            }
        }
    };

    /**
     * Fills goodsList from the partner service's local data right away; nothing here needs the
     * view.
     */
    public BuySellPresenter(Context context) {
        this.context = context;
        loadGoods();
    }

    public void attachView(BuySellFullView view) {
        this.view = view;
    }

    public void startPolling() {
        // Runs pollTask with a period of 5000 until stopPolling; pollTask itself skips the view
        // while the socket is connected.
        poller.startPolling(pollTask, 5000L);
    }

    public void stopPolling() {
        poller.endPolling(pollTask);
    }

    /**
     * The topic is nulled after unsubscribing, so calling this again does nothing.
     */
    public void releaseListeners() {
        if (priceTopic != null) {
            SocketPushManager.getInstance().unsubscribeTopic(priceTopic, priceSubscriber);
            priceTopic = null;
            priceSubscriber = null;
        }
    }

    /**
     * queryGoodsDetail must run first: it sets wareId, which queryOperationPosition captures as it
     * sends, and goodsDetail, which the real-time reply checks. The replies may still arrive in
     * any order.
     */
    public void refreshData(String partnerId, String wareId) {
        queryGoodsDetail(partnerId, wareId);
        queryRealTimePrice(partnerId, wareId);
        queryOrders(false);
        queryOperationPosition();
    }

    /**
     * After this, real-time replies and pushes are dropped and the number methods fall back to
     * zeros and default rates.
     */
    public void clearGoodsCache() {
        goodsDetail = null;
        releaseListeners();
    }

    // region queries
    public void queryAccount() {
        // With forDetail false the fund reply ends in onRecieveAvailableFundPush, not the product
        // callback.
        loadFund(partnerId, false);
    }

    /**
     * The list is shown only for limit orders (type 1), so it is loaded for the other types only
     * when forced.
     */
    public void queryOrders(boolean force) {
        // Reads the view's current order type directly, so the view must already be attached.
        if (force || view.getCurrentType() == 1) {
            queryEntrustList(partnerId);
        }
    }

    /**
     * The ware's rules come from HHTGoodsDetailsMap; the fund is loaded again, since orders change
     * it, and the view is told once it arrives. Live prices for the ware are subscribed here.
     */
    public void queryGoodsDetail(String partnerId, String wareId) {
        this.wareId = wareId;
        goodsDetail = HHTGoodsDetailsMap.getInstance().get(wareId);
        // subscribePrice drops any earlier subscription, so switching wares leaves only the new
        // ware's topic live.
        subscribePrice(partnerId, wareId);
        loadFund(partnerId, true);
    }

    public void queryGoodsList(String partnerId) {
        // Tries the local data first; the remote load runs only when the local list is empty. On
        // success the list is read again from the same local source.
        loadGoods();
        if (!goodsList.isEmpty()) {
            view.handleQueryAllProductSuccess();
            return;
        }
        ServiceHub.getTradePartnerService().loadPartnersFromRemote(new NPMTradePartnerService.OnQueryPartnerAndGoodsListener() {
            @Override
            public void onSuccess() {
                loadGoods();
                view.handleQueryAllProductSuccess();
            }

            @Override
            public void onFail() {
                // -100 is a local code that marks this failure for the view's error handling.
                view.localHandleError(-100, context.getString(R.string.trade_network_error_hint2));
            }
        });
    }

    public void queryRealTimePrice(String partnerId, final String wareId) {
        TradeQueryRealtimePriceParam param = new TradeQueryRealtimePriceParam(wareId, partnerId);
        TradeService2.getInstance().getRealtimeTradePrice(param, new ResultListener<NPMQueryRealtimePriceResponse>() {
            @Override
            void onSuccess(NPMQueryRealtimePriceResponse response) {
                List<TradeQueryRealtimePrice> data = response.getRet();
                // A reply for a ware that is no longer shown is dropped.
                if (data == null || data.isEmpty() || goodsDetail == null || !TextUtils.equals(wareId, goodsDetail.getWareId())) {
                    return;
                }
                // Only the first record is used; the ware has already been checked against the
                // shown one.
                TradeQueryRealtimePrice price = data.get(0);
                goodsDetail.setNewPrice(price.getNEWPRICE());
                goodsDetail.setSalePrice1(price.getSALEPRICE1());
                goodsDetail.setBuyPrice1(price.getBUYPRICE1());
                goodsDetail.setRaiseLose(price.getRAISELOSS());
                goodsDetail.setRaiseLoseF(price.getUPRATE());
                view.updateRefreshTime();
                view.handleRealTimePrices();
            }
        });
    }

    /**
     * Today's limit orders (TQ34), keeping only the pending opening orders (limit type 3, deal
     * status 2), the ones this page places and can cancel.
     */
    public void queryEntrustList(String partnerId) {
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ34";
        tradeService.queryTradeInfo(param, new ResultListener<HHTTradeQueryResponse>() {
            @Override
            void onSuccess(HHTTradeQueryResponse response) {
                orderList.clear();
                for (Object item : response.getRet()) {
                    HHTLimitOrderResult order = (HHTLimitOrderResult) item;
                    // For example, a record with limit type 3 and deal status 2 is kept, while one
                    // with deal status 1 or limit type 2 is dropped.
                    if (order.getLimitType() == 3 && order.getDealStatus() == 2) {
                        orderList.add(order);
                    }
                }
                // The list is refilled even when no record passes, so an empty reply clears the
                // shown orders.
                view.handleEntrustTodaySuccess();
            }
        });
    }

    public void queryOperationPosition() {
        // Captured as the request is sent so the reply is matched against the ware that was asked
        // for, even if wareId changes meanwhile.
        final String wareId = this.wareId;
        tradeService.queryOperationPosition(partnerId, wareId, new ResultListener<HHTOperationPositionResponse>() {
            @Override
            void onSuccess(HHTOperationPositionResponse response) {
                // Reset first so that a reply that does not list the ware clears the line instead
                // of keeping an older ware's value.
                operationPosition = null;
                if (response.getRet() != null) {
                    for (HHTOperationPosition position : response.getRet()) {
                        if (TextUtils.equals(position.getWareId(), wareId)) {
                            operationPosition = position.getPositionCN();
                            break;
                        }
                    }
                }
                // A shown hold-limit alert keeps the line until it is cleared.
                if (holdLimitAlert == null) {
                    view.showOperationPosition(operationPosition);
                }
            }

            @Override
            void onFailure(HHTOperationPositionResponse response) {
            }
        });
    }

    /**
     * forDetail picks the callback: true finishes queryGoodsDetail with the product callback,
     * false reports a plain fund update.
     */
    private void loadFund(String partnerId, final boolean forDetail) {
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ06";
        tradeService.queryTradeInfo(param, new ResultListener<HHTTradeQueryResponse>() {
            @Override
            void onSuccess(HHTTradeQueryResponse response) {
                // An empty reply keeps the previous enableMoney rather than resetting it.
                if (!response.getRet().isEmpty()) {
                    enableMoney = ((HHTTradeQueryFund) response.getRet().get(0)).getEnableMoney();
                }
                if (forDetail) {
                    view.handleQueryOneProductSuccess();
                } else {
                    view.onRecieveAvailableFundPush();
                }
            }
        });
    }

    /**
     * Refills the same list object so anything already holding goodsList sees the change; a null
     * result leaves it empty.
     */
    private void loadGoods() {
        List<Goods> goods = ServiceHub.getTradePartnerService().getGoodsListBasePartnerId(partnerId);
        goodsList.clear();
        if (goods != null) {
            goodsList.addAll(goods);
        }
    }

    private void subscribePrice(String partnerId, String wareId) {
        releaseListeners();
        // For the ware W1 the topic reads HQ_hht_W1_R_A.
        priceTopic = new Topic("HQ_" + partnerId + "_" + wareId + "_R_A");
        priceSubscriber = new PriceSubscriber();
        SocketPushManager.getInstance().subscribeTopic(priceTopic, priceSubscriber);
    }
    // endregion

    // region actions
    public void submitOrder(HHTPlaceOrderParam param) {
        // Only the success callback is sent; the order list and fund are not reloaded here, and
        // failures go to localHandleError.
        tradeService.placeOrder(param, new ResultListener<NPMHHTQueryOrderRetResponse>() {
            @Override
            void onSuccess(NPMHHTQueryOrderRetResponse response) {
                view.placeOrderSuccess();
            }
        });
    }

    /**
     * The view's cancel dialog slides the row out on dismiss only while LoginSession is enabled,
     * so the flag carries the result.
     */
    public void cancelEntrust(int position, String partnerId) {
        // position indexes orderList as last filled by queryEntrustList, so it must still be in
        // range when the cancel is sent.
        HHTLimitOrderResult order = orderList.get(position);
        HHTCancelCommonOrderParam param = new HHTCancelCommonOrderParam();
        param.partnerId = partnerId;
        param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
        // The order's numeric limit order id is sent as the serial number string.
        param.serialNo = order.getLimitOrderID() + "";
        param.wareId = order.getWareId();
        tradeService.cancelCommonOrder(param, new ResultListener<NPMServiceResponse>() {
            @Override
            void onSuccess(NPMServiceResponse response) {
                LoginSession.getInstance().setEnabled(true);
                view.cancelOrderSuccess();
            }

            @Override
            void onFailure(NPMServiceResponse response) {
                // Cleared before the default error handling runs, so the dialog sees the failure
                // when it is dismissed.
                LoginSession.getInstance().setEnabled(false);
                super.onFailure(response);
            }
        });
    }

    /**
     * While an alert is set it takes the operation-position line; clearing it brings the
     * operation position back.
     */
    public void setHoldLimitAlert(boolean show, String text) {
        // For example, setHoldLimitAlert(true, "T") shows "T", and setHoldLimitAlert(false, null)
        // shows the stored operation position again.
        holdLimitAlert = show ? text : null;
        view.showOperationPosition(show ? text : operationPosition);
    }
    // endregion

    // region data
    public HHTGoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public List<HHTLimitOrderResult> getOrderList() {
        return orderList;
    }

    public boolean isIntegerPriceWare(String wareId) {
        return WareCatalog.isHhtWare(partnerId, wareId);
    }

    /**
     * The lot in the largest unit (t, kg, g) that divides it; bidRatio holds the grams per lot.
     */
    public int getLotSize() {
        // For example, bidRatio 5000 gives unit 1000 and a lot of 5; bidRatio 2000000 gives 2;
        // bidRatio 1500 gives 1500.
        return goodsDetail == null ? 0 : goodsDetail.getBidRatio() / getUnitCode();
    }

    public int getUnitCode() {
        // While goodsDetail is null grams is 0, which fails both checks and yields 1, so
        // getLotSize never divides by zero.
        int grams = goodsDetail == null ? 0 : goodsDetail.getBidRatio();
        if (grams >= 1000000 && grams % 1000000 == 0) {
            return 1000000;
        }
        if (grams >= 1000 && grams % 1000 == 0) {
            return 1000;
        }
        return 1;
    }

    public String getDefaultTradeRange() {
        return goodsDetail == null ? "0" : goodsDetail.getTradeRange();
    }
    // endregion

    // region numbers
    public double getMaxBuyAmount() {
        // Returns the buy fill price, buyPrice1, and 0 when it does not parse.
        return goodsDetail == null ? 0 : Tools.parseDouble(goodsDetail.getBuyPrice1(), 0);
    }

    public double getMaxSellAmount() {
        return goodsDetail == null ? 0 : Tools.parseDouble(goodsDetail.getSalePrice1(), 0);
    }

    /**
     * The market buy price is the sell quote plus this spread.
     */
    public double getBuyExtraAmount() {
        // For example, a buy quote of 100.5 and a sell quote of 100.0 give a spread of 0.5.
        return Arith.sub(getMaxBuyAmount(), getMaxSellAmount());
    }

    /**
     * A limit price must keep limitDiff away from the quotes: at least the buy quote plus it, or at
     * most the sell quote minus it.
     */
    public double getMinPriceLimit() {
        // For example, buy quote 100 with limitDiff 2 gives 102, and sell quote 99 gives a max of
        // 97 below; a missing limitDiff counts as 0.
        return Arith.add(getMaxBuyAmount(), detailValue(goodsDetail == null ? null : goodsDetail.getLimitDiff(), 0));
    }

    public double getMaxPriceLimit() {
        return Arith.sub(getMaxSellAmount(), detailValue(goodsDetail == null ? null : goodsDetail.getLimitDiff(), 0));
    }

    public boolean isPriceInSafeRange(String price) {
        double value = Tools.parseDouble(price, 0);
        // With min 102 and max 97, the prices 103 and 96 pass and 100 fails.
        return value >= getMinPriceLimit() || value <= getMaxPriceLimit();
    }

    public double minProfitPrice(String price) {
        // For example, a price of 100 with profit range 1 and spread 0.5 gives 101.5;
        // maxProfitPrice gives 98.5.
        return Tools.parseDouble(price, 0) + profitRange() + spread();
    }

    public double maxProfitPrice(String price) {
        return Tools.parseDouble(price, 0) - profitRange() - spread();
    }

    public double minLossPrice(String price) {
        return Tools.parseDouble(price, 0) + lossRange();
    }

    public double maxLossPrice(String price) {
        return Tools.parseDouble(price, 0) - lossRange();
    }

    public boolean validateProfitPrice(String profit, String price) {
        double value = Tools.parseDouble(profit, 0);
        // A buy's take-profit must be at or above minProfitPrice and a sell's at or below
        // maxProfitPrice, both built from the entry price.
        return isBuy() ? value >= minProfitPrice(price) : value <= maxProfitPrice(price);
    }

    public boolean validateLossPrice(String loss, String price) {
        double value = Tools.parseDouble(loss, 0);
        // A buy's stop-loss must be at or below price minus lossRange; a sell's must be at or
        // above price plus it. For example, entry 100 with range 2 allows 98 or lower for a buy.
        return isBuy() ? value <= maxLossPrice(price) : value >= minLossPrice(price);
    }

    public boolean isOverMaxTradeRange(String range) {
        // An empty maximum means no limit, so any range passes.
        if (goodsDetail == null || Tools.isEmpty(goodsDetail.getMaxTradeRange())) {
            return false;
        }
        return Tools.parseDouble(range, 0) > Tools.parseDouble(goodsDetail.getMaxTradeRange(), 0);
    }

    public boolean exceedsOpenLimit(String amount) {
        // A limit of 0 or less means none. With a limit of 50 an amount of "60" exceeds it, while
        // "50" does not.
        return goodsDetail != null && goodsDetail.getCustomerOpenLimit() > 0
                && Tools.parseInt(amount, 0) > goodsDetail.getCustomerOpenLimit();
    }

    public int getMaxAmount(String price) {
        return getMaxAmount(price, true);
    }

    /**
     * Lots the available fund covers, margin and commission included, at the given price; without
     * atPrice, or when the price does not parse, at the market price of the view's side. Each lot
     * costs price × handWeight × (margin ratio + charge rate).
     */
    public int getMaxAmount(String price, boolean atPrice) {
        if (goodsDetail == null) {
            return 0;
        }
        double value = atPrice ? Tools.parseDouble(price, 0) : 0;
        // A zero, negative or unparsable price falls back to the view side's market quote.
        if (value <= 0) {
            value = isBuy() ? getMaxBuyAmount() : getMaxSellAmount();
        }
        // For example, enableMoney 10000, price 100 and the fallback rates give 100 × 0.1 × 0.0808
        // = 0.808 per lot, and 10000 / 0.808 ≈ 12376.2, which the cast truncates to 12376.
        double perLot = Arith.mul(Arith.mul(value, handWeight()), Arith.add(marginRatio(), chargeRate()));
        if (perLot <= 0 || enableMoney <= 0) {
            return 0;
        }
        return (int) (enableMoney / perLot);
    }

    public CharSequence getAmountHint(String price) {
        // The label and the lot count use the one-argument getMaxAmount, so the typed price is
        // used whenever it parses to more than 0.
        return new EnhancedSpannableStringBuilder()
                .appendWithColor(isBuy() ? "最大可买 " : "最大可卖 ", context.getResources().getColor(2131558450))
                .appendWithColor(getMaxAmount(price) + "手", context.getResources().getColor(2131558458));
    }

    public String calcDeposit(String price, String amount) {
        // For example, price 100 and amount 3 give a lot value of 30 with the fallback hand
        // weight, so the deposit is 30 × 0.08 = 2.4 before formatting; the commission is 0.024
        // before formatting.
        return Arith.formatDoubleString(lotValue(price, amount) * marginRatio(), 2);
    }

    public String calcCommission(String price, String amount) {
        return Arith.formatDoubleString(lotValue(price, amount) * chargeRate(), 2);
    }

    /**
     * The amount is entered in lots, which is what the order sends.
     */
    public int calcOrderNum(String amount) {
        return Tools.parseInt(amount, 0);
    }

    private double lotValue(String price, String amount) {
        return Arith.mul(Arith.mul(Tools.parseDouble(price, 0), handWeight()), Tools.parseInt(amount, 0));
    }

    private boolean isBuy() {
        // Reads the view directly, so every method that depends on the side needs an attached
        // view.
        return view.getBuySaleType() == OrderSide.BUY;
    }

    private double handWeight() {
        // Fallback rates are used when the detail field does not parse: a hand weight of 0.1, a
        // margin ratio of 0.08 and a charge rate of 0.0008.
        return detailValue(goodsDetail == null ? null : goodsDetail.getHandWeight(), 0.1);
    }

    private double marginRatio() {
        return detailValue(goodsDetail == null ? null : goodsDetail.getGoodsMarginRatio(), 0.08);
    }

    private double chargeRate() {
        return detailValue(goodsDetail == null ? null : goodsDetail.getChargeRate(), 0.0008);
    }

    private double profitRange() {
        // The limit ranges and the spread fall back to 0, so without them a limit check reduces to
        // the bare entry price.
        return detailValue(goodsDetail == null ? null : goodsDetail.getLimitRangeProfit(), 0);
    }

    private double lossRange() {
        return detailValue(goodsDetail == null ? null : goodsDetail.getLimitRangeLoss(), 0);
    }

    private double spread() {
        return detailValue(goodsDetail == null ? null : goodsDetail.getSpread(), 0);
    }

    private double detailValue(String value, double fallback) {
        return Tools.parseDouble(value, fallback);
    }
    // endregion

    /**
     * Failures go to the view's error handling unless onFailure is overridden.
     */
    private abstract class ResultListener<T extends NPMServiceResponse> implements NPMService.NPMHttpServiceListener<T> {
        @Override
        public void onServiceHttpRequestComplete(T response) {
            // Replies that arrive while no view is attached are dropped without side effects, not
            // even on shared fields.
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                onSuccess(response);
            } else {
                onFailure(response);
            }
        }

        abstract void onSuccess(T response);

        /**
         * The default error path; cancelEntrust and queryOperationPosition override it.
         */
        void onFailure(T response) {
            view.localHandleError(response.getRetCode(), response.getRetDesc());
        }
    }

    /**
     * The quote is a JSON array: 2 ware id, 3 latest price, 4 change, 15 the price a sell fills at,
     * 16 the price a buy fills at.
     */
    private class PriceSubscriber implements Subscriber {
        @Override
        public void onReceive(String message) {
            // Pushes are ignored until a goods detail is loaded.
            if (Tools.isEmpty(message) || goodsDetail == null) {
                return;
            }
            List<Object> quote = (List<Object>) JsonSerializer.getInstance().deserialize(message, ArrayList.class, Object.class);
            // A push for another ware, for example one sent before an old topic was dropped,
            // leaves the detail alone.
            if (!String.valueOf(quote.get(2)).equals(goodsDetail.getWareId())) {
                return;
            }
            goodsDetail.setNewPrice(String.valueOf(quote.get(3)));
            goodsDetail.setRaiseLose(String.valueOf(quote.get(4)));
            goodsDetail.setSalePrice1(String.valueOf(quote.get(15)));
            goodsDetail.setBuyPrice1(String.valueOf(quote.get(16)));
            // Updates the fields in place on the same goodsDetail object the view reads, then only
            // tells the view to redraw.
            view.onRecievePricePush();
        }
    }
}
