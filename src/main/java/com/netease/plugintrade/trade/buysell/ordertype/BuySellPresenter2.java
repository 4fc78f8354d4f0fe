/*
 * Keeps one NJS ware's order data for an NJSBuySellView: the TQ09 record in currentProduct, its
 * five buy and five sell levels in topInfoList, today's orders and condition orders, and the
 * product list. requestQuote sends the TQ09 and real-time price requests together; each reply
 * rebuilds topInfoList through showLevels and is dropped once the ware has changed, while the
 * socket push only updates the latest price. Every reply passes through ResultListener, whose
 * generation stamp lets cancelPendingRequests discard replies still in flight; that method also
 * ends the price subscription. The market prices and the largest amount read topInfoList and
 * currentProduct, and fall back to the latest price or the server's limits until levels arrive.
 */
package com.netease.plugintrade.trade.buysell.ordertype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.netease.plugintrade.model.BuySaleTopInfo;
import com.netease.plugintrade.model.TradeQueryAllProduct;
import com.netease.plugintrade.model.TradeQueryDelegate;
import com.netease.plugintrade.model.TradeQueryFund;
import com.netease.plugintrade.model.TradeQueryHistoryCondition;
import com.netease.plugintrade.model.TradeQueryOneProduct;
import com.netease.plugintrade.model.TradeQueryRealtimePrice;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.CancelConditionOrderParam;
import com.netease.plugintrade.service.param.QueryDetailForConditionOrderPrarm;
import com.netease.plugintrade.service.param.QueryHistoryForConditionOrderPrarm;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.param.TradeQueryRealtimePriceParam;
import com.netease.plugintrade.service.response.NPMQueryDetailConditionResponse;
import com.netease.plugintrade.service.response.NPMQueryHistoryConditionResponse;
import com.netease.plugintrade.service.response.NPMQueryRealtimePriceResponse;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.trade.buysell.buysellview.NJSBuySellView;
import com.netease.plugintrade.util.OrderSide;

import java.util.ArrayList;
import java.util.List;

/**
 * NJS data of the buy/sell screen: products, the current product (TQ09) with its 5-level quotes,
 * funds, today's orders and condition orders, quote polling and the price push of the ware.
 */
public class BuySellPresenter2 {
    private Context context;
    private NJSBuySellView view;
    private TradeService2 tradeService = TradeService2.getInstance();
    /**
     * Replaced by requestQuote; loadTradeData reads it, so it follows the last partner quoted.
     */
    private String partnerId = "njs";
    /**
     * Set as the TQ09 request is sent; quote replies are kept only while their ware still matches
     * it.
     */
    private String wareId;
    /**
     * Never null: an empty product stands for "not loaded yet".
     */
    private TradeQueryOneProduct currentProduct = new TradeQueryOneProduct();
    /**
     * The lists below are handed to adapters, so they are refilled in place and never replaced.
     */
    private List<TradeQueryDelegate> entrustList = new ArrayList<>();
    private List<TradeQueryHistoryCondition> conditionList = new ArrayList<>();
    /**
     * Sell 5 to sell 1, then buy 1 to buy 5; empty until a quote arrives.
     */
    private List<BuySaleTopInfo> topInfoList = new ArrayList<>();
    private List<TradeQueryAllProduct> productList = new ArrayList<>();
    /**
     * Raised by cancelPendingRequests; replies to requests sent before that are dropped.
     */
    private int generation;

    private Topic priceTopic;
    private Subscriber priceSubscriber;

