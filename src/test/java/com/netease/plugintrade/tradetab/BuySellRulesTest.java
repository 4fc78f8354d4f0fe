/*
 * Drives the trade tab's buy pages through TradeTab, started on a temporary folder so individual
 * tests can override server replies with host.reply before acting. njsBuy and hhtBuy log in, save
 * the order type preference, and only then open a deep link, so the page opens showing that order
 * type. Tests type into the inputs and click buy, confirming the dialog where one appears. They
 * then check dialog texts, toasts, unrouted UI bus entries or the parameters recorded for an
 * endpoint. Expected messages are built from the plugin's string resources with the same format
 * arguments, so the tests follow the resource wording.
 */
package com.netease.plugintrade.tradetab;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.view.CustomTopNoticeView;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.OrderSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the buy/sell pages: price and amount limits, order parameters, error replies, market closed. */
@RunWith(RobolectricTestRunner.class)
public class BuySellRulesTest {
    /**
     * The njs buy link carries no partnerId, unlike the hht one; TRANSFER_IN is the route the
     * fund-shortage dialogs should post.
     */
    private static final String NJS_BUY = "ntesfa://home?tab=trade&tradeTab=BUY&wareId=AG100&wareName=白银100";
    private static final String HHT_BUY = "ntesfa://home?tab=trade&tradeTab=BUY&partnerId=hht&wareId=AG&wareName=白银";
    private static final String TRANSFER_IN = "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=njs&transferTab=in";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private TradeTab tab;

    @Before
    public void setUp() throws Exception {
        tab = TradeTab.start(tmp.getRoot());
    }

    @After
    public void tearDown() {
        tab.close();
    }

    /**
     * The order type is saved before the page opens, so the page shows that form. These tests use
     * 0 for limit, 1 for market and 2 for condition.
     */
    private View njsBuy(int orderType) {
        TradePreference.getInstance().addTradeLogin("njs");
        TradePreference.getInstance().setNjsBuyOrderType(orderType);
        tab.open(NJS_BUY);
        return tab.page(OrderSide.BUY).getView();
    }

    private View hhtBuy(int orderType) {
        tab.loginHht();
        // For hht, 0 gives the market form and 1 the limit form.
        TradePreference.getInstance().setHhtBuyOrderType(orderType);
        tab.open(HHT_BUY);
        return tab.page(OrderSide.BUY).getView();
    }

    private static void enter(View page, int id, String text) {
        ((TradeBuySaleInputView) page.findViewById(id)).setText(text);
    }

    private String string(int id, Object... args) {
        // Strings come from the plugin's APK context with format arguments, so expected texts
        // match what the page formats.
        return tab.host.context.getAPKContext().getString(id, args);
    }

