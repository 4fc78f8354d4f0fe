/*
 * Checks the rules behind the orders pages, under Robolectric, against an OrdersHost built on a
 * temporary folder: which tab a URI's type opens, how the back arrow restores the former partner,
 * a delivery detail with an empty factor, history paging, grouping by day, the date filter and
 * rejected or failed replies. Each test drives the UI by a URI or a click, lets the host settle so
 * replies arrive, and then inspects the started intents, on-screen texts and toasts, and the
 * requests the host's server recorded. A new host is made in setUp for every test and stopped in
 * tearDown, so requests counted by query type belong to that test alone.
 */
package com.netease.plugintrade.orders;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.TradeHistoryDelegate;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.order.activity.MyOrdersActivity;
import com.netease.plugintrade.trade.order.fragment.DeliveryOrderFragment;
import com.netease.plugintrade.trade.order.fragment.LimitOrderFragment;
import com.netease.plugintrade.trade.order.fragment.MyEntrustedOrdersFragment;
import com.netease.plugintrade.trade.view.LkDatePicker;
import com.netease.plugintrade.util.OrderUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules my orders rests on: tab from the URI's type, paging, day grouping, date filter, error replies. */
@RunWith(RobolectricTestRunner.class)
public class OrdersRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private OrdersHost orders;

    @Before
    public void setUp() throws Exception {
        // Needs the folder's root, so it must run after the rule has created it, which JUnit
        // guarantees for @Before.
        orders = new OrdersHost(folder.getRoot());
    }

    @After
    public void tearDown() {
        // Stops the host after every test so its state does not carry into the next one.
        orders.host.stop();
    }

    @Test
    public void theUrisTypeChoosesTheTabIgnoringCase() {
        // Gives hht a trade login so that the partnerId=hht in every URI below refers to a
        // logged-in partner.
        TradePreference.getInstance().addTradeLogin("hht");
        // Pairs of URI type and expected tab extra; the mixed cases ("Sold", "LIMIT") show case is
        // ignored, close and sold share ORDER_TAB0, limit and entrusted share ORDER_TAB1, and an
        // unknown type such as "other" starts the page with no tab extra (null).
        String[][] cases = {{"close", "ORDER_TAB0"}, {"Sold", "ORDER_TAB0"}, {"LIMIT", "ORDER_TAB1"},
                {"entrusted", "ORDER_TAB1"}, {"delivery", "ORDER_TAB2"}, {"other", null}};
        for (String[] c : cases) {
            // Each opened URI must be taken by nextStarted before the next one is opened, so every
            // assertion sees the intent of its own type.
            orders.host.services.uiBus.openUri("ntesfa://order?partnerId=hht&type=" + c[0], null);
            Intent intent = OrdersHost.nextStarted();
            assertEquals(MyOrdersActivity.class.getName(), intent.getComponent().getClassName());
            // The type is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], intent.getStringExtra(MyOrdersActivity.ORDER_TAB));
        }
    }

    @Test
    public void theToolbarBackArrowRestoresTheFormerPartner() throws Exception {
        // Logging in to hht and then njs leaves njs as the current partner; the URI below switches
        // to hht, which the back arrow must undo.
        orders.host.tradeLogin(orders.host.context.getAPKContext(), "hht");
        orders.host.tradeLogin(orders.host.context.getAPKContext(), "njs");
        orders.host.services.uiBus.openUri("ntesfa://orders?partnerId=hht&type=sold", null);
        MyOrdersActivity page = (MyOrdersActivity) orders.host.open(OrdersHost.nextStarted());
        assertEquals("hht", orders.host.services.tradePartner.currentPartnerId);

        page.findViewById(R.id.back).performClick();

        assertTrue(page.isFinishing());
        assertEquals("njs", orders.host.services.tradePartner.currentPartnerId);
    }

    @Test
    public void aDeliveryDetailWithAnEmptyCommodityFactorShowsTheRestWithoutWeight() throws Exception {
        // Reads the TQ35 stub reply from the folder; the replace only changes anything if the
        // stub's text has exactly this spacing, otherwise the factor stays "15".
        String detail = new String(Files.readAllBytes(new File(folder.getRoot(),
                "mobapp/trade/queryTradeInfo.do@TQ35.json").toPath()), StandardCharsets.UTF_8);
        orders.host.reply("mobapp/trade/queryTradeInfo.do@TQ35",
                detail.replace("\"DeliveryCommodityFactor\": \"15\"", "\"DeliveryCommodityFactor\": \"\""));
        MyOrdersActivity page = orders.openOrders("hht", "delivery");
        OrdersHost.fragment(page, DeliveryOrderFragment.class).getView()
                .findViewById(R.id.layout_delivery_status).performClick();

        // The click on the delivery status starts the detail page, which is opened here so its
        // texts can be collected.
        List<String> texts = OrdersHost.texts(orders.host.open(OrdersHost.nextStarted()));

        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("白银交收", "示例交收仓库", "7天")));
        // With an empty factor the weight line (15 × units as "15.00kg") must be missing while the
        // other fields are still shown.
        assertFalse(texts.toString(), texts.contains("15.00kg"));
    }

    @Test
    public void aFullHistoryPageIsFollowedByPageTwoEndingBeforeTodaysOrders() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Ten sold rows whose DATE is 2025060 followed by i % 3 + 1: i = 0, 3, 6, 9 give day
            // 1, i = 1, 4, 7 day 2 and i = 2, 5, 8 day 3, so the page holds three distinct days.
            rows.append(i == 0 ? "" : ",").append("{\"WAREID\":\"AG100\",\"WARENAME\":\"白银\",\"BUYORSAL\":\"S\",")
                    .append("\"PRICE\":\"3870.00\",\"NUM\":\"1\",\"CONTNUM\":\"1\",\"STATUS\":\"C\",\"DATE\":\"2025060")
                    .append(i % 3 + 1).append("\",\"TIME\":\"100000\"}");
        }
        // NUM 25 against 10 rows on this page means more rows exist, so a load more has to ask for
        // page 2.
        orders.host.reply("mobapp/trade/queryHistoryTradeInfo.do@TQ16",
                "{\"retCode\":200,\"ret\":{\"NUM\":\"25\",\"DATA\":[" + rows + "]}}");
        MyOrdersActivity page = orders.openOrders("njs", "entrusted");
        MyEntrustedOrdersFragment entrusts = OrdersHost.fragment(page, MyEntrustedOrdersFragment.class);

        // Load more sends the next history request; settle lets its reply arrive before the
        // requests are read.
        entrusts.onLoadMore();
        orders.host.settle();

        List<String> pages = new ArrayList<>();
        for (TradeServer.Request r : orders.requests("TQ16")) {
            // Records each history request as "pageNum..endDate", in the order they were sent.
            pages.add(r.params.get("pageNum") + ".." + r.params.get("endDate"));
        }
        // history ends the day before today's last order (DATE 20250612), page 2 follows a full page 1
        assertEquals(Arrays.asList("1..20250611", "2..20250611"), pages);
        // Today's orders are queried once, when the page opens; loading more pages asks for
        // history only.
        assertEquals(1, orders.requests("TQ01").size());
        // today's order and three days of history, each day once
        assertEquals(4, ((ExpandableListView) entrusts.getView().findViewById(R.id.list_view))
                .getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void ordersAreGroupedByDayInFirstSeenOrderWithTodayAndYesterdayMarked() {
        // Today and yesterday come from the clock at run time, so the expected labels are correct
        // on any day; c is left at yesterday and used again for the expected labels.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar c = Calendar.getInstance();
        String today = day.format(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = day.format(c.getTime());
        List<IOrder> list = new ArrayList<>();
        // Today appears at positions 0 and 2 with yesterday between, so grouping has to merge
        // non-adjacent orders of the same day.
        for (String date : new String[]{today, yesterday, today, "20250611"}) {
            TradeHistoryDelegate order = new TradeHistoryDelegate();
            order.setDATE(date);
            list.add(order);
        }
        List<String> days = new ArrayList<>();
        Map<String, List<IOrder>> byDay = new HashMap<>();

        // Fills days with one label per distinct date and byDay with each label's orders.
        OrderUtils.groupOrdersByDate(list, days, byDay);

        SimpleDateFormat cn = new SimpleDateFormat("yyyy年M月d日", Locale.US);
        String todayText = cn.format(Calendar.getInstance().getTime()) + "(今日)";
        // Labels have no leading zeros and today and yesterday carry (今日) and (昨日); for example
        // 20250611 becomes 2025年6月11日.
        assertEquals(Arrays.asList(todayText, cn.format(c.getTime()) + "(昨日)", "2025年6月11日"), days);
        // Today's group keeps its orders in input order, the ones at index 0 and 2.
        assertEquals(Arrays.asList(list.get(0), list.get(2)), byDay.get(todayText));
    }

    @Test
    public void aDateRangeBeforeTodayQueriesOnlyHistoryForThatRange() throws Exception {
        MyOrdersActivity page = orders.openOrders("njs", "entrusted");
        // The sort menu opens the dialog with the two date pickers; it is the latest dialog shown.
        page.findViewById(R.id.menu_sort_order).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The range runs from 10 to 3 days ago, so it ends before today.
        Calendar stop = Calendar.getInstance();
        stop.add(Calendar.DAY_OF_YEAR, -3);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -10);
        ((LkDatePicker) picker.findViewById(R.id.lk_datePicker_start)).setDate(start.get(Calendar.YEAR),
                start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        ((LkDatePicker) picker.findViewById(R.id.lk_datePicker_stop)).setDate(stop.get(Calendar.YEAR),
                stop.get(Calendar.MONTH) + 1, stop.get(Calendar.DAY_OF_MONTH));

        // OK applies the range; settle lets the history request it sends be answered.
        picker.findViewById(R.id.tv_ok).performClick();
        orders.host.settle();

        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Index 1 is the second history request: the first was sent when the page opened, the
        // second by the filter.
        TradeServer.Request last = orders.requests("TQ16").get(1);
        assertEquals(day.format(start.getTime()), last.params.get("beginDate"));
        assertEquals(day.format(stop.getTime()), last.params.get("endDate"));
        // A range that ends before today sends no second query for today's orders.
        assertEquals(1, orders.requests("TQ01").size());
        // Confirming the range closes the picker dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedHistoryReplyShowsTheErrorPageInsteadOfTheList() throws Exception {
        // A 500 with an empty retDesc: the page falls back to its generic network message instead
        // of the server's text.
        orders.host.reply("mobapp/trade/queryHistoryTradeInfo.do@TQ16", "{\"retCode\":500,\"retDesc\":\"\"}");
        MyOrdersActivity page = orders.openOrders("njs", "entrusted");
        View tab = OrdersHost.fragment(page, MyEntrustedOrdersFragment.class).getView();

        assertTrue(OrdersHost.toastShown("网络不可用，请检查网络设置"));
        // The error layout replaces the list: the error view is visible and the refresh view is
        // gone.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_commen_network_error).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.refresh_view).getVisibility());
    }

    @Test
    public void njsCancelRejectedWithAnErrorCodeShowsItsTextAndKeepsTheList() throws Exception {
        // njs cancels go to cancelCommonOrder.do; this reply rejects the cancel with code 1001 and
        // a text.
        orders.host.reply("mobapp/trade/cancelCommonOrder.do", "{\"retCode\":1001,\"retDesc\":\"委托已成交，不能撤单\"}");
        MyOrdersActivity page = orders.openOrders("njs", "entrusted");

        // Clicks the first view in the entrusted tab that shows 撤单, then confirms in the dialog
        // that opens.
        OrdersHost.withText(OrdersHost.fragment(page, MyEntrustedOrdersFragment.class).getView(), "撤单").performClick();
        OrdersHost.clickInDialog("确定撤单");
        orders.host.settle();

        // The server's retDesc is shown as a toast and the success toast never appears.
        assertTrue(OrdersHost.toastShown("委托已成交，不能撤单"));
        assertFalse(OrdersHost.toastShown("撤单成功"));
        // A rejected cancel leaves the list alone: today's orders are not queried again after the
        // page opened.
        assertEquals(1, orders.requests("TQ01").size());
    }

    @Test
    public void hhtCancelRejectedWithAnErrorCodeShowsTheFailureAndItsText() throws Exception {
        // hht limit orders are cancelled through cancelLimitOrder.do; this reply rejects the
        // cancel with code 1001.
        orders.host.reply("mobapp/trade/cancelLimitOrder.do", "{\"retCode\":1001,\"retDesc\":\"指价单已成交\"}");
        MyOrdersActivity page = orders.openOrders("hht", "limit");

        OrdersHost.withText(OrdersHost.fragment(page, LimitOrderFragment.class).getView(), "撤单").performClick();
        OrdersHost.clickInDialog("确定撤单");
        orders.host.settle();

        // An hht rejection shows two toasts: the fixed failure string and then the server's
        // retDesc.
        assertTrue(OrdersHost.toastShown(page.getString(R.string.trade_order_cancel_limit_up_fail)));
        assertTrue(OrdersHost.toastShown("指价单已成交"));
        // Only the query sent when the page opened is recorded; a rejected cancel does not reload
        // the limit orders.
        assertEquals(1, orders.requests("TQ34").size());
    }
}
