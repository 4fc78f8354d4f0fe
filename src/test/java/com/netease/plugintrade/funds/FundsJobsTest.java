/*
 * Runs each funds job end to end through the plug-in's screens, from a trade URI to the server
 * requests it causes and the page that follows. Every test gets a new FundsHost: a harness on a
 * temporary copy of stubs/data, trade-logged in at njs and hht, whose stop also deletes that copy.
 * A test opens a screen in one of two ways: as the trade tab of a host page through tradeTab, or
 * by a URI sent through the UI bus. It then drives the screen's views by id and reads back the
 * request paths and parameters the server recorded, the next started activity, and the visible
 * texts. Only f7 changes a server reply, and it does so before the transfer is made.
 */
package com.netease.plugintrade.funds;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.activity.ChooseOpenAccountToTradeActivity;
import com.netease.plugintrade.trade.activity.TradeFundHistoryOIActivity;
import com.netease.plugintrade.trade.activity.TransferInActivity;
import com.netease.plugintrade.trade.activity.TransferTimeOutActivity;
import com.netease.plugintrade.trade.activity.TransferWaitingActivity;
import com.netease.plugintrade.trade.fragment.TradeFundOutInQueryFragment;
import com.netease.plugintrade.trade.transfer.fragment.TradeTransferInAndOutFragment;
import com.netease.plugintrade.trade.view.LkDatePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each funds job from the program's start, against the stand-in server's sample data. */
@RunWith(RobolectricTestRunner.class)
public class FundsJobsTest {
    /**
     * Built anew before each test and stopped after it, which also removes the temporary data
     * directory it ran on.
     */
    private FundsHost funds;

    @Before
    public void setUp() throws Exception {
        funds = new FundsHost();
    }

    @After
    public void tearDown() throws Exception {
        funds.stop();
    }

