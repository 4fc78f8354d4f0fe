/*
 * Checks that trade URIs handed to the host's UI bus start the right plug-in activity, with the
 * URI query and the Bundle entries carried through as extras. Each test starts its own HostHarness
 * on stubs/data and stops it afterwards. The open helper sends one URI, requires the bus to accept
 * it, and returns the next started Intent. assertOpens then checks that Intent's target class and
 * package. Besides the plain routes, the tests cover choosing an activity by a bundle value, the
 * orders URI waiting for a trade login, URIs the router refuses, and the host's user login being
 * asked for first.
 */
package com.netease.plugintrade.framework;

import android.content.Intent;
import android.os.Bundle;

import com.netease.plugintrade.HostHarness;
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
import com.netease.plugintrade.trade.activity.WatchListAlertActivity;
import com.netease.plugintrade.trade.order.activity.MyOrdersActivity;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailWithDeliveryActivity;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The host hands trade URIs to the plug-in's router, which opens the matching screen. */
@RunWith(RobolectricTestRunner.class)
public class TradeUriRouterTest {
    /**
     * Gives the tests the UI bus, the login and partner services, and the activities the plug-in
     * started.
     */
    private HostHarness host;

    @Before
    public void setUp() throws Exception {
        // A new harness on stubs/data for every test, so routing and login state set by one test
        // are gone before the next; tearDown stops it.
        host = HostHarness.started("stubs/data");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * extras are read as key/value pairs: index 0 is a key and index 1 its value, and so on. For
     * example, open(uri, "pl_num", "12.5", "partnerId", "njs") puts two strings in the Bundle. An
     * odd count makes the last key read past the array end and throw.
     */
    private Intent open(String uri, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        // The URI is the assertion message, so a failure names the URI that the bus refused or
        // that started nothing.
        assertTrue(uri, host.services.uiBus.openUri(uri, bundle));
        Intent intent = host.nextStartedActivity();
        assertNotNull(uri, intent);
        return intent;
    }

    private static void assertOpens(Class<?> activity, Intent intent) {
        // Both the class name and the package must match, so an Intent naming the right class in
        // another package still fails.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(HostHarness.PLUGIN_PACKAGE, intent.getComponent().getPackageName());
    }

    @Test
    public void eachAcceptedHostStartsItsActivityWithItsExtras() {
        Intent login = open("ntesfa://tradeLogin?partnerId=hht");
        assertOpens(TradeLoginActivity.class, login);
        assertEquals("hht", login.getStringExtra("partnerId"));
        // Routing the login URI also records its partnerId as current in the partner service, not
        // only in the Intent.
        assertEquals("hht", host.services.tradePartner.currentPartnerId);

        assertOpens(ChooseOpenAccountToTradeActivity.class, open("ntesfa://tradeopenaccount", "Transfer_Money", "1"));
        // This line checks only the extra for njs; the activity behind changefundpass is checked
        // two lines down, with hht.
        assertEquals("njs", open("ntesfa://changefundpass", "partnerId", "njs").getStringExtra("partnerId"));
        assertOpens(TradeChangeTradePassActivity.class, open("ntesfa://tradechangetradepass", "partnerId", "hht"));
        assertOpens(TradeChangeFundPassActivity.class, open("ntesfa://changefundpass", "partnerId", "hht"));
        Intent share = open("ntesfa://tradePositionPreShare", "pl_num", "12.5", "partnerId", "njs");
        assertOpens(PositionPreShareActivity.class, share);
        assertEquals("12.5", share.getStringExtra("pl_num"));
        // A comma-joined value passes through as one string, not split into parts.
        assertEquals("1,2", open("ntesfa://tradePLLimit", "positions", "1,2").getStringExtra("positions"));
        assertOpens(NJSFundCanNotTransferActivity.class, open("ntesfa://tradeNJSFundCanNotTransfer"));
        assertOpens(TradeFundHistoryOIActivity.class, open("ntesfa://tradeFundHistory"));
        Intent alert = open("ntesfa://tradeProductPriceAlert", "wareId", "AG100");
        assertOpens(WatchListAlertActivity.class, alert);
        assertEquals("AG100", alert.getStringExtra("wareId"));
        assertOpens(GesturePatternSettingActivity.class, open("ntesfa://tradeGestureSetting"));
        assertOpens(GesturePsdSettingActivity.class, open("ntesfa://tradePasswordSetting"));

        // This route picks its activity from the int OpenDirector: 2 opens
        // HHTTradeHoldingDetailsActivity and 1 opens the delivery variant. openUri's result is not
        // asserted for these two calls.
        Bundle holding = new Bundle();
        holding.putString("wareId", "AG");
        holding.putInt("OpenDirector", 2);
        host.services.uiBus.openUri("ntesfa://tradehhtholding", holding);
        Intent details = host.nextStartedActivity();
        assertOpens(HHTTradeHoldingDetailsActivity.class, details);
        assertEquals("AG", details.getStringExtra("wareId"));
        // The same Bundle is reused, so the second call still carries wareId "AG" and differs only
        // in OpenDirector.
        holding.putInt("OpenDirector", 1);
        host.services.uiBus.openUri("ntesfa://tradehhtholding", holding);
        assertOpens(HHTTradeHoldingDetailWithDeliveryActivity.class, host.nextStartedActivity());
    }

    @Test
    public void ordersOpenTheirTabOnlyForATradeLoggedInPartner() {
        // Before njs has a trade login, the orders URI opens the trade login page instead of the
        // orders.
        assertOpens(TradeLoginActivity.class, open("ntesfa://orders?partnerId=njs&type=entrusted"));
        // Finishing the trade login then starts the orders page that was waiting, with
        // type=entrusted mapped to the ORDER_TAB1 extra.
        host.tradeLogin(host.context.getAPKContext(), "njs");
        Intent afterLogin = host.nextStartedActivity();
        assertOpens(MyOrdersActivity.class, afterLogin);
        assertEquals("ORDER_TAB1", afterLogin.getStringExtra("ORDER_TAB"));
        Intent orders = open("ntesfa://orders?partnerId=njs&type=entrusted");
        assertOpens(MyOrdersActivity.class, orders);
        assertEquals("ORDER_TAB1", orders.getStringExtra("ORDER_TAB"));
        assertEquals("njs", orders.getStringExtra("partnerId"));
        // With no type parameter, no ORDER_TAB extra is set at all.
        Intent untyped = open("ntesfa://orders?partnerId=njs");
        assertOpens(MyOrdersActivity.class, untyped);
        assertNull(untyped.getStringExtra("ORDER_TAB"));
    }

    @Test
    public void uriTheRouterDoesNotTakeOpensNothing() {
        // openUri returns false for a host it does not route and adds the URI to the bus's
        // unrouted list; index 0 is the first such URI in this test.
        assertFalse(host.services.uiBus.openUri("ntesfa://account?partnerId=njs", new Bundle()));
        assertEquals("ntesfa://account?partnerId=njs", host.services.uiBus.unrouted.get(0));
        // Whatever openUri returns for tradeHoldingDetails, no activity is started.
        host.services.uiBus.openUri("ntesfa://tradeHoldingDetails", new Bundle());
        assertNull(host.nextStartedActivity());
    }

    @Test
    public void uriOfAUserWhoIsNotLoggedInAsksTheHostToLogInFirst() {
        // With the host user logged out, the orders URI starts nothing and leaves a pending login
        // request on the login service.
        host.services.loginUser.loggedIn = false;
        host.services.uiBus.openUri("ntesfa://orders?partnerId=njs&type=sold", new Bundle());
        assertNull(host.nextStartedActivity());
        assertNotNull(host.services.loginUser.pendingLogin);

        // The user must be logged in and njs must have a trade login before the callback fires, so
        // that the replayed URI passes both checks; type=sold then maps to ORDER_TAB0.
        host.services.loginUser.loggedIn = true;
        TradePreference.getInstance().addTradeLogin("njs");
        host.services.loginUser.pendingLogin.callback(1);
        Intent orders = host.nextStartedActivity();
        assertOpens(MyOrdersActivity.class, orders);
        assertEquals("ORDER_TAB0", orders.getStringExtra("ORDER_TAB"));
    }
}
