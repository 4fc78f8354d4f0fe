/*
 * Runs the order jobs from the program's entry. Through OrdersHost, each test starts the host on a
 * copy of stub data, trade-logs in at a partner and opens my orders at a tab by URI. It then
 * clicks through lists and dialogs and checks three things: the shown texts, the stub server's
 * requests (matched by queryType or by path suffix), and the activities started.
 */
package com.netease.plugintrade.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ExpandableListView;

import com.evvilix.plugin.trade.R;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.pluginbasiclib.view.ScrollViewPager;
import com.netease.plugintrade.trade.activity.OrderPreShareActivity;
import com.netease.plugintrade.trade.order.activity.DeliveryOrderDetailActivity;
import com.netease.plugintrade.trade.order.activity.MyOrdersActivity;
import com.netease.plugintrade.trade.order.fragment.DeliveryOrderFragment;
import com.netease.plugintrade.trade.order.fragment.LimitOrderFragment;
import com.netease.plugintrade.trade.order.fragment.MyEntrustedOrdersFragment;
import com.netease.plugintrade.trade.order.fragment.MySoldOrdersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs from the program's start: my orders, cancelling from it, delivery detail, sharing deals. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {
    /**
     * Each test gets a fresh folder that OrdersHost fills with a copy of stubs/data, so a changed
     * reply does not reach the next test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private OrdersHost orders;

    @Before
    public void setUp() throws Exception {
        orders = new OrdersHost(folder.getRoot());
    }

    @After
    public void tearDown() {
        orders.host.stop();
    }

    /**
     * The "entrusted" type opens pager item 1, and opening the page requests each of TQ02, TQ15,
     * TQ01 and TQ16 exactly once.
     */
    @Test
    public void njsOrdersOpenOnTheEntrustTabWithDealsAndEntrustsByDay() throws Exception {
        MyOrdersActivity page = orders.openOrders("njs", "entrusted");

        assertEquals(1, ((ScrollViewPager) page.findViewById(R.id.vPager)).getCurrentItem());
        List<String> texts = OrdersHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("成交单", "委托单", "2025年6月12日",
                "2025年6月11日", "白银AG100", "撤单", "已成交")));
        for (String query : new String[]{"TQ02", "TQ15", "TQ01", "TQ16"}) {
            assertEquals(query, 1, orders.requests(query).size());
        }
    }

    @Test
    public void njsCancelOfAPendingOrderIsSentAndTheListReloads() throws Exception {
        MyOrdersActivity page = orders.openOrders("njs", "entrusted");
        MyEntrustedOrdersFragment entrusts = OrdersHost.fragment(page, MyEntrustedOrdersFragment.class);

        // withText returns the first visible match, so this cancels the first pending order
        // listed, whose serialNo in the stub data is E1002.
        OrdersHost.withText(entrusts.getView(), "撤单").performClick();
        OrdersHost.clickInDialog("确定撤单");
        orders.host.settle();

        assertEquals("E1002", orders.requests("cancelCommonOrder.do").get(0).params.get("serialNo"));
        assertTrue(OrdersHost.toastShown("撤单成功"));
        // TQ01 is requested twice, once when the page opens and once for the reload after the
        // cancel.
        assertEquals(2, orders.requests("TQ01").size());
    }

    @Test
    public void hhtCancelOfALimitOrderIsSentAndTheListReloads() throws Exception {
        MyOrdersActivity page = orders.openOrders("hht", "limit");
        // For hht the "limit" type also opens pager item 1.
        assertEquals(1, ((ScrollViewPager) page.findViewById(R.id.vPager)).getCurrentItem());
        LimitOrderFragment limits = OrdersHost.fragment(page, LimitOrderFragment.class);

        OrdersHost.withText(limits.getView(), "撤单").performClick();
        OrdersHost.clickInDialog("确定撤单");
        orders.host.settle();

        assertEquals("L3001", orders.requests("cancelLimitOrder.do").get(0).params.get("billNo"));
        assertEquals("upPrice", orders.requests("cancelLimitOrder.do").get(0).params.get("cancelType"));
        // TQ34 is counted twice: the first load, then the reload after the cancel.
        assertEquals(2, orders.requests("TQ34").size());
    }

    /**
     * Worked numbers: 0.0008 × 3862 × 0.1 × 15 = 4.6344, shown as 4.63, and 0.0008 × 3850 × 0.1 ×
     * 15 = 4.62.
     */
    @Test
    public void hhtClosedOrdersShowTheirFees() throws Exception {
        List<String> texts = OrdersHost.texts(orders.openOrders("hht", "close"));
        // rate 0.0008 x price x lot weight 0.1 x 15 lots, at the close price 3862 and the open price 3850
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("平仓价", "3862.00", "平仓手续费", "4.63", "4.62")));
    }

    @Test
    public void hhtDeliveryOrderOpensItsDetail() throws Exception {
        MyOrdersActivity page = orders.openOrders("hht", "delivery");
        // The "delivery" type opens pager item 2.
        assertEquals(2, ((ScrollViewPager) page.findViewById(R.id.vPager)).getCurrentItem());
        assertTrue(OrdersHost.texts(page).containsAll(Arrays.asList("了结单", "指价单", "交收单", "白银交收")));

        OrdersHost.fragment(page, DeliveryOrderFragment.class).getView()
                .findViewById(R.id.layout_delivery_status).performClick();
        Intent intent = OrdersHost.nextStarted();
        // The detail id travels in the Intent, and the detail screen sends it again as the TQ35
        // parameter.
        assertEquals("DL4001", intent.getStringExtra("deliveryDetailId"));
        Activity detail = orders.host.open(intent);

        assertTrue(detail instanceof DeliveryOrderDetailActivity);
        assertEquals("DL4001", orders.requests("TQ35").get(0).params.get("deliveryDetailId"));
        List<String> texts = OrdersHost.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("白银交收", "示例交收仓库", "15.00kg", "7天")));
    }

    @Test
    public void chosenDealsAreSharedAsAnImageTheHostFetchesAndReleases() throws Exception {
        MyOrdersActivity page = orders.openOrders("njs", "sold");
        // The share menu comes first, so that the item click below picks a deal to share.
        page.findViewById(R.id.menu_share_order).performClick();
        ExpandableListView list = (ExpandableListView) OrdersHost.fragment(page, MySoldOrdersFragment.class)
                .getView().findViewById(R.id.list_view);
        // Group headers take flat list positions too, so the first child of group 0 is located
        // through its packed position.
        int first = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(null, first, 0);
        page.getBottomBar().getConfirmBtn().performClick();

        Intent intent = OrdersHost.nextStarted();
        Activity preview = orders.host.open(intent);
        assertTrue(preview instanceof OrderPreShareActivity);
        assertTrue(OrdersHost.texts(preview).toString(), OrdersHost.texts(preview).contains("白银\nAG100"));
        preview.findViewById(R.id.tv_share).performClick();
        orders.host.settle();

        // Sharing routes the share URI and leaves the image with the public service. That service
        // keeps the bitmap until recycleShareOrderBitmap recycles it and drops the reference.
        assertTrue(orders.host.services.uiBus.unrouted.contains("ntesfa://share?order_share=true"));
        NPMTradePublicService service = (NPMTradePublicService) orders.host.context.getService(
                orders.host.context.getServiceReference(NPMTradePublicService.class.getName()));
        Bitmap image = service.getmShareOrderBitmap();
        assertFalse(image.isRecycled());
        service.recycleShareOrderBitmap();
        assertTrue(image.isRecycled());
        assertNull(service.getmShareOrderBitmap());
    }
}