    @Test
    public void f1TransferInFromTheTradeTabOpensTheWaitingPage() throws Exception {
        // The query picks the transfer tab, partner njs and the "in" sub-tab. inGoldResult and its
        // URL travel on to the waiting page, where they become the clickable text checked at the
        // end.
        TradeTransferInAndOutFragment in = funds.tradeTab("ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=njs&transferTab=in"
                + "&inGoldResult=入金领红包&inGoldResultUrl=http://trade.example/gift", TradeTransferInAndOutFragment.class);
        View view = in.getView();
        List<String> texts = HostHarness.visibleTexts(view);
        assertTrue(texts.toString(), texts.contains("示例银行(尾号:2222)"));

        ((EditText) view.findViewById(R.id.edt_amount)).setText("500");
        view.findViewById(R.id.btn_transfer).performClick();
        // A valid amount first brings up the partner's fund password dialog; nothing reaches
        // fund/in until the password is typed.
        assertEquals("请输入南交所资金密码", FundsHost.latestDialogTexts().get(0));
        funds.typePassword("123456");

        // One password entry drives three requests in this order: fund login, the check whether a
        // bank password is needed, then the transfer in. endsWith leaves room for requests sent
        // earlier while the tab loaded.
        assertTrue(funds.paths(), funds.paths().endsWith("mobapp/trade/fund/login /mobapp/trade/fund/needpass /mobapp/trade/fund/in "));
        // The amount reaches the server exactly as typed, "500", in CHANGEMONEY, while the waiting
        // page shows it as 500.00.
        assertEquals("500", funds.last("/mobapp/trade/fund/in").params.get("CHANGEMONEY"));
        Intent waiting = funds.host.nextStartedActivity();
        assertEquals(TransferWaitingActivity.class.getName(), waiting.getComponent().getClassName());
        // The harness opens the started Intent as an activity so that its views can be read.
        Activity page = funds.host.open(waiting);
        texts = HostHarness.visibleTexts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("转账已提交，等待银行处理", "转账金额：500.00",
                "预计到账时间：2017-06-12 10:20:30", "入金领红包")));
        // Clicking the first clickable span of the result text hands its URL to the UI bus, and
        // the assertion finds it among the bus's unrouted URIs.
        TextView result = (TextView) page.findViewById(R.id.tv_trans_in_result_desc);
        ((Spanned) result.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(result);
        assertTrue(funds.host.services.uiBus.unrouted.contains("http://trade.example/gift"));
    }

    @Test
    public void f2QuickTransferInSheetSubmitsAndShowsTheAcceptance() throws Exception {
        // The transfer route accepts a null Bundle, with the partner taken from the query.
        assertTrue(funds.host.services.uiBus.openUri("ntesfa://transfer?partnerId=njs", null));
        Activity sheet = funds.host.open(funds.host.nextStartedActivity());
        assertTrue(sheet instanceof TransferInActivity);
        List<String> texts = HostHarness.visibleTexts(sheet.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("转入资金（南交所）", "示例银行(尾号:2222)")));

        ((EditText) sheet.findViewById(R.id.edt_amount)).setText("0.5");
        // A sub-unit amount and a one-decimal amount both leave the button enabled. The request
        // below shows that 99.9 is sent unchanged.
        assertTrue(sheet.findViewById(R.id.btn_transfer).isEnabled());
        ((EditText) sheet.findViewById(R.id.edt_amount)).setText("99.9");
        assertTrue(sheet.findViewById(R.id.btn_transfer).isEnabled());
        sheet.findViewById(R.id.btn_transfer).performClick();
        funds.typePassword("123456");

        assertEquals("99.9", funds.last("/mobapp/trade/fund/in").params.get("CHANGEMONEY"));
        // The sheet reports its result in a dialog, whose first text is a two-line message with
        // the expected arrival time.
        assertEquals("转账申请已受理，当天到账\n预计到帐时间 2017-06-12 10:20:30", FundsHost.latestDialogTexts().get(0));
    }

    @Test
    public void f3ChoosingAPartnerOpensItsTransferSheet() throws Exception {
        // Without a partnerId, the transfer URI opens the partner chooser, which lists both
        // trade-logged-in partners.
        assertTrue(funds.host.services.uiBus.openUri("ntesfa://transfer", null));
        Activity chooser = funds.host.open(funds.host.nextStartedActivity());
        assertTrue(chooser instanceof ChooseOpenAccountToTradeActivity);
        ListView list = (ListView) chooser.findViewById(R.id.list_view);
        assertTrue(HostHarness.visibleTexts(list).containsAll(Arrays.asList("南交所", "龙商华泰")));

        // Child 1 is the second row. Checking its box and confirming starts the transfer sheet for
        // hht.
        list.getChildAt(1).findViewById(R.id.cb_partner_choose).performClick();
        chooser.findViewById(R.id.btn_confirm).performClick();

        Intent sheet = funds.host.nextStartedActivity();
        assertEquals(TransferInActivity.class.getName(), sheet.getComponent().getClassName());
        // The chooser puts the partner under the key partnerID, with a capital ID, unlike the
        // partnerId used by the URIs.
        assertEquals("hht", sheet.getStringExtra("partnerID"));
        assertEquals("transfer_money", sheet.getStringExtra("Transfer_Money"));
    }

    @Test
    public void f4TodaysTransfersListTheServerRecordsAndLinkToHistory() {
        // transferTab=search shows today's records, which the fragment loads from fund/detail with
        // the partner id as a parameter.
        TradeFundOutInQueryFragment today = funds.tradeTab(
                "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=njs&transferTab=search", TradeFundOutInQueryFragment.class);
        ListView list = (ListView) today.getView().findViewById(R.id.list_view);
        // visibleTexts returns the cells in display order, four per record: time, direction,
        // amount and status. assertEquals makes the exact count and order part of the check.
        assertEquals(Arrays.asList("10:15:30", "入金", "5000.00", "成功", "14:30:05", "出金", "1200.00", "审核中"),
                HostHarness.visibleTexts(list));
        assertEquals("njs", funds.last("/mobapp/trade/fund/detail").params.get("partnerId"));

        // The history link under today's records starts the fund history page.
        today.getView().findViewById(R.id.tv_fund_out_in_history).performClick();
        assertEquals(TradeFundHistoryOIActivity.class.getName(), funds.host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void f5HistoryListsThePeriodAndRequeriesAChosenOne() throws Exception {
        // Opening the history page sends a queryHistoryTradeInfo.do request with queryType TQ20
        // right away, before any period is picked.
        assertTrue(funds.host.services.uiBus.openUri("ntesfa://tradeFundHistory", null));
        Activity history = funds.host.open(funds.host.nextStartedActivity());
        List<String> texts = HostHarness.visibleTexts(history.findViewById(R.id.list_view));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("17-06-05\n09:30:15", "入金", "10000.00", "出金", "3000.00")));
        assertEquals("TQ20", funds.last("/mobapp/trade/queryHistoryTradeInfo.do").params.get("queryType"));

        // Tapping the period opens a picker dialog holding a start picker and an end picker.
        history.findViewById(R.id.tv_query_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The start is the first of the month two months back. setDate takes a 1-based month while
        // Calendar.MONTH is 0-based, hence the +1; for example, a Calendar month of 3 is passed as
        // 4.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -2);
        start.set(Calendar.DAY_OF_MONTH, 1);
        ((LkDatePicker) picker.findViewById(R.id.lk_datePicker_start)).setDate(
                start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, 1);
        picker.findViewById(R.id.tv_ok).performClick();
        // settle lets the new query finish; its beginDate must be that same day in yyyyMMdd form.
        funds.host.settle();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(start.getTime()),
                funds.last("/mobapp/trade/queryHistoryTradeInfo.do").params.get("beginDate"));
    }

    @Test
    public void f6NjsFundsThatCannotGoOutAreBrokenDown() throws Exception {
        // The page loads its figures from queryZjInfo.do for njs.
        assertTrue(funds.host.services.uiBus.openUri("ntesfa://tradeNJSFundCanNotTransfer", null));
        Activity page = funds.host.open(funds.host.nextStartedActivity());
        List<String> texts = HostHarness.visibleTexts(page.getWindow().getDecorView());
        // The three blocked amounts add up: 200.00 + 3330.50 + 3850.00 = 7380.50. With the
        // transferable 45000.00, that gives 52380.50.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("200.00 元", "新用户赠送，不可转出",
                "3330.50 元", "本金盈利，平仓T+2后可转出", "3850.00 元", "预扣保证金，不可转出",
                "7380.50 元", "45000.00 元", "52380.50 元")));
        assertEquals("njs", funds.last("/mobapp/trade/queryZjInfo.do").params.get("partnerId"));
    }

    @Test
    public void f7TimeoutPageShowsTheTransferAndItsOkOpensTodaysRecords() throws Exception {
        // reply changes the server's answer for fund/in before the transfer is made; retCode 498
        // leads to the timeout page instead of the waiting page.
        funds.host.reply("mobapp/trade/fund/in", "{\"retCode\":498,\"retDesc\":\"处理中\"}");
        TradeTransferInAndOutFragment in = funds.tradeTab(
                "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=njs&transferTab=in", TradeTransferInAndOutFragment.class);
        ((EditText) in.getView().findViewById(R.id.edt_amount)).setText("500");
        in.getView().findViewById(R.id.btn_transfer).performClick();
        funds.typePassword("123456");

        Intent intent = funds.host.nextStartedActivity();
        assertEquals(TransferTimeOutActivity.class.getName(), intent.getComponent().getClassName());
        Activity timeout = funds.host.open(intent);
        List<String> texts = HostHarness.visibleTexts(timeout.getWindow().getDecorView());
        // On this page the bank label has a space before the bracket, unlike the label on the
        // transfer tab.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("示例银行 (尾号:2222)", "转账金额：500.00")));

        // OK finishes the timeout page, and after settle the host page shows today's records.
        timeout.findViewById(R.id.btn_ok).performClick();
        funds.host.settle();
        assertTrue(timeout.isFinishing());
        // find searches only visible fragments and recurses through child managers, so it reaches
        // the records fragment nested in the trade tab.
        assertTrue(FundsHost.find(in.getActivity().getSupportFragmentManager(), TradeFundOutInQueryFragment.class) != null);
    }
}
