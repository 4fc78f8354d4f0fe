/*
 * Base class for quick-trade strategies. It holds the view, partner and ware fields and the
 * enabled flag, and it guards every trade entry with a user-login check and a partner
 * account-status check. buy and sell call trade with order type 10 or 11, and trade then hands off
 * either to the subclass's performTrade (QUICK) or to the general trade page (NORMAL). startTrade
 * runs the same checks and then calls doTradeWithToolbar. When the user is not logged in, a
 * one-shot receiver retries after a successful login, and static helpers keep per-key default
 * quantities as a JSON list in TradePreference.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.plugin.login.service.LoginUserService;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugin.trade.service.IStrategyInfoView;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.QuickTradeDefaultNumBO;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.DefaultProductManager;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickTradeStrategy {
    /**
     * Trade View 引用
     */
    protected QuickTradeImpl tradeView;
    /**
     * 是否可用
     */
    private boolean enabled = false;
    protected String partnerId;
    protected String wareId;
    protected String wareName;
    /**
     * 策略UI View 引用
     */
    protected IStrategyInfoView strategyInfoView;
    /**
     * Defaults to buy (10) until trade overwrites it.
     */
    protected int orderType = 10;

    /**
     * The event watcher is fetched once, when the instance is created.
     */
    protected final EventWatcherService eventWatcher = ServiceHub.getEventWatcherService();

    public QuickTradeStrategy(QuickTradeImpl tradeView) {
        this.tradeView = tradeView;
    }

    /**
     * 保存默认购买或出售数量
     *
     * @param num 保存数量
     */
    public static void saveDefaultNum(String key, int num) {
        // Read-modify-write of the whole list: the first entry with a matching key is updated,
        // otherwise a new entry is appended. For example, saving ("P1W9", 5) over [("P1W9", 3)]
        // gives [("P1W9", 5)], while saving ("P2W1", 1) appends a second entry.
        List<QuickTradeDefaultNumBO> ret = loadDefaultNums();
        boolean found = false;
        for (QuickTradeDefaultNumBO bo : ret) {
            if (bo.getKey().equals(key)) {
                bo.setNum(num);
                found = true;
                break;
            }
        }
        if (!found) {
            ret.add(new QuickTradeDefaultNumBO(key, num));
        }
        // The whole list is serialized again and replaces the stored string on every save.
        TradePreference.getInstance().setBoltOrderNumStr(JsonSerializer.getInstance().serialize(ret));
    }

    /**
     * Builds the same TradeBO as the quick path, but sends no Galaxy events and no partner-change
     * broadcast before opening the trade tab through a URI that carries partnerId.
     */
    private void openNormalTrade(int orderType) {
        //1> 头部编辑框数据绑定
        TradeBO tradeBO = new TradeBO();
        tradeBO.setWareID(wareId);
        tradeBO.setWareName(wareName);
        tradeBO.setPartnerId(partnerId);
        switch (orderType) {
            case 10://买入埋点
                eventWatcher.addEvent("ORDER_MENU_BUY", "ORDER_MENU_BUY");
                tradeBO.setTab("BUY");
                break;
            case 11://卖出埋点
                eventWatcher.addEvent("ORDER_MENU_SELL", "ORDER_MENU_SELL");
                tradeBO.setTab("SELL");
                break;
        }
        //2> 打开通用交易界面
        ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
        DefaultProductManager.getInstance().setTradeBO(tradeBO);
        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&partnerId=" + partnerId,null);
    }

    /**
     * 从本地加载默认购买或出售数量
     */
    private static List<QuickTradeDefaultNumBO> loadDefaultNums() {
        String str = TradePreference.getInstance().getBoltOrderNumStr();
        List<QuickTradeDefaultNumBO> ret;
        // An empty stored string and a string that fails to parse both give an empty list, so the
        // next save overwrites unreadable data.
        if (Tools.isEmpty(str)) {
            ret = new ArrayList<QuickTradeDefaultNumBO>();
        } else {
            try {
                ret = (List<QuickTradeDefaultNumBO>) JsonSerializer.getInstance().deserialize(str, List.class, QuickTradeDefaultNumBO.class);
            } catch (Exception e) {
                ret = new ArrayList<QuickTradeDefaultNumBO>();
            }
        }
        return ret;
    }

    /**
     * 执行交易，由子类实现各自的交易逻辑
     *
     * @param orderType 10 买入或 11 卖出
     */
    protected abstract void performTrade(int orderType);

    /**
     * 使用工具栏执行交易，由子类实现
     */
    protected abstract void doTradeWithToolbar(IProductTradeToolbar toolbar);

    /**
     * 执行交易，未登录时先登录
     */
    public void startTrade(final IProductTradeToolbar toolbar) {
        // The service is captured as final so the login receiver can check it again later.
        final LoginUserService loginUserService = ServiceHub.getLoginUserService();
        // A missing login service is treated the same as a user who is not logged in.
        if (loginUserService == null || !loginUserService.hasUserLogin()) {
            IntentFilter filter = new IntentFilter();
            // Cancel is registered only so the receiver unregisters itself; it triggers no retry.
            filter.addAction("com.netease.evvilix.action.login_status_change");
            filter.addAction("com.netease.evvilix.action.urs_login_cancel");
            tradeView.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("com.netease.evvilix.action.login_status_change".equals(intent.getAction())) {
                        //登陆成功判断
                        if (loginUserService != null && loginUserService.hasUserLogin()) {
                            startTrade(toolbar);
                        }
                    }
                    // Unregistering after the first broadcast keeps each receiver one-shot.
                    context.unregisterReceiver(this);
                }
            }, filter);
            // Returns at once; the trade resumes only through the receiver above.
            ServiceHub.getUIBusService().openUri("ntesfa://login",null);
            return;
        } else {
            // Account status below 2 blocks trading; for example status 1 shows the permission
            // dialog, while 2 goes on.
            if (ServiceHub.getAccountStatusService().getPartnerAccountStatusByPartnerId(partnerId) < 2) {
                tradeView.showNoTradePermissionDialog();
                return;
            }
            doTradeWithToolbar(toolbar);
        }
    }

    /**
     * 设置策略信息View
     */
    public void setStrategyInfoView(IStrategyInfoView strategyInfoView) {
        this.strategyInfoView = strategyInfoView;
    }

    /**
     * 点击一键买入
     */
    public void buy(QuickTradeService.TradeType tradeType) {
        trade(tradeType, 10);
    }

    /**
     * 买入或卖出操作
     */
    public void trade(final QuickTradeService.TradeType tradeType, final int orderType) {
        // Stored before the login check, so the field keeps the requested side while login is
        // pending.
        this.orderType = orderType;
        final LoginUserService loginUserService = ServiceHub.getLoginUserService();
        if (loginUserService == null || !loginUserService.hasUserLogin()) {
            //未登录，登陆
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.netease.evvilix.action.login_status_change");
            filter.addAction("com.netease.evvilix.action.urs_login_cancel");
            tradeView.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("com.netease.evvilix.action.login_status_change".equals(intent.getAction())) {
                        //登陆成功判断
                        if (loginUserService != null && loginUserService.hasUserLogin()) {
                            // The captured tradeType and orderType are reused, so the retry
                            // repeats the same request.
                            trade(tradeType, orderType);
                        }
                    }
                    context.unregisterReceiver(this);
                }
            }, filter);
            ServiceHub.getUIBusService().openUri("ntesfa://login",null);
        } else {
            if (ServiceHub.getAccountStatusService().getPartnerAccountStatusByPartnerId(partnerId) < 2) {
                tradeView.showNoTradePermissionDialog();
                return;
            }
            // A TradeType other than QUICK or NORMAL does nothing once the checks have passed.
            switch (tradeType) {
                case QUICK: {
                    // 即买即卖
                    performTrade(orderType);
                }
                break;
                case NORMAL: {
                    // 通用交易界面
                    openNormalTrade(orderType);
                }
                break;
            }
        }
    }

    /**
     * 点击一键卖出
     */
    public void sell(QuickTradeService.TradeType tradeType) {
        trade(tradeType, 11);
    }

    /**
     * 设置产品合约ID及 partnerId
     */
    public void setWareInfo(String partnerId, String wareId, String wareName) {
        // Every trade path and login receiver reads these fields, so they must be set before buy,
        // sell, trade or startTrade.
        this.partnerId = partnerId;
        this.wareId = wareId;
        this.wareName = wareName;
    }

    /**
     * 设置是否可用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Has an empty body, so both arguments are ignored in this class.
     */
    public void onStateChanged(boolean oldState, String newState) {

    }

    /**
     * 策略是否可用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 刷新UI
     */
    public void refresh() {

    }
}
