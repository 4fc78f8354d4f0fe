/*
 * Robolectric tests of the holding details screen of the "hht" partner. Each test opens the screen
 * through the UI bus for one ware and side, then types stop prices or taps the cancel buttons. It
 * then reads the latest dialog and toast and the requests the test trade server recorded. Every
 * test starts a fresh host on stub data under a temporary folder and logs in to "hht" first, and
 * tearDown stops that host. Actions that send requests are followed by host.settle() before the
 * recorded requests or toasts are read, and LimitsTestSupport supplies the dialog, toast and
 * request helpers.
 */
package com.netease.plugintrade.limits;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HHT stop-profit / stop-loss on one holding, from the holding details (URI host tradehhtholding). */
@RunWith(RobolectricTestRunner.class)
public class HoldingLimitTest {
    /** A short holding of the sample ware with both stops active. */
    private static final String SHORT_WITH_STOPS = "{\"retCode\":200,\"ret\":[{\"HoldPositionID\":\"HP0002\",\"WAREID\":\"LSAG100g\","
            + "\"WARENAME\":\"白银100g\",\"OpenDirector\":2,\"OpenPrice\":3870,\"OpenDate\":1497243600000,\"HoldQuantity\":1,"
            + "\"OpenQuantity\":1,\"ClosePrice\":3862,\"HoldPositionPrice\":3870,\"TPPrice\":3800,\"TPLimitOrderID\":\"9001\","
            + "\"SLPrice\":3920,\"SLLimitOrderID\":\"9002\",\"Pl\":0.8,\"PlRate\":0.21}]}";

