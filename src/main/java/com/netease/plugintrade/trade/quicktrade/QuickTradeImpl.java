/*
 * Routes quick buy, sell and position requests for one product to a per-partner strategy object,
 * and supplies the dialogs, error handling and event recording around them. initProduct stores the
 * partner, commodity and extra info and creates the strategy on its first call; buy, sell and
 * position then forward to it. Before buy and sell are forwarded, isTradeBlocked checks the ini
 * service for a partner buy/sell shutdown and the commodity service for support, and shows a
 * dialog or opens an update page instead of trading. Error codes go first to HandleErrorUtil, then
 * to handleSpecialError, and only then to a change-password or plain error dialog. All dialogs and
 * broadcasts use a context wrapper that takes resources and the layout inflater from the
 * AppContextHolder context.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.evvilix.publicservice.NPMCommodityService;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.plugin.datacollection.service.BusinessEvent;
import com.netease.plugin.datacollection.service.EventRecordService;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugin.trade.service.IQuickTrade;
import com.netease.plugin.trade.service.IStrategyInfoView;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.DefaultProductManager;
import com.evvilix.plugin.trade.R;

/**
 * 快速交易接口的实现
 */
public class QuickTradeImpl implements IQuickTrade {
    /**
     * Used for every dialog, toast and broadcast here and returned by getContext; resources and
     * the layout inflater resolve against the AppContextHolder context, and other services resolve
     * against the context passed to the constructor.
     */
    protected Context wrappedContext;
    /**
     * Created lazily by the first initProduct and kept across later calls, so only its ware info
     * changes; clearQuickOrderManager nulls it, after which buy, sell and position do nothing
     * until initProduct runs again.
     */
    protected QuickTradeStrategy tradeHandler;

    private View anchorView;
    /**
     * Set by initProduct; drives the strategy choice, the shutdown check, login cleanup on invalid
     * status and the open-account link.
     */
    private String partnerId;
    private String commodityId;
    private String extraInfo;
    /**
     * Fetched from ServiceHub on the first non-shutdown isTradeBlocked call and cached; if the hub
     * returns null, the next call asks again.
     */
    private NPMCommodityService commodityService;
    private CustomDialogUtils dialogUtils;
    private HandleErrorUtil errorHandler;

    public QuickTradeImpl(Context context) {
        // Lookups such as R.string ids and layout inflation through this wrapper use the
        // AppContextHolder context's resources, even though the wrapper's base is the caller's
        // context.
        wrappedContext = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return AppContextHolder.getInstance().getContext().getResources();
            }

