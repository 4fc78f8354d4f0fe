/*
 * Checks the rules behind the position pages: P/L recomputed from quotes published on socket
 * topics, quotes stopping when the page is hidden, asset totals and risk alerts, the amount and
 * price of quick close orders, a failed holds query, and the delivery pop-up's input checks. Each
 * test starts a PositionPage on stubs/data or a temporary copy with chosen replies written over
 * it, publishes quotes through SocketPushManager and idles the main looper so the page applies
 * them, then reads texts, toasts, dialogs and the params of recorded requests. publish, last and
 * deliveryWindow are shared helpers; tearDown stops the host each test started.
 */
package com.netease.plugintrade.positions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.HostHarness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the position jobs rest on: P/L from published prices, asset totals, close orders, delivery checks. */
@RunWith(RobolectricTestRunner.class)
public class PositionRulesTest {
    /**
     * Reply files relative to the data folder; the part after @ selects the queryType the reply
     * answers.
     */
    private static final String TQ05 = "mobapp/trade/queryTradeInfo.do@TQ05.json";
    private static final String TQ06 = "mobapp/trade/queryTradeInfo.do@TQ06.json";
    private static final String TQ09 = "mobapp/trade/queryTradeInfo.do@TQ09.json";
    private static final String TQ33 = "mobapp/trade/queryTradeInfo.do@TQ33.json";
    /** A long of 10 lots (cost 3850, last 3862, P/L 120) and a short of 3 lots (cost 3900, P/L -30). */
    private static final String NJS_HOLDS = "{\"retCode\":200,\"ret\":["
            + "{\"WAREID\":\"AG\",\"WAREIDDESC\":\"白银\",\"GOODSNUM\":\"10\",\"BAVGPRICE\":\"3850.00\",\"NEWPRICE\":\"3862.00\","
            + "\"CONSULTCOST\":\"3850.00\",\"CONSULTFLAT\":\"120.00\",\"FLATSCALE\":\"0.31\"},"
            + "{\"WAREID\":\"CU\",\"WAREIDDESC\":\"铜\",\"GOODSNUM\":\"0\",\"RHNUMBER\":\"3\",\"SAVGPRICE\":\"3900.00\","
            + "\"NEWPRICE\":\"3910.00\",\"CONSULTCOST\":\"3900.00\",\"CONSULTFLAT\":\"-30.00\",\"FLATSCALE\":\"-0.26\"}]}";

    /**
     * Holds the copies of stubs/data that PositionPage.data makes for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Each test assigns it, usually through deliveryWindow or directly; tearDown reads it to stop
     * the host.
     */
    private PositionPage page;

    @After
    public void tearDown() {
        // Stops the host started by the page so it does not run on into the next test.
        page.host.stop();
    }

    @Test
    public void njsProfitFollowsThePublishedPriceFromTheLastPrice() throws Exception {
        // Only the holds reply is replaced by NJS_HOLDS; the other replies come from stubs/data.
        page = new PositionPage(PositionPage.data(folder.getRoot(), TQ05, NJS_HOLDS), "njs");
        View root = page.showPositions();

        // long: (3872 - 3862) x 10 + 120 = 220; short: (3910 - 3900) x 3 - 30 = 0
        publish("HQ_njs_AG_R_S", "[\"\",\"\",\"AG\",3872.0]");
        // With the short's price back at its cost of 3900, its P/L is 0.
        publish("HQ_njs_CU_R_S", "[\"\",\"\",\"CU\",3900.0]");

        // The row's P/L and the total both read +220.00, because the short adds nothing.
        assertEquals("+220.00", PositionPage.text(root, R.id.tv_profit));
        assertEquals("+220.00", PositionPage.text(root, R.id.total_profit_and_loss));
    }

    @Test
    public void njsQuotesOfOneWareStopWhenThePositionsPageIsHidden() throws Exception {
        // the short of 3 lots is on AG too
        page = new PositionPage(PositionPage.data(folder.getRoot(), TQ05, NJS_HOLDS.replace("\"CU\"", "\"AG\"")), "njs");
        View root = page.showPositions();
        // long: (3872 - 3862) x 10 + 120 = 220; short: (3910 - 3872) x 3 - 30 = 84
        publish("HQ_njs_AG_R_S", "[\"\",\"\",\"AG\",3872.0]");
        // 220 for the long plus 84 for the short gives +304.00.
        assertEquals("+304.00", PositionPage.text(root, R.id.total_profit_and_loss));

        // the trade tab swipes to another page: neither hold follows the AG quotes any more
        page.activity.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(false);
        // Had the quotes still been followed, 3900 would give the long (3900 - 3862) x 10 + 120 =
        // 500 and the short 0, so a total still at +304.00 proves they were dropped.
        publish("HQ_njs_AG_R_S", "[\"\",\"\",\"AG\",3900.0]");

        assertEquals("+304.00", PositionPage.text(root, R.id.total_profit_and_loss));
    }

