/*
 * Implements the quick-order path: performTrade logs analytics, switches the current trading
 * partner, and, once a trade login exists for that partner, queries the remaining orderable
 * quantity with query type "TQ09". The first result row decides whether a fund-shortage dialog or
 * an order board is shown. The board's onOrder callback sends the order through placeCommonOrder
 * and, on success, stores the submitted amount as the next default. With no trade login, or when
 * the query reports an invalid trade status, a one-shot broadcast receiver is registered before
 * the login screen opens, and it repeats the query after this partner logs in.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.netease.galaxy.Galaxy;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeQueryOneProduct;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.BaseOrderParam;
import com.netease.plugintrade.service.param.PlaceOrderParam;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.DefaultProductManager;
import com.evvilix.plugin.trade.R;

/**
 * 下单策略
 * 查询可下单数量后打开下单小板
 */

public class QuickTradeOrderStrategy extends QuickTradeStrategy {

    public QuickTradeOrderStrategy(QuickTradeImpl tradeView) {
        super(tradeView);
    }

    /**
     * 可用资金不足，提示用户资金不足
     * 可用资金足够，打开下单小板
     */
    private void tradeIfFundsEnough(final int orderType, final TradeQueryOneProduct data) {
        // A null row ends the flow silently, with no dialog and no board.
        if (data == null) {
            return;
        }
        // Order type 10 reads the buy limit and any other type reads the sell limit, and
        // unparseable text counts as 0.
        int maxQty = getMaxQty(orderType, data);
        // Zero or negative means funds are short; for example a buy limit of "0" shows the dialog,
        // while "5" opens the board.
        if (maxQty <= 0) {
            //可用资金不足
            tradeView.showNoEnoughMoneyDialog(R.string.trade_fund_shortage);
        } else {
            openOrderBoard(orderType, data);
        }
    }

    private void openOrderBoard(final int orderType, TradeQueryOneProduct data) {
        // A new board is built on every call, so nothing carries over from an earlier board.
        QuickTradeNjsBoard boltOrderBoard = new QuickTradeNjsBoard(tradeView.getContext());
        // Only onOrder leads to a request; closing the board does nothing here.
        boltOrderBoard.setCallback(new QuickTradeBaseBoard.BoardCallback() {
            @Override
            public void onOrder(BaseOrderParam param) {
                submitOrder(param);
            }

            @Override
            public void onClose() {

            }
        });
        // The board gets the ware fields set through setWareInfo along with the query row, so
        // those fields must be set before a trade starts.
        boltOrderBoard.bindData(partnerId, wareId, wareName, data, orderType);
        // The strategy info view is attached only after setEnabled(true).
        if (isEnabled()) {
            //策略可用时才添加策略提示
            boltOrderBoard.setStrategyView(strategyInfoView);
        }
        boltOrderBoard.showWhenAttached(tradeView.getAnchorView());
    }

