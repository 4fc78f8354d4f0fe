/*
 * Tests the rules the funds jobs rest on. These are the amount input filter and checks that come
 * before any password, transfer shut-down set through the ini service, and the bank password step.
 * They also cover the partner-specific transfer out and how server error codes are shown. Each
 * test starts a fresh FundsHost; tab() opens a partner's transfer page on its in or out sub-tab,
 * and submit() types an amount and clicks transfer. Server replies are swapped with reply(), keyed
 * by request path (once with @TQ20 appended), before the screen that sends the request is opened.
 * Results are read from the latest dialog or toast, the recorded requests and the next started
 * activity.
 */
package com.netease.plugintrade.funds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.activity.NJSFundCanNotTransferActivity;
import com.netease.plugintrade.trade.activity.TradeChangeFundPassActivity;
import com.netease.plugintrade.trade.activity.TradeChangeTradePassActivity;
import com.netease.plugintrade.trade.activity.TransferWaitingActivity;
import com.netease.plugintrade.trade.fragment.TradeFundOutInQueryFragment;
import com.netease.plugintrade.trade.transfer.fragment.TradeTransferInAndOutFragment;
import com.netease.plugintrade.trade.view.LkDatePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the funds jobs rest on: amount checks, transfer shut-down, the bank password branch, server errors. */
@RunWith(RobolectricTestRunner.class)
public class FundsRulesTest {
    /**
     * Replaced before each test and stopped after it, with its temporary data copy deleted.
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

    /** The trade tab's transfer page of a partner, on its "in" or "out" tab. */
    private View tab(String partnerId, String tab) {
        // Sets the partner service's current id as well as the URI's partnerId, so both name the
        // same partner.
        funds.host.services.tradePartner.currentPartnerId = partnerId;
        return funds.tradeTab("ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + partnerId + "&transferTab=" + tab,
                TradeTransferInAndOutFragment.class).getView();
    }

    /**
     * Works on any view tree holding edt_amount and btn_transfer, so it serves both the trade tab
     * and the transfer sheet's decor view.
     */
    private static void submit(View page, String amount) {
        ((EditText) page.findViewById(R.id.edt_amount)).setText(amount);
        page.findViewById(R.id.btn_transfer).performClick();
    }