    @Test
    public void hhtProfitUsesTheBidForLongsAndTheAskForShorts() throws Exception {
        // The hht holds come from stubs/data: a long of 10 at 3850 and a short of 5 at 3880, each
        // lot weighing 0.1.
        page = new PositionPage("stubs/data", "hht");
        View root = page.showPositions();

        // element 15 closes the long (0.1 x (3872 - 3850) x 10 = 22), element 16 the short (0.1 x (3880 - 3860) x 5 = 10)
        publish("HQ_hht_AG_R_A", "[0,0,\"AG\",0,0,0,0,0,0,0,0,0,0,0,0,3872,3860]");

        // 22 for the long plus 10 for the short gives +32.00.
        assertEquals("+32.00", PositionPage.text(root, R.id.total_profit_and_loss));
        assertEquals("(+0.57%)", PositionPage.text(root, R.id.tv_loss));
    }

    @Test
    public void hhtQuotesOfOneWareStopWhenThePositionsPageIsHidden() throws Exception {
        page = new PositionPage("stubs/data", "hht");
        View root = page.showPositions();
        publish("HQ_hht_AG_R_A", "[0,0,\"AG\",0,0,0,0,0,0,0,0,0,0,0,0,3872,3860]");
        assertEquals("+32.00", PositionPage.text(root, R.id.total_profit_and_loss));

        // the trade tab swipes to another page: the long and the short on AG no longer follow its quotes
        page.activity.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(false);
        // If still followed, 3900/3900 would give 0.1 x (3900 - 3850) x 10 = 50 and 0.1 x (3880 -
        // 3900) x 5 = -10, a total of +40.00, not the +32.00 kept.
        publish("HQ_hht_AG_R_A", "[0,0,\"AG\",0,0,0,0,0,0,0,0,0,0,0,0,3900,3900]");

        assertEquals("+32.00", PositionPage.text(root, R.id.total_profit_and_loss));
    }

    @Test
    public void njsAssetTotalsCountShortsByTheirBuyBackLots() throws Exception {
        page = new PositionPage(PositionPage.data(folder.getRoot(), TQ05, NJS_HOLDS,
                TQ06, "{\"retCode\":200,\"ret\":{\"ASSETNETVALUE\":\"0\",\"ENABLEMONEY\":\"1000\",\"RISKRATE\":\"90\"}}"), "njs");
        View root = page.showPositions();

        // 3850 x 10 + 3900 x 3, and the sum of both holds' P/L
        assertEquals("持仓总成本 50200.00 元", PositionPage.text(root, R.id.tv_total_cost));
        assertEquals("+90.00", PositionPage.text(root, R.id.total_profit_and_loss));
        // The fund layout stays visible even though the net asset value is 0.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_fund).getVisibility());
        assertEquals("风险率 90%", PositionPage.text(root, R.id.tv_risk_rate));
        assertEquals("风险率过高，即将被强制平仓", PositionPage.text(root, R.id.tv_risk_message));

        // the risk drops below the lines: a pull to refresh hides the rate with its alert
        page.host.reply("mobapp/trade/queryTradeInfo.do@TQ06",
                "{\"retCode\":200,\"ret\":{\"ASSETNETVALUE\":\"0\",\"ENABLEMONEY\":\"1000\",\"RISKRATE\":\"10\"}}");
        ((RefreshView) root.findViewById(R.id.refresh_view)).startRefresh();
        page.host.settle();
        // At a risk rate of 10 the rate view is hidden together with its alert.
        assertFalse(root.findViewById(R.id.tv_risk_rate).isShown());
    }

    @Test
    public void hhtRiskBelowTheRedLineWarnsOfForcedClosing() throws Exception {
        // hht's TQ06 reply is a separate file with @hht added, so this override does not touch the
        // njs reply.
        page = new PositionPage(PositionPage.data(folder.getRoot(), "mobapp/trade/queryTradeInfo.do@TQ06@hht.json",
                "{\"retCode\":200,\"ret\":{\"ASSETNETVALUE\":100.0,\"ENABLEMONEY\":0.0,\"RISKRATE\":80}}"), "hht");
        View root = page.showPositions();

        // Matches 0.1 x 3850 x 10 + 0.1 x 3880 x 5 = 3850 + 1940 = 5790 for the hht holds in
        // stubs/data.
        assertEquals("持仓总成本 5790.00 元", PositionPage.text(root, R.id.tv_total_cost));
        // For hht a rate of 80 counts as too low, so the alert warns of forced closing from the
        // low side.
        assertEquals("风险率过低，即将被强制平仓", PositionPage.text(root, R.id.tv_risk_message));
    }

