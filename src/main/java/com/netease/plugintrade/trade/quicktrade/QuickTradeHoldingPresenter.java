/*
 * Keeps the long and short holdings of one ware and pushes them to a QuickTradePositionBoard,
 * refreshing them from three sources: holdings passed to updateHoldings, live quote pushes that
 * reprice the holdings and recompute profit, and a 5-second poll through TradeService that runs
 * only while the socket is disconnected. Poll results are posted to a main-looper Handler, so the
 * board is updated on the UI thread. updateHoldings must run first, because subscribeQuote returns
 * early without partnerId and wareId, and polling queries by partnerId and filters by wareId.
 * showUnwindBoard needs setToolbar to have been called.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.PollingDevice;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.service.param.BaseOrderParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 持仓和快捷交易弹层之间数据传递的控制器
 *
 */
public class QuickTradeHoldingPresenter {


    private Context context;

    /**
     * Filled only by the poll handler, which keeps just the entries for the current wareId;
     * updateHoldings does not touch it.
     */
    private List<HHTHoldPositionTotalResult> holdings = new ArrayList<>(); // 全部持仓

    /**
     * Chosen by open direction 1; entries with any other direction are ignored.
     */
    private HHTHoldPositionTotalResult longHolding;  // 做多持仓

    /**
     * Chosen by open direction 2; this instance is repriced in place by quote pushes.
     */
    private HHTHoldPositionTotalResult shortHolding; // 做空持仓

    /**
     * Records each topic with its subscriber so unsubscribeQuotes can release exactly what was
     * subscribed.
     */
    protected Map<Topic, Subscriber> subscriptions = new HashMap<>();

    private QuickTradePositionBoard positionBoard;
    private QuickTradeUnwindBoard unwindBoard;

    private String partnerId;
    private String wareId;
    private String marketCode;

    private PollingDevice pollingDevice;

    private IProductTradeToolbar toolbar;

    public QuickTradeHoldingPresenter(Context context, QuickTradePositionBoard board) {
        this.positionBoard = board;

        this.context = context;

        // A no-argument Handler binds to the calling thread's looper, so the constructor must run
        // on a looper thread, and pollTask runs there.
        pollingDevice = new PollingDevice(new android.os.Handler());
    }

    public void subscribeQuote() {
        if (partnerId == null || wareId == null) return;
        // Clears any earlier subscription first, so at most one quote topic is active after a ware
        // change.
        unsubscribeQuotes();

        // Topic name is built from the current ids; for example, partnerId "p" and wareId "w" give
        // "HQ_p_w_R_A".
        Topic topic = new Topic("HQ_" + partnerId + "_" + wareId + "_R_A");
        QuoteSubscriber subscriber = new QuoteSubscriber();

        SocketPushManager.getInstance().subscribeTopic(topic, subscriber);
        subscriptions.put(topic, subscriber);
    }

    public void setToolbar(IProductTradeToolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Stores the ids later used by quotes, polling and the unwind board. The list is not filtered
     * by wareId, and when two entries share a direction the last one wins. A null list throws.
     */
    public void updateHoldings(String partnerId, String wareId, String marketCode, List<HHTHoldPositionTotalResult> holdings) {
        this.partnerId = partnerId;
        this.wareId = wareId;
        this.marketCode = marketCode;

        // 历史持仓数据
        longHolding = null;
        shortHolding = null;
        for (HHTHoldPositionTotalResult holding : holdings) {
            if (holding.getOpenDirector() == 1) {
                longHolding = holding;
            } else if (holding.getOpenDirector() == 2) {
                shortHolding = holding;
            }
        }
        // 更新持仓列表
        positionBoard.updateHoldPosition(longHolding, shortHolding);
    }

    // 展开持仓页面（跳"我的持仓页面"，带参数）
    public void openHoldingPage(boolean up) {
        Bundle bundle = new Bundle();
        // wareId must be set before this call; a null wareId makes the StringBuilder constructor
        // throw.
        bundle.putString("wareId", new StringBuilder(wareId).toString());

        // Maps the flag to the same direction codes used when splitting holdings: true gives 1,
        // false gives 2.
        if (up) {
            bundle.putInt("OpenDirector", 1);
        } else {
            bundle.putInt("OpenDirector", 2);
        }

        ServiceHub.getUIBusService().openUri("ntesfa://tradehhtholding", bundle);
    }

    public void unsubscribeQuotes() {
        if (subscriptions == null) return;

        Iterator<Map.Entry<Topic, Subscriber>> iterator
                = subscriptions.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Topic, Subscriber> entry = iterator.next();
            SocketPushManager.getInstance().unsubscribeTopic(entry.getKey(), entry.getValue());
        }

        // Cleared only after every topic is unsubscribed, so a later subscribeQuote starts from an
        // empty map.
        subscriptions.clear();
    }

