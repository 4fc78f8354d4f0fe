/*
 * Checks the login and security rules by driving the plugin through a HostHarness whose data root
 * is a temporary folder and whose stub TradeServer answers each request path with a reply that a
 * test sets. Each test opens screens by their ntesfa URI through the host's UI bus, types into
 * views, clicks, and calls host.settle() so queued server work is handled before it asserts. The
 * assertions read the dialog or toast shown, how many requests of a path the server recorded, and
 * the state kept by TradePreference and GestureLockControl. setUp stores a successful partnerLogin
 * reply, and tests replace it through host.reply when they need a failure.
 */
package com.netease.plugintrade.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.activity.TradeLoginActivity;
import com.netease.plugintrade.util.AccountRouter;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.util.PasswordValidator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the login & security jobs rest on: server replies, pattern tries, password rules, account routing. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    /**
     * JUnit gives each test its own empty folder and deletes it afterwards; the host uses it as
     * its data root.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private HostHarness host;
    private Context context;

    @Before
    public void setUp() throws Exception {
        host = HostHarness.started(data.getRoot().getPath());
        // The default reply is retCode 200 with SETPROTOCOL Y. The protocol test shows that N adds
        // a partnerSignProtocal.do step, so Y lets a password login complete in one request.
        host.reply("mobapp/trade/account/partnerLogin.do", "{\"retCode\":200,\"ret\":{\"SETPROTOCOL\":\"Y\"}}");
        // This is the plugin APK's context, so R.string lookups resolve against the plugin's
        // resources, the same strings the screens show.
        context = host.context.getAPKContext();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Routes the URI the way the host app would, then has the harness create the activity from the
     * Intent the bus started. Call nextStartedActivity right after openUri so that it returns the
     * Intent from this URI.
     */
    private Activity open(String uri, Bundle extras) throws Exception {
        host.services.uiBus.openUri(uri, extras);
        return host.open(host.nextStartedActivity());
    }

    /**
     * Matches by suffix, so "partnerLogin.do" counts "mobapp/trade/account/partnerLogin.do". The
     * server's list holds every request of the test so far, which makes counts cumulative.
     */
    private int count(String path) {
        int n = 0;
        for (TradeServer.Request request : host.server.getRequests()) {
            n += request.path.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns an empty list when no dialog exists or the latest one is dismissed, so a contains()
     * assertion fails instead of throwing.
     */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? Collections.<String>emptyList()
                : HostHarness.visibleTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Settles before returning so the server reply has been handled when the caller checks
     * dialogs, TradePreference or isFinishing().
     */
    private Activity passwordLogin(String password) throws Exception {
        Activity login = open("ntesfa://tradeLogin?partnerId=njs", null);
        ((TextView) login.findViewById(R.id.edt_pwd)).setText(password);
        login.findViewById(R.id.btn_go).performClick();
        host.settle();
        return login;
    }

    /**
     * Status 2 is the value the lock holds while switched on; turning it off in the settings test
     * leaves 1, and another user sees 0.
     */
    private void useGestureLock(String pattern, String njsPassword) {
        GestureLockControl.setLockPattern(pattern, context);
        GestureLockControl.setStatus(2);
        GestureLockControl.setNjsPassword(njsPassword, context);
    }

    /**
     * A failing reply (1001) must show its retDesc in a dialog, record no trade login and keep the
     * login screen open.
     */
    @Test
    public void wrongPasswordReplyIsShownAndNoLoginCounts() throws Exception {
        host.reply("mobapp/trade/account/partnerLogin.do", "{\"retCode\":1001,\"retDesc\":\"交易密码错误\"}");
        Activity login = passwordLogin("abc124");

        assertTrue(dialogTexts().contains("交易密码错误"));
        assertFalse(TradePreference.getInstance().isTradeLoginExist("njs"));
        assertFalse(login.isFinishing());

        // a stored password the server no longer takes (492) is dropped from the gesture lock
        useGestureLock("12369", "abc123");
        host.reply("mobapp/trade/account/partnerLogin.do", "{\"retCode\":492,\"retDesc\":\"密码已修改\"}");
        Activity gesture = open("ntesfa://tradeLogin?partnerId=njs", null);
        // Drawing the stored pattern makes the screen log in with the stored njs password; the 492
        // reply then clears that password to an empty string.
        LockPatterns.draw(gesture.findViewById(R.id.lock_check), "12369");
        host.settle();

        assertEquals("", GestureLockControl.getNjsPassword(context));
        assertTrue(dialogTexts().contains(context.getString(R.string.trade_gesture_outof_control)));
        assertFalse(TradePreference.getInstance().isTradeLoginExist("njs"));
    }

    /**
     * With SETPROTOCOL N, the login also calls partnerSignProtocal.do, and the trade login is
     * recorded only when that call succeeds.
     */
    @Test
    public void njsLoginCountsOnlyOnceTheProtocolIsSigned() throws Exception {
        host.reply("mobapp/trade/account/partnerLogin.do", "{\"retCode\":200,\"ret\":{\"SETPROTOCOL\":\"N\"}}");
        host.reply("mobapp/trade/partnerSignProtocal.do", "{\"retCode\":1002,\"retDesc\":\"签约失败\"}");
        passwordLogin("abc123");
        assertEquals(1, count("partnerSignProtocal.do"));
        assertTrue(dialogTexts().contains("签约失败"));
        assertFalse(TradePreference.getInstance().isTradeLoginExist("njs"));

        host.reply("mobapp/trade/partnerSignProtocal.do", "{\"retCode\":200}");
        Activity login = passwordLogin("abc123");
        // The count is 2 because the server's recorded requests hold both rounds: the failed
        // signing and this one.
        assertEquals(2, count("partnerSignProtocal.do"));
        assertTrue(TradePreference.getInstance().isTradeLoginExist("njs"));
        assertTrue(login.isFinishing());
    }

    /**
     * Counter A belongs to the login screen; the settings test uses the separate counter B.
     */
    @Test
    public void fiveWrongPatternsLockTheGestureLoginForTenMinutes() throws Exception {
        useGestureLock("12369", "abc123");
        Activity login = open("ntesfa://tradeLogin?partnerId=njs", null);
        View lock = login.findViewById(R.id.lock_check);
        TextView top = (TextView) login.findViewById(R.id.tv_top_info);

        LockPatterns.draw(lock, "1478");
        // After one wrong pattern of five, the top line shows the wrong-pattern text, then the 4
        // tries left, then the unit text.
        assertEquals(context.getString(R.string.trade_gesture_pattern_wrong) + 4
                + context.getString(R.string.trade_gesture_unit_times), top.getText().toString());
        for (int i = 0; i < 4; i++) {
            LockPatterns.draw(lock, "1478");
        }
        assertTrue(dialogTexts().get(0).startsWith(context.getString(R.string.trade_gesture_too_many_wrong_head1)));
        // Once locked, even the right pattern sends no partnerLogin request, as the count of 0
        // shows.
        LockPatterns.draw(lock, "12369");
        host.settle();
        assertEquals(0, count("partnerLogin.do"));
        assertFalse(GestureLockControl.canTradeA());

        // the lock lifts ten minutes after the last wrong pattern, with five tries again
        GestureLockControl.setShitTimeA(System.currentTimeMillis() - 600001);
        // 600001 ms is one past ten minutes (600000 ms), so trading is allowed again and the tries
        // reset to 5.
        assertTrue(GestureLockControl.canTradeA());
        assertEquals(5, GestureLockControl.getLeftChoiceA());
    }

    /**
     * The login screen is built with an ActivityController rather than open() so the test can
     * pause and resume it once the new pattern is set.
     */
    @Test
    public void forgottenPatternIsSetAgainAfterTheTradePasswordThenLogsIn() throws Exception {
        useGestureLock("12369", "abc123");
        host.services.uiBus.openUri("ntesfa://tradeLogin?partnerId=njs", null);
        ActivityController<TradeLoginActivity> login = Robolectric.buildActivity(TradeLoginActivity.class,
                host.nextStartedActivity()).setup();
        login.get().findViewById(R.id.tv_forget).performClick();
        Activity identity = host.open(host.nextStartedActivity());
        ((TextView) identity.findViewById(R.id.edt_pwd)).setText("abc125");
        identity.findViewById(R.id.btn_go).performClick();
        host.settle();
        Intent next = host.nextStartedActivity();
        // The pattern screen comes up in mode 3, unlike the 0 (check) and 1 (modify) passed to
        // tradeGestureSetting further down.
        assertEquals(3, next.getIntExtra("mode", -1));
        Activity pattern = host.open(next);
        // The same pattern is drawn twice, to enter it and to confirm it; no login is recorded
        // until the login screen resumes.
        LockPatterns.draw(pattern.findViewById(R.id.lock_setup), "3578");
        LockPatterns.draw(pattern.findViewById(R.id.lock_setup), "3578");
        assertFalse(TradePreference.getInstance().isTradeLoginExist("njs"));

        // Resuming the login screen is what leads to the login with the new pattern; the asserts
        // after settle() depend on it.
        login.pause().resume();
        host.settle();
        assertEquals("3578", GestureLockControl.getLockPattern(context));
        assertEquals(2, count("partnerLogin.do"));
        assertTrue(TradePreference.getInstance().isTradeLoginExist("njs"));
        assertTrue(login.get().isFinishing());
    }

    /**
     * In check mode (0), five wrong patterns lock counter B. While locked, the right pattern
     * changes nothing and the status stays 2.
     */
    @Test
    public void gestureSettingCheckTurnsTheLockOffAndLocksAfterFiveWrongPatterns() throws Exception {
        useGestureLock("12369", "abc123");
        Activity check = open("ntesfa://tradeGestureSetting", extra("mode", 0));
        View lock = check.findViewById(R.id.lock_check);
        for (int i = 0; i < 5; i++) {
            LockPatterns.draw(lock, "1478");
        }
        assertFalse(GestureLockControl.canTradeB());
        LockPatterns.draw(lock, "12369");
        assertEquals(2, GestureLockControl.getStatus());

        // After counter B is reset, the right pattern turns the lock off: status 1, an empty
        // pattern and password, and the screen finishes.
        GestureLockControl.resetShitTimeB();
        check = open("ntesfa://tradeGestureSetting", extra("mode", 0));
        LockPatterns.draw(check.findViewById(R.id.lock_check), "12369");
        assertEquals(1, GestureLockControl.getStatus());
        assertEquals("", GestureLockControl.getLockPattern(context));
        assertEquals("", GestureLockControl.getNjsPassword(context));
        assertTrue(check.isFinishing());

        // modify mode: the right old pattern leads to the pane that sets a new one
        useGestureLock("12369", "abc123");
        Activity modify = open("ntesfa://tradeGestureSetting", extra("mode", 1));
        LockPatterns.draw(modify.findViewById(R.id.lock_check), "12369");
        assertEquals(View.VISIBLE, modify.findViewById(R.id.layout_setup).getVisibility());
        assertEquals(View.GONE, modify.findViewById(R.id.layout_check).getVisibility());
    }

    /**
     * Builds the extras that carry the mode int for the gesture setting screen.
     */
    private static Bundle extra(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /**
     * The raw "lock_control_data" string must hold none of the plain passwords or the pattern, yet
     * each partner's password reads back intact. Partners are listed in the order njs, hht.
     */
    @Test
    public void gesturePasswordsAreStoredEncryptedPerUserAndExpireAfterAYear() {
        useGestureLock("12369", "abc123");
        GestureLockControl.setHhtPassword("hht456", context);
        String stored = TradePreference.getInstance().getRawString("lock_control_data");
        assertFalse(stored.contains("abc123"));
        assertFalse(stored.contains("hht456"));
        assertFalse(stored.contains("12369"));
        assertEquals("abc123", GestureLockControl.getPasswordForPartner("njs", context));
        assertEquals("hht456", GestureLockControl.getPasswordForPartner("hht", context));
        assertEquals(Arrays.asList("njs", "hht"), GestureLockControl.getAvailablePartners(context));

        // Under another user name the stored lock data is not visible (no partners, status 0).
        // "trader" is restored afterwards because the later steps read the same user's data.
        host.services.loginUser.userName = "another";
        assertEquals(Collections.emptyList(), GestureLockControl.getAvailablePartners(context));
        assertEquals(0, GestureLockControl.getStatus());
        host.services.loginUser.userName = "trader";

        // 31536000001 ms is 365 × 86400000 ms plus one, just past a year. The first check reports
        // false and leaves no partners; a second check then returns true.
        GestureLockControl.setResetTime(System.currentTimeMillis() - 31536000001L);
        assertFalse(GestureLockControl.checkLockValidity(context));
        assertEquals(Collections.emptyList(), GestureLockControl.getAvailablePartners(context));
        assertTrue(GestureLockControl.checkLockValidity(context));
    }

    /**
     * Cases in order: "25801" (5 digits) and "2580a4" (a letter) both get the length message;
     * "654321" runs down in sequence; "258884" repeats one digit three times; "258014" against
     * "258015" does not match; the last pair passes with null.
     */
    @Test
    public void fundPasswordRules() {
        assertEquals(context.getString(R.string.trade_open_setpsd_fund_length_invalidate),
                PasswordValidator.validateFundPassword(context, "25801", "25801"));
        assertEquals(context.getString(R.string.trade_open_setpsd_fund_length_invalidate),
                PasswordValidator.validateFundPassword(context, "2580a4", "2580a4"));
        assertEquals(context.getString(R.string.trade_input_invali_line6_fund),
                PasswordValidator.validateFundPassword(context, "654321", "654321"));
        assertEquals(context.getString(R.string.trade_input_invali_same3_fund),
                PasswordValidator.validateFundPassword(context, "258884", "258884"));
        assertEquals(context.getString(R.string.trade_open_setpsd_fund_not_same),
                PasswordValidator.validateFundPassword(context, "258014", "258015"));
        assertNull(PasswordValidator.validateFundPassword(context, "258014", "258014"));
    }

    /**
     * Length limits depend on the partner: "abc12" (5) is too short for njs, "abcde123456" (11) is
     * too long for hht, and "abcde12345" (10) passes for hht. All digits, all letters or a hyphen
     * fail the type rule, and the unknown partner "other" gets null even for unequal inputs.
     */
    @Test
    public void tradePasswordRules() {
        String length = context.getString(R.string.trade_open_setpsd_trade_length_invalidate);
        String type = context.getString(R.string.trade_open_setpsd_trade_type_invalidate);
        assertEquals(length, PasswordValidator.validatePassword(context, "abc12", "abc12", "njs"));
        assertEquals(length, PasswordValidator.validatePassword(context, "abcde123456", "abcde123456", "hht"));
        assertEquals(type, PasswordValidator.validatePassword(context, "abc-123", "abc-123", "njs"));
        assertEquals(type, PasswordValidator.validatePassword(context, "123456", "123456", "njs"));
        assertEquals(type, PasswordValidator.validatePassword(context, "abcdef", "abcdef", "njs"));
        assertEquals(context.getString(R.string.trade_open_setpsd_trade_not_same),
                PasswordValidator.validatePassword(context, "abc123", "abc124", "njs"));
        assertNull(PasswordValidator.validatePassword(context, "abcde12345", "abcde12345", "hht"));
        assertNull(PasswordValidator.validatePassword(context, "1", "2", "other"));
    }

    /**
     * A new password equal to the old one is rejected on the screen with no request. A 436 reply
     * starts the login screen again for partnerId njs.
     */
    @Test
    public void changePasswordScreensCheckTheOldPasswordAndReLoginOnInvalidStatus() throws Exception {
        TradePreference.getInstance().addTradeLogin("njs");
        Bundle partner = new Bundle();
        partner.putString("partnerId", "njs");
        Activity change = open("ntesfa://tradechangetradepass", partner);
        ((TextView) change.findViewById(R.id.edt_current_password)).setText("abc123");
        ((TextView) change.findViewById(R.id.edt_new_password)).setText("abc123");
        ((TextView) change.findViewById(R.id.edt_confirm_new_password)).setText("abc123");
        change.findViewById(R.id.btn_confirm_change).performClick();
        assertTrue(dialogTexts().contains(context.getString(R.string.trade_new_pass_equal_old)));
        assertEquals(0, count("partnerChgPass.do"));

        host.reply("mobapp/trade/partnerChgPass.do", "{\"retCode\":436,\"retDesc\":\"交易登录已失效\"}");
        ((TextView) change.findViewById(R.id.edt_new_password)).setText("xyz789");
        ((TextView) change.findViewById(R.id.edt_confirm_new_password)).setText("xyz789");
        change.findViewById(R.id.btn_confirm_change).performClick();
        host.settle();
        assertEquals("njs", host.nextStartedActivity().getStringExtra("partnerId"));

        // the fund password screen sends no request without a trade login: it asks for one
        TradePreference.getInstance().removeTradeLogin("hht");
        partner.putString("partnerId", "hht");
        Activity fund = open("ntesfa://changefundpass", partner);
        ((TextView) fund.findViewById(R.id.edt_current_password)).setText("135790");
        ((TextView) fund.findViewById(R.id.edt_new_password)).setText("258014");
        ((TextView) fund.findViewById(R.id.edt_confirm_new_password)).setText("258014");
        // getBooleanExtra defaults to true here, so the assertion passes only if the screen set
        // isGestureLockEnable to false on the login it started.
        fund.findViewById(R.id.btn_confirm_change).performClick();
        assertEquals(0, count("fund/password"));
        assertFalse(host.nextStartedActivity().getBooleanExtra("isGestureLockEnable", true));
    }

    /**
     * Statuses 0, 1, -1 and -999 each route to openAccount, and so does a partner with no account
     * entry. An empty partnerId routes as njs.
     */
    @Test
    public void accountStatusDecidesBetweenOpeningAnAccountAndLoggingIn() {
        int[] opening = {0, 1, -1, -999};
        for (int status : opening) {
            host.services.accountStatus.accounts.get("hht").status = status;
            AccountRouter.openTradeAccount(context, "hht", "abc123", null);
            assertEquals("status " + status, "ntesfa://openAccount?partnerId=hht", lastUnrouted());
        }
        host.services.accountStatus.accounts.remove("hht");
        // Cleared so the list holds only the two URIs from the next two calls.
        host.services.uiBus.unrouted.clear();
        AccountRouter.openTradeAccount(context, "hht", "abc123", null);
        AccountRouter.openTradeAccount(context, "", "abc123", null);
        assertEquals(Arrays.asList("ntesfa://openAccount?partnerId=hht", "ntesfa://openAccount?partnerId=njs"),
                host.services.uiBus.unrouted);
        assertEquals(R.string.trade_operate_open_account, AccountRouter.getAccountActionStringId("hht"));

        // Neither status 5, nor status 3 with an empty password, routes a URI or sends a login;
        // the empty password shows the njs password toast.
        host.services.accountStatus.accounts.get("njs").status = 5;
        AccountRouter.openTradeAccount(context, "njs", "abc123", null);
        host.services.accountStatus.accounts.get("njs").status = 3;
        AccountRouter.openTradeAccount(context, "njs", "", null);
        assertEquals(context.getString(R.string.trade_fragment_trade_login_psd_njs), ShadowToast.getTextOfLatestToast());
        host.settle();
        assertEquals(0, count("partnerLogin.do"));
        assertEquals(2, host.services.uiBus.unrouted.size());

        // Status 3 with a password sends exactly one partnerLogin request.
        AccountRouter.openTradeAccount(context, "njs", "abc123", null);
        host.settle();
        assertEquals(1, count("partnerLogin.do"));
        assertEquals(R.string.trade_operate_login, AccountRouter.getAccountActionStringId("njs"));
    }

    /**
     * Throws if nothing was routed.
     */
    private String lastUnrouted() {
        List<String> unrouted = host.services.uiBus.unrouted;
        return unrouted.get(unrouted.size() - 1);
    }
}
