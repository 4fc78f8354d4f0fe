/*
 * Drives the holding-detail tab for one ware and one open direction. bindWare looks up the ware's
 * goods detail and runs a full holdings query, whose result is priced, regrouped into wareIds and
 * positionsByWareId, and handed to the fragment. After that, close prices come from the socket
 * topic subscribed in onCreate or, while the socket is down, from the polling path started by
 * startPolling. That polling path re-queries holdings only to copy the newest close price. Both
 * paths recompute profit per position and fill resultsById just for the duration of updateView.
 * The dialog methods validate input and fill the shared order params that placeOrder and
 * placeLimitedOrder later send, and the two cancel methods withdraw a take-profit or stop-loss
 * order.
 */
package com.netease.plugintrade.trade.positiondetail.presenter;

import android.os.Handler;
import android.os.Message;

import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.PollingDevice;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTCancelLimitOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionLimitedOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionOrderParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.positiondetail.view.HHTHoldingDetailTabFragment;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoldingDetailPresenter extends BaseTopicPresenter {
    /**
     * Fixed partner key used in the quote topic name, every request param and the ware-support
     * check.
     */
    private String partnerId = "hht";
    private String wareId;
    private HHTGoodsDetail goodsDetail;
    /**
     * Open direction, 1 or 2 in the branches below; it selects the quote field, the adjusted-price
     * formula and the validation rules, so bindWare must set it before onCreate subscribes or any
     * quote arrives.
     */
    private int openDirector;

    private TradeService tradeService = TradeService.getInstance();
    private HHTHoldingDetailTabFragment fragment;

    private List<String> wareIds = new ArrayList<String>();
    /**
     * Positions grouped per ware id by recalcPositions. Both price-update paths lock this map
     * first and resultsById second, so keeping that order avoids a deadlock between them.
     */
    private Map<String, List<HHTHoldPositionOrderResult>> positionsByWareId = new HashMap<>();
    /**
     * Lookup by hold position id that is filled only while a price update runs and cleared right
     * after updateView, so getProfitLoss, getProfitLossRate and getLatestPrice return 0 outside
     * that window.
     */
    private Map<String, HHTHoldPositionOrderResult> resultsById = new HashMap<>();

    // 数据接口返回的持仓列表
    private List<HHTHoldPositionOrderResult> positionList = new ArrayList<>();

    /**
     * Shared request bodies: showPlaceOrderDialog and showLimitedOrderDialog fill them, and
     * placeOrder and placeLimitedOrder send whatever was filled last, so a dialog must precede
     * each submit.
     */
    private HHTPlacePositionOrderParam placeOrderParam = new HHTPlacePositionOrderParam();
    private HHTPlacePositionLimitedOrderParam placeLimitedOrderParam = new HHTPlacePositionLimitedOrderParam();

    /**
     * Holds the quote topic built in onCreate; index 0 is the one subscribed.
     */
    private ArrayList<Topic> topics = new ArrayList<Topic>();

    private int pageSize = 20;
    private PollingDevice pollingDevice;

    public HoldingDetailPresenter(HHTHoldingDetailTabFragment view) {
        super(view);
        fragment = view;
        // pollHandler is already set here because field initializers run before the constructor
        // body, even though that field is declared further down.
        pollingDevice = new PollingDevice(pollHandler);
    }

    class TopicSubscriber implements Subscriber {
        private String topic;
        private int channel;

        public TopicSubscriber(String topic, int channel) {
            this.topic = topic;
            this.channel = channel;
        }

        @Override
        public void onReceive(String data) {
            // Every pushed payload goes straight to applyQuoteJson.
            applyQuoteJson(data);
        }
    }

    /**
     * 实时价格变动
     *
     * @param closePrice 最新收盘价
     */
    private void updateClosePrice(double closePrice) {
        // Ticks are dropped when no goods detail is bound, the app is in the background, or the
        // adapter isn't built yet, so the grouped lists are only touched once the view can show
        // them.
        if (goodsDetail == null || goodsDetail.getWareId() == null) {
            return;
        }
        if (fragment == null || !fragment.getAppForegroundStatus()) {
            return;
        }
        if (fragment.getAdapter() == null) {
            return;
        }

        // Same lock order as handleQueryResponse, positionsByWareId then resultsById, so a push
        // tick and a polling reply cannot interleave on the grouped lists.
        synchronized (positionsByWareId) {
            synchronized (resultsById) {
                for (String wareId : wareIds) {
                    List<HHTHoldPositionOrderResult> results = positionsByWareId.get(wareId);
                    for (HHTHoldPositionOrderResult result : results) {
                        // Profit is recomputed only when the price actually changed, but every
                        // non-null position is indexed so updateView can look all of them up.
                        if (result != null && result.getClosePrice() != closePrice) {
                            result.setClosePrice(closePrice);
                            calcProfit(result);
                        }
                        if (result != null) {
                            resultsById.put(result.getHoldPositionID(), result);
                        }
                    }
                }
                if(fragment!=null&&fragment.getAppForegroundStatus()){
                    fragment.updateView();
                }

                // After this clear the getters see nothing, so only lookups made during the
                // updateView call above get real values.
                resultsById.clear();
            }
        }
    }

    /**
     * Replaces positionList with the non-null entries of a full query, stamping each with its
     * adjusted open price; goodsDetail must be non-null here, which bindWare guarantees before its
     * query.
     */
    private void updatePositionList(List<Object> result) {
        positionList.clear();

        if (result != null) {
            // The raw list is cast through List<?> because the response exposes List<Object>; each
            // element must really be a hold position result.
            for (HHTHoldPositionOrderResult r : ((List<HHTHoldPositionOrderResult>) (List<?>) result)) {
                if (r != null) {
                    r.setBbPrice(calcAdjustedPrice(r.getOpenPrice(), goodsDetail.getChargeRate()));

                    positionList.add(r);
                }
            }
        }
    }

    /**
     * 根据报价推送重新计算盈亏，界面展示的是当前时间的数据。
     *
     * @param result 持仓单结果
     */
    private void calcProfit(HHTHoldPositionOrderResult result) {
        // Worked example for direction 1: hold price 3000, close 3010, quantity 2 gives pl = 10 ×
        // 2 × 0.1 = 2.0 and plRate = 10 / 3000 × 100 ≈ 0.33. Direction 2 swaps the difference, and
        // any other direction leaves pl and plRate as they were.
        switch (result.getOpenDirector()) {
            case 1:
                result.setPl((result.getClosePrice() - result.getHoldPositionPrice()) * result.getHoldQuantity() * 0.1);
                result.setPlRate((result.getClosePrice() - result.getHoldPositionPrice()) / result.getHoldPositionPrice() * 100);
                break;
            case 2:
                result.setPl((result.getHoldPositionPrice() - result.getClosePrice()) * result.getHoldQuantity() * 0.1);
                result.setPlRate((result.getHoldPositionPrice() - result.getClosePrice()) / result.getHoldPositionPrice() * 100);
                break;
        }
    }

    private void applyQuoteJson(String data) {
        if (Tools.isEmpty(data)) {
            return;
        }
        // The payload is parsed as a JSON array; direction 2 reads the element at index 16 and any
        // other direction index 15, with an unparsable value becoming 0.
        List obj = (List) JsonSerializer.getInstance().deserialize(data, ArrayList.class, Object.class);
        double price;
        if (openDirector == 2) {
            price = Tools.parseDouble(String.valueOf(obj.get(16)), 0);
        } else {
            price = Tools.parseDouble(String.valueOf(obj.get(15)), 0);
        }
        updateClosePrice(price);
    }

    private String getHandWeight() {
        // Falls back to "0.1" when no goods detail is bound.
        return goodsDetail == null ? "0.1" : goodsDetail.getHandWeight();
    }

    /**
     * 重新分组持仓
     */
    private void recalcPositions() {
        // Rebuilds wareIds and positionsByWareId from positionList; it must follow
        // updatePositionList so the groups reflect the latest full query.
        OrderUtils.groupHoldPositionsByDate(positionList, wareIds, positionsByWareId);
    }

    /**
     * 刷新持仓明细列表
     */
    private void refreshPositions() {
        // Runs in polling mode, which only refreshes close prices of the positions already
        // grouped.
        queryHoldings(true);
    }

    /**
     * 根据基准价与费率，算出上下浮动价
     *
     * @return 上下浮动价
     */
    public double calcAdjustedPrice(double basePrice, String rate) {
        // The rate must be a numeric string, otherwise Double.valueOf throws. Example with rate
        // 0.0008 and base 3000: direction 1 gives 1.0008 × 3000 / 0.9992 ≈ 3004.80, and any other
        // direction gives 0.9992 × 3000 / 1.0008 ≈ 2995.20.
        if (openDirector == 1) {
            return (Double.valueOf(rate) + 1) * basePrice / (1 - Double.valueOf(rate));
        } else {
            return (1 - Double.valueOf(rate)) * basePrice / (Double.valueOf(rate) + 1);
        }
    }

    /**
     * 根据持仓单号，取出浮动盈亏
     *
     * @param holdPositionId 持仓单号
     * @return 浮动盈亏
     */
    public double getProfitLoss(String holdPositionId) {
        // Non-zero only while resultsById is filled during updateView.
        return resultsById != null && resultsById.get(holdPositionId) != null ? resultsById.get(holdPositionId).getPl() : 0;
    }

    /**
     * 仓单盈亏比例
     *
     * @param holdPositionId 持仓单号
     * @return 当前持仓盈亏比例
     */
    public double getProfitLossRate(String holdPositionId) {
        return resultsById != null && resultsById.get(holdPositionId) != null ? resultsById.get(holdPositionId).getPlRate() : 0;
    }

    /**
     * 根据当前点价与手数计算当前预计手续费
     *
     * @param priceRange 点价
     * @param amount     手数
     * @return 预计手续费
     */
    public double calcCommission(String priceRange, String amount) {
        // Without goods detail no fee can be estimated, so 0 is shown.
        if (goodsDetail == null) {
            return 0;
        }
        // Missing input falls back to amount 0, price 0.01, rate 0.0008 and weight 0.1. Example:
        // rate 0.0008, price 3000, weight 0.1 and amount 2 give 0.0008 × 3000 = 2.4, then × 0.1 =
        // 0.24, then × 2 = 0.48. Arith.mul is applied in that same order.
        int amount1 = Tools.parseInt(amount, 0);
        double priceRange1 = Tools.parseDouble(priceRange, 0.01);

        double commission = Tools.parseDouble(goodsDetail.getChargeRate(), 0.0008);
        double handWeight = Tools.parseDouble(getHandWeight(), 0.1);
        return Arith.mul(Arith.mul(Arith.mul(commission, priceRange1), handWeight), amount1);
    }

    /**
     * 格式化止盈，止损价格
     *
     * @param openDirector 开仓方向
     * @param type         类型：-1 为止盈类型、-2为止损类型
     * @return 格式化后的价格
     */
    public String formatLimitPrice(int openDirector, int type, String basePrice) {

        // Returns a sign prefix and an integer threshold, truncated by intValue, for supported
        // wares; all other cases yield "0.00".
        if (goodsDetail == null || goodsDetail.getWareId() == null) {
            return "0.00";
        }
        // Direction 1 take-profit must be at least base + profit range + spread. Example: base
        // 3000, range 10, spread 2 gives "≥3012".
        if (openDirector == 1 && type == -1 && isWareSupported(goodsDetail.getWareId())) {
            return "≥" + new Double(Tools.parseDouble(basePrice, 0) +
                    Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0) +
                    Tools.parseDouble(goodsDetail.getSpread(), 0)).intValue();
        }
        if (openDirector == 1 && type == -2 && isWareSupported(goodsDetail.getWareId())) {
            return "≤" + new Double(Tools.parseDouble(basePrice, 0) -
                    Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0)).intValue();
        }
        // Direction 2 mirrors this downward; the same numbers give "≤2988".
        if (openDirector == 2 && type == -1 && isWareSupported(goodsDetail.getWareId())) {
            return "≤" + new Double(Tools.parseDouble(basePrice, 0) -
                    Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0) -
                    Tools.parseDouble(goodsDetail.getSpread(), 0)).intValue();
        }
        if (openDirector == 2 && type == -2 && isWareSupported(goodsDetail.getWareId())) {
            return "≥" + new Double(Tools.parseDouble(basePrice, 0) +
                    Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0)).intValue();
        }

        // Reached for unsupported wares and for any direction or type outside 1/2 and -1/-2.
        return "0.00";
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // destroy runs before the topic list is rebuilt, so a repeated onCreate goes through the
        // base teardown before subscribing again.
        destroy();

        topics.clear();

        // The topic name embeds wareId, so bindWare has to run before onCreate or the name is
        // built from null.
        topics.add(new Topic("HQ_" + partnerId + "_" + wareId + "_R_A"));
        TopicSubscriber tbis = new TopicSubscriber(wareId, 0);
        SocketPushManager.getInstance().subscribeTopic(topics.get(0), tbis);
        // subscriptions is inherited from the base presenter and records the topic with its
        // subscriber.
        subscriptions.put(topics.get(0), tbis);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    private boolean isWareSupported(String wareId) {
        return WareCatalog.isHhtWare(partnerId, wareId);
    }

    /**
     * Created on the thread that builds the presenter, so refreshPositions runs on that thread's
     * looper rather than the polling thread; message 10 is the only one handled.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case 10:
                    refreshPositions();
                    break;
            }
        }

    };

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Polling only issues a query when the push socket is disconnected, the app is in the
            // foreground and the network is up, so it acts as a fallback for socket quotes.
            if (!SocketPushManager.getInstance().isConnected() && fragment != null &&
                    fragment.getAppForegroundStatus()) {
                if (Tools.isNetworkAvailable()) {
                    postRefresh();
                }
            }
        }
    };

    private void postRefresh() {
        pollHandler.obtainMessage(10).sendToTarget();
    }

    public void bindWare(String wareId, int openDirector) {
        this.wareId = wareId;
        this.openDirector = openDirector;
        // If the ware has no goods detail, no query is made and later calculations fall back to
        // their defaults or "0.00".
        goodsDetail = HHTGoodsDetailsMap.getInstance().get(wareId);

        if (goodsDetail != null) {
            queryHoldings(false);
        }
    }

    /**
     * 查询持仓明细数据
     *
     * @param refresh 是否是下拉刷新还是主动轮询模式拉取的数据，true 为轮询数据
     */
    public void queryHoldings(final boolean refresh) {
        // TQ33 with this ware and direction; the refresh flag is captured by the callback to
        // decide between a full reload and a price-only update.
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ33";
        param.wareId = this.wareId;
        param.openDirector = this.openDirector;
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                handleQueryResponse((HHTTradeQueryResponse) response);
            }

            public void handleQueryResponse(HHTTradeQueryResponse result) {
                // Runs the whole reply under the positionsByWareId lock so it cannot overlap a
                // push tick.
                synchronized (positionsByWareId) {
                    if (fragment != null) {
                        // The refresh indicator is stopped before the outcome is checked, so it
                        // ends on failures too.
                        fragment.finishRefresh();
                        if (result.isSuccess()) {
                            List<Object> listResult = result.getRet();
                            HHTHoldPositionOrderResult holdResult = null;
                            if (listResult != null && listResult.size() > 0) {
                                holdResult = (HHTHoldPositionOrderResult) listResult.get(0);
                            }
                            // A full reload replaces and regroups the list; polling mode keeps the
                            // existing groups and takes only the close price from the first
                            // returned row.
                            if (!refresh) {
                                updatePositionList(listResult);

                                recalcPositions();

                                fragment.refreshAfterHoldingQuery();
                            } else if (holdResult != null) {
                                if (fragment != null && fragment.getAppForegroundStatus()) {
                                    synchronized (resultsById) {
                                        if (wareIds.size() > 0) {
                                            for (String wareId : wareIds) {
                                                if (positionsByWareId.size() > 0) {
                                                    List<HHTHoldPositionOrderResult> results = positionsByWareId.get(wareId);
                                                    for (HHTHoldPositionOrderResult result1 : results) {
                                                        if (result1 != null) {
                                                            // Every grouped position gets the same close price,
                                                            // because all of them belong to the one bound ware.
                                                            result1.setClosePrice(holdResult.getClosePrice());
                                                            calcProfit(result1);
                                                            resultsById.put(result1.getHoldPositionID(), result1);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if(fragment!=null&&fragment.getAppForegroundStatus()
                                                &&fragment.getAdapter() != null){
                                            fragment.updateView();
                                        }
                                        // Cleared after the view update, matching
                                        // updateClosePrice.
                                        resultsById.clear();
                                    }
                                }
                            }
                        } else if (result.getRetCode() == -100 && !fragment.hasLoadedOnce()) {
                            fragment.firstLoadNetworkError();
                        } else if (!fragment.handleErrorRetCode(result.getRetCode(), result.getRetDesc())) {
                            fragment.showCustomToast(R.drawable.toast_fail_icon_trade, result.getRetDesc());
                        }
                    }
                }
            }
        });
    }

    /**
     * 验证止盈，止损价格
     *
     * @param result 持仓结果
     */
    public boolean validateLimitPrices(HHTHoldPositionOrderResult result) {
        // Returns true when an error dialog was shown, telling the caller to stop; thresholds are
        // taken from formatLimitPrice at the current close price.
        if (fragment == null) {
            return false;
        }
        //开仓方向为 1 时验证止盈
        if (!Tools.isEmpty(result.getPositionLimitOrderDetailState().getInputProfitPrice()) && openDirector == 1) {
            String v = formatLimitPrice(openDirector, -1, String.valueOf(result.getClosePrice()));
            // substring(1) strips the ≥ or ≤ sign; when formatLimitPrice returns "0.00" this
            // leaves ".00", which parses as 0.
            double vv = new Double(v.substring(1));
            if (new Double(result.getPositionLimitOrderDetailState().getInputProfitPrice()) < vv) {
                fragment.showErrorDialog("您输的止盈价不符合条件！");
                return true;
            }
        }

        //开仓方向为 2 时验证止盈
        if (!Tools.isEmpty(result.getPositionLimitOrderDetailState().getInputProfitPrice()) && openDirector == 2) {
            String v = formatLimitPrice(openDirector, -1, String.valueOf(result.getClosePrice()));
            double vv = new Double(v.substring(1));
            // Direction 2 take-profit must not exceed the threshold and must not be 0; direction 1
            // only needs to reach it.
            if (new Double(result.getPositionLimitOrderDetailState().getInputProfitPrice()) > vv ||
                    new Double(result.getPositionLimitOrderDetailState().getInputProfitPrice()) == 0) {
                fragment.showErrorDialog("您输的止盈价不符合条件！");
                return true;
            }
        }

        //开仓方向为 2 时验证止损
        if (!Tools.isEmpty(result.getPositionLimitOrderDetailState().getInputLossPrice()) && openDirector == 2) {
            String v = formatLimitPrice(openDirector, -2, String.valueOf(result.getClosePrice()));
            double vv = new Double(v.substring(1));
            // Direction 2 stop-loss must be at or above its threshold, while direction 1 below
            // must be at or below it and non-zero.
            if (new Double(result.getPositionLimitOrderDetailState().getInputLossPrice()) < vv) {
                fragment.showErrorDialog("您输的止损价不符合条件！");
                return true;
            }
        }

        //开仓方向为 1 时验证止损
        if (!Tools.isEmpty(result.getPositionLimitOrderDetailState().getInputLossPrice()) && openDirector == 1) {
            String v = formatLimitPrice(openDirector, -2, String.valueOf(result.getClosePrice()));
            double vv = new Double(v.substring(1));
            if (new Double(result.getPositionLimitOrderDetailState().getInputLossPrice()) > vv ||
                    new Double(result.getPositionLimitOrderDetailState().getInputLossPrice()) == 0) {
                fragment.showErrorDialog("您输的止损价不符合条件！");
                return true;
            }
        }
        return false;
    }

    /**
     * 委托平仓确认框
     *
     * @param groupPosition 父类型索引
     * @param childPosition 子项索引
     */
    public void showPlaceOrderDialog(int groupPosition, int childPosition) {
        // Fills placeOrderParam from the selected row and shows a confirmation; nothing is sent
        // until placeOrder is called.
        HHTHoldPositionOrderResult result = (HHTHoldPositionOrderResult) fragment.getAdapter().getChild(groupPosition, childPosition);
        placeOrderParam.wareId = result.getWareId();
        placeOrderParam.partnerId = partnerId;
        placeOrderParam.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
        placeOrderParam.holdPositionID = String.valueOf(result.getHoldPositionID());
        placeOrderParam.price = String.valueOf(result.getClosePrice());
        placeOrderParam.num = result.getPositionOrderDetailState().getInputAmount();
        // A missing or zero amount stops here, before the exchange type or price range is checked.
        if (Tools.isEmpty(placeOrderParam.num) || Tools.parseInt(placeOrderParam.num, 0) == 0) {
            fragment.showErrorDialog("请填写数量后提交");
        } else {
            placeOrderParam.exchType = "OT13";
            if (Tools.isEmpty(result.getPositionOrderDetailState().getTvPriceRange())) {
                fragment.showErrorDialog("请填写价差后提交");
            } else {
                // The price range is sent only when its checkbox is ticked; otherwise tradeRange
                // is 0 even though the field itself was required above.
                if (!result.getPositionOrderDetailState().isCbTradeRange()) {
                    placeOrderParam.tradeRange = 0;
                } else {
                    placeOrderParam.tradeRange = Tools.parseInt(result.getPositionOrderDetailState().getTvPriceRange(), 0);
                }

                // "S" for an open direction of 1, "B" otherwise; the displayed price is truncated
                // to an integer and the fee is rounded to 2 decimals.
                fragment.showConfirmDialog(
                        result.getOpenDirector() == 1 ? "S" : "B",
                        result.getWareName(),
                        result.getWareId(),
                        (int) Tools.parseDouble(placeOrderParam.price, 0) + "",
                        result.getPositionOrderDetailState().isCbTradeRange(),
                        Tools.parseInt(placeOrderParam.num, 0),
                        Arith.formatDoubleString(calcCommission(placeOrderParam.price, placeOrderParam.num), 2),
                        placeOrderParam.tradeRange + ""
                );
            }
        }
    }

    /**
     * 委托平仓价差成交
     */
    public void placeOrder() {
        // The loading dialog is dismissed in the callback only when the fragment is still
        // attached.
        fragment.showLoadingDialog("正在提交请求...");
        tradeService.placePositionOrder(placeOrderParam, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (fragment == null) {
                    return;
                }
                fragment.dismissLoadingDialog();

                if (response.isSuccess()) {
                    fragment.showCustomToast(R.drawable.trade_toast_done_icon, "提交成功");
                    // After a successful submit the fragment reloads so the changed position shows
                    // up.
                    fragment.refresh();
                } else if (!fragment.handleErrorRetCode(response.getRetCode(), response.getRetDesc())) {
                    fragment.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
                }
            }
        });
    }

    /**
     * 止盈止损确认框
     *
     * @param groupPosition 父级索引
     * @param childPosition 子项索引
     */
    public void showLimitedOrderDialog(int groupPosition, int childPosition) {
        HHTHoldPositionOrderResult result = (HHTHoldPositionOrderResult) fragment.getAdapter().getChild(groupPosition, childPosition);
        if (result != null && result.getPositionLimitOrderDetailState() != null) {
            // Stops on invalid take-profit or stop-loss input; the error dialog has already been
            // shown.
            if (validateLimitPrices(result)) {
                return;
            }
            placeLimitedOrderParam.wareId = result.getWareId();
            placeLimitedOrderParam.partnerId = partnerId;
            placeLimitedOrderParam.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
            placeLimitedOrderParam.holdPositionID = String.valueOf(result.getHoldPositionID());
            placeLimitedOrderParam.price = String.valueOf(result.getClosePrice());
            // Empty take-profit or stop-loss inputs are sent as "0".
            placeLimitedOrderParam.upPrice = Tools.isEmpty(result.getPositionLimitOrderDetailState().getInputProfitPrice()) ?
                    "0" : result.getPositionLimitOrderDetailState().getInputProfitPrice();
            placeLimitedOrderParam.downPrice = Tools.isEmpty(result.getPositionLimitOrderDetailState().getInputLossPrice()) ?
                    "0" : result.getPositionLimitOrderDetailState().getInputLossPrice();
            int num = Tools.parseInt(result.getPositionOrderDetailState().getInputAmount());
            fragment.showLimitedConfirmDialog(
                    result.getOpenDirector() == 1 ? "S" : "B",
                    result.getWareName(),
                    result.getWareId(),
                    placeLimitedOrderParam.price,
                    num,
                    result.getPositionLimitOrderDetailState().getInputProfitPrice(),
                    result.getPositionLimitOrderDetailState().getInputLossPrice());
        }
    }

    /**
     * 止盈止损价格委托
     */
    public void placeLimitedOrder() {
        fragment.showLoadingDialog("正在提交请求...");
        tradeService.placePositionLimitedOrder(placeLimitedOrderParam, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (fragment == null) {
                    return;
                }
                fragment.dismissLoadingDialog();

                if (response.isSuccess()) {
                    fragment.showCustomToast(R.drawable.trade_toast_done_icon, "委托成功");
                    fragment.refresh();
                } else if (!fragment.handleErrorRetCode(response.getRetCode(), response.getRetDesc())) {
                    fragment.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
                }
            }
        });
    }

    /**
     * 取消止盈委托
     *
     * @param groupPosition 父级 index
     * @param childPosition 子项 index
     */
    public void cancelUpPriceOrder(int groupPosition, int childPosition) {
        HHTHoldPositionOrderResult result = (HHTHoldPositionOrderResult) fragment.getAdapter().getChild(groupPosition, childPosition);
        if (result != null) {
            HHTCancelLimitOrderParam param = new HHTCancelLimitOrderParam();
            param.partnerId = partnerId;
            param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
            // The take-profit order id identifies the bill; cancelDownPriceOrder uses the
            // stop-loss id instead.
            param.billNo = result.gettPLimitOrderID() + "";
            param.wareId = result.getWareId();
            param.cancelType = "upPrice";
            fragment.showLoadingDialog("正在提交请求...");
            tradeService.cancelLimitOrder(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                @Override
                public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                    if (fragment == null) {
                        return;
                    }
                    fragment.dismissLoadingDialog();

                    if (response.isSuccess()) {
                        fragment.showCustomToast(R.drawable.toast_done_icon_trade, "止盈撤单成功");
                        fragment.refresh();
                    } else if (!fragment.handleErrorRetCode(response.getRetCode(), response.getRetDesc())) {
                        fragment.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
                    }
                }
            });
        }
    }

    /**
     * 取消止损委托
     *
     * @param groupPosition 父级 index
     * @param childPosition 子项 index
     */
    public void cancelDownPriceOrder(int groupPosition, int childPosition) {
        HHTHoldPositionOrderResult result = (HHTHoldPositionOrderResult) fragment.getAdapter().getChild(groupPosition, childPosition);
        if (result != null) {
            HHTCancelLimitOrderParam param = new HHTCancelLimitOrderParam();
            param.partnerId = partnerId;
            param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
            // The stop-loss order id identifies the bill, sent with cancelType "downPrice".
            param.billNo = result.getsLLimitOrderID() + "";
            param.wareId = result.getWareId();
            param.cancelType = "downPrice";
            fragment.showLoadingDialog("正在提交请求...");
            tradeService.cancelLimitOrder(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                @Override
                public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                    if (fragment == null) {
                        return;
                    }
                    fragment.dismissLoadingDialog();

                    if (response.isSuccess()) {
                        fragment.showCustomToast(R.drawable.toast_done_icon_trade, "止损撤单成功");
                        fragment.refresh();
                    } else if (!fragment.handleErrorRetCode(response.getRetCode(), response.getRetDesc())) {
                        fragment.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
                    }
                }
            });
        }
    }

    public Map<String, List<HHTHoldPositionOrderResult>> getPositionsByWareId() {
        // Returns the live map that recalcPositions rebuilds and the price updates mutate under
        // its own lock.
        return positionsByWareId;
    }

    public List<String> getWareIds() {
        return wareIds;
    }

    public HHTGoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public double getLatestPrice(String holdPositionId) {
        // Like getProfitLoss, only non-zero while resultsById is filled.
        return resultsById != null && resultsById.get(holdPositionId) != null ? resultsById.get(holdPositionId).getClosePrice() : 0;
    }

    public void startPolling() {
        // Hands refreshTask and 5000L to the polling device; stopPolling must be called with the
        // same task to end it.
        pollingDevice.startPolling(refreshTask, 5000L);
    }

    public void stopPolling() {
        pollingDevice.endPolling(refreshTask);
    }

    public void detachView() {
        // After detaching, network callbacks and the poll handler see a null fragment and return
        // without touching the view.
        fragment = null;
    }


}
