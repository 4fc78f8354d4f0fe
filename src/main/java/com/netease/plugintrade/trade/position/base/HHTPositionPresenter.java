/*
 * Drives an HHT holdings screen by running two trade queries, one for the fund (TQ06) and one for
 * the positions (TQ05), which post their results as messages to a handler. The handler stores each
 * result and sets a loaded flag for it. Only when both flags are set does onDestroy reset them and
 * redraw assets, risk rate, profit and loss, total cost and the position list, then subscribe to
 * one quote topic per distinct ware. Each PositionQuoteSubscriber then pushes live prices into the
 * matching list items and recomputes total profit and loss, and reload clears the flags and starts
 * both queries again.
 */
package com.netease.plugintrade.trade.position.base;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.model.hht.HHTTradeQueryFund;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.position.view.HHTPositionView;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * HHT 持仓操作板块逻辑实现类
 */
public class HHTPositionPresenter extends BasePositionPresenter {
    /**
     * Sent as partnerId in both queries and embedded in every quote topic name, e.g.
     * HQ_hht_<wareId>_R_A.
     */
    private String partnerId = "hht";

    private HHTPositionView view;
    private TradeService service;

    /**
     * Stay null until the first successful query of each kind; later results replace them, and the
     * quote subscribers read whichever list is current.
     */
    private List<HHTHoldPositionTotalResult> positions;
    private HHTTradeQueryFund fund;
    /**
     * Set when a query of that kind succeeds, cleared on its failure, on reload and when onDestroy
     * consumes a completed pair; the redraw needs both set.
     */
    private boolean fundLoaded;
    private boolean positionsLoaded;

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the presenter; codes 1 and 2 are position success and failure, 3 and 4 fund
     * success and failure.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!view.isFragmentAlive()) {
                return;
            }
            // Runs for every message, errors included, as long as the fragment is alive.
            view.finishRefresh();
            switch (msg.what) {
                case 1:
                    positionsLoaded = true;
                    // A successful query with a null list marks positions as loaded but keeps the
                    // previous list and does not attempt a redraw.
                    if (msg.obj != null) {
                        positions = (List<HHTHoldPositionTotalResult>) msg.obj;
                        // Redraws only if the fund result has also arrived; otherwise the later
                        // fund message triggers it.
                        onDestroy();
                    }
                    break;
                case 2:
                    positionsLoaded = false;
                    view.handleError(msg.arg1, (String) msg.obj);
                    break;
                case 3:
                    fundLoaded = true;
                    if (msg.obj != null) {
                        fund = (HHTTradeQueryFund) msg.obj;
                        onDestroy();
                    }
                    break;
                case 4:
                    fundLoaded = false;
                    view.handleError(msg.arg1, (String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public HHTPositionPresenter(HHTPositionView view) {
        super(view);
        this.view = view;
        this.service = TradeService.getInstance();
    }

    private void refreshAssetView() {
        // The asset block shows when net value is positive or at least one position exists; a zero
        // net value with an empty list shows the empty state.
        if (fund.getAssetNetValue() > 0 || positions.size() > 0) {
            view.showHasAssetView();
        } else {
            view.showNoAssetView();
        }

        // Both amounts are formatted to two decimals before Tools.splitNumber.
        view.setAssetNetValue(Tools.splitNumber(Arith.formatDoubleString(fund.getAssetNetValue(), 2)));
        view.setAssetAvailable(Tools.splitNumber(Arith.formatDoubleString(fund.getEnableMoney(), 2)));

        // Total profit and loss and the risk-rate row depend on fund and positions, so they are
        // redrawn together with the asset figures.
        onRefresh();
        onPause();
    }

    private void refreshPositionView() {
        view.initPositionListView(positions);
        // Recomputes the total cost line from the list just handed to the view.
        onDataChanged();

        if (positions.size() > 0) {
            view.showHasPositionView();
        } else {
            view.showNoPositionView();
        }
    }

    @Override
    protected void initViews() {
        // Only the first element of a successful result is used; if the result is empty or that
        // element is null, no message is sent and fundLoaded stays false, so nothing is redrawn
        // for this round.
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = this.partnerId;
        param.queryType = "TQ06";
        service.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                handleResponse(response);
            }

            public void handleResponse(HHTTradeQueryResponse queryResponse) {
                if (queryResponse.isSuccess()) {
                    if (queryResponse.getRet() != null && queryResponse.getRet().size() != 0) {
                        if (queryResponse.getRet().size() > 0) {
                            HHTTradeQueryFund f = (HHTTradeQueryFund) queryResponse.getRet().get(0);
                            if (f != null) {
                                Message msg = handler.obtainMessage(3);
                                msg.obj = f;
                                msg.sendToTarget();
                            }
                        }
                    }
                } else {
                    Message msg = handler.obtainMessage(4);
                    msg.arg1 = queryResponse.getRetCode();
                    msg.obj = queryResponse.getRetDesc();
                    msg.sendToTarget();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Unlike the fund query, this one drops the result if the fragment is no longer alive and
        // posts the whole result list as is.
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = this.partnerId;
        param.queryType = "TQ05";
        service.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                handleResponse(response);
            }

            public void handleResponse(HHTTradeQueryResponse queryResponse) {
                if (!view.isFragmentAlive()) {
                    return;
                }
                if (queryResponse.isSuccess()) {
                    Message msg = handler.obtainMessage(1);
                    msg.arg1 = queryResponse.getRetCode();
                    msg.obj = queryResponse.getRet();
                    msg.sendToTarget();
                } else {
                    Message msg = handler.obtainMessage(2);
                    msg.arg1 = queryResponse.getRetCode();
                    msg.obj = queryResponse.getRetDesc();
                    msg.sendToTarget();
                }
            }
        });
    }

    @Override
    protected void bindListeners() {
        // Nothing can be subscribed before both results exist.
        if (fund == null || positions == null) {
            return;
        }
        clearSubscriptions();
        for (int i = 0; i < positions.size(); i++) {
            Topic topic = new Topic("HQ_" + partnerId + "_" + positions.get(i).getWareId() + "_R_A");
            if (subscribers.containsKey(topic)) {
                // The subscriber already on this topic also updates the later positions of the ware.
                continue;
            }
            // index is the first position of this ware in the list; the subscriber walks forward
            // from there to cover later positions of the same ware.
            PositionQuoteSubscriber listener = new PositionQuoteSubscriber(positions.get(i).getWareId(), i);
            SocketPushManager.getInstance().subscribeTopic(topic, listener);
            subscribers.put(topic, listener);
        }
    }

    @Override
    protected double getWidthRatio() {
        // Sums avgHoldPrice × quantity × handWeight per position, with 0.1 as the fallback given
        // to Tools.parseDouble; e.g. price 50, quantity 4, weight "10" adds 2000 to the total cost
        // shown.
        double widthRatio = 0;
        for (HHTHoldPositionTotalResult p : positions) {
            double rate = Tools.parseDouble(HHTGoodsDetailsMap.getInstance().get(p.getWareId()).getHandWeight(), 0.1d);
            widthRatio = Arith.add(widthRatio, Arith.mul(p.getAvgHoldPrice(), Arith.mul(p.getQuantity(), rate)));
        }
        return widthRatio;
    }

    @Override
    protected void onDataChanged() {
        EnhancedSpannableStringBuilder spannable = new EnhancedSpannableStringBuilder();
        // Label and unit use colorRise while the amount uses colorFall.
        spannable.appendWithColor(AppContextHolder.getInstance().getContext().getString(R.string.trade_hold_total_cost) + " ", colorRise)
                .appendWithColor(Arith.getFormatDoubleStringPmec2(getWidthRatio()), colorFall)
                .appendWithColor(" 元", colorRise);
        view.setTotalCost(spannable);
    }

    @Override
    protected void onRefresh() {
        // Sums each position's pl; a positive total gets a "+" prefix and colorHighlight, a
        // negative one gets no prefix and colorText, zero uses colorNeutral.
        double pl = 0;
        for (HHTHoldPositionTotalResult p : positions) {
            pl = Arith.add(pl, p.getPl());
        }
        String f = Arith.getFormatDoubleStringPmec2(pl);
        f = Tools.splitNumber(f);
        EnhancedSpannableStringBuilder spannable = new EnhancedSpannableStringBuilder();
        if (pl > 0) {
            spannable.appendWithColor("+" + f, colorHighlight);
        } else if (pl < 0) {
            spannable.appendWithColor(f, colorText);
        } else {
            spannable.appendWithColor(f, colorNeutral);
        }
        view.setTotalPL(spannable);
    }

    @Override
    protected void onPause() {
        // Thresholds are config fractions scaled to percent and truncated to int, so the defaults
        // 1 and 2 become 100 and 200, and 1.555 would become 155.
        int riskRatio = fund.getRiskRate();
        int greenRatio = (int) (Tools.parseFloat(Tools.getConfigParam("HHTPositionGreenRiskRatioThreshold"), 2f) * 100);
        int redRatio = (int) (Tools.parseFloat(Tools.getConfigParam("HHTPositionRedRiskRatioThreshold"), 1f) * 100);

        // The red check runs first, so a rate below redRatio gets the stronger alert even though
        // it is also below greenRatio; with defaults, 80 takes this branch, 150 the colorText
        // branch with message_1, 250 hides the row. A threshold of 0 or less disables its branch.
        if (riskRatio < redRatio && redRatio > 0) {
            view.showRiskRateLayout();
            EnhancedSpannableStringBuilder spannable = new EnhancedSpannableStringBuilder();
            spannable.appendWithColor(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_position_risk_rate), riskRatio + "%"), colorHighlight);
            view.setRiskRate(spannable);
            view.setRiskRateAlert(AppContextHolder.getInstance().getContext().getString(R.string.trade_hht_risk_message_2));
        } else if (riskRatio <= greenRatio && greenRatio > 0) {
            view.showRiskRateLayout();
            EnhancedSpannableStringBuilder spannable = new EnhancedSpannableStringBuilder();
            spannable.appendWithColor(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_position_risk_rate), riskRatio + "%"), colorText);
            view.setRiskRate(spannable);
            view.setRiskRateAlert(AppContextHolder.getInstance().getContext().getString(R.string.trade_hht_risk_message_1));
        } else {
            view.hideRiskRateLayout();
        }
    }

    @Override
    protected void onDestroy() {
        // Refresh only once both the fund and the position queries have returned
        if (!fundLoaded || !positionsLoaded) {
            return;
        }

        // Cleared before redrawing so the next redraw again waits for a fresh fund result and a
        // fresh position result.
        fundLoaded = false;
        positionsLoaded = false;

        if (fund == null || positions == null) {
            return;
        }
        // Asset figures first, then list and total cost, then quote subscriptions, whose indices
        // refer to the list the view was just given.
        refreshAssetView();
        refreshPositionView();
        bindListeners();
    }

    /**
     * Both queries are started together; whichever returns last triggers the redraw through the
     * handler.
     */
    public void reload() {
        fundLoaded = false;
        positionsLoaded = false;
        initViews();
        initData();
    }

    /**
     * Bound to one ware and to the index of that ware's first position in the list at subscription
     * time.
     */
    class PositionQuoteSubscriber implements Subscriber {
        private String wareId;
        private int index;

        public PositionQuoteSubscriber(String wareId, int index) {
            this.wareId = wareId;
            this.index = index;
        }

        @Override
        public void onReceive(String message) {
            // positions may have been replaced by a shorter list since subscribing, leaving the
            // bound index out of range; the quote is then ignored.
            if (index >= positions.size()) {
                return;
            }
            updateFromQuote(message);
        }

        private void updateFromQuote(String message) {
            if (fund == null || positions == null || Tools.isEmpty(message)) {
                return;
            }
            if (index >= positions.size()) {
                return;
            }
            // The message is a JSON array; element 2 holds the ware id and elements 15 and 16 the
            // prices read below.
            List<Object> list = (List<Object>) JsonSerializer.getInstance().deserialize(message, ArrayList.class, Object.class);
            String wareId = (String) list.get(2);
            // Both checks must pass: the quote is for this subscriber's ware and the slot at index
            // still holds it, which fails if the list was replaced and reordered.
            if (this.wareId.equals(wareId) && positions.get(index).getWareId().equals(wareId)) {
                for (int j = index; j < positions.size(); j++) {
                    if (positions.get(j).getWareId().equals(wareId)) {
                        // Positions with isBuyInCloseDirection take element 16, others element 15;
                        // an unparsable value becomes 0.
                        double price = positions.get(j).isBuyInCloseDirection() ? Tools.parseDouble(String.valueOf(list.get(16)), 0.00d) : Tools.parseDouble(String.valueOf(list.get(15)), 0.00d);
                        view.refreshPositionItem(price, j);
                    }
                }
                // Total profit and loss is recomputed once, after all matching items are
                // refreshed.
                onRefresh();
            }
        }
    }
}
