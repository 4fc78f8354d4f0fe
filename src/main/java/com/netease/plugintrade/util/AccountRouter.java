/*
 * Maps a partner's trading account status, looked up through ServiceHub's account status service,
 * to the next step for the user. getAccountActionStringId picks the label for that step.
 * openTradeAccount carries it out, either by opening the open-account page through the UI bus URI
 * or by logging in with a given trade password through PartnerLoginManager. The two methods group
 * the statuses differently, so a label and its action need not match one to one.
 */
package com.netease.plugintrade.util;

import android.content.Context;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

public class AccountRouter {

    /**
     * Returns a string resource id. The default is the open-account label, used when no account
     * exists or the status is not listed. Example: status 1 with epay flag 0 gives the bind-card
     * label, and with any other flag gives the check-result label.
     */
    public static int getAccountActionStringId(String partnerId) {

        int actionId = R.string.trade_operate_open_account;
        NPMExchangeAccount account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(partnerId);
        if (account != null) {
            switch (account.getStatus()) {
                case 0:
                    actionId = R.string.trade_operate_check_result;
                    break;
                case 1:
                    actionId = account.getEpayFlag() == 0 ? R.string.trade_operate_bind_card : R
                            .string.trade_operate_check_result;
                    break;
                case 2:
                case 3:
                case 4:
                    actionId = R.string.trade_operate_login;
                    break;
                // Status -1 gets a reopen label here, while openTradeAccount sends -1 to the plain
                // open-account page.
                case -1:
                    actionId = R.string.trade_operate_reopen_account;
                    break;
                default:
                    break;
            }
        }
        return actionId;
    }

    public static void openTradeAccount(Context context, String partnerId, String partnerPwd, PartnerLoginManager partnerLoginManager) {
        // An empty partner id falls back to the open-account page of the "njs" partner.
        if (Tools.isEmpty(partnerId)) {
            ServiceHub.getUIBusService().openUri("ntesfa://openAccount?partnerId=njs", null);
            return;
        }

        NPMExchangeAccount account = ServiceHub.getAccountStatusService()
                .getPartnerAccountByPartnerId(partnerId);

        if (account == null) {
            ServiceHub.getUIBusService().openUri("ntesfa://openAccount?partnerId=" + partnerId, null);
            return;
        }

        // Statuses 0, 1, -1 and -999 reopen the account flow and 2 to 4 try a login. Any other
        // status, for example 5, does nothing.
        switch (account.getStatus()) {
            case 0:
            case 1:
            case -1:
            case -999:
                ServiceHub.getUIBusService().openUri("ntesfa://openAccount?partnerId=" + partnerId, null);
                break;
            case 2:
            case 3:
            case 4:
                // The login path needs a context for the toast and the keyboard handling; without
                // one the call is dropped silently.
                if (context == null) {
                    return;
                }
                if (Tools.isNotEmpty(partnerPwd)) {
                    verifyTradePassword(partnerLoginManager, context, partnerId, partnerPwd);
                } else if ("njs".equals(partnerId)) {
                    Toast toast = Toast.makeText(context, R.string.trade_fragment_trade_login_psd_njs, Toast.LENGTH_SHORT);
                    Monitor.showToast(toast);
                }
                break;
        }
    }

    private static void verifyTradePassword(PartnerLoginManager partnerLoginManager, Context context, String partnerId, String psdString) {
        // Hides the soft keyboard before the login starts.
        new SoftInputUtil(context).collapseSoftInputMethod();
        // Uses the caller's manager when given, otherwise creates a new one for this call.
        PartnerLoginManager manager = partnerLoginManager == null ? new PartnerLoginManager() : partnerLoginManager;
        manager.startLogin(context, partnerId, psdString);
    }
}