    public void showUnwindBoard(boolean isLongHolding) {
        // The position board is dismissed even when no toolbar is set and nothing replaces it.
        positionBoard.onDismissing();
        if (toolbar == null) return;
        unwindBoard = new QuickTradeUnwindBoard(context);
        unwindBoard.setCallback(new QuickTradeBaseBoard.BoardCallback() {
            @Override
            public void onOrder(BaseOrderParam param) {
            }

            @Override
            public void onClose() {
            }
        });


        // The holding passed on may be null if there is no position in that direction.
        if (isLongHolding) {
            unwindBoard.updatePosition(partnerId, wareId, marketCode, longHolding);
        } else {
            unwindBoard.updatePosition(partnerId, wareId, marketCode, shortHolding);
        }
        unwindBoard.bindToolbar(toolbar);
        unwindBoard.showWhenAttached(toolbar);
    }

    public void startPolling() {
        if (pollingDevice != null) {
            // Repeats pollTask every 5000 ms until stopPolling ends it.
            pollingDevice.startPolling(pollTask,5000L);
        }
    }

    public void stopPolling() {
        if (pollingDevice != null) {
            pollingDevice.endPolling(pollTask);
        }
    }

    // 推送未连接时改用接口轮询持仓
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Skips the HTTP query while push is connected, so quotes and polling do not both
            // overwrite the holdings.
            if (!SocketPushManager.getInstance().isConnected())
                queryTrades();
        }
    };

    private void queryTrades() {
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        // Only partnerId is sent, so the response can include other wares; the handler drops those
        // by wareId.
        param.partnerId = partnerId;

        param.queryType = "TQ05";

        TradeService.getInstance().queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse baseHttpResponse) {
                handleResponse(baseHttpResponse);
            }

            public void handleResponse(HHTTradeQueryResponse response) {
                // Success posts what 1 and failure posts what 2, both carrying the return code and
                // payload, so the board is only touched on the main thread.
                if (response.isSuccess()) {
                    Message message = handler.obtainMessage(1);
                    message.arg1 = response.getRetCode();
                    message.obj = response.getRet();
                    message.sendToTarget();
                } else {
                    Message message = handler.obtainMessage(2);
                    message.arg1 = response.getRetCode();
                    message.obj = response.getRet();
                    message.sendToTarget();
                }
            }
        });
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        // Both directions are reset first, so a direction missing from the new
                        // result leaves that side null on the board.
                        longHolding=null;
                        shortHolding=null;
                        // 获取持仓数据
                        holdings.clear();
                        List<HHTHoldPositionTotalResult> ret = (List<HHTHoldPositionTotalResult>) msg.obj;
                        for (HHTHoldPositionTotalResult r : ret) {
                            // Called on each returned entry, so an entry with a null ware id
                            // throws here.
                            if(r.getWareId().equals(wareId)) {
                                holdings.add(r);
                                if (r.getOpenDirector() == 1) {
                                    longHolding = r;
                                } else if (r.getOpenDirector() == 2) {
                                    shortHolding = r;
                                }
                            }
                        }
                        positionBoard.updateHoldPosition(longHolding, shortHolding);
                    }
                    break;
                case 2:
                    // A failed query closes the position board rather than keeping stale holdings.
                    positionBoard.onDismissing();
                    break;
            }
        }
    };

    private class QuoteSubscriber implements Subscriber {

        private void handleQuote(String json) {
            // The push body is read as a JSON array. Element 15 reprices the long holding and
            // element 16 the short one, and a value that cannot be parsed becomes 0.
            List<Object> quote = (List<Object>) JsonSerializer.getInstance().deserialize(json, ArrayList.class, Object.class);
            if(longHolding!=null){
                double rate = Tools.parseDouble(String.valueOf(quote.get(15)), 0);
                longHolding.setClosePrice(rate);
                calculateProfit(longHolding);
            }
            if(shortHolding!=null){
                double rate = Tools.parseDouble(String.valueOf(quote.get(16)), 0);
                shortHolding.setClosePrice(rate);
                calculateProfit(shortHolding);
            }
            // Runs on every push, even when both holdings are null.
            positionBoard.updateHoldPosition(longHolding, shortHolding);
        }

        @Override
        public void onReceive(String json) {
            handleQuote(json);
        }

        private void calculateProfit(HHTHoldPositionTotalResult holding){
            // Hand weight comes from the goods-details map and falls back to 0.1 when unparsable;
            // a ware absent from the map throws. Example for a long holding with hand weight 10,
            // quantity 2, close 105 and average 100: pl = 10 × 2 × 5 = 100 and plRate = 5 / 100 ×
            // 100 = 5.
            double handNum = Tools.parseDouble(HHTGoodsDetailsMap.getInstance().get(holding.getWareId()).getHandWeight(), 0.1);
            switch(holding.getOpenDirector()){
                case 1:
                    // Long profit rises with the close price; an average price of 0 makes plRate
                    // Infinity or NaN.
                    holding.setPl(handNum * (holding.getQuantity() * (holding.getClosePrice() - holding.getAvgHoldPrice())));
                    holding.setPlRate(((holding.getClosePrice() - holding.getAvgHoldPrice()) / holding.getAvgHoldPrice()) * 100d);

                    break;
                case 2:
                    // Short profit uses the reversed difference, so the same prices give pl −100
                    // and plRate −5.
                    holding.setPl(handNum * (holding.getQuantity() * (holding.getAvgHoldPrice() - holding.getClosePrice())));
                    holding.setPlRate(((holding.getAvgHoldPrice() - holding.getClosePrice()) / holding.getAvgHoldPrice()) * 100d);
                    break;
            }
        }
    }

}