    private PollingDevice poller = new PollingDevice(new Handler(Looper.getMainLooper()));
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // The 5-level quotes come only by request, so polling runs whatever the socket state.
            if (view != null) {
                view.onPolling();
            }
        }
    };

    public BuySellPresenter2(Context context) {
        this.context = context;
    }

    public void setView(NJSBuySellView view) {
        this.view = view;
    }

    public void startPolling() {
        // pollTask runs with a period of 5000 until stopPolling; the view's onPolling is expected
        // to send the next quote request.
        poller.startPolling(pollTask, 5000L);
    }

    public void stopPolling() {
        poller.endPolling(pollTask);
    }

    public void cancelPendingRequests() {
        // For example, a request sent at generation 3 keeps 3; after this raises the counter to 4,
        // its reply no longer matches and is dropped.
        generation++;
        if (priceTopic != null) {
            SocketPushManager.getInstance().unsubscribeTopic(priceTopic, priceSubscriber);
            priceTopic = null;
            priceSubscriber = null;
        }
    }

    public void loadTradeData() {
        // Both lists use the partnerId field, not an argument.
        requestDelegateList(partnerId);
        requestConditionList(partnerId);
    }

    public void resetPriceState() {
        // Until the next quote the levels are empty, so the market prices fall back to the new
        // object's latest price.
        currentProduct = new TradeQueryOneProduct();
        topInfoList.clear();
    }

    // region requests
    public void requestQuote(String partnerId, String wareId) {
        // Stored so that loadTradeData later queries the same partner.
        this.partnerId = partnerId;
        requestDelegates(partnerId, wareId);
        refreshRealTimePrice(partnerId, wareId);
    }

    /**
     * The ware's order data (TQ09): limits, margin and fee rates, positions and the largest
     * amounts to buy and sell. Live prices for the ware are subscribed here.
     */
    public void requestDelegates(String partnerId, final String wareId) {
        this.wareId = wareId;
        // Any earlier topic is dropped first, so only this ware's pushes arrive.
        subscribePrice(partnerId, wareId);
        TradeQueryParam param = new TradeQueryParam(partnerId, "TQ09");
        param.wareId = wareId;
        tradeService.queryTradeInfo(param, new ResultListener<NPMTradeQueryResponse>() {
            @Override
            void onSuccess(NPMTradeQueryResponse response) {
                // A reply for a ware that is no longer shown is dropped.
                if (response.getRet().isEmpty() || !TextUtils.equals(wareId, BuySellPresenter2.this.wareId)) {
                    return;
                }
                // The record replaces currentProduct as a whole rather than being merged into it.
                TradeQueryOneProduct p = (TradeQueryOneProduct) response.getRet().get(0);
                currentProduct = p;
                showLevels(new String[]{p.getSALEPRICE1(), p.getSALEPRICE2(), p.getSALEPRICE3(), p.getSALEPRICE4(), p.getSALEPRICE5()},
                        new String[]{p.getSALEQTY1(), p.getSALEQTY2(), p.getSALEQTY3(), p.getSALEQTY4(), p.getSALEQTY5()},
                        new String[]{p.getBUYPRICE1(), p.getBUYPRICE2(), p.getBUYPRICE3(), p.getBUYPRICE4(), p.getBUYPRICE5()},
                        new String[]{p.getBUYQTY1(), p.getBUYQTY2(), p.getBUYQTY3(), p.getBUYQTY4(), p.getBUYQTY5()});
                view.handleQueryOneProductSuccess();
            }
        });
    }

    public void refreshRealTimePrice(String partnerId, final String wareId) {
        tradeService.getRealtimeTradePrice(new TradeQueryRealtimePriceParam(wareId, partnerId), new ResultListener<NPMQueryRealtimePriceResponse>() {
            @Override
            void onSuccess(NPMQueryRealtimePriceResponse response) {
                List<TradeQueryRealtimePrice> data = response.getRet();
                // Only the first record is used, and only when the ware still matches.
                if (data == null || data.isEmpty() || !TextUtils.equals(wareId, BuySellPresenter2.this.wareId)) {
                    return;
                }
                TradeQueryRealtimePrice p = data.get(0);
                // Unlike the TQ09 reply, this one updates the existing currentProduct in place, so
                // the limits and fund stored on it are kept.
                currentProduct.setNEWPRICE(p.getNEWPRICE());
                currentProduct.setRAISELOSE(p.getRAISELOSS());
                currentProduct.setRAISELOSEF(p.getUPRATE());
                showLevels(new String[]{p.getSALEPRICE1(), p.getSALEPRICE2(), p.getSALEPRICE3(), p.getSALEPRICE4(), p.getSALEPRICE5()},
                        new String[]{p.getSALEQTY1(), p.getSALEQTY2(), p.getSALEQTY3(), p.getSALEQTY4(), p.getSALEQTY5()},
                        new String[]{p.getBUYPRICE1(), p.getBUYPRICE2(), p.getBUYPRICE3(), p.getBUYPRICE4(), p.getBUYPRICE5()},
                        new String[]{p.getBUYQTY1(), p.getBUYQTY2(), p.getBUYQTY3(), p.getBUYQTY4(), p.getBUYQTY5()});
                view.updateRefreshTime();
                view.handleRealTimePrices();
            }
        });
    }

    public void requestDelegateList(String partnerId) {
        tradeService.queryTradeInfo(new TradeQueryParam(partnerId, "TQ01"), new ResultListener<NPMTradeQueryResponse>() {
            @Override
            void onSuccess(NPMTradeQueryResponse response) {
                entrustList.clear();
                // Every record is kept; unlike the HHT list, no status filter is applied.
                for (Object item : response.getRet()) {
                    entrustList.add((TradeQueryDelegate) item);
                }
                view.handleEntrustTodaySuccess();
            }
        });
    }

    public void requestConditionList(String partnerId) {
        tradeService.queryHistoryForConditionOrder(new QueryHistoryForConditionOrderPrarm(partnerId), new ResultListener<NPMQueryHistoryConditionResponse>() {
            @Override
            void onSuccess(NPMQueryHistoryConditionResponse response) {
                conditionList.clear();
                // A null list is treated as empty, so the view still gets its callback and shows
                // no condition orders.
                if (response.getRet() != null) {
                    conditionList.addAll(response.getRet());
                }
                view.handleConditionTodaySuccess();
            }
        });
    }

    /**
     * The positions in the ware come with its TQ09 record, so that record is loaded again.
     */
    public void requestPositions(String partnerId) {
        // Does nothing before a ware has been requested.
        if (wareId != null) {
            requestDelegates(partnerId, wareId);
        }
    }

    public void requestProducts(String partnerId) {
        // All products (TQ08) replace productList in place.
        tradeService.queryTradeInfo(new TradeQueryParam(partnerId, "TQ08"), new ResultListener<NPMTradeQueryResponse>() {
            @Override
            void onSuccess(NPMTradeQueryResponse response) {
                productList.clear();
                for (Object item : response.getRet()) {
                    productList.add((TradeQueryAllProduct) item);
                }
                view.handleQueryAllProductSuccess();
            }
        });
    }

    public void requestAccountInfo(String partnerId) {
        tradeService.queryTradeInfo(new TradeQueryParam(partnerId, "TQ06"), new ResultListener<NPMTradeQueryResponse>() {
            @Override
            void onSuccess(NPMTradeQueryResponse response) {
                if (!response.getRet().isEmpty()) {
                    TradeQueryFund fund = (TradeQueryFund) response.getRet().get(0);
                    // An unparsable ENABLEMONEY is stored as 0; an empty reply keeps the previous
                    // value.
                    currentProduct.setENABLEMONEY(Tools.parseDouble(fund.getENABLEMONEY(), 0));
                }
                view.onRecieveAvailableFundPush();
            }
        });
    }

    /**
     * The state code (A to D) is passed on as the char that picks the detail lines.
     */
    public void queryConditionDetail(String partnerId, String serialNo, final String conditionCode) {
        // conditionCode must be non-empty, since its first char is read in the reply.
        QueryDetailForConditionOrderPrarm param = new QueryDetailForConditionOrderPrarm(partnerId, serialNo, conditionCode);
        tradeService.queryDetailForConditionOrder(param, new ResultListener<NPMQueryDetailConditionResponse>() {
            @Override
            void onSuccess(NPMQueryDetailConditionResponse response) {
                view.onQueryConditionSucccess(response.getRet(), conditionCode.charAt(0));
            }
        });
    }

    public void cancelConditionOrder(String partnerId, String serialNo, String wareId) {
        // Only the success callback is sent; the condition list is not reloaded here.
        tradeService.cancelConditionOrder(new CancelConditionOrderParam(partnerId, serialNo, wareId), new ResultListener<NPMServiceResponse>() {
            @Override
            void onSuccess(NPMServiceResponse response) {
                view.onCancelConditionSucccess();
            }
        });
    }

    private void subscribePrice(String partnerId, String wareId) {
        if (priceTopic != null) {
            SocketPushManager.getInstance().unsubscribeTopic(priceTopic, priceSubscriber);
        }
        // For the ware W1 the topic reads HQ_njs_W1_R_S.
        priceTopic = new Topic("HQ_" + partnerId + "_" + wareId + "_R_S");
        priceSubscriber = new PriceSubscriber();
        SocketPushManager.getInstance().subscribeTopic(priceTopic, priceSubscriber);
    }

    private void showLevels(String[] salePrices, String[] saleAmounts, String[] buyPrices, String[] buyAmounts) {
        topInfoList.clear();
        // For example, sale prices s1 to s5 are stored as s5, s4, s3, s2, s1 at indices 0 to 4, so
        // index 4 is sell 1 and index 5 is buy 1.
        for (int i = 4; i >= 0; i--) {
            topInfoList.add(new BuySaleTopInfo(salePrices[i], saleAmounts[i]));
        }
        for (int i = 0; i < 5; i++) {
            topInfoList.add(new BuySaleTopInfo(buyPrices[i], buyAmounts[i]));
        }
    }
    // endregion

    // region data
    public TradeQueryOneProduct getCurrentProduct() {
        return currentProduct;
    }

    public List<TradeQueryDelegate> getEntrustList() {
        return entrustList;
    }

    public List<TradeQueryHistoryCondition> getConditionList() {
        return conditionList;
    }

    public List<BuySaleTopInfo> getTopInfoList() {
        return topInfoList;
    }

    public List<TradeQueryAllProduct> getProductList() {
        return productList;
    }

    /**
     * A buy fills at sell 1, a sell at buy 1; an empty level falls back to the latest price.
     */
    public double getBuyMarketPrice() {
        // Index 4 is sell 1 and index 5 is buy 1 in the order showLevels builds.
        return levelPrice(4);
    }

    public double getSellMarketPrice() {
        return levelPrice(5);
    }

    public double getReferencePrice() {
        return view.getBuySaleType() == OrderSide.BUY ? getBuyMarketPrice() : getSellMarketPrice();
    }

    /**
     * The server's largest amount for the view's side (MAXBQTY, MAXSQTY); with atPrice and a price
     * that parses, the lots the fund covers at that price, each costing
     * price × BIDRATIO × (margin ratio + charge rate).
     */
    public int getMaxAmount(String price, boolean atPrice) {
        double value = atPrice ? Tools.parseDouble(price, 0) : 0;
        if (value <= 0) {
            // A zero, negative or unparsable price returns the server's own limit for the side, as
            // an int, or 0 when that does not parse.
            return Tools.parseInt(isBuy() ? currentProduct.getMAXBQTY() : currentProduct.getMAXSQTY(), 0);
        }
        // For example, price 50, BIDRATIO 10, margin 0.1 and charge 0.001 cost 50 × 10 × 0.101 =
        // 50.5 per lot, so a fund of 1000 covers 19.8, truncated to 19. An unparsable BIDRATIO
        // counts as 1.
        double perLot = Arith.mul(Arith.mul(value, Tools.parseInt(currentProduct.getBIDRATIO(), 1)),
                Arith.add(currentProduct.getGOODSMARGINRATIO(), currentProduct.getCHARGERATE()));
        return perLot <= 0 ? 0 : (int) (currentProduct.getENABLEMONEY() / perLot);
    }

    public CharSequence getAmountHintText(boolean atPrice) {
        return new EnhancedSpannableStringBuilder()
                .appendWithColor(isBuy() ? "最大可买 " : "最大可卖 ", context.getResources().getColor(2131558450))
                .appendWithColor(getMaxAmount(String.valueOf(getReferencePrice()), atPrice) + "手", context.getResources().getColor(2131558458));
    }

    private double levelPrice(int index) {
        // Levels are trusted only when all ten entries are present; otherwise, or when the level
        // is 0 or does not parse, the latest price is used.
        double price = topInfoList.size() == 10 ? Tools.parseDouble(topInfoList.get(index).getPrice(), 0) : 0;
        return price > 0 ? price : Tools.parseDouble(currentProduct.getNEWPRICE(), 0);
    }

    private boolean isBuy() {
        return view.getBuySaleType() == OrderSide.BUY;
    }
    // endregion

    /**
     * Replies to requests sent before the last cancelPendingRequests are dropped; failures go to
     * the view's error handling.
     */
    private abstract class ResultListener<T extends NPMServiceResponse> implements NPMService.NPMHttpServiceListener<T> {
        /**
         * Captured when the listener is created, which is when its request is sent.
         */
        private final int sentIn = generation;

        @Override
        public void onServiceHttpRequestComplete(T response) {
            if (sentIn != generation || view == null) {
                return;
            }
            if (response.isSuccess()) {
                onSuccess(response);
            } else {
                // Failures always go to the view's error handling; this listener has no override
                // hook.
                view.localHandleError(response.getRetCode(), response.getRetDesc());
            }
        }

        abstract void onSuccess(T response);
    }

    /**
     * The quote is a JSON array: 2 ware id, 3 latest price.
     */
    private class PriceSubscriber implements Subscriber {
        @Override
        public void onReceive(String message) {
            if (Tools.isEmpty(message)) {
                return;
            }
            List<Object> quote = (List<Object>) JsonSerializer.getInstance().deserialize(message, ArrayList.class, Object.class);
            // Before a TQ09 record arrives the product has no ware id, so no push passes this
            // check.
            if (!String.valueOf(quote.get(2)).equals(currentProduct.getWAREID())) {
                return;
            }
            // Only the latest price changes; the five levels stay as the last request left them.
            currentProduct.setNEWPRICE(String.valueOf(quote.get(3)));
            view.onRecievePricePush();
        }
    }
}
