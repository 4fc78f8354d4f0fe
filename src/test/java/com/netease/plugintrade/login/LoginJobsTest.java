/*
 * Robolectric tests of the login and security screens, each started from the host as the program
 * would start it. Screens open through URIs on the UI bus, and the trade tab is built by putting
 * the plugin's fragment into a bare activity. Tests type into text fields, click and settle the
 * host. They then check the last request sent to a path, the trade login records of
 * TradePreference, what GestureLockControl keeps, and whether the screen finished.
 * GestureLockControl keeps the pattern, the status and the password. Every test starts its own
 * host on "stubs/data" and stops it in tearDown.
 */
package com.netease.plugintrade.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugin.trade.service.TradeGestureService;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.activity.GesturePatternSettingActivity;
import com.netease.plugintrade.util.GestureLockControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login & security jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private HostHarness host;

    @Before
    public void setUp() throws Exception {
        host = HostHarness.started("stubs/data");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * extras may be null, as the login tests pass it; the returned activity is the one the URI
     * started.
     */
    private Activity open(String uri, Bundle extras) throws Exception {
        host.services.uiBus.openUri(uri, extras);
        return host.open(host.nextStartedActivity());
    }

    /**
     * Integers go in as ints and anything else is cast to String, so any other type throws
     * ClassCastException.
     */
    private static Bundle extras(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else {
            bundle.putString(key, (String) value);
        }
        return bundle;
    }

    /**
     * Sets the text at once, without taking focus first.
     */
    private void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Matches the end of the path, so paths without the leading slash work. It keeps the latest
     * match and returns null when nothing was sent, so the caller's get then throws.
     */
    private Map<String, String> lastRequest(String path) {
        Map<String, String> found = null;
        for (TradeServer.Request request : host.server.getRequests()) {
            if (request.path.endsWith(path)) {
                found = request.params;
            }
        }
        return found;
    }

    @Test
    public void passwordLoginRecordsTheTradeLoginAndClosesTheScreen() throws Exception {
        Activity login = open("ntesfa://tradeLogin?partnerId=njs", null);
        type(login.getWindow().getDecorView(), R.id.edt_pwd, "abc123");
        login.findViewById(R.id.btn_go).performClick();
        host.settle();

        Map<String, String> sent = lastRequest("mobapp/trade/account/partnerLogin.do");
        // A password login sends the typed password with isSwitch 0, while the gesture login below
        // sends 1.
        assertEquals("abc123", sent.get("jysPass"));
        assertEquals("0", sent.get("isSwitch"));
        assertTrue(TradePreference.getInstance().isTradeLoginExist("njs"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void gesturePatternLogsInWithTheStoredPassword() throws Exception {
        // A stored pattern, status 2 and a stored password make the login screen show the pattern
        // check in place of the password field.
        GestureLockControl.setLockPattern("12369", host.context.getAPKContext());
        GestureLockControl.setStatus(2);
        GestureLockControl.setNjsPassword("abc123", host.context.getAPKContext());

        Activity login = open("ntesfa://tradeLogin?partnerId=njs", null);
        // Drawing the stored pattern logs in with the stored password.
        LockPatterns.draw(login.findViewById(R.id.lock_check), "12369");
        host.settle();

        Map<String, String> sent = lastRequest("mobapp/trade/account/partnerLogin.do");
        assertEquals("abc123", sent.get("jysPass"));
        assertEquals("1", sent.get("isSwitch"));
        assertTrue(TradePreference.getInstance().isTradeLoginExist("njs"));
        assertTrue(login.isFinishing());
    }

    /**
     * Builds the trade tab as a host page would. It takes the plugin fragment from the service
     * registered under NPMTradePublicService and commits it at once into a fresh FrameLayout. The
     * FrameLayout is returned so that tests can find views inside it.
     */
    private View tradeTab() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(page);
        content.setId(View.generateViewId());
        page.setContentView(content);
        NPMTradePublicService service = (NPMTradePublicService) host.context.getService(
                host.context.getServiceReference(NPMTradePublicService.class.getName()));
        page.getSupportFragmentManager().beginTransaction().add(content.getId(), service.getTradePluginFragment()).commitNow();
        host.settle();
        return content;
    }

    @Test
    public void tabLoginOffersAGestureLockAndStoresIt() throws Exception {
        View tab = tradeTab();
        type(tab, R.id.edt_pwd, "abc123");
        tab.findViewById(R.id.btn_go).performClick();
        host.settle();
        // After a password login in the tab, the pattern setup is shown and no trade login is
        // recorded yet.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.gesture).getVisibility());
        assertFalse(TradePreference.getInstance().isTradeLoginExist("njs"));

        // The same pattern is drawn twice. Only after both drawings are status 2, the pattern and
        // the password stored and the trade login recorded.
        LockPatterns.draw(tab.findViewById(R.id.lock_setup), "7415");
        LockPatterns.draw(tab.findViewById(R.id.lock_setup), "7415");
        host.settle();

        assertEquals(2, GestureLockControl.getStatus());
        assertEquals("7415", GestureLockControl.getLockPattern(host.context.getAPKContext()));
        assertEquals("abc123", GestureLockControl.getNjsPassword(host.context.getAPKContext()));
        assertTrue(TradePreference.getInstance().isTradeLoginExist("njs"));
    }

    @Test
    public void withoutTradeEnabledAccountTheTabOffersToOpenOne() throws Exception {
        // With both partners' accounts at status 0, the tab offers to open an account.
        host.services.accountStatus.accounts.get("njs").status = 0;
        host.services.accountStatus.accounts.get("hht").status = 0;
        View tab = tradeTab();
        tab.findViewById(R.id.btn_open_account).performClick();

        // The last entry of unrouted shows the URI the button sent out, with partnerId njs.
        assertEquals("ntesfa://openAccount?partnerId=njs",
                host.services.uiBus.unrouted.get(host.services.uiBus.unrouted.size() - 1));
    }

    @Test
    public void gestureSettingStoresANewPatternDrawnTwice() throws Exception {
        // No request is involved here, so the checks follow the two drawings without a settle.
        Activity setting = open("ntesfa://tradeGestureSetting", extras("mode", 2));
        LockPatterns.draw(setting.findViewById(R.id.lock_setup), "14789");
        LockPatterns.draw(setting.findViewById(R.id.lock_setup), "14789");

        assertEquals(2, GestureLockControl.getStatus());
        assertEquals("14789", GestureLockControl.getLockPattern(host.context.getAPKContext()));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void tradePasswordCheckStoresThePasswordAndGoesOnToThePattern() throws Exception {
        Activity check = open("ntesfa://tradePasswordSetting", extras("mode", 0));
        type(check.getWindow().getDecorView(), R.id.edt_pwd, "abc123");
        check.findViewById(R.id.btn_go).performClick();
        host.settle();

        assertEquals("abc123", lastRequest("mobapp/trade/account/partnerLogin.do").get("jysPass"));
        assertEquals("abc123", GestureLockControl.getNjsPassword(host.context.getAPKContext()));
        // The password check hands over to the pattern setting in mode 2. The default of -1 makes
        // a missing extra fail the check.
        Intent next = host.nextStartedActivity();
        assertEquals(GesturePatternSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("mode", -1));
        assertTrue(check.isFinishing());
    }

    @Test
    public void hostReadsAndSetsTheGestureLockStatusPerUser() {
        TradeGestureService service = (TradeGestureService) host.context.getService(
                host.context.getServiceReference(TradeGestureService.class.getName()));
        // Status 0 for a user who has never set one.
        assertEquals(0, service.getStatus());
        service.setStatus(1);
        assertEquals(1, service.getStatus());

        // Status is kept per user: a new user name reads 0, even though the first user set 1.
        host.services.loginUser.userName = "another";
        assertEquals(0, service.getStatus());
    }

    @Test
    public void changeFundPasswordSendsBothPasswordsAndCloses() throws Exception {
        TradePreference.getInstance().addTradeLogin("njs");
        Activity change = open("ntesfa://changefundpass", extras("partnerId", "njs"));
        View root = change.getWindow().getDecorView();
        // The button stays disabled until the three password fields are filled.
        assertFalse(change.findViewById(R.id.btn_confirm_change).isEnabled());
        type(root, R.id.edt_current_password, "135790");
        type(root, R.id.edt_new_password, "258014");
        type(root, R.id.edt_confirm_new_password, "258014");
        change.findViewById(R.id.btn_confirm_change).performClick();
        host.settle();

        Map<String, String> sent = lastRequest("mobapp/trade/fund/password");
        // The old and new fund passwords go as CUSTMONEYPWD and NCUSTMONEYPWD, together with the
        // partner id.
        assertEquals("135790", sent.get("CUSTMONEYPWD"));
        assertEquals("258014", sent.get("NCUSTMONEYPWD"));
        assertEquals("njs", sent.get("partnerId"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void changeTradePasswordDropsTheTradeLogin() throws Exception {
        TradePreference.getInstance().addTradeLogin("hht");
        Activity change = open("ntesfa://tradechangetradepass", extras("partnerId", "hht"));
        View root = change.getWindow().getDecorView();
        assertFalse(change.findViewById(R.id.btn_confirm_change).isEnabled());
        type(root, R.id.edt_current_password, "abc123");
        type(root, R.id.edt_new_password, "xyz789");
        type(root, R.id.edt_confirm_new_password, "xyz789");
        change.findViewById(R.id.btn_confirm_change).performClick();
        host.settle();

        Map<String, String> sent = lastRequest("mobapp/trade/partnerChgPass.do");
        assertEquals("abc123", sent.get("oldPass"));
        assertEquals("xyz789", sent.get("newPass"));
        // A successful change removes the hht trade login recorded at the start of the test.
        assertFalse(TradePreference.getInstance().isTradeLoginExist("hht"));
        assertTrue(change.isFinishing());
    }
}
