/*
 * Routes trade URIs to Android activities, which it starts through a StartActivityService taken
 * from the OSGi bundle context that ServiceHub holds. openUri parses the URI string, reads the
 * host and query parameters, works out the target package name and then picks a branch by host.
 * Most branches build an explicit Intent and start it at once. The orders, transfer and tradeLogin
 * hosts go to helpers that check the app-level user login and the per-partner trade login first.
 * When a trade login is missing, the helpers register a one-shot BroadcastReceiver for the trade
 * login status-change and cancel actions, then start TradeLoginActivity. They carry on only when a
 * status change for the same partner arrives. verifyUri only checks a host against hostNames.
 */
package com.netease.plugintrade.trade.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.UIRouter;
import com.netease.plugin.login.service.LoginCallbackListener;
import com.netease.plugin.login.service.LoginUserService;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.activity.ChooseOpenAccountToTradeActivity;
import com.netease.plugintrade.trade.activity.GesturePatternSettingActivity;
import com.netease.plugintrade.trade.activity.GesturePsdSettingActivity;
import com.netease.plugintrade.trade.activity.NJSFundCanNotTransferActivity;
import com.netease.plugintrade.trade.activity.PLLimitNewActivity;
import com.netease.plugintrade.trade.activity.PositionPreShareActivity;
import com.netease.plugintrade.trade.activity.TradeChangeFundPassActivity;
import com.netease.plugintrade.trade.activity.TradeChangeTradePassActivity;
import com.netease.plugintrade.trade.activity.TradeFundHistoryOIActivity;
import com.netease.plugintrade.trade.activity.TradeLoginActivity;
import com.netease.plugintrade.trade.activity.TransferInActivity;
import com.netease.plugintrade.trade.activity.WatchListAlertActivity;
import com.netease.plugintrade.trade.order.activity.MyOrdersActivity;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailWithDeliveryActivity;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.elteria.apkplug.service.StartActivityService;

public class TradeUriRouter implements UIRouter {

    /**
     * When this is non-null and its isNeedPatch answers true for a method's id and arguments, that
     * method hands the same id and arguments to accessDispatch and uses its result instead of
     * running its own body. While it is null, every method runs its own code.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Hosts accepted by verifyUri. The match uses equals, so it is case-sensitive: "Orders" is
     * rejected while "orders" is accepted. openUri does its own host dispatch and does not read
     * this array.
     */
    public static final String[] hostNames = { "order", "orders",
            "tradeopenaccount", "transfer", "changefundpass"
            , "tradechangetradepass"
            ,"tradeHoldingDetails"
            , "tradePositionPreShare", "tradePLLimit",
            "tradeNJSFundCanNotTransfer", "tradeTransferTimeOut"
            ,"tradeFundHistory","tradeProductPriceAlert"
            ,"tradeLogin"
            ,"tradeGestureSetting", "tradePasswordSetting","tradehhtholding"};

    /*      tradehhtholding：特殊处理 1.交割单持仓详情页面 2.订货单持仓详情页面        */

