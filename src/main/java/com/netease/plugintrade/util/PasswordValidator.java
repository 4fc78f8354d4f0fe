/*
 * Checks a new password and its confirmation against format rules and returns the first failing
 * rule's message as a string, or null when every check passes. validateFundPassword covers a
 * six-digit numeric password. validatePassword applies validateTradePassword only for partner
 * "njs" or "hht" and returns null for any other partner. Message text is read from the context
 * held by AppContextHolder, not from the Context argument.
 */
package com.netease.plugintrade.util;

import android.content.Context;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public abstract class PasswordValidator {
    static LedeIncementalChange $ledeIncementalChange;

    public static String validateFundPassword(Context context, String pwdNew, String pwdAgain) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1651501375, new Object[]{context, pwdNew, pwdAgain})) {
            return (String) $ledeIncementalChange.accessDispatch(null, -1651501375, new Object[]{context, pwdNew, pwdAgain});
        }
        // The checks form one else-if chain, so only the first failure is reported; "12a" is
        // rejected for its length before its letter is looked at. pwdNew must not be null, since
        // length() is called on it.
        String err = null;
        if (pwdNew.length() != 6) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_fund_length_invalidate);
        } else if (!pwdNew.matches("[0-9]*")) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_fund_length_invalidate);
        } else if (Tools.isContinusDig(pwdNew)) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_input_invali_line6_fund);
        } else if (Tools.isConitnusDigFor3(pwdNew)) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_input_invali_same3_fund);
        } else if (!pwdNew.equals(pwdAgain)) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_fund_not_same);
        }
        return err;
    }

    public static String validatePassword(Context context, String password, String passwordConfirm, String partner) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1508169255, new Object[]{context, password, passwordConfirm, partner})) {
            return (String) $ledeIncementalChange.accessDispatch(null, 1508169255, new Object[]{context, password, passwordConfirm, partner});
        }
        String err = null;
        // partner must be non-null here because equals is called on it; any partner other than
        // these two skips validation and yields null.
        if (partner.equals("njs") || "hht"
                .equals(partner)) {
            err = validateTradePassword(context, password, passwordConfirm);
        }
        return err;
    }

    private static String validateTradePassword(Context context, String tradePwd, String pwdAgain) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -218671331, new Object[]{context, tradePwd, pwdAgain})) {
            return (String) $ledeIncementalChange.accessDispatch(null, -218671331, new Object[]{context, tradePwd, pwdAgain});
        }
        String err = null;
        // Accepted lengths run from 6 to 10 inclusive, so 5 or 11 characters fail here.
        if (tradePwd.length() < 6 || tradePwd.length() > 10) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_trade_length_invalidate);
        } else if (!tradePwd.matches("[0-9A-Za-z]*")) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_trade_type_invalidate);
        } else if (tradePwd.matches("[0-9]*")) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_trade_type_invalidate);
        } else if (tradePwd.matches("[A-Za-z]*")) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_trade_type_invalidate);
        } else if (!tradePwd.equals(pwdAgain)) {
            err = AppContextHolder.getInstance().getContext()
                    .getString(R.string.trade_open_setpsd_trade_not_same);
        }
        return err;
    }

}