    private void submitOrder(BaseOrderParam param) {
        // The analytics event is chosen from buyOrSale; any other value sends no event, but the
        // order is still placed.
        if ("B".equals(param.buyOrSale)) {
            // 一键买入
            Galaxy.doEvent("PRODUCT_ACTION_CONFIRMBUY", wareId);
        } else if ("S".equals(param.buyOrSale)) {
            // 一键卖出
            Galaxy.doEvent("PRODUCT_ACTION_CONFIRMSELL", wareId);
        }
        // placeCommonOrder takes a PlaceOrderParam, so the board's parameter is cast to that type,
        // and the cast throws if the board passes another subclass.
        final PlaceOrderParam placeOrderParam = (PlaceOrderParam) param;
        TradeService2 tradeService2 = TradeService2.getInstance();
        tradeService2.placeCommonOrder(placeOrderParam, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse bean) {
                // The loading dialog is dismissed before either outcome is shown.
                tradeView.dismissLoadingDialog();
                if (bean.isSuccess()) {
                    // The default is keyed by partnerId joined directly to wareId, e.g. "P1" and
                    // "W9" give "P1W9", and an amount that does not parse is saved as 0.
                    tradeView.showToast(R.drawable.trade_toast_done_icon, R.string.trade_trade_entrust_success);
                    //保存最后一次下单数量，用于下次默认
                    QuickTradeStrategy.saveDefaultNum(partnerId + wareId, Tools.parseInt(placeOrderParam.getAmount(), 0));
                } else {
                    // Failure codes and text go to the view's error handling.
                    tradeView.handleError(bean.getRetCode(), bean.getRetDesc());
                }
            }
        });
    }


    /**
     * The loading dialog shown here is dismissed in the callback on every response, success or
     * failure.
     */
    private void queryAvailableQty(final int orderType) {
        //1> 查询剩余报单数量
        tradeView.showLoadingDialog(R.string.trade_commen_loading);
        TradeService2 tradeService = TradeService2.getInstance();
        TradeQueryParam param = new TradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ09";
        param.wareId = wareId;
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                tradeView.dismissLoadingDialog();
                if (response.isSuccess()) {
                    // A null or empty result list leaves nothing on screen once the dialog is
                    // gone.
                    if (response.getRet() != null && response.getRet().size() > 0) {
                        // Only the first row is used; further rows are ignored.
                        TradeQueryOneProduct tradeQueryOneProduct = (TradeQueryOneProduct) response.getRet().get(0);
                        if (tradeQueryOneProduct != null) {
                            //查询用户可用资金是否满足一口交易
                            tradeIfFundsEnough(orderType, tradeQueryOneProduct);
                        }
                    }
                } else {
                    // The callback runs only when the error handler reports an invalid trade
                    // status, and it sends the user to trade login before retrying.
                    tradeView.handleErrorWithCallback(response.getRetCode(), response.getRetDesc(), new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {
                        @Override
                        public void onTradeStatusInvalid() {
                            // Cancel is also registered so the receiver unregisters itself even
                            // when the user backs out of login.
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.netease.evvilix.action.trade_login_status_change");
                            filter.addAction("com.netease.evvilix.action.trade_login_cancel");
                            tradeView.getContext().registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                    if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                                        //登陆成功判断
                                        String invaliedPartnerId = intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid");
                                        // Only a login for this strategy's partner reruns the
                                        // query; a login for another partner just unregisters the
                                        // receiver.
                                        if (partnerId.equals(invaliedPartnerId)) {
                                            queryAvailableQty(orderType);
                                        }
                                    }
                                    // Unregistering after any broadcast makes the receiver handle
                                    // exactly one event.
                                    tradeView.getContext().unregisterReceiver(this);
                                }
                            }, filter);
                            // The partner id is passed so the login screen targets this partner.
                            Bundle bundle = new Bundle();
                            bundle.putString("partnerId", partnerId);
                            tradeView.openLogin(null, bundle);
                        }
                    });
                }
            }
        });
    }

    private int getMaxQty(int orderType, TradeQueryOneProduct data) {
        if (data == null) {
            return 0;
        }
        // 10 is buy; 11 and every other value fall through to the sell limit.
        if (orderType == 10) {
            return Tools.parseInt(data.getMAXBQTY(), 0);
        } else {
            return Tools.parseInt(data.getMAXSQTY(), 0);
        }
    }

    @Override
    protected void performTrade(final int orderType) {
        //1> 头部编辑框数据绑定
        TradeBO tradeBO = new TradeBO();
        tradeBO.setWareID(wareId);
        tradeBO.setWareName(wareName);
        tradeBO.setPartnerId(partnerId);
        // Values other than 10 and 11 leave the tab unset and log no events.
        switch (orderType) {
            case 10://买入埋点
                Galaxy.doEvent("PRODUCT_ACTION_FASTBUY", wareId);
                eventWatcher.addEvent("ORDER_MENU_BUY", "ORDER_MENU_BUY");
                tradeBO.setTab("BUY");
                break;
            case 11://卖出埋点
                Galaxy.doEvent("PRODUCT_ACTION_FASTSELL", wareId);
                eventWatcher.addEvent("ORDER_MENU_SELL", "ORDER_MENU_SELL");
                tradeBO.setTab("SELL");
                break;
        }
        // 交易商变化时通知切换
        if (!ServiceHub.getTradePartnerService().getCurrentPartnerId().equals(partnerId)) {
            Intent intent = new Intent();
            intent.setAction("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type", "change_partner");
            tradeView.getContext().sendBroadcast(intent);
        }
        //2> 切换当前交易商
        ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
        // The TradeBO built above is stored as the shared default product so trade screens opened
        // later pick up this ware and tab.
        DefaultProductManager.getInstance().setTradeBO(tradeBO);
        // After the switch above, the current partner is this strategy's partnerId, so the login
        // check applies to the target partner.
        if (TradePreference.getInstance().isTradeLoginExist(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
            queryAvailableQty(orderType);
        } else {
            //登陆后监听事件
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.netease.evvilix.action.trade_login_status_change");
            filter.addAction("com.netease.evvilix.action.trade_login_cancel");
            tradeView.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("com.netease.evvilix.action.trade_login_status_change".equals(intent.getAction())) {
                        //登陆成功判断
                        String invaliedPartnerId = intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid");
                        if (partnerId.equals(invaliedPartnerId)) {
                            queryAvailableQty(orderType);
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

    /**
     * Has an empty body, so startTrade's toolbar path ends here after its login and permission
     * checks.
     */
    @Override
    protected void doTradeWithToolbar(IProductTradeToolbar toolbar) {

    }

}