    @Test
    public void amountIsTrimmedAndCheckedBeforeThePasswordIsAsked() {
        View in = tab("njs", "in");
        EditText amount = (EditText) in.findViewById(R.id.edt_amount);
        // The field filters text as it is set. Digits past two decimals are cut, so 12.345 becomes
        // 12.34, and a leading dot is dropped, so .5 becomes 5.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText(".5");
        assertEquals("5", amount.getText().toString());

        // An empty amount shows a toast and no dialog, and 0.00 shows an error dialog. Neither
        // case reaches the fund login request.
        submit(in, "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        submit(in, "0.00");
        assertEquals("输入金额有误，请重新输入", FundsHost.latestDialogTexts().get(0));
        assertFalse(funds.paths().contains("fund/login"));
    }

    @Test
    public void transferInShutByTheIniServiceShowsItsNoticeButTransferOutGoesOn() throws Exception {
        // Three ini service collections keyed by partner id. Being in transferShut closes transfer
        // in, and the desc and url maps give the notice text and its link.
        funds.host.services.ini.transferShut.add("njs");
        funds.host.services.ini.transferShutDescs.put("njs", "南交所转入通道维护中");
        funds.host.services.ini.transferShutUrls.put("njs", "http://trade.example/notice/transfer");
        submit(tab("njs", "in"), "500");
        assertEquals("南交所转入通道维护中", FundsHost.latestDialogTexts().get(0));
        // Confirming the notice hands its URL to the UI bus, which lists it as unrouted.
        FundsHost.clickDialogButton("确定");
        assertTrue(funds.host.services.uiBus.unrouted.contains("http://trade.example/notice/transfer"));

        // The quick transfer sheet shows the same shut-down notice.
        funds.host.services.uiBus.openUri("ntesfa://transfer?partnerId=njs", null);
        Activity sheet = funds.host.open(funds.host.nextStartedActivity());
        submit(sheet.getWindow().getDecorView(), "500");
        assertEquals("南交所转入通道维护中", FundsHost.latestDialogTexts().get(0));

        // Transfer out goes on to the fund password dialog. No fund login has been sent, because
        // no password was typed in this test.
        submit(tab("njs", "out"), "500");
        assertEquals("请输入南交所资金密码", FundsHost.latestDialogTexts().get(0));
        assertFalse(funds.paths().contains("fund/login"));
    }

    @Test
    public void bankPasswordIsAskedWhenTheServerNeedsIt() throws Exception {
        // NEEDFLAG Y in the needpass reply makes the flow ask for a bank password after the fund
        // password, and fund/in waits for it.
        funds.host.reply("mobapp/trade/fund/needpass", "{\"retCode\":200,\"ret\":{\"NEEDFLAG\":\"Y\",\"PASSTYPE\":\"1\"}}");
        submit(tab("njs", "in"), "500");
        funds.typePassword("123456");
        assertEquals("请输入银行密码", FundsHost.latestDialogTexts().get(0));
        assertFalse(funds.paths().contains("fund/in"));

        // The second entry sends fund/in with the bank password, the fund password and BANKID,
        // then starts the waiting page.
        funds.typePassword("654321");
        TradeServer.Request in = funds.last("/mobapp/trade/fund/in");
        assertEquals("654321", in.params.get("CUSTBANKPASS"));
        assertEquals("123456", in.params.get("CUSTMONEYPWD"));
        assertEquals("0102", in.params.get("BANKID"));
        assertEquals(TransferWaitingActivity.class.getName(), funds.host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void njsOutTabShowsTheTransferableMoneyAndLinksToWhatCannotGoOut() {
        // The njs out tab puts the transferable sum in the amount hint, and its help link opens
        // the breakdown of funds that cannot go out.
        View out = tab("njs", "out");
        assertEquals("可转出金额45000.00元", ((EditText) out.findViewById(R.id.edt_amount)).getHint().toString());
        TextView help = (TextView) out.findViewById(R.id.tv_out_help);
        assertEquals("部分资金为何不能转出？", help.getText().toString());
        help.performClick();
        assertEquals(NJSFundCanNotTransferActivity.class.getName(),
                funds.host.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hhtTransferOutSendsTheFundPasswordWithoutAFundLogin() {
        // For hht the hint shows one decimal, 28000.0, where njs showed two.
        View out = tab("hht", "out");
        assertEquals("可转出金额28000.0元", ((EditText) out.findViewById(R.id.edt_amount)).getHint().toString());
        // For hht a single password entry sends fund/out, with partnerId, amount and fundPwd, and
        // no fund/login request at all.
        submit(out, "800");
        assertEquals("请输入龙商华泰资金密码", FundsHost.latestDialogTexts().get(0));
        funds.typePassword("123456");

        assertFalse(funds.paths().contains("fund/login"));
        TradeServer.Request request = funds.last("/mobapp/trade/fund/out");
        assertEquals("hht", request.params.get("partnerId"));
        assertEquals("800", request.params.get("amount"));
        assertEquals("123456", request.params.get("fundPwd"));
        Intent waiting = funds.host.nextStartedActivity();
        assertEquals(TransferWaitingActivity.class.getName(), waiting.getComponent().getClassName());
        // The waiting Intent carries the bank number under the key BANK_N0, spelled with a zero.
        assertEquals("2222", waiting.getStringExtra("BANK_N0"));
    }

    @Test
    public void wrongFundPasswordKeepsItsDialogOpenAndEmpty() throws Exception {
        // retCode 442 from fund login shows its retDesc in a new dialog. The password dialog stays
        // open with its input cleared, and needpass is never requested.
        funds.host.reply("mobapp/trade/fund/login", "{\"retCode\":442,\"retDesc\":\"资金密码错误\"}");
        submit(tab("njs", "in"), "500");
        Dialog password = ShadowDialog.getLatestDialog();
        funds.typePassword("123456");

        assertEquals("资金密码错误", FundsHost.latestDialogTexts().get(0));
        assertTrue(password.isShowing());
        assertEquals("", ((TextView) password.findViewById(R.id.inputView)).getText().toString());
        assertFalse(funds.paths().contains("fund/needpass"));
    }

    @Test
    public void expiredTradeLoginDropsTheLoginAndTellsTheHost() throws Exception {
        // retCode 436 closes the password dialog and removes the njs trade login from
        // TradePreference. It then shows a toast and broadcasts the login status change.
        funds.host.reply("mobapp/trade/fund/login", "{\"retCode\":436,\"retDesc\":\"登录失效\"}");
        submit(tab("njs", "in"), "500");
        Dialog password = ShadowDialog.getLatestDialog();
        funds.typePassword("123456");

        assertFalse(password.isShowing());
        assertFalse(TradePreference.getInstance().isTradeLoginExist("njs"));
        assertEquals("当前未登录交易账户", ShadowToast.getTextOfLatestToast());
        // Only the most recent broadcast is checked, read at index size minus one.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.netease.evvilix.action.trade_login_status_change", last.getAction());
    }

    @Test
    public void refusedTransferShowsTheServerReasonOrTheDefaultPasswordNotice() throws Exception {
        // A refusal with other codes shows retDesc in a dialog and starts no activity.
        funds.host.reply("mobapp/trade/fund/in", "{\"retCode\":1001,\"retDesc\":\"银行账户余额不足\"}");
        View in = tab("njs", "in");
        submit(in, "500");
        funds.typePassword("123456");
        assertEquals("银行账户余额不足", FundsHost.latestDialogTexts().get(0));
        assertNull(funds.host.nextStartedActivity());

        // The same view is reused. retCode 440 with an empty retDesc shows the default fund
        // password notice instead of the empty text.
        funds.host.reply("mobapp/trade/fund/in", "{\"retCode\":440,\"retDesc\":\"\"}");
        submit(in, "500");
        funds.typePassword("123456");
        assertEquals("修改默认资金密码", FundsHost.latestDialogTexts().get(0));
    }

    @Test
    public void todaysRecordsShowTheNetworkErrorUntilARetrySucceeds() throws Exception {
        // The reply "offline" makes the detail request fail, so the records page shows its network
        // error layout.
        funds.host.reply("mobapp/trade/fund/detail", "offline");
        View today = funds.tradeTab("ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=njs&transferTab=search",
                TradeFundOutInQueryFragment.class).getView();
        View error = today.findViewById(R.id.layout_commen_network_error);
        assertEquals(View.VISIBLE, error.getVisibility());

        // After the retry, an empty list reply hides the error and shows the text for no records
        // today.
        funds.host.reply("mobapp/trade/fund/detail", "{\"retCode\":200,\"ret\":[]}");
        error.findViewById(R.id.click_to_refresh).performClick();
        funds.host.settle();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("今日暂无出入金记录", ((TextView) today.findViewById(R.id.tv_empty_text)).getText().toString());
    }

    @Test
    public void historyRejectsAStartAfterTheEnd() throws Exception {
        funds.host.services.uiBus.openUri("ntesfa://tradeFundHistory", null);
        Activity history = funds.host.open(funds.host.nextStartedActivity());
        // The count is taken after the page's own first query, so an equal count below shows that
        // the rejected period sent nothing.
        int requests = funds.host.server.getRequests().size();
        history.findViewById(R.id.tv_query_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar month = Calendar.getInstance();
        // The start is set to the first of last month and the stop to the first of the month
        // before, so the start falls after the stop.
        month.add(Calendar.MONTH, -1);
        ((LkDatePicker) picker.findViewById(R.id.lk_datePicker_start)).setDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, 1);
        month.add(Calendar.MONTH, -1);
        ((LkDatePicker) picker.findViewById(R.id.lk_datePicker_stop)).setDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, 1);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("开始时间不能晚于结束时间", FundsHost.latestDialogTexts().get(0));
        assertEquals(requests, funds.host.server.getRequests().size());
    }

    @Test
    public void historyDefaultPasswordNoticesOpenTheChangeForTheHistorysPartner() throws Exception {
        // Codes 439 and 440 on the TQ20 query show the default trade password and default fund
        // password notices.
        funds.host.reply("mobapp/trade/queryHistoryTradeInfo.do@TQ20", "{\"retCode\":439,\"retDesc\":\"\"}");
        funds.host.services.tradePartner.currentPartnerId = "njs";
        funds.host.services.uiBus.openUri("ntesfa://tradeFundHistory", null);
        funds.host.open(funds.host.nextStartedActivity());
        // The current partner is switched after the page opens, yet the change page gets the
        // partner that was current when the history opened: njs here, hht in the second half.
        funds.host.services.tradePartner.currentPartnerId = "hht";
        assertEquals("修改默认交易密码", FundsHost.latestDialogTexts().get(0));
        FundsHost.clickDialogButton("立即修改");
        Intent change = funds.host.nextStartedActivity();
        assertEquals(TradeChangeTradePassActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("njs", change.getStringExtra("partnerId"));

        funds.host.reply("mobapp/trade/queryHistoryTradeInfo.do@TQ20", "{\"retCode\":440,\"retDesc\":\"\"}");
        funds.host.services.uiBus.openUri("ntesfa://tradeFundHistory", null);
        funds.host.open(funds.host.nextStartedActivity());
        funds.host.services.tradePartner.currentPartnerId = "njs";
        assertEquals("修改默认资金密码", FundsHost.latestDialogTexts().get(0));
        FundsHost.clickDialogButton("立即修改");
        change = funds.host.nextStartedActivity();
        assertEquals(TradeChangeFundPassActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("hht", change.getStringExtra("partnerId"));
    }

    @Test
    public void fundsBreakdownErrorHidesTheFiguresAndClosesThePage() throws Exception {
        // retCode 500 on queryZjInfo.do leaves the whole layout INVISIBLE and shows a settlement
        // notice; confirming it finishes the page.
        funds.host.reply("mobapp/trade/queryZjInfo.do", "{\"retCode\":500,\"retDesc\":\"结算中\"}");
        funds.host.services.uiBus.openUri("ntesfa://tradeNJSFundCanNotTransfer", null);
        Activity page = funds.host.open(funds.host.nextStartedActivity());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.layout_whole).getVisibility());
        assertEquals("交易所数据结算中，请稍后再试", FundsHost.latestDialogTexts().get(0));
        FundsHost.clickDialogButton("确定");
        assertTrue(page.isFinishing());
    }
}