    /**
     * Gives every test its own empty root, so the data the host starts on is never shared between
     * tests.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private HostHarness host;

    @Before
    public void setUp() throws Exception {
        host = HostHarness.started(HostHarness.copyOf("stubs/data", data.getRoot()));
        // Set before the trade login so that the partner the plugin works on matches the login
        // made next with "hht".
        host.services.tradePartner.currentPartnerId = "hht";
        host.tradeLogin(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "hht");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void stopPricesAreSetOnAHolding() throws Exception {
        // OpenDirector 1 opens the long holding of the stub data, which is HP0001, as the placed
        // order checks below.
        Activity details = openHolding(1);
        details.findViewById(R.id.tv_operate0).performClick();
        // Lets the panel that tv_operate0 opens finish its posted work before the price fields are
        // typed into.
        ShadowLooper.idleMainLooper();
        type(details, R.id.input_profit_price, "3920");
        type(details, R.id.input_loss_price, "3800");

        details.findViewById(R.id.operate_panel_btn).performClick();
        List<String> texts = LimitsTestSupport.dialogTexts();
        assertTrue(texts.toString(), texts.contains("止盈价  3920") && texts.contains("止损价  3800"));
        // Counted before confirming, so the last check proves that exactly one holdings query
        // follows a successful order.
        int queries = LimitsTestSupport.count(host, "/mobapp/trade/queryTradeInfo.do");
        LimitsTestSupport.click(ShadowDialog.getLatestDialog(), "确定");
        host.settle();

        TradeServer.Request placed = LimitsTestSupport.last(host, "/mobapp/trade/placeLimitOrder.do");
        // The order carries the holding id and both typed prices, unchanged, as upPrice and
        // downPrice.
        assertEquals("HP0001", placed.params.get("holdPositionID"));
        assertEquals("3920", placed.params.get("upPrice"));
        assertEquals("3800", placed.params.get("downPrice"));
        assertTrue(LimitsTestSupport.toastTexts().contains("委托成功"));
        assertEquals(queries + 1, LimitsTestSupport.count(host, "/mobapp/trade/queryTradeInfo.do"));
    }

    @Test
    public void stopPricesMustKeepTheirDistanceFromTheLatestPrice() throws Exception {
        Activity details = openHolding(1);
        details.findViewById(R.id.tv_operate0).performClick();
        ShadowLooper.idleMainLooper();
        type(details, R.id.input_profit_price, "3920");
        // the latest price moves up: a stop-profit must now be at least 3900 + 50 + 5
        LimitsTestSupport.pushQuote("HQ_hht_LSAG100g_R_A", "3900");

        details.findViewById(R.id.operate_panel_btn).performClick();
        // Only 3920 has been typed; the check runs on the latest price at the moment of the click,
        // not when the price was typed.
        assertTrue(LimitsTestSupport.dialogTexts().contains("您输的止盈价不符合条件！"));

        // 3960 passes the stop-profit check, so the dialog moves on to the stop-loss, and 3860 is
        // refused.
        type(details, R.id.input_profit_price, "3960");
        type(details, R.id.input_loss_price, "3860");
        details.findViewById(R.id.operate_panel_btn).performClick();
        assertTrue(LimitsTestSupport.dialogTexts().contains("您输的止损价不符合条件！"));
        host.settle();
        // Neither refused click sent an order.
        assertEquals(0, LimitsTestSupport.count(host, "/mobapp/trade/placeLimitOrder.do"));
    }

    @Test
    public void activeStopsAreCancelledFromTheHoldingRow() throws Exception {
        // Registered before the screen opens, so its first holdings query already returns the
        // short holding with stop orders 9001 and 9002.
        host.reply("mobapp/trade/queryTradeInfo.do@TQ33", SHORT_WITH_STOPS);
        Activity details = openHolding(2);

        details.findViewById(R.id.tv_profit_btn).performClick();
        assertTrue(LimitsTestSupport.dialogTexts().contains("确认要撤销此条止盈单吗？"));
        LimitsTestSupport.click(ShadowDialog.getLatestDialog(), "确定");
        host.settle();
        TradeServer.Request cancel = LimitsTestSupport.last(host, "/mobapp/trade/cancelLimitOrder.do");
        assertEquals("9001", cancel.params.get("billNo"));
        assertEquals("upPrice", cancel.params.get("cancelType"));
        assertTrue(LimitsTestSupport.toastTexts().contains("止盈撤单成功"));
        // Two queries: one on opening and one refresh after the successful cancel.
        assertEquals(2, LimitsTestSupport.count(host, "/mobapp/trade/queryTradeInfo.do"));

        // From here every cancel is refused with retCode 1700, and the toast shows the server's
        // retDesc as it stands.
        host.reply("mobapp/trade/cancelLimitOrder.do", "{\"retCode\":1700,\"retDesc\":\"止损单已触发\"}");
        details.findViewById(R.id.tv_loss_btn).performClick();
        LimitsTestSupport.click(ShadowDialog.getLatestDialog(), "确定");
        host.settle();
        assertEquals("downPrice", LimitsTestSupport.last(host, "/mobapp/trade/cancelLimitOrder.do").params.get("cancelType"));
        assertTrue(LimitsTestSupport.toastTexts().contains("止损单已触发"));
        // Still two: a refused cancel does not refresh the holdings.
        assertEquals(2, LimitsTestSupport.count(host, "/mobapp/trade/queryTradeInfo.do"));
    }

    /**
     * Opens the holding screen for the sample ware on one side and returns the activity the
     * harness started. The side is 1 in the first two tests and 2 for SHORT_WITH_STOPS.
     */
    private Activity openHolding(int openDirector) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("wareId", "LSAG100g");
        extras.putInt("OpenDirector", openDirector);
        host.services.uiBus.openUri("ntesfa://tradehhtholding", extras);
        return host.open(host.nextStartedActivity());
    }

    /**
     * Focuses the inner edit text before setting the text, in the same order the other limit tests
     * use when typing.
     */
    private static void type(Activity screen, int id, String text) {
        TradeBuySaleInputView input = (TradeBuySaleInputView) screen.findViewById(id);
        input.getInputEditText().requestFocus();
        input.setText(text);
    }
}