    @Test
    public void njsQuickCloseIsCappedAtTheTradableMaximum() throws Exception {
        // MAXSQTY 6 is less than the 10 lots held, so it is the limit a quick close must respect.
        page = new PositionPage(PositionPage.data(folder.getRoot(), TQ09,
                "{\"retCode\":200,\"ret\":[{\"WAREID\":\"AG\",\"NEWPRICE\":\"3862.00\",\"MAXSQTY\":\"6\"}]}"), "njs");
        View root = page.showPositions();

        root.findViewById(R.id.tv_quick_unwind).performClick();
        // njs settles between the quick close click and the dialog; the hht quick close below goes
        // to the dialog directly.
        page.host.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        page.host.settle();

        // market close (price 0) of the 6 lots allowed out of the 10 held
        Map<String, String> order = last("/mobapp/trade/placeCommonOrder.do");
        assertEquals("0", order.get("price"));
        assertEquals("6", order.get("num"));
    }

    @Test
    public void hhtQuickCloseSendsTheWholeHoldingWithTheDefaultRange() throws Exception {
        page = new PositionPage("stubs/data", "hht");
        View root = page.showPositions();

        root.findViewById(R.id.tv_quick_unwind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        page.host.settle();

        // hht closes the whole holding of 10 at the last price 3862.
        Map<String, String> order = last("/mobapp/trade/placeOrder.do");
        assertEquals("10", order.get("num"));
        assertEquals("3862", order.get("price"));
        // The tradeRange sent is whatever the goods map holds for AG, so the test follows the stub
        // rather than a fixed number.
        assertEquals(String.valueOf(com.netease.plugintrade.model.hht.HHTGoodsDetailsMap.getInstance().get("AG")
                .getTradeRange()), order.get("tradeRange"));
    }

    @Test
    public void positionsQueryFailureIsShown() throws Exception {
        // A 500 reply to the holds query whose retDesc should reach the user.
        page = new PositionPage(PositionPage.data(folder.getRoot(), TQ05,
                "{\"retCode\":500,\"retDesc\":\"持仓查询失败\"}"), "njs");
        View root = page.showPositions();

        Dialog error = ShadowDialog.getLatestDialog();
        // The retDesc appears in an error dialog and the total P/L is left empty.
        assertTrue(HostHarness.visibleTexts(error.getWindow().getDecorView()).contains("持仓查询失败"));
        assertEquals("", PositionPage.text(root, R.id.total_profit_and_loss));
    }

    @Test
    public void deliveryNeedsAnAmount() throws Exception {
        // A quoted price of 3900 rules out the price check, so the only failure left is the
        // missing amount.
        PopupWindow window = deliveryWindow("3900");

        window.getContentView().findViewById(R.id.tvDelivery).performClick();

        assertEquals("交收重量不能为空", ShadowToast.getTextOfLatestToast());
        // The empty amount stops at a toast; no confirmation dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deliveryNeedsAQuotedGoodsPriceAndStopsAtTheHeldWeight() throws Exception {
        // An empty deliveryPrice means the goods are unquoted.
        PopupWindow window = deliveryWindow("");
        TextView amount = (TextView) window.getContentView().findViewById(R.id.edt_input);

        // 2 lots of 100 g give at most two 100 g delivery units
        amount.setText("5");
        // The field itself rewrites 5 down to the maximum as the text is set.
        assertEquals("2", amount.getText().toString());
        // With a valid amount, the unquoted price is what stops the delivery.
        window.getContentView().findViewById(R.id.tvDelivery).performClick();

        assertEquals("商品未报价，暂不能进行交收", ShadowToast.getTextOfLatestToast());
    }

    /** The delivery pop-up of the holding of PositionJobsTest.HOLDINGS_TQ33, its goods priced as given. */
    private PopupWindow deliveryWindow(String deliveryPrice) throws Exception {
        // Overwrites both the holding reply and the delivery goods reply: one goods item with a
        // factor of 100 and the given price.
        page = new PositionPage(PositionPage.data(folder.getRoot(), TQ33, PositionJobsTest.HOLDINGS_TQ33,
                "common/queryDeliveryGoods.do.json", "{\"retCode\":200,\"deliveryGoodsList\":[{\"deliveryCommodityId\":"
                        + "\"DG1\",\"deliveryCommodityName\":\"白银锭\",\"commodityUnit\":\"g\",\"deliveryCommodityFactor\":"
                        + "\"100\",\"deliveryPrice\":\"" + deliveryPrice + "\"}]}"), "hht");
        // openDirector 1 opens the holding details with delivery, where the delivery button is.
        Activity details = page.openHolding("AG", 1);
        details.findViewById(R.id.btn_delivery).performClick();
        page.host.settle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails here if the delivery button opened no pop-up, before any test reads its views.
        assertNotNull(window);
        return window;
    }

    /**
     * Publishes on the socket topic and idles the main looper so the page has applied the quote
     * before any assertion.
     */
    private void publish(String topic, String data) {
        SocketPushManager.getInstance().publish(new Topic(topic), data);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scans every recorded request and keeps the last whose path matches, so the latest order
     * wins; fails with the path as message when none was sent.
     */
    private Map<String, String> last(String path) {
        Map<String, String> found = null;
        for (TradeServer.Request request : page.host.server.getRequests()) {
            if (request.path.equals(path)) {
                found = request.params;
            }
        }
        assertNotNull(path + " was not requested", found);
        return found;
    }
}