    public static StartActivityService getStartActivityService() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1552500769, new Object[0])) {
            return (StartActivityService) $ledeIncementalChange.accessDispatch(null, -1552500769, new Object[0]);
        }
        // The service is looked up by its interface class name. The reference is released with
        // ungetService right after getService, but the object is still returned. A null service
        // makes openUri return false without launching anything.
        ServiceReference sr = ServiceHub.getBundleContext().getServiceReference(StartActivityService.class.getName());
        StartActivityService startActivityService = (StartActivityService) ServiceHub.getBundleContext().getService(sr);
        if (sr != null) {
            ServiceHub.getBundleContext().ungetService(sr);
        }
        return startActivityService;
    }

    private static void startTradeLogin(StartActivityService startActivityService, final String packageName, HashMap<String, String> params, Bundle extras) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) null, -243562184, new Object[]{startActivityService, packageName, params, extras})) {
            // When the caller passes extras, that same Bundle object gets the partnerId entry
            // written into it, and all its other entries are sent along to the login screen.
            Bundle bundle = extras == null ? new Bundle() : extras;
            if (Tools.isNotEmpty(params.get("partnerId"))) {
                bundle.putString("partnerId", params.get("partnerId"));
                ServiceHub.getTradePartnerService().setCurrentPartnerId((String) params.get("partnerId"));
            } else {
                bundle.putString("partnerId", ServiceHub.getTradePartnerService().getCurrentPartnerId());
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClassName(packageName, TradeLoginActivity.class.getName());
            intent.setFlags(268435456);
            // Launching goes through the plugin service with the package name that openUri
            // resolved, not through a Context.
            startActivityService.StartActivity(packageName, intent);
            return;
        }
        $ledeIncementalChange.accessDispatch((Object) null, -243562184, new Object[]{startActivityService, packageName, params, extras});
    }

    /**
     * Opens MyOrdersActivity after two gates. The user must be logged in to the app, and the
     * partner named by the partnerId query parameter must have a trade login in TradePreference.
     * If either is missing, the login flow runs first and the request is resumed afterwards. The
     * type parameter picks the starting tab: sold or close gives ORDER_TAB0, entrusted or limit
     * gives ORDER_TAB1, and delivery gives ORDER_TAB2. Any other value adds no ORDER_TAB extra.
     */
    private static void openOrders(final Uri uri, final HashMap<String, String> params, final Bundle extras, final String packageName, final StartActivityService startActivityService) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) null, -622447049, new Object[]{uri, params, extras, packageName, startActivityService})) {
            LoginUserService userService = ServiceHub.getLoginUserService();
            // With no login service at all, nothing is started, yet openUri still reports true for
            // this host.
            if (userService == null || !userService.hasUserLogin()) {
                if (userService != null) {
                    userService.launchLogin(new LoginCallbackListener() {
                        public void callback(int statusCode) {
                            if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) this, 1395769911, new Object[]{new Integer(statusCode)})) {
                                // Only status code 1 re-enters openOrders with the original
                                // arguments, so every check runs again for the now logged-in user.
                                // Any other code drops the request.
                                if (statusCode == 1) {
                                    TradeUriRouter.openOrders(uri, params, extras, packageName, startActivityService);
                                }
                            } else {
                                $ledeIncementalChange.accessDispatch((Object) this, 1395769911, new Object[]{new Integer(statusCode)});
                            }
                        }
                    });
                }
            } else {
                Intent intent = new Intent();
                // partnerId is null when the URI has no such parameter. It is still put into the
                // bundle, and the receiver's null check then stops that request from ever
                // launching the orders screen.
                final String partnerId = (String) params.get("partnerId");
                // A missing type becomes the empty string, so the comparisons below run without a
                // null receiver. Matching ignores case: type=Close selects ORDER_TAB0.
                String type = params.get("type") == null ? "" : (String) params.get("type");
                final Bundle bundle = new Bundle();
                bundle.putString("partnerId", partnerId);
                // Records the partner that was current before this request, because the
                // trade-login path below switches the current partner to partnerId.
                bundle.putString("formerPartnerId", ServiceHub.getTradePartnerService().getCurrentPartnerId());
                if (type.equalsIgnoreCase("sold") || type.equalsIgnoreCase("close")) {
                    intent.putExtra("ORDER_TAB", "ORDER_TAB0");
                } else if (type.equalsIgnoreCase("entrusted") || type.equalsIgnoreCase("limit")) {
                    intent.putExtra("ORDER_TAB", "ORDER_TAB1");
                } else if (type.equalsIgnoreCase("delivery")) {
                    intent.putExtra("ORDER_TAB", "ORDER_TAB2");
                }
                // A trade session already exists for this partner, so the orders screen opens at
                // once with the tab extra and the bundle's two partner ids.
                if (TradePreference.getInstance().isTradeLoginExist(partnerId)) {
                    intent.setClassName(packageName, MyOrdersActivity.class.getName());
                    intent.setFlags(268435456);
                    intent.putExtras(bundle);
                    startActivityService.StartActivity(packageName, intent);
                    return;
                }
                // Listens for both the status-change and the cancel action. Either one ends the
                // wait, because the receiver unregisters itself after any broadcast it gets.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.netease.evvilix.action.trade_login_status_change");
                intentFilter.addAction("com.netease.evvilix.action.trade_login_cancel");
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    public void onReceive(Context context, Intent _intent) {
                        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) this, 1006950490, new Object[]{context, _intent})) {
                            // Only a status change whose partner id extra equals this request's
                            // partnerId opens the orders screen. A cancel, or a change for another
                            // partner, just unregisters.
                            if ("com.netease.evvilix.action.trade_login_status_change".equals(_intent.getAction()) && partnerId != null && partnerId.equals(_intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                // The received broadcast intent is reused as the launch intent and
                                // keeps the broadcast's action and extras; the ORDER_TAB of intent goes along.
                                _intent.setClassName(packageName, MyOrdersActivity.class.getName());
                                _intent.setFlags(268435456);
                                _intent.putExtras(bundle);
                                _intent.putExtras(intent);
                                startActivityService.StartActivity(packageName, _intent);
                            }
                            // Runs for every received broadcast, so each openOrders call reacts to
                            // at most one broadcast.
                            context.unregisterReceiver(this);
                            return;
                        }
                        $ledeIncementalChange.accessDispatch((Object) this, 1006950490, new Object[]{context, _intent});
                    }
                };
                // Registered on the application context from AppContextHolder. That context is the
                // one passed back to onReceive and used to unregister.
                AppContextHolder.getInstance().getContext().registerReceiver(broadcastReceiver, intentFilter);
                Intent intentGoLogin = new Intent();
                intentGoLogin.setClassName(packageName, TradeLoginActivity.class.getName());
                // The login screen gets the gesture-lock flag and the partner id, plus the
                // bundle's partnerId and formerPartnerId.
                intentGoLogin.putExtra("isGestureLockEnable", true);
                intentGoLogin.putExtra("partnerId", partnerId);
                intentGoLogin.setFlags(268435456);
                intentGoLogin.putExtras(bundle);
                // Makes partnerId current before the login starts; formerPartnerId, read earlier,
                // keeps the previous value.
                ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
                startActivityService.StartActivity(packageName, intentGoLogin);
            }
        } else {
            $ledeIncementalChange.accessDispatch((Object) null, -622447049, new Object[]{uri, params, extras, packageName, startActivityService});
        }
    }

    /**
     * Decides whether a transfer request goes to account opening, trade login or
     * TransferInActivity. Like openOrders, it needs an app login first and retries after a
     * successful one. Without a partnerId, it looks at partners with an opened account: one leads
     * to a recursive call for that partner, two or more lead to the chooser, and none leads to
     * account opening. A partner that is not enabled for trading goes to its account page. An
     * enabled partner with no trade login goes through TradeLoginActivity and is retried on the
     * status broadcast; otherwise the transfer screen opens.
     */
    private static void openTransfer(final Uri uri, final HashMap<String, String> params, final Bundle extras, final String packageName, final StartActivityService startActivityService) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) null, -502915523, new Object[]{uri, params, extras, packageName, startActivityService})) {
            final String partnerId = (String) params.get("partnerId");
            // The Transfer_Money flag is read only from extras, never from the query string. The
            // final branch forwards it only when it equals "transfer_money".
            String transferFlag = null;
            if (extras != null) {
                transferFlag = extras.getString("Transfer_Money");
            }
            LoginUserService userService = ServiceHub.getLoginUserService();
            if (userService == null || !userService.hasUserLogin()) {
                if (userService != null) {
                    userService.launchLogin(new LoginCallbackListener() {
                        public void callback(int statusCode) {
                            if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) this, 1395769911, new Object[]{new Integer(statusCode)})) {
                                if (statusCode == 1) {
                                    TradeUriRouter.openTransfer(uri, params, extras, packageName, startActivityService);
                                }
                            } else {
                                $ledeIncementalChange.accessDispatch((Object) this, 1395769911, new Object[]{new Integer(statusCode)});
                            }
                        }
                    });
                }
            } else if (Tools.isEmpty(partnerId)) {
                ArrayList openAccountEnablePartner = ServiceHub.getAccountStatusService().getOpenAccountEnablePartner();
                int size = openAccountEnablePartner.size();
                if (size == 1) {
                    // only one partner available: transfer with it directly
                    Uri _uri = Uri.parse("ntesfa://transfer?partnerId=" + (String) openAccountEnablePartner.get(0));
                    // The recursive call passes null extras, and its params come only from the
                    // built URI. So the original extras, the Transfer_Money flag, money and
                    // inGoldHint do not reach this partner's transfer.
                    TradeUriRouter.openTransfer(_uri, Tools.parseParams(_uri), (Bundle) null, packageName, startActivityService);
                } else if (size >= 2) {
                    Intent intent = new Intent();
                    intent.setClassName(packageName, ChooseOpenAccountToTradeActivity.class.getName());
                    // Tags the chooser launch with the same flag value that the final branch tests
                    // for.
                    intent.putExtra("Transfer_Money", "transfer_money");
                    intent.setFlags(268435456);
                    startActivityService.StartActivity(packageName, intent);
                } else {
                    // no account opened yet: open an account with the recommended or first supported partner
                    String recommendPartnerId = ServiceHub.getTradePartnerService().getOpenAccountRecommendPartnerId();
                    // Uses the recommended partner when the supported list contains it, otherwise
                    // the first supported partner. With recommended "b": supported ["a","c"] gives
                    // partnerId=a, and supported ["a","b"] gives partnerId=b.
                    String url = "ntesfa://account?partnerId="
                            + (!ServiceHub.getIniService().getSupportPartners().contains(recommendPartnerId)
                            ? (String) ServiceHub.getIniService().getSupportPartners().get(0)
                            : recommendPartnerId);
                    ServiceHub.getUIBusService().openUri(url, extras);
                }
            } else if (!Tools.isEmpty(partnerId) && !ServiceHub.getAccountStatusService().isTradeEnable(partnerId)) {
                // A partner whose trading is not enabled is sent to its own account page, and the
                // original extras go along.
                String url = "ntesfa://account?partnerId=" + partnerId;
                ServiceHub.getUIBusService().openUri(url, extras);
            } else if (!TradePreference.getInstance().isTradeLoginExist(partnerId)) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.netease.evvilix.action.trade_login_status_change");
                intentFilter.addAction("com.netease.evvilix.action.trade_login_cancel");
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    public void onReceive(Context context, Intent _intent) {
                        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch((Object) this, 1006950490, new Object[]{context, _intent})) {
                            // On a matching status change, openTransfer runs again with the
                            // original arguments, so all the checks are repeated before anything
                            // else launches. A cancel or another partner's change only
                            // unregisters.
                            if ("com.netease.evvilix.action.trade_login_status_change".equals(_intent.getAction()) && partnerId.equals(_intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid"))) {
                                TradeUriRouter.openTransfer(uri, params, extras, packageName, startActivityService);
                            }
                            context.unregisterReceiver(this);
                            return;
                        }
                        $ledeIncementalChange.accessDispatch((Object) this, 1006950490, new Object[]{context, _intent});
                    }
                };
                AppContextHolder.getInstance().getContext().registerReceiver(broadcastReceiver, intentFilter);
                ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
                Intent intent = new Intent();
                intent.setClassName(packageName, TradeLoginActivity.class.getName());
                intent.putExtra("isGestureLockEnable", true);
                intent.putExtra("partnerId", partnerId);
                intent.setFlags(268435456);
                // Unlike in openOrders, the caller's extras themselves are copied onto the login
                // intent.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
                startActivityService.StartActivity(packageName, intent);
            } else {
                // money and inGoldHint come straight from the URI query as strings and are null
                // when absent.
                String ingoldHint = (String) params.get("inGoldHint");
                String money = (String) params.get("money");
                Intent intent2 = new Intent();
                intent2.putExtra("money", money);
                intent2.putExtra("inGoldHint", ingoldHint);
                if ("transfer_money".equals(transferFlag)) {
                    intent2.putExtra("Transfer_Money", transferFlag);
                }
                // This extra is keyed "partnerID", unlike the "partnerId" key used elsewhere, so
                // TransferInActivity must read this spelling.
                intent2.putExtra("partnerID", partnerId);
                intent2.setClassName(packageName, TransferInActivity.class.getName());
                intent2.setFlags(268435456);
                startActivityService.StartActivity(packageName, intent2);
            }
        } else {
            $ledeIncementalChange.accessDispatch((Object) null, -502915523, new Object[]{uri, params, extras, packageName, startActivityService});
        }
    }

    /**
     * Parses the string and hands it to the Uri overload. Any exception thrown while parsing or
     * routing is printed and reported as false.
     */
    public boolean openUri(String uriString, Bundle extras) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 877973029, new Object[]{uriString, extras})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 877973029, new Object[]{uriString, extras})).booleanValue();
        }
        boolean success = false;
        try {
            success = openUri(Uri.parse(uriString), extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Returns false for a null URI, a null host, a null service or an unknown host. When
     * ServiceHub has no bundle context at the first check, it returns true without launching
     * anything. The openOrders, openTransfer and tradeLogin branches return true once they are
     * handed the request, even if a login step ends up starting nothing.
     */
    public boolean openUri(Uri uri, Bundle extras) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2007880186, new Object[]{uri, extras})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 2007880186, new Object[]{uri, extras})).booleanValue();
        } else if (uri == null) {
            return false;
        } else {
            // Query parameters are parsed before any checks; only the orders, transfer and
            // tradeLogin paths use them.
            HashMap<String, String> params = Tools.parseParams(uri);
            if (ServiceHub.getBundleContext() == null) {
                return true;
            }
            boolean success = true;
            String hostname = uri.getHost();
            if (hostname == null) {
                return false;
            }
            StartActivityService startActivityService = getStartActivityService();
            BundleContext bundleContext = ServiceHub.getBundleContext();
            if (bundleContext == null) {
                return false;
            }
            // The bundle's package name is the target package of every intent built below. When
            // running as the framework bundle, the APK context's package name is used instead.
            String packageName = bundleContext.getBundle().getPackageName();
            if (ServiceHub.isFrameworkBundle()) {
                packageName = ServiceHub.getBundleContext().getAPKContext().getPackageName();
            }
            if (null == startActivityService) {
                return false;
            }
            if ("tradeopenaccount".equals(hostname)) {
                // This branch and most others below read their values from extras, not from the
                // query string. Callers must pass a non-null Bundle for these hosts.
                String transferFlag = extras.getString("Transfer_Money");
                Intent intent2 = new Intent();
                intent2.setClassName(packageName, ChooseOpenAccountToTradeActivity.class.getName());
                intent2.putExtra("Transfer_Money", transferFlag);
                intent2.setFlags(268435456);
                startActivityService.StartActivity(packageName, intent2);
                return true;
            } else if ("changefundpass".equals(hostname)) {
                Intent intent3 = new Intent();
                // The partner id for the fund-password screen comes from extras, not from the URI.
                String partnerId = extras.getString("partnerId");
                intent3.setClassName(packageName, TradeChangeFundPassActivity.class.getName());
                intent3.setFlags(268435456);
                intent3.putExtra("partnerId", partnerId);
                startActivityService.StartActivity(packageName, intent3);
            } else {
                if ("tradechangetradepass".equals(hostname)) {
                    Intent intent4 = new Intent();
                    String partnerId = extras.getString("partnerId");
                    intent4.setClassName(packageName, TradeChangeTradePassActivity.class.getName());
                    intent4.setFlags(268435456);
                    intent4.putExtra("partnerId", partnerId);
                    startActivityService.StartActivity(packageName, intent4);
                } else {
                    // order and orders are aliases for the same flow.
                    if ("order".equals(hostname) || "orders".equals(hostname)) {
                        openOrders(uri, params, extras, packageName, startActivityService);
                        return true;
                    } else if ("transfer".equals(hostname)) {
                        openTransfer(uri, params, extras, packageName, startActivityService);
                        return true;
                    } else if ("tradePositionPreShare".equals(hostname)) {
                        String pl_num = extras.getString("pl_num");
                        Intent intent5 = new Intent();
                        intent5.putExtra("pl_num", pl_num);
                        intent5.putExtra("partnerId", extras.getString("partnerId"));
                        intent5.setClassName(packageName, PositionPreShareActivity.class.getName());
                        intent5.setFlags(268435456);
                        startActivityService.StartActivity(packageName, intent5);
                        return true;
                    } else if ("tradePLLimit".equals(hostname)) {
                        String positionsId = extras.getString("positions");
                        Intent intent6 = new Intent();
                        intent6.putExtra("positions", positionsId);
                        intent6.setClassName(packageName, PLLimitNewActivity.class.getName());
                        intent6.setFlags(268435456);
                        startActivityService.StartActivity(packageName, intent6);
                        return true;
                    } else if ("tradeNJSFundCanNotTransfer".equals(hostname)) {
                        Intent intent7 = new Intent();
                        intent7.setClassName(packageName, NJSFundCanNotTransferActivity.class.getName());
                        intent7.setFlags(268435456);
                        startActivityService.StartActivity(packageName, intent7);
                        return true;
                    } else if ("tradeFundHistory".equals(hostname)) {
                        Intent intent8 = new Intent();
                        intent8.setClassName(packageName, TradeFundHistoryOIActivity.class.getName());
                        intent8.setFlags(268435456);
                        startActivityService.StartActivity(packageName, intent8);
                        return true;
                    } else if ("tradeProductPriceAlert".equals(hostname)) {
                        Intent intent9 = new Intent();
                        intent9.setClassName(packageName, WatchListAlertActivity.class.getName());
                        intent9.setFlags(268435456);
                        // Every extra the caller passed is forwarded to the price-alert screen.
                        intent9.putExtras(extras);
                        startActivityService.StartActivity(packageName, intent9);
                        return true;
                    } else if ("tradeLogin".equals(hostname)) {
                        startTradeLogin(startActivityService, packageName, params, extras);
                        return true;
                    } else if ("tradeGestureSetting".equals(hostname)) {
                        Intent intent10 = new Intent();
                        intent10.setClassName(packageName, GesturePatternSettingActivity.class.getName());
                        intent10.setFlags(268435456);
                        intent10.putExtras(extras);
                        startActivityService.StartActivity(packageName, intent10);
                        return true;
                    } else if ("tradePasswordSetting".equals(hostname)) {
                        Intent intent11 = new Intent();
                        intent11.setClassName(packageName, GesturePsdSettingActivity.class.getName());
                        intent11.setFlags(268435456);
                        intent11.putExtras(extras);
                        startActivityService.StartActivity(packageName, intent11);
                        return true;
                    } else if ("tradehhtholding".equals(hostname)) {
                        Intent intent12 = new Intent();
                        intent12.putExtra("wareId", extras.getString("wareId"));
                        int openDirector = extras.getInt("OpenDirector");  //0.原版 1.交割单持仓详情页面 2.订货单持仓详情页面
                        intent12.putExtra("OpenDirector", openDirector);
                        // An OpenDirector of 2 opens the order-goods holding details screen. An
                        // OpenDirector of 1 opens the holding details screen with delivery.
                        if(openDirector == 2){
                            intent12.setClassName(packageName, HHTTradeHoldingDetailsActivity.class.getName());
                        }else if(openDirector == 1){
                            intent12.setClassName(packageName, HHTTradeHoldingDetailWithDeliveryActivity.class.getName());
                        }
                        intent12.setFlags(268435456);
                        startActivityService.StartActivity(packageName, intent12);
                        return true;
                    } else {
                        // An unrecognised host is reported as not handled.
                        success = false;
                    }
                }
            }
            // Reached by changefundpass and tradechangetradepass with true, or by an unknown host
            // with false.
            return success;
        }
    }

    /**
     * Checks only that the host appears in hostNames; it does not check whether openUri has a
     * branch for that host. A null URI, or one whose host is null, gives false, since equals never
     * matches null.
     */
    public boolean verifyUri(Uri uri) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 793245521, new Object[]{uri})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 793245521, new Object[]{uri})).booleanValue();
        } else if (uri != null) {
            String host = uri.getHost();
            for (String uriTemplate : hostNames) {
                if (uriTemplate.equals(host)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }
}
