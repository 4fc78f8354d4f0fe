/*
 * Exercises the trade plugin's public service from a blank FragmentActivity whose content is a
 * FrameLayout. Toolbars, live toolbars and IQuickTrade objects come from the service registered in
 * the harness context; they are attached to that layout and driven by clicks. Every tap is
 * followed by host.settle(), which lets requests reach the harness server and lets their replies
 * be handled. board() then advances the main looper past dialog animations and returns the latest
 * dialog. Assertions read visible texts, requests the server recorded, routes left in
 * uiBus.unrouted, started activities and TradePreference state. Several tests fill host services
 * (ini, commodity, accountStatus, tradePartner) before acting, to steer which dialog or request
 * results.
 */
package com.netease.plugintrade.toolbars;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.evvilix.publicservice.Goods;
import com.netease.plugin.trade.service.ILiveProductTradeToolbar;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugin.trade.service.IQuickTrade;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugin.trade.service.QuickTradeService;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.quicktrade.PlLimitOrderHHTBoard;
import com.netease.plugintrade.trade.quicktrade.QuickTradeHHTBoard;
import com.netease.plugintrade.trade.quicktrade.QuickTradeNjsBoard;
import com.netease.plugintrade.trade.quicktrade.QuickTradePositionBoard;
import com.netease.plugintrade.trade.quicktrade.QuickTradeUnwindBoard;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.util.DefaultProductManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs from the program's start: product page trade bars, quick trade and its follow-up boards. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarsQuickTradeTest {
    private HostHarness host;
    /**
     * A new page and content layout are built for every test; every toolbar created below is added
     * to content.
     */
    private FragmentActivity page;
    private FrameLayout content;
    /**
     * Obtained through the context's service reference, the same route any caller of the public
     * service uses, rather than constructed directly.
     */
    private NPMTradePublicService service;

    @Before
    public void setUp() throws Exception {
        // the position query after an HHT quick order waits this many seconds
        System.setProperty("RequestHHTPositionDelayTime", "0");
        // Replies come from the shared stubs/data directory rather than per-test files, so every
        // price, fund and holding asserted below depends on that data.
        host = HostHarness.started("stubs/data");
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        content = new FrameLayout(page);
        // Setting the layout as content view attaches added views to the activity window, so
        // clicks and visibility behave as on a shown page.
        page.setContentView(content);
        service = (NPMTradePublicService) host.context.getService(
                host.context.getServiceReference(NPMTradePublicService.class.getName()));
    }

    @After
    public void tearDown() {
        host.stop();
        // Cleared so later tests in the same JVM do not inherit the zero delay.
        System.clearProperty("RequestHHTPositionDelayTime");
    }

    @Test
    public void njsToolbarOpensTheTradeTabThenAfterTheModeSwitchTheQuickBoard() {
        IProductTradeToolbar bar = toolbar("njs", "AG100");
        // visibleTexts lists visible texts in layout order; the first label shows the current bar
        // mode, here the ordinary one.
        assertEquals("[普通, 买入, 卖出]", HostHarness.visibleTexts(bar).toString());

        tap(bar, R.id.btn_buy);
        // In ordinary mode the buy button does not trade; it posts a trade-tab route that nothing
        // handles, and stores the ware and side in the shared TradeBO.
        assertTrue(host.services.uiBus.unrouted.contains("ntesfa://home?tab=trade&partnerId=njs"));
        TradeBO bo = DefaultProductManager.getInstance().getTradeBO();
        assertEquals("AG100 BUY", bo.getWareID() + " " + bo.getTab());

        tap(bar, R.id.type_switch);
        assertEquals("闪电", ((TextView) bar.findViewById(R.id.tv_type_switch)).getText().toString());
        // The mode switch is saved per partner, and one tap stores 1, the quick mode shown as the
        // new switch label.
        assertEquals(1, TradePreference.getInstance().getChartBottomBarType("njs"));
        // the buttons flip over to the quick labels
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("快速卖出", ((TextView) bar.findViewById(R.id.btn_sell)).getText().toString());
        // Trade login is recorded before the quick sell; without it the quick path starts the
        // login activity first, as the last test shows.
        TradePreference.getInstance().addTradeLogin("njs");
        tap(bar, R.id.btn_sell);
        assertTrue(board() instanceof QuickTradeNjsBoard);
        // The njs quick board asks for trade info with queryType TQ09, which requests() matches
        // through the queryType parameter rather than the path.
        assertEquals("TQ09", requests("queryTradeInfo.do").get(0).params.get("queryType"));
    }

    @Test
    public void hhtToolbarBuysAtOnceOnTheQuickBoard() {
        // For hht the login goes through the harness, the first bar label is the holding button,
        // and buy opens the quick board directly without a mode switch.
        host.tradeLogin(page, "hht");
        IProductTradeToolbar bar = toolbar("hht", "AG");
        assertEquals("[持单, 买入, 卖出]", HostHarness.visibleTexts(bar).toString());

        tap(bar, R.id.btn_buy);
        assertTrue(board() instanceof QuickTradeHHTBoard);
        List<String> texts = texts(board());
        assertTrue(texts.toString(), texts.contains("3862.50") && texts.contains("确认买入"));
        // Opening the board fetches the realtime price exactly once; the 3862.50 shown above comes
        // from that reply.
        assertEquals(1, requests("getRealtimeTradePrice.do").size());
    }

    @Test
    public void liveBarsDepositAndQuickTrade() {
        ILiveProductTradeToolbar njs = service.getLiveProductTradeToolbar(page, "njs");
        content.addView(njs);
        njs.initProduct("njs", "南交所", "AG100", "白银");
        assertEquals("[立即入金, 快速买入, 快速卖出]", HostHarness.visibleTexts(njs).toString());
        // The deposit button starts an activity carrying the partner as the partnerId extra;
        // nextStartedActivity returns it.
        tap(njs, R.id.tv_deposit_now);
        Intent transfer = host.nextStartedActivity();
        assertNotNull(transfer);
        assertEquals("njs", transfer.getStringExtra("partnerId"));
        // the live page hands in the anchor through the host's type
        TradePreference.getInstance().addTradeLogin("njs");
        njs.setAnchorView(content);
        tap(njs, R.id.btn_buy);
        assertTrue(board() instanceof QuickTradeNjsBoard);
        assertTrue(texts(board()).contains("最大可买12手"));

        // A second live bar for another partner is built on the same page, so each quick board
        // opens for the partner of the bar that was tapped.
        host.tradeLogin(page, "hht");
        ILiveProductTradeToolbar hht = service.getLiveProductTradeToolbar(page, "hht");
        content.addView(hht);
        hht.initProduct("hht", "龙商华泰", "AG", "白银");
        hht.setAnchorView(content);
        tap(hht, R.id.btn_sell);
        assertTrue(board() instanceof QuickTradeHHTBoard);
        assertTrue(texts(board()).containsAll(Arrays.asList("最大可卖62手", "确认卖出")));
    }

    @Test
    public void njsQuickTradeOrdersTheTypedLotsAndRemembersThem() {
        TradePreference.getInstance().addTradeLogin("njs");
        IQuickTrade quickTrade = quickTrade("njs", "AG100");
        // QUICK opens the board right away, because njs login was recorded on the previous line.
        quickTrade.buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        Dialog board = board();
        assertTrue(texts(board).contains("最大可买12手"));

        input(board, R.id.input_amount).setText("3");
        List<String> texts = texts(board);
        // Both figures scale with the typed lots: 1158.60 / 3 = 386.20 margin and 9.27 / 3 = 3.09
        // fee per lot.
        assertTrue(texts.toString(), texts.contains("预扣保证金  1158.60") && texts.contains("成交后手续费  9.27"));
        tap(board, "确认买入");
        Map<String, String> order = requests("placeCommonOrder.do").get(0).params;
        // The njs quick order is sent as side B with the typed 3 lots and price 0.
        assertEquals("AG100 B 3 0", order.get("wareId") + " " + order.get("buyOrSale") + " " + order.get("num") + " " + order.get("price"));
        assertEquals("委托成功", toast());

        // A second quick buy opens a new board whose amount field already holds the 3 lots from
        // the last order.
        quickTrade.buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        assertEquals("3", input(board(), R.id.input_amount).getText());
    }

    @Test
    public void hhtQuickOrderIsFollowedByItsStopProfitStopLossBoard() {
        // The ware is registered with the partner service first, with bidRatio 100 and bidGrams
        // 1000, so the board can size lots for LSAG100g.
        host.services.tradePartner.goods.add(goods("hht", "LSAG100g", "100", "1000"));
        host.tradeLogin(page, "hht");
        IQuickTrade quickTrade = quickTrade("hht", "LSAG100g");
        quickTrade.buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        Dialog board = board();
        input(board, R.id.input_amount).setText("2");
        tap(board, "确认买入");
        // The position query after the order runs from a timer thread (delay set to 0 in setUp),
        // so the test settles until the TQ33 query is recorded.
        settleUntil("TQ33");

        Map<String, String> order = requests("placeOrder.do").get(0).params;
        // The order goes out at the quoted 3862.50 as exchType OT01 with a trade range of 10 that
        // was never typed, so the range comes from the board itself.
        assertEquals("B 2 3862.50 OT01 10", order.get("buyOrSale") + " " + order.get("num") + " " + order.get("price")
                + " " + order.get("exchType") + " " + order.get("tradeRange"));
        Dialog limits = ShadowDialog.getLatestDialog();
        assertTrue(limits instanceof PlLimitOrderHHTBoard);
        List<String> texts = texts(limits);
        assertTrue(texts.toString(), texts.contains("建单成功") && texts.contains("2手") && texts.contains("3862"));

        input(limits, R.id.input_profit_price).setText("3900");
        tap(limits, R.id.operate_panel_btn);
        // 3900 is refused with a warning dialog while the limits board stays open, so a new price
        // can be typed into the same board.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("您输的止盈价不符合条件！"));
        input(limits, R.id.input_profit_price).setText("3920");
        tap(limits, R.id.operate_panel_btn);
        Map<String, String> limit = requests("placeLimitOrder.do").get(0).params;
        // The holding ID comes from the server's position reply; downPrice is 0 because no
        // stop-loss price was entered.
        assertEquals("HP0001 3920 0", limit.get("holdPositionID") + " " + limit.get("upPrice") + " " + limit.get("downPrice"));
        assertFalse(limits.isShowing());
    }

    @Test
    public void hhtHoldingViewShowsMyLongAndShortAndClosesTheLongAtOnce() {
        host.tradeLogin(page, "hht");
        IProductTradeToolbar bar = toolbar("hht", "AG");
        tap(bar, R.id.tv_show_position);
        Dialog holding = board();
        assertTrue(holding instanceof QuickTradePositionBoard);
        List<String> texts = texts(holding);
        // Both the long (10 lots) and the short (5 lots) of the ware are listed, with the long's
        // profit before any quote arrives.
        assertTrue(texts.toString(), texts.contains("10手") && texts.contains("5手") && texts.contains("+12.00(+0.31%)"));

        // a quote moves the long's close price (index 15) to 3900: 0.1 × 10 × (3900 - 3850)
        List<Object> quote = new ArrayList<>();
        // Seventeen fields, all 3870 except index 15, so only the close price the long uses
        // changes.
        for (int i = 0; i < 17; i++) {
            quote.add(i == 15 ? "3900" : "3870");
        }
        // The quote is serialized to JSON and published on the ware's quote topic, just as a
        // socket push would deliver it.
        SocketPushManager.getInstance().publish(new Topic("HQ_hht_AG_R_A"),
                JsonSerializer.getInstance().serialize(quote));
        host.settle();
        // 50 / 3850 ≈ 1.30%, the same ratio as the earlier +12.00 / 3850 ≈ 0.31%.
        assertTrue(texts(holding).toString(), texts(holding).contains("+50.00(+1.30%)"));

        tap(holding.findViewById(R.id.tv_quick_unwind_buy));
        Dialog unwind = board();
        assertTrue(unwind instanceof QuickTradeUnwindBoard);
        tap(unwind, "了结买入");
        Map<String, String> order = requests("placeOrder.do").get(0).params;
        // Closing the long is sent with exchType OT12 rather than the OT01 of an opening order,
        // for all 10 held lots.
        assertEquals("AG B 10 OT12", order.get("wareId") + " " + order.get("buyOrSale") + " " + order.get("num") + " " + order.get("exchType"));
        // After the close order, an activity for the hht partner is started.
        Intent orders = host.nextStartedActivity();
        assertNotNull(orders);
        assertEquals("hht", orders.getStringExtra("partnerId"));

        // a double tap confirms again on the same board: the same close goes out
        tap(unwind, "了结买入");
        order = requests("placeOrder.do").get(1).params;
        assertEquals("AG B 10 OT12", order.get("wareId") + " " + order.get("buyOrSale") + " " + order.get("num") + " " + order.get("exchType"));
    }

    @Test
    public void buyingClosedByTheIniServiceShowsItsNoticeInsteadOfTrading() {
        // The ini service flags njs as shut and gives it a description and a link that the notice
        // uses.
        host.services.ini.buySellShut.add("njs");
        host.services.ini.buySellShutDescs.put("njs", "南交所暂停买卖");
        host.services.ini.buySellShutUrls.put("njs", "http://notice.example/shut");
        TradePreference.getInstance().addTradeLogin("njs");

        tap(toolbar("njs", "AG100"), R.id.btn_buy);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The toolbar path shows the configured description with an acknowledge button that opens
        // the configured link.
        assertEquals("[南交所暂停买卖, 知道了]", texts(notice).toString());
        tap(notice, "知道了");
        assertTrue(host.services.uiBus.unrouted.contains("http://notice.example/shut"));

        quickTrade("njs", "AG100").sell(QuickTradeService.TradeType.QUICK);
        host.settle();
        // The quick trade path shows the same description but with a plain confirm button.
        assertEquals("[南交所暂停买卖, 确定]", texts(ShadowDialog.getLatestDialog()).toString());
        // Neither path sends any request once buying is shut.
        assertTrue(host.server.getRequests().isEmpty());
    }

    @Test
    public void anUnsupportedCommodityAsksForTheAppUpdate() {
        // Unsupported wares are keyed as partnerId/wareId.
        host.services.commodity.unsupported.add("njs/AG100");
        TradePreference.getInstance().addTradeLogin("njs");
        ILiveProductTradeToolbar live = service.getLiveProductTradeToolbar(page, "njs");
        content.addView(live);
        live.initProduct("njs", "南交所", "AG100", "白银");

        tap(live, R.id.tv_deposit_now);
        quickTrade("njs", "AG100").buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        // Both the deposit tap and the quick buy post the update route, one entry each, and
        // neither reaches the server.
        assertEquals("[ntesfa://gotoupdate, ntesfa://gotoupdate]", host.services.uiBus.unrouted.toString());
        assertTrue(host.server.getRequests().isEmpty());
    }

    @Test
    public void withoutTradePermissionTheAccountOpeningIsOffered() {
        // Status 1 on the hht account is what withholds trade permission here.
        host.services.accountStatus.accounts.get("hht").status = 1;
        host.tradeLogin(page, "hht");
        IProductTradeToolbar bar = toolbar("hht", "AG");

        // Both the buy button and the holding button show the same no-permission dialog; each is
        // dismissed before the next tap.
        for (int id : new int[]{R.id.btn_buy, R.id.tv_show_position}) {
            tap(bar, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("[当前账户暂无交易权限, 立即开户, 我知道了]", texts(dialog).toString());
            dialog.dismiss();
        }
        // getLatestDialog still returns the dismissed dialog, so its open-account button can be
        // tapped afterwards.
        tap(ShadowDialog.getLatestDialog(), "立即开户");
        assertTrue(host.services.uiBus.unrouted.contains("ntesfa://openAccount?partnerId=hht"));
        // Only one request reaches the server in the whole flow, so neither button sends an order
        // or holding query.
        assertEquals(1, host.server.getRequests().size());
    }

    @Test
    public void hhtLotsAreWhatTheFundPaysMarginAndFeeForAtTheWaresWeight() {
        // 500 g a price unit and 50 g a lot: a lot is worth 3862.50 × 1000 / 500 × 0.1 = 772.50
        host.services.tradePartner.goods.add(goods("hht", "LSAG100g", "50", "500"));
        // 1 g a price unit and a lot: one lot takes 3862.50 × 1000 × 0.1008 = 389340 > 24178
        host.services.tradePartner.goods.add(goods("hht", "AG", "1", "1"));
        host.tradeLogin(page, "hht");

        // Fund 24178 over a lot's margin plus fee, 772.50 × 0.1008 = 77.868, is 310.5, floored to
        // 310 lots.
        quickTrade("hht", "LSAG100g").buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        Dialog board = board();
        input(board, R.id.input_amount).setText("3");
        List<String> texts = texts(board);
        // For 3 lots: margin 772.50 × 3 × 0.1 = 231.75 and fee 2317.50 × 0.0008 = 1.854, shown as
        // 1.85.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "最大可买310手", "预扣保证金  231.75", "成交后手续费  1.85")));
        board.dismiss();

        quickTrade("hht", "AG").buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        // With one lot costing 389340, no lot is affordable, so a fund-shortage dialog opens
        // instead of the board.
        Dialog shortage = ShadowDialog.getLatestDialog();
        assertEquals("[可用资金不足，请先入金, 立即入金, 我知道了]", texts(shortage).toString());
        tap(shortage, "立即入金");
        assertTrue(host.services.uiBus.unrouted.toString(), host.services.uiBus.unrouted.contains(
                "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=hht&transferTab=in"));
    }

    @Test
    public void quickTradeWithoutTradeLoginGoesOnAfterIt() throws Exception {
        quickTrade("njs", "AG100").buy(QuickTradeService.TradeType.QUICK);
        host.settle();
        // Without trade login, the quick buy starts the trade login activity instead of opening a
        // board.
        Intent login = host.nextStartedActivity();
        assertEquals("com.netease.plugintrade.trade.activity.TradeLoginActivity", login.getComponent().getClassName());

        host.tradeLogin(page, "njs");
        // After login the pending quick buy goes on by itself and its board opens, with no second
        // buy call.
        assertTrue(board() instanceof QuickTradeNjsBoard);
    }

    private IProductTradeToolbar toolbar(String partnerId, String wareId) {
        // The bar is attached to the page before initProduct, and the partner name is looked up
        // from the partner service.
        IProductTradeToolbar bar = service.getProductTradeToolbar(page, partnerId);
        content.addView(bar);
        bar.initProduct(partnerId, host.services.tradePartner.getPartnerNameByID(partnerId), wareId, "白银");
        return bar;
    }

    private IQuickTrade quickTrade(String partnerId, String wareId) {
        IQuickTrade quickTrade = service.getQuickTrade(page);
        // The anchor is set before initProduct, so the boards have a view to open against.
        quickTrade.setAnchorView(content);
        quickTrade.initProduct(partnerId, wareId, "白银");
        return quickTrade;
    }

    /**
     * bidRatio and bidGrams are strings in Goods and set how lots are sized, as the worked numbers
     * in the fund test show.
     */
    private static Goods goods(String partnerId, String goodsId, String bidRatio, String bidGrams) {
        Goods goods = new Goods();
        goods.partnerId = partnerId;
        goods.goodsId = goodsId;
        goods.goodsName = "白银";
        goods.bidRatio = bidRatio;
        goods.bidGrams = bidGrams;
        return goods;
    }

    /** The last dialog shown, after its show animation. */
    private Dialog board() {
        // One second of main looper time lets pending posts and the show animation finish before
        // the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Fails if the latest dialog has already been dismissed, not only when there is none.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static List<String> texts(Dialog dialog) {
        // Reads the dialog window's whole decor view, so titles and buttons are included along
        // with the content.
        return HostHarness.visibleTexts(dialog.getWindow().getDecorView());
    }

    private static TradeBuySaleInputView input(Dialog dialog, int id) {
        return (TradeBuySaleInputView) dialog.findViewById(id);
    }

    private void tap(View view) {
        view.performClick();
        // Every tap settles the harness, so requests sent by the click have been recorded and
        // their replies handled when the tap returns.
        host.settle();
    }

    private void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    private void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    private void tap(Dialog dialog, String text) {
        tap(withText(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the label, or null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String toast() {
        // The first visible text of the latest toast's view, which assumes a toast has been shown.
        return HostHarness.visibleTexts(ShadowToast.getLatestToast().getView()).get(0);
    }

    private List<TradeServer.Request> requests(String what) {
        List<TradeServer.Request> found = new ArrayList<>();
        for (TradeServer.Request request : host.server.getRequests()) {
            // Matches on the path suffix or on the queryType parameter, so one helper covers both
            // endpoint names and query types such as TQ09.
            if (request.path.endsWith(what) || what.equals(request.params.get("queryType"))) {
                found.add(request);
            }
        }
        // Keeps the server's recording order, so get(0) is the earliest matching request.
        return found;
    }

    /** Lets a request that a timer thread sends (and its reply) come through. */
    private void settleUntil(String what) {
        // At most 100 settle rounds until the request shows up, after which the test goes on even
        // if it never came.
        for (int i = 0; i < 100 && requests(what).isEmpty(); i++) {
            host.settle();
        }
        // One more settle lets the reply to that request be handled.
        host.settle();
    }
}