            @Override
            public Object getSystemService(String name) {
                // Only the literal "layout_inflater" name is redirected; every other service name
                // goes to the wrapped base context.
                return "layout_inflater".equals(name) ? AppContextHolder.getInstance().getContext().getSystemService(name) : super.getSystemService(name);
            }
        };
        // Both helpers are built on the wrapper, so their dialogs and messages get the same
        // resource redirection.
        dialogUtils = new CustomDialogUtils(wrappedContext);
        errorHandler = new HandleErrorUtil(wrappedContext);
    }

    /**
     * Sends at most one tracking event: the bundle's "dialog_galaxy_event" value is the event
     * name, and type is used both as the action and as the bundle key of the item to send. Nothing
     * is sent if the bundle is null, the event name or type is empty, the item for that type is
     * empty, or type matches no case; e.g. the 1611 dialog passes a null bundle and records
     * nothing.
     */
    private void handleDialogEvent(Bundle bundle, String type) {
        if (bundle == null || TextUtils.isEmpty(bundle.getString("dialog_galaxy_event"))
                || TextUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "dialog_show_galaxy_item":
                if (!TextUtils.isEmpty(bundle.getString("dialog_show_galaxy_item"))) {
                    Galaxy.doEvent(bundle.getString("dialog_galaxy_event"),
                            bundle.getString("dialog_show_galaxy_item"));
                }
                break;

            case "dialog_cancel_galaxy_item":
                if (!TextUtils.isEmpty(bundle.getString("dialog_cancel_galaxy_item"))) {
                    Galaxy.doEvent(bundle.getString("dialog_galaxy_event"),
                            bundle.getString("dialog_cancel_galaxy_item"));
                }
                break;

            case "dialog_confirm_galaxy_item":
                if (!TextUtils.isEmpty(bundle.getString("dialog_confirm_galaxy_item"))) {
                    Galaxy.doEvent(bundle.getString("dialog_galaxy_event"),
                            bundle.getString("dialog_confirm_galaxy_item"));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Given to HandleErrorUtil by handleError; on an invalid trade status it drops the stored
     * trade login for the current partnerId, broadcasts the login-status change, then opens the
     * trade login page with partnerId in the bundle.
     */
    private class TradeStatusInvalidHandler implements HandleErrorUtil.HandleTradeStatusInvalidCallBack {

        @Override
        public void onTradeStatusInvalid() {
            TradePreference.getInstance().removeTradeLogin(partnerId);

            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            wrappedContext.sendBroadcast(intent);


            Bundle bundle = new Bundle();
            bundle.putString("partnerId", partnerId);

            ServiceHub.getUIBusService().openUri("ntesfa://tradeLogin", bundle);
        }
    }

    /**
     * 根据交易商和商品判断是否需要中断交易：
     * 交易商暂停买卖时弹窗提示，商品不受支持时跳转升级
     *
     * @return 是否中断交易
     */
    private boolean isTradeBlocked(String commodityId) {
        // Starts true, so every early return and every failing branch blocks the trade; only the
        // supported-commodity path clears it.
        boolean shouldBreakTrade = true;
        NPMIniService npmIniService = ServiceHub.getIniService();
        // An empty commodity id or a missing ini service blocks silently, with no dialog.
        if (TextUtils.isEmpty(commodityId) || npmIniService == null) {
            return shouldBreakTrade;
        }

        // When the partner's buy/sell is shut, the dialog shows the partner's description, and its
        // button opens the partner's shutdown URL with a startActivity command and the same URL as
        // the web-view target.
        if (npmIniService.isPartnerBuySellShut(partnerId)) {
            String message = npmIniService.getPartnerShutBuySellDesc(this.partnerId);
            // The title uses the same raw resource id that showErrorDialog uses for its button
            // text.
            String title = AppContextHolder.getInstance().getContext().getResources()
                    .getString(2131230876);
            final String url = npmIniService.getPartnerShutBuySellUrl(this.partnerId);
            dialogUtils.showAlertDialog("", message, title, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cmd", "startActivity");
                    bundle.putString("WebViewLoadUrl", url);
                    ServiceHub.getUIBusService().openUri(url, bundle);
                }
            });
        } else {
            if (commodityService == null) {
                commodityService = ServiceHub.getCommodityService();
            }
            // A missing commodity service does not block: the else branch then clears the flag. An
            // unsupported commodity opens the update page and leaves the flag true.
            if (commodityService != null && !commodityService.isCommoditySupported(partnerId, this.commodityId)) {
                ServiceHub.getUIBusService().openUri("ntesfa://gotoupdate", null);
            } else {
                shouldBreakTrade = false;
            }
        }

        return shouldBreakTrade;
    }

    /**
     * Returns the configured delay, 3 when the parameter is empty, and 3 for any negative value;
     * e.g. "5" gives 5, "-1" gives 3, and an empty value gives 3.
     */
    public static int getPositionDelayTime() {
        int delayPositionTime = 3;
        String delayPositionTimeStr = Tools.getConfigParam("RequestHHTPositionDelayTime");
        if (!Tools.isEmpty(delayPositionTimeStr)) {
            delayPositionTime = Integer.parseInt(delayPositionTimeStr);
            if (delayPositionTime < 0) {
                delayPositionTime = 3;
            }
        }
        return delayPositionTime;
    }

    /**
     * "hht" gets HHTQuickTradeController; "njs", every other id and a null partnerId get
     * QuickTradeOrderStrategy, since equals on a literal is null-safe.
     */
    private QuickTradeStrategy createTradeHandler() {
        if ("njs".equals(partnerId)) {
            return new QuickTradeOrderStrategy(this);
        } else if ("hht".equals(partnerId)) {
            return new HHTQuickTradeController(this);
        }
        return new QuickTradeOrderStrategy(this);
    }

    /**
     * Shown by handleError for code 439. The change button opens the change-password page for the
     * partner currently selected in the partner service, not the partnerId field; the other button
     * only closes, and the dialog is cancelable.
     */
    private void showChangePasswordDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(wrappedContext)
                .setTitle(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_change_default_trade_password))
                .setMessage(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_change_default_trade_password_message))
                .setNegativeButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_change_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("partnerId", ServiceHub.getTradePartnerService().getCurrentPartnerId());

                        ServiceHub.getUIBusService().openUri("ntesfa://tradechangetradepass", bundle);
                    }
                })
                .setPositiveButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_dialog_i_konw), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.setCancelable(true);
        Monitor.showDialog(dialog);
    }

    /*
     无交易权限时提示开户
     */
    public void showNoTradePermissionDialog() {
        // The open-account button first broadcasts a login-status change of type change_partner,
        // then opens the account-opening URI with this instance's partnerId appended as it stands.
        dialogUtils.showAlertDialog(null,
                AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_current_no_trade_permission),
                AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_dialog_i_konw), null, AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_start_open_account), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("com.netease.evvilix.action.trade_login_status_change");
                        intent.putExtra("trade_login_status_change_type", "change_partner");
                        wrappedContext.sendBroadcast(intent);

                        ServiceHub.getUIBusService().openUri("ntesfa://openAccount?partnerId=" + partnerId, null);
                    }
                });
    }

    /**
     * The int argument goes to the builder's int setMessage overload. The transfer button records
     * an event with the commodity id before opening the transfer page; the other button only
     * closes.
     */
    public void showNoEnoughMoneyDialog(int errorCode) {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(wrappedContext)
                .setMessage(errorCode)
                .setPositiveButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_dialog_i_konw), null)
                .setNegativeButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_transfer_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Galaxy.doEvent("PRODUCT_ALERT_NOENOUGHMONEY", commodityId);
                        openTransferPage();
                    }
                }).create();
        Monitor.showDialog(dialog);
    }

    /**
     * Handlers run in order and stop at the first that claims the code: HandleErrorUtil with a
     * TradeStatusInvalidHandler, then handleSpecialError, then 439 to the change-password dialog.
     * Any code none of them claims shows errorMsg in a plain error dialog; e.g. 1611 stops at
     * handleSpecialError.
     */
    public void handleError(int errorCode, String errorMsg) {
        if (!errorHandler.handleErrorRetCode(errorCode, errorMsg, new TradeStatusInvalidHandler())
            && !handleSpecialError(errorCode, errorMsg)) {
            switch (errorCode) {
                case 439:
                    showChangePasswordDialog();
                    break;

                default:
                    showErrorDialog(errorMsg);
                    break;
            }
        }
    }

    /**
     * Runs only HandleErrorUtil with the caller's callback; unlike handleError, it has no
     * special-code handling and no fallback dialog.
     */
    public void handleErrorWithCallback(int errorCode, String errorMsg, HandleErrorUtil.HandleTradeStatusInvalidCallBack callBack) {
        if (!errorHandler.handleErrorRetCode(errorCode, errorMsg, callBack)) {

        }
    }

    public void showToast(int resId, int duration) {
        if (dialogUtils != null) {
            dialogUtils.showCustomToast(resId, duration);
        }
    }

    public void showLoadingDialog(int resId) {
        if (dialogUtils != null) {
            dialogUtils.showLoadingDialog(resId);
        }
    }

    public void dismissLoadingDialog() {
        dialogUtils.dismissLoadingDialog();
    }

    /**
     * Opens the trade login URI with the caller's bundle.
     */
    public void openLogin(Class<?> cls, Bundle bundle) {
        ServiceHub.getUIBusService().openUri("ntesfa://tradeLogin", bundle);
    }

    /**
     * A single-button dialog whose button has no listener, so pressing it only closes the dialog.
     */
    public void showErrorDialog(String errMsg) {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(wrappedContext)
                .setMessage(errMsg)
                .setPositiveButton(AppContextHolder.getInstance().getContext().getResources().getString(2131230876), null).create();
        Monitor.showDialog(dialog);
    }

    /**
     * Returns the wrapper, so strategies given this instance can reach the redirected resources
     * and inflater through it.
     */
    public Context getContext() {
        return wrappedContext;
    }

    public View getAnchorView() {
        return anchorView;
    }

    @Override
    public void setAnchorView(View v) {
        anchorView = v;

    }

    /**
     * Changing partnerId on a later call does not change the strategy type, because the handler is
     * created only when it is null; call clearQuickOrderManager first to get a strategy for the
     * new partner. The ware info is pushed on every call.
     */
    @Override
    public void initProduct(String partnerId, String commodityId, String extraInfo) {
        this.partnerId = partnerId;
        this.commodityId = commodityId;
        this.extraInfo = extraInfo;
        if (tradeHandler == null) {
            tradeHandler = createTradeHandler();
        }
        tradeHandler.setWareInfo(partnerId, commodityId, extraInfo);
    }

    /**
     * Only an HHTQuickTradeController gets refresh(); other strategies are left as they are, and
     * the handler reference is kept either way.
     */
    public void releaseTradeHandler() {
        if (null != tradeHandler) {
            if (tradeHandler instanceof HHTQuickTradeController) {
                ((HHTQuickTradeController) tradeHandler).refresh();
            }
        }
    }

    /**
     * Does not null the handler; clearQuickOrderManager does that separately.
     */
    @Override
    public void destroy() {
        releaseTradeHandler();
    }

    @Override
    public void clearQuickOrderManager() {
        tradeHandler = null;
    }

    /**
     * Requires tradeHandler to exist, so initProduct must have run after any
     * clearQuickOrderManager call.
     */
    @Override
    public void setStrategyInfo(boolean enabled, IStrategyInfoView strategyInfoView) {
        tradeHandler.setEnabled(enabled);
        tradeHandler.setStrategyInfoView(strategyInfoView);
    }

    @Override
    public void unwind() {

    }

    /**
     * Unlike buy and sell, position is not gated by isTradeBlocked.
     */
    @Override
    public void position(IProductTradeToolbar toolbar) {
        if (tradeHandler != null) {
            tradeHandler.startTrade(toolbar);
        }
    }

    /**
     * isTradeBlocked runs on every attempt and may show its dialog or open the update page each
     * time a trade is refused.
     */
    @Override
    public void buy(QuickTradeService.TradeType type) {
        if (tradeHandler != null && !isTradeBlocked(this.commodityId)) {
            tradeHandler.buy(type);
        }
    }

    /**
     * Uses the same gate as buy: a handler must exist and isTradeBlocked must return false.
     */
    @Override
    public void sell(QuickTradeService.TradeType type) {
        if (tradeHandler != null && !isTradeBlocked(commodityId)) {
            tradeHandler.sell(type);
        }
    }

    /**
     * Returns true for 1608, 1609, 1611 and 1106 even when no dialog appears, e.g. for a senior
     * customer with no ini service, so handleError then shows nothing. Any other code returns
     * false and falls through to the caller's own handling.
     */
    public boolean handleSpecialError(int errorCode, String errorMsg) {
        boolean isSpecial = false;
        if (errorCode == 1608) {//高级户与普通户分别提示
            isSpecial = true;
            // Senior customers get the message from the ini service; other customers get the
            // server's errorMsg. Each bundle carries the event name and the show, cancel and
            // confirm items that handleDialogEvent records.
            if(HHTGoodsDetailsMap.getInstance().isSeniorCusomer()) {
                NPMIniService iniService = ServiceHub.getIniService();
                if (iniService != null) {
                    String message = iniService.getHHTSeniorUserLossWarningDesc();
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_galaxy_event", "HHT_SENIOR_LOSS_WARNING");
                    bundle.putString("dialog_show_galaxy_item", "高级账户亏损报警弹窗");
                    bundle.putString("dialog_cancel_galaxy_item", "取消");
                    bundle.putString("dialog_confirm_galaxy_item", "去签署");
                    showConfirmDialog("取消", "去签署", message, "https://trade.example/t/account/announcement/hht", bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("dialog_galaxy_event", "HHT_LOSS_WARNING");
                bundle.putString("dialog_show_galaxy_item", "盈亏报警弹窗展示");
                bundle.putString("dialog_cancel_galaxy_item", "取消");
                bundle.putString("dialog_confirm_galaxy_item", "去验证");
                showConfirmDialog("取消", "去验证", errorMsg, "http://trade.example/t/account/assessment/hht?action=activation", bundle);
            }
        } else if (errorCode == 1609) {
            isSpecial = true;

            // For 1609, no dialog is shown; the strategy is told the state changed to false with
            // no message.
            if (tradeHandler != null) {
                tradeHandler.onStateChanged(false, null);
            }
        } else if (errorCode == 1611) {
            isSpecial = true;

            // The confirm button opens the deposit tab of the transfer page for the currently
            // selected partner. The bundle is null, so no tracking events are sent.
            showConfirmDialog("取消", "立即入金", errorMsg, "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + ServiceHub.getTradePartnerService().getCurrentPartnerId() + "&transferTab=in", null);
        } else if (errorCode == 1106) {
            isSpecial = true;
            // The hold limit is turned into text with + "" and formatted into a string resource.
            // Senior customers see it in an error dialog; for other customers it goes to the
            // strategy through onStateChanged(true, message).
            if(HHTGoodsDetailsMap.getInstance().isSeniorCusomer()) {
                showErrorDialog(String.format(wrappedContext.getString(R.string.trade_max_hold_amount_hht_senior_customer), HHTGoodsDetailsMap.getInstance().get(commodityId).getCustomerHoldLimit()+""));
            } else {
                String message = String.format(wrappedContext.getString(R.string.trade_max_hold_amount_hht_ordinary_customer), HHTGoodsDetailsMap.getInstance().get(commodityId).getCustomerHoldLimit() + "");
                if (tradeHandler != null) {
                    tradeHandler.onStateChanged(true, message);
                }
            }
        }

        return isSpecial;
    }

    /**
     * The left text goes on the positive button, which only records the cancel event; the right
     * text goes on the negative button, which opens url with the same bundle as extras when url is
     * non-empty, then records the confirm event. The show event is recorded after the dialog is
     * shown.
     */
    protected void showConfirmDialog(String leftBtnTxt, String rightBtnTxt, String msg, final String url, final Bundle bundle) {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton(leftBtnTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleDialogEvent(bundle, "dialog_cancel_galaxy_item");
                    }
                })
                .setNegativeButton(rightBtnTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!Tools.isEmpty(url)) {
                            ServiceHub.getUIBusService().openUri(url, bundle);
                        }
                        handleDialogEvent(bundle, "dialog_confirm_galaxy_item");
                    }
                })
                .create();

        Monitor.showDialog(dialog);

        handleDialogEvent(bundle, "dialog_show_galaxy_item");
    }

    /**
     * Does nothing when the event service cannot be found. The event time and orderTime come from
     * two separate currentTimeMillis calls, so they can differ slightly; orderTime is stored as a
     * decimal string.
     */
    public void recordStrategyOrderEvent(String userId, String strategyId, String orderId) {
        EventRecordService eventRecordService = (EventRecordService) FrameworkHelper.getService(EventRecordService.class.getName());
        if (eventRecordService != null) {
            BusinessEvent event = new BusinessEvent();
            event.setEventName("StrategyOrderEvent");
            event.setTime(System.currentTimeMillis());
            event.getInfo().put("userID", userId);
            event.getInfo().put("strategyID", strategyId);
            event.getInfo().put("orderTime", System.currentTimeMillis() + "");
            event.getInfo().put("orderID", orderId);

            eventRecordService.addEvent(event);
        }
    }

    /**
     * Stores a TradeBO for the current partner with transfer tab 0 in DefaultProductManager before
     * opening the same deposit transfer URI that the 1611 dialog uses.
     */
    protected void openTransferPage() {
        TradeBO tradeBO = new TradeBO();
        tradeBO.setPartnerId(ServiceHub.getTradePartnerService().getCurrentPartnerId());
        tradeBO.setTransferTab(0);

        DefaultProductManager.getInstance().setTradeBO(tradeBO);

        String uri = "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + ServiceHub.getTradePartnerService().getCurrentPartnerId() + "&transferTab=in";
        ServiceHub.getUIBusService().openUri(uri, null);
    }

}
