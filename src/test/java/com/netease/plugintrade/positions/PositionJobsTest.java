/*
 * Runs the position jobs from the program's start for the njs and hht partners: showing assets and
 * holds, closing from a row, sell and buy holding details, requesting delivery, and sharing a
 * position's profit. Each test builds a PositionPage, either on stubs/data or on a copy in a
 * temporary folder with chosen replies written over it, then clicks through the page, settles the
 * host and checks texts and the params of the requests the host's server recorded. queries lists
 * the query types sent for one partner, and last returns the params of the latest request to a
 * path. tearDown stops the host each test started.
 */
package com.netease.plugintrade.positions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.activity.PositionPreShareActivity;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailWithDeliveryActivity;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailsActivity;
import com.netease.plugintrade.util.BitmapHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The position jobs and sharing a position, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PositionJobsTest {
    /** One buy holding of 2 lots of AG opened at 3850, close price 3862. */
    static final String HOLDINGS_TQ33 = "{\"retCode\":200,\"ret\":[{\"HoldPositionID\":\"HP9\",\"WAREID\":\"AG\","
            + "\"WARENAME\":\"白银\",\"OpenDirector\":1,\"OpenPrice\":3850,\"OpenDate\":1497243600000,\"HoldQuantity\":2,"
            + "\"OpenQuantity\":2,\"ClosePrice\":3862,\"HoldPositionPrice\":3850,\"Pl\":2.4,\"PlRate\":0.31}]}";

    /**
     * Holds the copies of stubs/data that PositionPage.data makes for tests needing their own
     * replies.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Each test assigns it first; tearDown reads it to stop that test's host.
     */
    private PositionPage page;

    @After
    public void tearDown() {
        // Stops the host started by the page, so one test's host does not run on into the next.
        page.host.stop();
    }

    @Test
    public void njsPositionsShowAssetsAndHolds() throws Exception {
        page = new PositionPage("stubs/data", "njs");
        View root = page.showPositions();

        // Amounts come from the stubbed njs replies and are shown with thousands separators and
        // two decimals.
        assertEquals("52,380.50", PositionPage.text(root, R.id.assert_et_value));
        assertEquals("48,530.50", PositionPage.text(root, R.id.available_fund));
        assertEquals("南交所白银", PositionPage.text(root, R.id.tv_product));
        assertEquals("10手", PositionPage.text(root, R.id.tv_amount));
        // containsAll ignores order and any extra queries; both queries only have to have been
        // sent for njs.
        assertTrue(queries("njs").containsAll(List.of("TQ05", "TQ06")));
    }

    @Test
    public void njsPositionClosesFromTheRow() throws Exception {
        page = new PositionPage("stubs/data", "njs");
        View root = page.showPositions();

        // The row's operate area opens its panel, and settle lets the panel's data arrive before
        // btn_buy is pressed.
        root.findViewById(R.id.ll_operate).performClick();
        page.host.settle();
        root.findViewById(R.id.btn_buy).performClick();
        // In this confirmation dialog the negativeButton is the one that sends the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        page.host.settle();

        // The latest placeCommonOrder.do request is the close just confirmed; closing this hold is
        // a sell (S).
        Map<String, String> order = last("/mobapp/trade/placeCommonOrder.do");
        assertEquals("AG", order.get("wareId"));
        assertEquals("S", order.get("buyOrSale"));
        // After the order the page sends the TQ09 and TQ01 queries again.
        assertTrue(queries("njs").containsAll(List.of("TQ09", "TQ01")));
    }

    @Test
    public void hhtHoldingsShowAssetsAndRows() throws Exception {
        page = new PositionPage("stubs/data", "hht");
        View root = page.showPositions();

        // The total is shown with separators and the P/L values carry an explicit + sign.
        assertEquals("30,017.00", PositionPage.text(root, R.id.assert_et_value));
        assertEquals("+17.00", PositionPage.text(root, R.id.total_profit_and_loss));
        assertEquals("+12.00", PositionPage.text(root, R.id.tv_profit));
        assertTrue(queries("hht").containsAll(List.of("TQ05", "TQ06")));
    }

    @Test
    public void hhtHoldingClosesFromTheRow() throws Exception {
        page = new PositionPage("stubs/data", "hht");
        View root = page.showPositions();

        root.findViewById(R.id.ll_operate).performClick();
        // hht closes from the panel's unwind button rather than the buy button njs uses.
        root.findViewById(R.id.operate_panel_btn_unwind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        page.host.settle();

        Map<String, String> order = last("/mobapp/trade/placeOrder.do");
        // A close from the positions row goes out with exchType OT12 and the whole held amount of
        // 10.
        assertEquals("OT12", order.get("exchType"));
        assertEquals("10", order.get("num"));
    }

    @Test
    public void sellHoldingDetailsCloseOneHolding() throws Exception {
        // Only the TQ33 reply is replaced by HOLDINGS_TQ33; every other reply is the stubs/data
        // one.
        page = new PositionPage(PositionPage.data(folder.getRoot(), "mobapp/trade/queryTradeInfo.do@TQ33.json",
                HOLDINGS_TQ33), "hht");
        // openDirector 2 opens the plain holding details; openDirector 1 opens the page with
        // delivery.
        Activity details = page.openHolding("AG", 2);

        assertTrue(details instanceof HHTTradeHoldingDetailsActivity);
        // The direction passed through the URI's extras reaches the holding query as openDirector.
        assertEquals("2", last("/mobapp/trade/queryTradeInfo.do").get("openDirector"));
        details.findViewById(R.id.tv_operate1).performClick();
        // The panel appears after main-looper work posted by the click, so the looper is idled
        // before the unwind button is used.
        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.operate_panel_btn_unwind).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation states the holding's ClosePrice of 3862 as the sell price.
        assertTrue(HostHarness.visibleTexts(confirm.getWindow().getDecorView()).contains("卖出价格  3862"));
        confirm.findViewById(R.id.negativeButton).performClick();
        page.host.settle();

        Map<String, String> order = last("/mobapp/trade/placeOrder.do");
        // A close from holding details goes out with exchType OT13 and the holding's own id from
        // HOLDINGS_TQ33.
        assertEquals("OT13", order.get("exchType"));
        assertEquals("HP9", order.get("holdPositionID"));
    }

    @Test
    public void holdingDetailsMinusOnAClearedCloseAmountLeavesItEmpty() throws Exception {
        page = new PositionPage(PositionPage.data(folder.getRoot(), "mobapp/trade/queryTradeInfo.do@TQ33.json",
                HOLDINGS_TQ33), "hht");
        Activity details = page.openHolding("AG", 2);
        details.findViewById(R.id.tv_operate1).performClick();
        ShadowLooper.idleMainLooper();

        View amount = details.findViewById(R.id.operate_panel_input_amount);
        TextView field = (TextView) amount.findViewById(R.id.edt_input);
        // Clears the amount first so the minus button acts on an empty field.
        field.setText("");
        amount.findViewById(R.id.iv_minus).performClick();

        // Minus on an empty field leaves it empty rather than writing a number, and the hint still
        // shows the maximum, the HoldQuantity of 2.
        assertEquals("", field.getText().toString());
        assertEquals("最大值2", field.getHint().toString());
    }

    @Test
    public void buyHoldingDetailsRequestCommodityDelivery() throws Exception {
        page = new PositionPage(PositionPage.data(folder.getRoot(), "mobapp/trade/queryTradeInfo.do@TQ33.json",
                HOLDINGS_TQ33), "hht");
        Activity details = page.openHolding("AG", 1);
        assertTrue(details instanceof HHTTradeHoldingDetailWithDeliveryActivity);

        // The delivery button loads the delivery goods, and settle lets the reply arrive before
        // the pop-up is read.
        details.findViewById(R.id.btn_delivery).performClick();
        page.host.settle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) window.getContentView().findViewById(R.id.edt_input)).setText("2");
        window.getContentView().findViewById(R.id.tvDelivery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deliveryConfirm).performClick();
        page.host.settle();

        // The delivery carries the holding id and goods id from the replies, the entered amount,
        // and a price equal to the holding's ClosePrice of 3862.
        Map<String, String> delivery = last("/mobapp/trade/placeDelivery.do");
        assertEquals("HP9", delivery.get("holdPositionID"));
        assertEquals("DG0001", delivery.get("deliveryCommodityId"));
        assertEquals("2", delivery.get("num"));
        assertEquals("3862", delivery.get("price"));
    }

    @Test
    public void positionProfitAndLossIsShared() throws Exception {
        page = new PositionPage("stubs/data", "hht");
        View root = page.showPositions();
        // the long's bid rises to 5025.25: 0.1 x (5025.25 - 3850) x 10; the short's ask stays at its cost
        SocketPushManager.getInstance().publish(new Topic("HQ_hht_AG_R_A"), "[0,0,\"AG\",0,0,0,0,0,0,0,0,0,0,0,0,5025.25,3880]");
        ShadowLooper.idleMainLooper();

        // The share icon opens a pop-up bar, whose share-order button starts the preview page.
        root.findViewById(R.id.image_share).performClick();
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        bar.getContentView().findViewById(R.id.btn_share_order).performClick();
        Intent intent = page.host.nextStartedActivity();
        // The page's image is held before the preview opens, which the preview then shows.
        assertNotNull(BitmapHolder.getInstance().getFrontBitmap());
        Activity preview = page.host.open(intent);

        assertTrue(preview instanceof PositionPreShareActivity);
        // The extra carries the signed, separated P/L, and the preview renders the same amount as
        // 浮盈…元 without the sign.
        assertEquals("+1,175.25", intent.getStringExtra("pl_num"));
        assertEquals("浮盈1,175.25元", ((TextView) preview.findViewById(R.id.tv_pl_num)).getText().toString());
    }

    /**
     * Returns the queryType of each request sent for partnerId, in sending order and with repeats
     * kept; requests without a queryType are skipped.
     */
    private List<String> queries(String partnerId) {
        List<String> types = new java.util.ArrayList<>();
        for (TradeServer.Request request : page.host.server.getRequests()) {
            if (partnerId.equals(request.params.get("partnerId")) && request.params.containsKey("queryType")) {
                types.add(request.params.get("queryType"));
            }
        }
        return types;
    }

    /**
     * Scans every recorded request and keeps the last one whose path matches, so the latest call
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
