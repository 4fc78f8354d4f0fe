/*
 * Runs the plug-in's trade tab end to end under Robolectric. Each test starts a fresh host through
 * TradeTab, records trade logins in TradePreference or adds host goods, opens the tab (sometimes
 * through a trade URI), then drives it with clicks and typed input. Every step ends in
 * TradeTab.settle, so posted work and server replies are handled before the next check. Results
 * are read back from the host server's recorded requests, the latest toast, the latest dialog's
 * texts and the fragments on show. Logins and goods are set before open in most tests, so the
 * first screen is built with them.
 */
package com.netease.plugintrade.tradetab;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.evvilix.publicservice.Goods;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.buysell.buysellview.HHTBuySellView;
import com.netease.plugintrade.trade.fragment.TradeFragment;
import com.netease.plugintrade.trade.fragment.TradeLoginFragment;
import com.netease.plugintrade.trade.view.CustomTopNoticeView;
import com.netease.plugintrade.trade.view.PartnerSwitchBar;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.util.OrderSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import host.HostBundleContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trade tab's jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabJobsTest {
    /**
     * JUnit makes a new folder before each test and deletes it after, so each host starts from
     * fresh copies of the data and reply files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private TradeTab tab;

    @Before
    public void setUp() throws Exception {
        // Only the host is started here; the tab is opened by each test, after it has set up
        // logins or goods.
        tab = TradeTab.start(tmp.getRoot());
    }

    @After
    public void tearDown() {
        // Runs after each test, even a failing one, so no host or page outlives its test.
        tab.close();
    }

    @Test
    public void tradeTabShowsLoginUntilTradeLoginThenTradingScreen() {
        tab.open(null);
        // Looked up by tag; the same instance is checked again after the login.
        Fragment login = tab.page.getSupportFragmentManager().findFragmentByTag("TradeLoginFragment");
        assertTrue(login instanceof TradeLoginFragment && login.isVisible());

        TradePreference.getInstance().addTradeLogin("njs");
        // The njs login is recorded first, then the login-status broadcast with type "login" is
        // sent; the tab is expected to switch on it.
        tab.page.sendBroadcast(new Intent("com.netease.evvilix.action.trade_login_status_change")
                .putExtra("trade_login_status_change_type", "login"));
        tab.settle();
        // The same login fragment is expected to be hidden, with the trade fragment shown in its
        // place.
        assertFalse(login.isVisible());
        assertTrue(tab.tradeFragment().isVisible());
        // containsAll passes whatever order or extra texts the view holds.
        assertTrue(HostHarness.visibleTexts(tab.tradeFragment().getView()).containsAll(
                java.util.Arrays.asList("南交所", "买入", "卖出", "持仓", "转账")));
    }

    @Test
    public void partnerSwitchRebuildsTradingScreenForHht() {
        TradePreference.getInstance().addTradeLogin("hht");
        // Both logins are recorded before open; the test takes the first screen as the njs one and
        // item 1 of the switch bar as hht.
        TradePreference.getInstance().addTradeLogin("njs");
        tab.open(null);
        TradeFragment njs = tab.tradeFragment();
        Toolbar toolbar = (Toolbar) njs.getView().findViewById(R.id.toolbar);
        // The switch bar has no id, so the toolbar's direct children are scanned by type; if none
        // matched, nothing switches and the hht check fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof PartnerSwitchBar) {
                ((PartnerSwitchBar) toolbar.getChildAt(i)).setCurrentItem(1);
            }
        }
        tab.settle();
        // Read again from the fragment manager because the switch is expected to replace the
        // fragment; njs still holds the old one.
        TradeFragment hht = tab.tradeFragment();
        assertEquals("hht", hht.getCurrentPartnerId());
        assertFalse(njs.isAdded());
        // The third tab (index 2) is expected to carry a different label for hht.
        assertEquals("持单", ((TabLayout) hht.getView().findViewById(R.id.tab_layout)).getTabAt(2).getText().toString());
        // The buy page is found by its OrderSide, and for hht it is expected to be the
        // HHT-specific view.
        assertTrue(tab.page(OrderSide.BUY) instanceof HHTBuySellView);
    }

    @Test
    public void noticeBarShowsTabInfoUntilMarketOpens() {
        TradePreference.getInstance().addTradeLogin("njs");
        tab.open(null);
        CustomTopNoticeView notice = (CustomTopNoticeView) tab.tradeFragment().getView().findViewById(R.id.notice_view);
        // No market status has been pushed yet, so the bar is expected to show the closed-market
        // text.
        assertTrue(notice.isNoticeShown());
        assertTrue(HostHarness.visibleTexts(notice).contains("当前为休市时间，开市后可交易"));

        // Publishes in-process on the push topic; the JSON maps each partner id to its open flag.
        SocketPushManager.getInstance().publish(new Topic("PARTNER_MARKET_STATUS"), "{\"njs\":true,\"hht\":true}");
        // Settling lets the push handling run before the bar is checked.
        tab.settle();
        assertFalse(notice.isNoticeShown());
    }

    @Test
    public void helpMenuTogglesHostHelpDialog() {
        TradePreference.getInstance().addTradeLogin("njs");
        tab.open(null);
        Toolbar toolbar = (Toolbar) tab.tradeFragment().getView().findViewById(R.id.toolbar);
        // Runs the menu item as a tap would, with no menu view laid out; the second call is
        // expected to dismiss the same dialog the first showed.
        toolbar.getMenu().performIdentifierAction(R.id.menu_helper, 0);
        assertTrue(tab.host.services.newUserHint.lastDialog.isShowing());
        toolbar.getMenu().performIdentifierAction(R.id.menu_helper, 0);
        assertFalse(tab.host.services.newUserHint.lastDialog.isShowing());
    }

    @Test
    public void njsLimitBuyPlacesCommonOrder() throws Exception {
        TradePreference.getInstance().addTradeLogin("njs");
        // The URI opens the buy page with AG100 chosen.
        tab.open("ntesfa://home?tab=trade&tradeTab=BUY&wareId=AG100&wareName=白银100");
        View buy = tab.page(OrderSide.BUY).getView();
        // the chooser lists the products of TQ08; the server's TQ09 now answers for the one picked
        String tq09 = "mobapp/trade/queryTradeInfo.do@TQ09";
        // Reads the stock TQ09 reply file, named by its key plus ".json", and swaps its ware id
        // and name, so the product picked next comes back as PT.
        tab.host.reply(tq09, new String(Files.readAllBytes(Paths.get("src/test/resources/tradetab", tq09 + ".json")),
                StandardCharsets.UTF_8).replace("AG100", "PT").replace("白银100", "铂金"));
        tab.pickProduct(buy, 1);
        // Exactly one TQ08 query is expected over open and pick, so the product list is not
        // fetched again when the chooser opens.
        assertEquals(1, tab.requests("mobapp/trade/queryTradeInfo.do").stream()
                .filter(r -> "TQ08".equals(r.params.get("queryType"))).count());
        assertEquals("铂金", ((TextView) buy.findViewById(R.id.btn_choose_goods)).getText().toString());
        ((TradeBuySaleInputView) buy.findViewById(R.id.input_price)).setText("3850");
        ((TradeBuySaleInputView) buy.findViewById(R.id.input_amount)).setText("2");
        // Buying opens a confirmation dialog; the typed price 3850 is shown as "3850.00".
        tab.click(buy, R.id.btn_buy);
        // The dialog texts are the failure message, so a failing run shows what was on screen.
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("买入价格  3850.00"));

        // In this dialog negativeButton sends the order; the hht test confirms with
        // positiveButton.
        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.negativeButton);
        // get(0) throws if no order request was recorded, which fails the test.
        Map<String, String> sent = tab.requests("mobapp/trade/placeCommonOrder.do").get(0).params;
        assertEquals("B", sent.get("buyOrSale"));
        // The price goes out with two decimals, "3850.00", while num stays "2".
        assertEquals("3850.00", sent.get("price"));
        assertEquals("2", sent.get("num"));
        assertEquals("PT", sent.get("wareId"));
        // The toast's visible texts come back as a list string, hence the brackets.
        assertEquals("[委托成功]", TradeTab.toast());
    }

    @Test
    public void njsPendingOrderIsCancelledFromTheList() {
        TradePreference.getInstance().addTradeLogin("njs");
        tab.open("ntesfa://home?tab=trade&tradeTab=BUY&wareId=AG100&wareName=白银100");
        ListView list = (ListView) tab.page(OrderSide.BUY).getView().findViewById(R.id.lv_bottom);
        // Robolectric does no layout pass, so the rows are built here; without it getChildAt(0)
        // would be null.
        shadowOf(list).populateItems();
        tab.click(list.getChildAt(0), R.id.btn_status);
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("确定撤单"));

        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.negativeButton);
        Map<String, String> sent = tab.requests("mobapp/trade/cancelCommonOrder.do").get(0).params;
        // The serial number comes from the pending-order reply in src/test/resources/tradetab.
        assertEquals("100001", sent.get("serialNo"));
        assertEquals("njs", sent.get("partnerId"));
        assertEquals("[撤单成功]", TradeTab.toast());
    }

    @Test
    public void hhtLimitBuyWithStopProfitAndLossPlacesOrder() {
        tab.loginHht();
        // Stores hht buy order type 1, the value this test relies on for a limit order with stop
        // prices.
        TradePreference.getInstance().setHhtBuyOrderType(1);
        Goods gold = new Goods();
        gold.partnerId = "hht";
        gold.goodsId = "AU";
        gold.goodsName = "黄金";
        // loginHht added AG first, so the host's hht goods are AG then AU; position 0 in the
        // chooser is AG.
        tab.host.services.tradePartner.goods.add(gold);
        tab.open("ntesfa://home?tab=trade&tradeTab=BUY&partnerId=hht&wareId=AU&wareName=黄金");
        View buy = tab.page(OrderSide.BUY).getView();
        TextView product = (TextView) buy.findViewById(R.id.btn_choose_goods);
        // The URI's ware, AU, is shown before any pick.
        assertEquals("黄金", product.getText().toString());
        // the chooser lists the host's goods of the partner
        tab.pickProduct(buy, 0);
        // After picking position 0, the name shown is the one of AG.
        assertEquals("白银", product.getText().toString());
        ((TradeBuySaleInputView) buy.findViewById(R.id.input_price)).setText("3900");
        ((TradeBuySaleInputView) buy.findViewById(R.id.input_profit_price)).setText("3960");
        ((TradeBuySaleInputView) buy.findViewById(R.id.input_loss_price)).setText("3840");
        ((TradeBuySaleInputView) buy.findViewById(R.id.input_amount)).setText("2");
        tab.click(buy, R.id.btn_buy);
        // The stop-profit price 3960 is shown as "3960.00".
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("止盈价  3960.00"));

        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.positiveButton);
        Map<String, String> sent = tab.requests("mobapp/trade/placeOrder.do").get(0).params;
        // OT11 is the exchange type this test expects for a limit order.
        assertEquals("OT11", sent.get("exchType"));
        assertEquals("AG", sent.get("wareId"));
        // Unlike the njs order, the hht prices go out as typed, with no added decimals.
        assertEquals("3900", sent.get("price"));
        assertEquals("3960", sent.get("upPrice"));
        assertEquals("3840", sent.get("downPrice"));
        assertEquals("2", sent.get("num"));
        assertEquals("[委托成功]", TradeTab.toast());
    }

    @Test
    public void hhtPendingLimitOrderIsCancelledFromTheList() {
        tab.loginHht();
        TradePreference.getInstance().setHhtBuyOrderType(1);
        // AG is the ware loginHht put in the host catalogue.
        tab.open("ntesfa://home?tab=trade&tradeTab=BUY&partnerId=hht&wareId=AG&wareName=白银");
        ListView list = (ListView) tab.page(OrderSide.BUY).getView().findViewById(R.id.lv_bottom);
        shadowOf(list).populateItems();
        tab.click(list.getChildAt(0), R.id.btn_status);
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("确定撤单"));

        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.positiveButton);
        // The hht cancel goes to the same path as the njs one and is told apart only by partnerId.
        Map<String, String> sent = tab.requests("mobapp/trade/cancelCommonOrder.do").get(0).params;
        assertEquals("300001", sent.get("serialNo"));
        assertEquals("hht", sent.get("partnerId"));
        assertEquals("[指价单撤销成功]", TradeTab.toast());
    }

    @Test
    public void tradeUriOpensSellTabWithWarePriceAndAmount() {
        TradePreference.getInstance().addTradeLogin("njs");
        tab.open("ntesfa://home?tab=trade&tradeTab=SELL&wareId=AG100&wareName=白银100&price=3900&amount=3");
        // tradeTab=SELL is expected to select the SELL tab of the trade fragment.
        assertEquals(TradeFragment.SELL, tab.tradeFragment().getCurrentTab());
        // OrderSide.SALE is the sell side's value.
        View sell = tab.page(OrderSide.SALE).getView();
        assertEquals("白银100", ((TextView) sell.findViewById(R.id.btn_choose_goods)).getText().toString());
        // The price from the URI is shown with two decimals; the amount is shown as given.
        assertEquals("3900.00", ((TradeBuySaleInputView) sell.findViewById(R.id.input_price)).getText());
        assertEquals("3", ((TradeBuySaleInputView) sell.findViewById(R.id.input_amount)).getText());
    }

    @Test
    public void feedbackMenuStartsFeedbackBundle() {
        // The feedback bundle is registered before open, with no trade login, so the login
        // screen's menu is the one used.
        HostBundleContext feedback = new HostBundleContext(tab.host.context.getAPKContext(), "com.common.ntesfeedback", "1.0");
        feedback.mainActivity = "com.common.ntesfeedback.FeedbackActivity";
        tab.host.context.bundles.put("com.common.ntesfeedback", feedback);
        tab.open(null);
        Fragment login = tab.page.getSupportFragmentManager().findFragmentByTag("TradeLoginFragment");
        ((Toolbar) login.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_feed_back, 0);

        // Null when nothing was started; assertNotNull makes that a clear failure.
        Intent started = tab.host.nextStartedActivity();
        assertNotNull(started);
        assertEquals("com.common.ntesfeedback.FeedbackActivity", started.getComponent().getClassName());
        // The referer extra names the login screen the feedback was opened from.
        assertEquals("交易登录", started.getStringExtra("data_referer"));
    }
}