    private void confirmNjs() {
        // njs confirmation dialogs confirm with the negative button; the hht tests confirm with
        // the positive one.
        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.negativeButton);
    }

    @Test
    public void njsLimitPriceOutsideDailyLimitsIsRefusedAndReset() {
        View buy = njsBuy(0);
        enter(buy, R.id.input_price, "4200");
        enter(buy, R.id.input_amount, "2");
        tab.click(buy, R.id.btn_buy);
        // The refusal quotes the daily bounds 3550.00–4170.00; 4200 is above the upper one.
        assertTrue(TradeTab.dialogTexts().contains(string(R.string.trade_input_price_out_range, "3550.00", "4170.00")));
        // After the refusal the typed price is replaced, so the field no longer holds 4200.
        assertNotEquals("4200", ((TradeBuySaleInputView) buy.findViewById(R.id.input_price)).getText());
        assertTrue(tab.requests("mobapp/trade/placeCommonOrder.do").isEmpty());
    }

    @Test
    public void njsConditionOrderChecksTriggerRangeThenSendsTrigger() {
        View buy = njsBuy(2);
        enter(buy, R.id.input_price, "3822");
        enter(buy, R.id.input_amount, "1");
        ((EditText) buy.findViewById(R.id.edit_condition_price)).setText("5000");
        tab.click(buy, R.id.btn_buy);
        // A trigger of 5000 is outside the same bounds, which this message formats with one
        // decimal instead of two.
        assertTrue(TradeTab.dialogTexts().contains(string(R.string.trade_out_condition_price_range, "3550.0", "4170.0")));

        ((EditText) buy.findViewById(R.id.edit_condition_price)).setText("3820");
        tab.click(buy, R.id.btn_buy);
        // 3820 passes, so the confirmation states the trigger condition, formatted to two
        // decimals.
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("当市价≤3820.00时下单"));
        confirmNjs();
        Map<String, String> sent = tab.requests("mobapp/trade/placeConditionOrder.do").get(0).params;
        // The trigger is sent as typed, while the order price is sent formatted to two decimals.
        assertEquals("3820", sent.get("touchPrice"));
        assertEquals("B", sent.get("condition"));
        assertEquals("3822.00", sent.get("price"));
        assertEquals("1", sent.get("num"));
    }

    @Test
    public void njsMarketOrderSendsNoPrice() {
        View buy = njsBuy(1);
        enter(buy, R.id.input_amount, "2");
        tab.click(buy, R.id.btn_buy);
        confirmNjs();
        Map<String, String> sent = tab.requests("mobapp/trade/placeCommonOrder.do").get(0).params;
        // A market order sends price 0 whatever the page shows.
        assertEquals("0", sent.get("price"));
        assertEquals("2", sent.get("num"));
    }

    @Test
    public void njsAmountOverMaxOffersTransferInsteadOfOrder() {
        View buy = njsBuy(0);
        enter(buy, R.id.input_price, "3850");
        enter(buy, R.id.input_amount, "13");
        tab.click(buy, R.id.btn_buy);
        // 13 lots is refused before any order is sent, and the dialog offers a transfer instead.
        assertTrue(TradeTab.dialogTexts().contains(string(R.string.trade_fund_shortage)));
        tab.clickText(TradeTab.dialog().getWindow().getDecorView(), string(R.string.trade_transfer_now));
        assertTrue(tab.host.services.uiBus.unrouted.contains(TRANSFER_IN));
        assertTrue(tab.requests("mobapp/trade/placeCommonOrder.do").isEmpty());
    }

    @Test
    public void njsInsufficientFundsReplyOffersTransfer() throws Exception {
        // The overridden reply makes the order fail with code 448 after it is sent, unlike the
        // client-side refusal in the previous test.
        tab.host.reply("mobapp/trade/placeCommonOrder.do", "{\"retCode\":448,\"retDesc\":\"可用资金不足\"}");
        View buy = njsBuy(0);
        enter(buy, R.id.input_price, "3850");
        enter(buy, R.id.input_amount, "2");
        tab.click(buy, R.id.btn_buy);
        confirmNjs();
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("可用资金不足"));
        tab.clickText(TradeTab.dialog().getWindow().getDecorView(), string(R.string.trade_transfer_now));
        assertTrue(tab.host.services.uiBus.unrouted.contains(TRANSFER_IN));
        // After the transfer button, the TradeBO's transfer tab is 0.
        assertEquals(0, DefaultProductManager.getInstance().getTradeBO().getTransferTab());
    }

    @Test
    public void njsOrderRefusedWhileMarketClosedShowsTheReason() throws Exception {
        tab.host.reply("mobapp/trade/placeCommonOrder.do", "{\"retCode\":501,\"retDesc\":\"当前为休市时间\"}");
        View buy = njsBuy(0);
        enter(buy, R.id.input_price, "3850");
        enter(buy, R.id.input_amount, "2");
        tab.click(buy, R.id.btn_buy);
        confirmNjs();
        // toast() returns every visible text of the toast as a list.
        assertEquals("[当前为休市时间]", TradeTab.toast());
    }

    @Test
    public void njsCancelRefusedByTheServerCanBeAskedAgain() throws Exception {
        tab.host.reply("mobapp/trade/cancelCommonOrder.do", "{\"retCode\":501,\"retDesc\":\"当前为休市时间\"}");
        ListView list = (ListView) njsBuy(0).findViewById(R.id.lv_bottom);
        // The shadow builds the list rows, so getChildAt(0) has a row with a status button to
        // click.
        shadowOf(list).populateItems();
        tab.click(list.getChildAt(0), R.id.btn_status);
        confirmNjs();
        // The refused cancel was sent exactly once.
        assertEquals(1, tab.requests("mobapp/trade/cancelCommonOrder.do").size());

        shadowOf(list).populateItems();
        tab.click(list.getChildAt(0), R.id.btn_status);
        // After the server refuses, the same row still asks for cancel confirmation, so the order
        // can be cancelled again.
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("确定撤单"));
    }

    @Test
    public void njsConditionCancelRefusedByTheServerCanBeAskedAgain() throws Exception {
        tab.host.reply("mobapp/trade/cancelConditionOrder.do", "{\"retCode\":501,\"retDesc\":\"当前为休市时间\"}");
        ListView list = (ListView) njsBuy(2).findViewById(R.id.lv_bottom_condition);
        shadowOf(list).populateItems();
        tab.click(list.getChildAt(0), R.id.btn_status);
        // This confirmation is tapped by its button text rather than by an id.
        tab.clickText(TradeTab.dialog().getWindow().getDecorView(), "确定撤单");
        assertEquals(1, tab.requests("mobapp/trade/cancelConditionOrder.do").size());

        shadowOf(list).populateItems();
        tab.click(list.getChildAt(0), R.id.btn_status);
        assertTrue(TradeTab.dialogTexts(), TradeTab.dialogTexts().contains("确定撤单"));
    }

    @Test
    public void hhtLimitPriceAndStopLossAreChecked() {
        View buy = hhtBuy(1);
        enter(buy, R.id.input_amount, "2");
        enter(buy, R.id.input_price, "3862");
        tab.click(buy, R.id.btn_buy);
        // 3862 is refused by a toast before the stop-loss check runs.
        assertEquals("[您输的价格不在安全范围内]", TradeTab.toast());

        enter(buy, R.id.input_price, "3900");
        enter(buy, R.id.input_loss_price, "3880");
        tab.click(buy, R.id.btn_buy);
        // With a valid price of 3900, a stop loss of 3880 is refused next, and neither attempt
        // sends an order.
        assertEquals("[您输的止损价不符合条件]", TradeTab.toast());
        assertTrue(tab.requests("mobapp/trade/placeOrder.do").isEmpty());
    }

    @Test
    public void hhtLimitOrderWithTakeProfitUncheckedSendsNoTakeProfit() {
        View buy = hhtBuy(1);
        enter(buy, R.id.input_price, "3900");
        enter(buy, R.id.input_amount, "2");
        enter(buy, R.id.input_profit_price, "4000");
        enter(buy, R.id.input_loss_price, "3800");
        ((CheckBox) buy.findViewById(R.id.cb_profit_price_push)).setChecked(false);
        tab.click(buy, R.id.btn_buy);
        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.positiveButton);
        Map<String, String> sent = tab.requests("mobapp/trade/placeOrder.do").get(0).params;
        // With its check box cleared, the typed take-profit is sent as an empty upPrice, while the
        // stop loss is still sent.
        assertEquals("", sent.get("upPrice"));
        assertEquals("3800", sent.get("downPrice"));
    }

    @Test
    public void hhtAmountOverOpenLimitIsRefused() {
        View buy = hhtBuy(1);
        enter(buy, R.id.input_price, "3900");
        enter(buy, R.id.input_amount, "101");
        tab.click(buy, R.id.btn_buy);
        // 101 lots exceeds the open limit of 100 quoted in the message.
        assertTrue(TradeTab.dialogTexts().contains(string(R.string.trade_max_bid_amount_hht, "100")));
    }

    @Test
    public void hhtMarketBuySendsBuyQuoteAndPriceRange() {
        View buy = hhtBuy(0);
        enter(buy, R.id.input_amount, "2");
        ((CheckBox) buy.findViewById(R.id.cb_trade_range)).setChecked(true);
        ((EditText) buy.findViewById(R.id.edit_trade_range)).setText("20");
        tab.click(buy, R.id.btn_buy);
        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.positiveButton);
        Map<String, String> sent = tab.requests("mobapp/trade/placeOrder.do").get(0).params;
        assertEquals("OT01", sent.get("exchType"));
        // A market buy is sent at the current quote, 3862.50, with the range typed in the edit
        // box.
        assertEquals("3862.50", sent.get("price"));
        assertEquals("20", sent.get("tradeRange"));
    }

    @Test
    public void hhtHoldLimitReplyShowsAlertLineForOrdinaryCustomer() throws Exception {
        tab.host.reply("mobapp/trade/placeOrder.do", "{\"retCode\":1106,\"retDesc\":\"超出持仓限制\"}");
        View buy = hhtBuy(1);
        enter(buy, R.id.input_price, "3900");
        enter(buy, R.id.input_amount, "2");
        tab.click(buy, R.id.btn_buy);
        tab.click(TradeTab.dialog().getWindow().getDecorView(), R.id.positiveButton);
        // Code 1106 does not surface in a dialog or toast; the page puts the ordinary-customer
        // hold limit, 200, into its position line.
        assertEquals(string(R.string.trade_max_hold_amount_hht_ordinary_customer, "200"),
                ((TextView) buy.findViewById(R.id.tv_operation_position)).getText().toString());
    }

    @Test
    public void aNoticeShownAgainStaysItsFullTime() throws Exception {
        tab.host.reply("mobapp/trade/queryTradeTabInfo.do", "{\"retCode\":200,\"ret\":{\"desc\":\"开市提醒\",\"status\":5}}");
        TradePreference.getInstance().addTradeLogin("njs");
        // open(null) opens the trade tab without a deep link, so the tab info query and its notice
        // run on their own.
        tab.open(null);
        CustomTopNoticeView notice = (CustomTopNoticeView) tab.tradeFragment().getView().findViewById(R.id.notice_view);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The push arrives three seconds into the first showing and brings the notice up again.
        SocketPushManager.getInstance().publish(new Topic("PARTNER_MARKET_STATUS"), "{\"njs\":false,\"hht\":true}");
        tab.settle();

        // Three more seconds after the push, six in all, the notice is still shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(notice.isNoticeShown());
    }

    @Test
    public void closedMarketNoticeStaysAndClosedPushAsksAgain() {
        TradePreference.getInstance().addTradeLogin("njs");
        tab.open(null);
        CustomTopNoticeView notice = (CustomTopNoticeView) tab.tradeFragment().getView().findViewById(R.id.notice_view);
        // The notice from the default reply is still shown after four seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(notice.isNoticeShown());

        // Counted before the push, so the assertion isolates the query the push triggers.
        int asked = tab.requests("mobapp/trade/queryTradeTabInfo.do").size();
        SocketPushManager.getInstance().publish(new Topic("PARTNER_MARKET_STATUS"), "{\"njs\":false,\"hht\":true}");
        tab.settle();
        // A push that reports njs closed causes exactly one more tab info query.
        assertEquals(asked + 1, tab.requests("mobapp/trade/queryTradeTabInfo.do").size());
    }
}
