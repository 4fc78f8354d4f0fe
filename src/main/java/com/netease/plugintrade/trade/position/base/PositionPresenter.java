/*
 * Loads an account's fund summary and its holdings through two trade queries, then fills the
 * position view and keeps it current with pushed quotes. load starts both queries. Each network
 * callback posts a numbered message to the handler, which marks its half as done and calls
 * onDestroy; onDestroy only goes on once both halves are in. That join redraws assets and risk
 * rate, redraws the holdings list and total cost, handles any pending trade request, and
 * subscribes one quote topic per ware. openPositionLimit sends the closable holdings to a limit
 * screen.
 */
package com.netease.plugintrade.trade.position.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeQueryFund;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.position.view.PositionView;
import com.netease.plugintrade.util.DefaultProductManager;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class PositionPresenter extends BasePositionPresenter {
    //交易服务
    private TradeService2 service;
    //交易视图
    private PositionView view;

    //合作者ID
    private String partnerId = "njs";

    //持仓数据
    private List<TradeQueryHold> holds;

    //资产
    private TradeQueryFund fund;

    //是否完成持仓查询
    private boolean positionsLoaded;

    //是否完成资产查询
    private boolean fundLoaded;

    /**
     * The Handler is built with no explicit Looper, so it runs on the looper of the thread that
     * constructs the presenter. Network callbacks therefore reach the view and the shared fields
     * only through messages posted here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        static LedeIncementalChange $ledeIncementalChange;

        // Routes method id 673877017 to the superclass handleMessage; any other id does nothing
        // and returns null.
        public Object _access$super(Object target, int methodId, Object[] args) {
            if (methodId == 673877017) {
                super.handleMessage((Message) args[0]);
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            // If a patch object is set and claims this call, the call is handed to it and the
            // normal body is skipped. Every method below begins with the same check.
            if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 673877017, new Object[]{msg})) {
                $ledeIncementalChange.accessDispatch(this, 673877017, new Object[]{msg});
                return;
            }

            super.handleMessage(msg);

            // If the fragment is gone, the message is dropped and neither flag changes.
            if (view.isFragmentAlive()) {
                view.finishRefresh();

                switch (msg.what) {
                    // Holdings result. When the list is null the flag is still set, but holds
                    // keeps its old value and the join is not tried.
                    case 1:
                        //持仓
                        positionsLoaded = true;
                        if (msg.obj != null) {
                            holds = (List<TradeQueryHold>) msg.obj;
                            onDestroy();
                        }
                        break;
                    // Holdings error. Clearing the flag keeps a later fund success from joining
                    // with stale holdings; arg1 carries the return code and obj the description.
                    case 2:
                        positionsLoaded = false;
                        view.handleError(msg.arg1, (String) msg.obj);
                        break;
                    // Fund result, handled the same way as case 1.
                    case 3:
                        //资产
                        fundLoaded = true;
                        if (msg.obj != null) {
                            fund = (TradeQueryFund) msg.obj;
                            onDestroy();
                        }
                        break;
                    case 4:
                        fundLoaded = false;
                        view.handleError(msg.arg1, (String) msg.obj);
                        break;
                }
            }
        }
    };

    public PositionPresenter(PositionView view) {
        super(view);

        this.view = view;
        service = TradeService2.getInstance();
    }

    static LedeIncementalChange $ledeIncementalChange;

    @Override
    protected void initViews() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1566398265, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1566398265, new Object[0]);
            return;
        }

        // Query type TQ06 is the fund query; its result arrives as message 3 or 4.
        TradeQueryParam queryParam = new TradeQueryParam();
        queryParam.partnerId = partnerId;
        queryParam.queryType = "TQ06";

        service.queryTradeInfo(queryParam, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            static LedeIncementalChange $ledeIncementalChange;

            public void handleResponse(NPMTradeQueryResponse npmTradeQueryResponse) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -525732332, new Object[]{npmTradeQueryResponse})) {
                    $ledeIncementalChange.accessDispatch(this, -525732332, new Object[]{npmTradeQueryResponse});
                    return;
                }

                // Only the first element of the result list is used. A successful response with a
                // null or empty list sends no message, so fundLoaded stays false and the join does
                // not run.
                if (npmTradeQueryResponse.isSuccess()) {
                    if (npmTradeQueryResponse.getRet() != null && npmTradeQueryResponse.getRet().size() != 0) {
                        if (npmTradeQueryResponse.getRet().size() > 0) {
                            TradeQueryFund resultData = (TradeQueryFund) npmTradeQueryResponse.getRet().get(0);
                            if (resultData != null) {
                                //查询资产成功
                                Message msg = handler.obtainMessage(3);
                                msg.obj = resultData;
                                msg.sendToTarget();
                            }
                        }
                    }
                } else {
                    Message msg = handler.obtainMessage(4);
                    msg.arg1 = npmTradeQueryResponse.getRetCode();
                    msg.obj = npmTradeQueryResponse.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse serviceResponse) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{serviceResponse})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{serviceResponse});
                    return;
                }

                handleResponse(serviceResponse);
            }
        });
    }

    @Override
    protected void initData() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -263390036, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -263390036, new Object[0]);
            return;
        }

        // Query type TQ05 is the holdings query; its whole result list goes out as message 1, and
        // an error goes out as message 2.
        TradeQueryParam queryParam = new TradeQueryParam();
        queryParam.partnerId = partnerId;
        queryParam.queryType = "TQ05";

        service.queryTradeInfo(queryParam, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            static LedeIncementalChange $ledeIncementalChange;

            public void handleResponse(NPMTradeQueryResponse npmTradeQueryResponse) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -525732332, new Object[]{npmTradeQueryResponse})) {
                    $ledeIncementalChange.accessDispatch(this, -525732332, new Object[]{npmTradeQueryResponse});
                    return;
                }

                // Unlike the fund callback, this one checks the fragment before posting, and the
                // handler checks it again.
                if (view.isFragmentAlive()) {
                    if (npmTradeQueryResponse.isSuccess()) {
                        //查询持仓成功
                        Message msg = handler.obtainMessage(1);
                        msg.arg1 = npmTradeQueryResponse.getRetCode();
                        msg.obj = npmTradeQueryResponse.getRet();
                        msg.sendToTarget();
                    } else {
                        Message msg = handler.obtainMessage(2);
                        msg.arg1 = npmTradeQueryResponse.getRetCode();
                        msg.obj = npmTradeQueryResponse.getRetDesc();
                        msg.sendToTarget();
                    }
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse serviceResponse) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{serviceResponse})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{serviceResponse});
                    return;
                }

                handleResponse(serviceResponse);
            }
        });
    }

    @Override
    protected void bindListeners() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1340438208, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1340438208, new Object[0]);
            return;
        }

        // Both results must be present, because topic names come from holds and the subscriber
        // indexes into it.
        if (fund == null || holds == null) {
            return;
        }

        //清空订阅
        clearSubscriptions();

        //添加订阅
        for (int i = 0; i < holds.size(); i++) {
            // One quote topic per ware. For partner "njs" and ware id "X1" the topic is
            // "HQ_njs_X1_R_S". The first index of the ware is stored so a push can update its list
            // rows.
            Topic topic = new Topic("HQ_" + partnerId + "_" + holds.get(i).getWAREID() + "_R_S");
            // A ware that appears in several holdings gets a single subscriber, keyed by topic in
            // the subscribers map.
            if (subscribers.containsKey(topic)) {
                // The subscriber already on this topic also updates the later positions of the ware.
                continue;
            }
            PositionQuoteSubscriber subscriber = new PositionQuoteSubscriber(holds.get(i).getWAREID(), i);
            SocketPushManager.getInstance().subscribeTopic(topic, subscriber);
            subscribers.put(topic, subscriber);
        }
    }

    @Override
    protected double getWidthRatio() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1517224592, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1517224592, new Object[0])).doubleValue();
        }

        double ratio = 0;

        for (TradeQueryHold item : holds) {
            if (item.isBuyInCloseDirection()) {
                ratio = Arith.add(ratio, Arith.mul(Tools.parseDouble(item.getCONSULTCOST(), 0), Tools.parseDouble(item.getRHNUMBER(), 0)));
            } else {
                ratio = Arith.add(ratio, Arith.mul(Tools.parseDouble(item.getCONSULTCOST(), 0), Tools.parseDouble(item.getGOODSNUM(), 0)));
            }
        }

        return ratio;
    }

    @Override
    protected void onDataChanged() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -213871206, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -213871206, new Object[0]);
            return;
        }

        //更新持仓总成本
        EnhancedSpannableStringBuilder assetCostText = new EnhancedSpannableStringBuilder();
        // Label and unit use colorRise and the amount uses colorFall; all three colors come from
        // the base presenter.
        assetCostText
                .appendWithColor(AppContextHolder.getInstance().getContext().getString(R.string.trade_hold_total_cost) + " ", colorRise)
                .appendWithColor(Arith.getFormatDoubleString(getWidthRatio()), colorFall)
                .appendWithColor(" 元", colorRise);

        view.setTotalCost(assetCostText);
    }

    @Override
    protected void onRefresh() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1987093065, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1987093065, new Object[0]);
            return;
        }

        if (holds == null || fund == null) {
            return;
        }

        double fpl = 0;
        for (TradeQueryHold item : holds) {
            fpl = Arith.add(fpl, Tools.parseDouble(item.getCONSULTFLAT(), 0));
        }

        String assetPLText = Tools.splitNumber(Arith.getFormatDoubleString(fpl));
        EnhancedSpannableStringBuilder assetPLTextStyle = new EnhancedSpannableStringBuilder();
        // The sign picks the style. Example: a sum of 35.2 is shown with a leading "+" in
        // colorHighlight, -35.2 is shown as is in colorText, and 0 uses colorNeutral.
        if (fpl > 0) {
            assetPLTextStyle.appendWithColor("+" + assetPLText, colorHighlight);
        } else if (fpl < 0) {
            assetPLTextStyle.appendWithColor(assetPLText, colorText);
        } else {
            assetPLTextStyle.appendWithColor(assetPLText, colorNeutral);
        }

        view.setTotalPL(assetPLTextStyle);
    }

    @Override
    protected void onPause() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1318190056, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1318190056, new Object[0]);
            return;
        }

        int riskRate = Tools.parseInt(fund.getRISKRATE(), 0);
        // Config thresholds are fractions turned into whole percents and truncated. The defaults
        // 0.5 and 0.85 give 50 and 85, and a configured 0.855 becomes 85.
        int green = (int) (Tools.parseFloat(Tools.getConfigParam("PositionGreenRiskRatioThreshold"), 0.5f) * 100);
        int red = (int) (Tools.parseFloat(Tools.getConfigParam("PositionRedRiskRatioThreshold"), 0.85f) * 100);

        // The red tier is tested first. With the defaults, a rate of 90 gets highlight color and
        // the second message, 60 gets colorText and the first message, and 30 hides the banner. A
        // threshold of 0 or below turns its tier off.
        if (riskRate >= red && red > 0) {
            view.showRiskRateLayout();

            EnhancedSpannableStringBuilder builder = new EnhancedSpannableStringBuilder();
            builder.appendWithColor(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_position_risk_rate), riskRate + "%"), colorHighlight);

            view.setRiskRate(builder);
            view.setRiskRateAlert(AppContextHolder.getInstance().getContext().getString(R.string.trade_risk_message_2));
        } else if (riskRate >= green && green > 0) {
            view.showRiskRateLayout();

            EnhancedSpannableStringBuilder builder = new EnhancedSpannableStringBuilder();
            builder.appendWithColor(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_position_risk_rate), riskRate + "%"), colorText);

            view.setRiskRate(builder);
            view.setRiskRateAlert(AppContextHolder.getInstance().getContext().getString(R.string.trade_risk_message_1));
        } else {
            view.hideRiskRateLayout();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1781483143, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1781483143, new Object[0]);
            return;
        }

        if (!fundLoaded || !positionsLoaded) {
            return;
        }

        // Both flags are cleared before any work, so one later response cannot redraw on its own;
        // the next join needs a fresh pair, as after load.
        fundLoaded = false;
        positionsLoaded = false;

        if (fund == null || holds == null) {
            return;
        }

        //刷新资产
        refreshAsset();

        //刷新持仓
        refreshPositions();

        //绑定订阅
        bindListeners();
    }

    /**
     * Clears both flags, then starts the fund query and the holdings query. The two responses may
     * come back in either order.
     */
    public void load() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1388498462, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1388498462, new Object[0]);
            return;
        }

        fundLoaded = false;
        positionsLoaded = false;

        initViews();

        initData();
    }

    private void refreshAsset() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1293174622, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1293174622, new Object[0]);
            return;
        }

        //刷新资产

        if (Tools.parseDouble(fund.getASSETNETVALUE(), 0) > 0 || holds.size() > 0) {
            view.showHasAssetView();
        } else {
            view.showNoAssetView();
        }

        view.setAssetNetValue(Tools.splitNumber(Arith.getFormatDoubleString(fund.getASSETNETVALUE())));
        view.setAssetAvailable(Tools.splitNumber(Arith.getFormatDoubleString(fund.getENABLEMONEY())));

        // Draws floating profit and loss, then the risk-rate banner; both read the fields that
        // were just joined.
        onRefresh();
        onPause();
    }

    private void refreshPositions() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2093353375, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2093353375, new Object[0]);
            return;
        }

        //刷新持仓
        view.initPositionListView(holds);
        onDataChanged();

        if (holds.size() > 0) {
            view.showHasPositionView();
        } else {
            view.showNoPositionView();
        }

        handlePendingTrade();
    }

    /**
     * Handles a trade request left in DefaultProductManager, opening the limit screen for one ware
     * when asked.
     */
    private void handlePendingTrade() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2048914288, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2048914288, new Object[0]);
            return;
        }

        //检查是否有挂起的交易
        TradeBO tradeBO = DefaultProductManager.getInstance().getTradeBO();

        int needCheck = 0;
        String warId = "";

        // A request for another tab or another partner is left in place for its own screen. A
        // matching request is cleared so that it is handled only once.
        if (tradeBO != null) {
            if (!"POSITION".equals(tradeBO.getTab())
                    || !partnerId.equals(tradeBO.getPartnerId())) {
                return;
            }

            needCheck = tradeBO.getNeedCheck();
            warId = tradeBO.getWareID();

            //置空交易业务对象
            DefaultProductManager.getInstance().setTradeBO(null);
        }

        // Opens the limit screen only when needCheck is exactly 1 and a ware id was given; with no
        // stored request, nothing happens.
        if (!Tools.isEmpty(warId) && needCheck == 1) {
            openPositionLimit(warId);
        }
    }

    /**
     * Receives quote pushes for one ware. index is the first holdings position of that ware at the
     * time of subscribing.
     */
    class PositionQuoteSubscriber implements Subscriber {
        private String wareId;
        private int index;

        static LedeIncementalChange $ledeIncementalChange;

        public PositionQuoteSubscriber(String wareId, int index) {
            this.wareId = wareId;
            this.index = index;
        }

        private void updatePrice(String data) {
            if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 325292086, new Object[]{data})) {
                $ledeIncementalChange.accessDispatch(this, 325292086, new Object[]{data});
                return;
            }

            if (fund == null || holds == null) {
                return;
            }

            // The push is a JSON array; element 2 is the ware id and element 3 the price. The cast
            // to double needs the parsed number to be a Double. The index bound and the ware-id
            // check on holds[index] drop pushes that arrive after holds has been replaced by a
            // list whose layout no longer matches.
            if (!Tools.isEmpty(data) && index < holds.size()) {
                List<Object> list = (List<Object>) JsonSerializer.getInstance().deserialize(data, ArrayList.class, Object.class);
                String warId = (String) list.get(2);
                double price = (double) list.get(3);

                if (wareId.equals(warId) && holds.get(index).getWAREID().equals(warId)) {
                    //修改持仓行情
                    for (int j = index; j < holds.size(); j++) {
                        if (holds.get(j).getWAREID().equals(warId)) {
                            view.refreshPositionItem(price, j);
                        }
                    }

                    //刷新浮动盈亏
                    onRefresh();
                }
            }
        }

        @Override
        public void onReceive(String data) {
            if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -80014443, new Object[]{data})) {
                $ledeIncementalChange.accessDispatch(this, -80014443, new Object[]{data});
                return;
            }

            updatePrice(data);
        }
    }

    /**
     * Returns the closable volume as text: RHNUMBER for buy-in-close holdings, GOODSNUM otherwise,
     * and "0" for a null holding.
     */
    public String getHoldVolume(TradeQueryHold holdItem) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 73909228, new Object[]{holdItem})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 73909228, new Object[]{holdItem});
        }

        if (holdItem == null) {
            return "0";
        }

        return holdItem.isBuyInCloseDirection() ? holdItem.getRHNUMBER() : holdItem.getGOODSNUM();
    }

    /**
     * A null ware id means no ware goes first; all closable holdings are sent in list order.
     */
    public void openAllPositionLimit() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -569812906, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -569812906, new Object[0]);
            return;
        }

        openPositionLimit(null);
    }

    public void openPositionLimit(String warId) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -110798688, new Object[]{warId})) {
            $ledeIncementalChange.accessDispatch(this, -110798688, new Object[]{warId});
            return;
        }

        // The network check comes first, then the checks on holdings. holds must already be
        // loaded, because isEmpty is called on it directly.
        if (!Tools.isNetworkAvailable()) {
            view.showErrDialog(R.string.trade_risk_control_no_network);
            return;
        }

        if (holds.isEmpty()) {
            view.showToast(R.string.trade_forbid_position_management);
            return;
        }

        List<TradeQueryHold> validPosition = new ArrayList<>();
        for (TradeQueryHold item : holds) {
            //没有可平仓单
            if (Tools.parseInt(getHoldVolume(item), 0) <= 0) {
                if (Tools.isNotEmpty(warId) && item.getWAREID().equalsIgnoreCase(warId)) {
                    //指定了子单但是该单无法平仓, 直接return
                    return;
                }
                //也不用加入到列表里了
                continue;
            }

            // The requested ware, matched ignoring case, is moved to the front. If several
            // holdings match, each is inserted at 0, so the last match ends up first.
            if (Tools.isNotEmpty(warId) && item.getWAREID().equalsIgnoreCase(warId)) {
                //指定了子单则该单插入到第一个
                validPosition.add(0, item);
            } else {
                validPosition.add(item);
            }
        }

        if (validPosition.isEmpty()) {
            view.showToast(R.string.trade_forbid_position_management_no_enable);
            return;
        }

        // The filtered holdings travel as a JSON string under the key "positions" in the Bundle
        // passed when the UI bus service opens the limit screen.
        String positions = JsonSerializer.getInstance().serialize(validPosition);
        Bundle parameters = new Bundle();
        parameters.putString("positions", positions);

        ServiceHub.getUIBusService().openUri("ntesfa://tradePLLimit", parameters);
    }
}
