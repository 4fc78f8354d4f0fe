/*
 * Robolectric tests of two ways to ask for price reminders. One is the product price alert screen,
 * opened for the "njs" ware AG through the UI bus. The other is the push alert button of the limit
 * screen, opened through LimitsTestSupport. Each test runs a fresh host on stub data under a
 * temporary folder, acts on the screen and settles the host. It then checks toasts or dialogs
 * together with the JSON that reaches the server in the "params" field of updateRemindInfo.do or
 * setupRemindInfo.do. Quote pushes and per-test replies set the prices and server answers the
 * checks rely on.
 */
package com.netease.plugintrade.limits;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

import host.server.TradeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The price alert for a product (URI host tradeProductPriceAlert), and the push alert asked from the profit and loss limits screen. */
@RunWith(RobolectricTestRunner.class)
public class PriceAlertTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private HostHarness host;

    @Before
    public void setUp() throws Exception {
        host = HostHarness.started(HostHarness.copyOf("stubs/data", data.getRoot()));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void productAlertShowsThePriceAndSavesAFallTarget() throws Exception {
        Activity screen = openAlert();
        // Values shown from the stub data: the latest price 3862.00 at +0.42%, a checked rise
        // target of 3950.50 and an unchecked fall target.
        assertEquals("3862.00", text(screen, R.id.tv_price));
        assertEquals("+0.42%", text(screen, R.id.tv_uprate));
        assertEquals("3950.50", text(screen, R.id.edt_rise));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_rise)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_fall)).isChecked());

        EditText fall = (EditText) screen.findViewById(R.id.edt_fall);
        fall.requestFocus();
        fall.setText("3800");
        screen.findViewById(R.id.btn_save).performClick();
        host.settle();

        // the rise and the fall state go as two requests at once, in either order
        boolean fallSaved = false;
        for (TradeServer.Request request : host.server.getRequests()) {
            String saved = request.params.get("params");
            fallSaved |= request.path.equals("/mobapp/push/updateRemindInfo.do")
                    && saved.contains("\"remindId\":\"R1002\"") && saved.contains("\"value\":\"3800.00\"");
        }
        assertTrue(host.server.getRequests().toString(), fallSaved);
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertTargetsMustLieOnTheirSideOfTheLatestPrice() throws Exception {
        Activity screen = openAlert();
        // The pushed 3960 is beyond the stored rise target of 3950.50, so saving now fails on the
        // rise side.
        LimitsTestSupport.pushPrice("HQ_njs_AG_R_S", "3960");
        assertEquals("3960.00", text(screen, R.id.tv_price));

        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("涨到价需高于最新价", ShadowToast.getTextOfLatestToast());
        // A refused target is cleared from its field.
        assertEquals("", text(screen, R.id.edt_rise));

        ((EditText) screen.findViewById(R.id.edt_rise)).setText("4000");
        EditText fall = (EditText) screen.findViewById(R.id.edt_fall);
        fall.requestFocus();
        host.settle();
        // Counted once the new rise value is in place, so the last check covers both refused saves
        // that follow.
        int sent = LimitsTestSupport.count(host, "/mobapp/push/updateRemindInfo.do");
        screen.findViewById(R.id.btn_save).performClick();
        // The rise of 4000 is accepted, but the focused fall field is empty, so the save stops and
        // asks for a price.
        assertEquals("请输入提醒价格", ShadowToast.getTextOfLatestToast());

        fall.setText("3970");
        screen.findViewById(R.id.btn_save).performClick();
        // 3970 lies above the latest 3960, so the fall target is refused and cleared.
        assertEquals("跌破价需低于最新价", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.edt_fall));
        host.settle();
        assertEquals(sent, LimitsTestSupport.count(host, "/mobapp/push/updateRemindInfo.do"));
    }

    @Test
    public void aRefusedSaveIsReportedAndAMissingPriceClosesTheScreen() throws Exception {
        // With retCode 500 the save fails, and the screen shows its own failure toast, not the
        // server's retDesc.
        host.reply("mobapp/push/updateRemindInfo.do", "{\"retCode\":500,\"retDesc\":\"系统繁忙\"}");
        Activity screen = openAlert();
        screen.findViewById(R.id.btn_save).performClick();
        host.settle();
        assertEquals("提醒设置失败", ShadowToast.getTextOfLatestToast());

        // Without a real-time price the screen finishes as it opens and never asks for reminder
        // info, as the unchanged count shows.
        host.reply("ngxcache/priceinfo/getRealTimePrice.do", "{\"retCode\":404,\"retDesc\":\"无行情\"}");
        int reminds = LimitsTestSupport.count(host, "/mobapp/push/getRemindInfo.do");
        assertTrue(openAlert().isFinishing());
        assertEquals(reminds, LimitsTestSupport.count(host, "/mobapp/push/getRemindInfo.do"));
    }

    @Test
    public void limitScreenAsksForAPushAtTheStopPrices() throws Exception {
        Activity screen = LimitsTestSupport.openLimits(host);
        screen.findViewById(R.id.tv_pl_alert).performClick();
        List<String> texts = LimitsTestSupport.dialogTexts();
        // The dialog offers the triggers that the limit screen prefills for the POSITIONS holding.
        assertTrue(texts.toString(), texts.contains("触发价  3900.62") && texts.contains("触发价  3842.69"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        host.settle();

        // The whole JSON is compared. New reminders carry an empty remindId, and here type 11
        // holds the higher trigger and 12 the lower; the sell case in ProfitLossLimitTest mirrors
        // this.
        assertEquals("[{\"direction\":\"0\",\"partnerId\":\"njs\",\"remindId\":\"\",\"type\":\"11\",\"value\":\"3900.62\",\"wareId\":\"AG\"},"
                        + "{\"direction\":\"0\",\"partnerId\":\"njs\",\"remindId\":\"\",\"type\":\"12\",\"value\":\"3842.69\",\"wareId\":\"AG\"}]",
                LimitsTestSupport.last(host, "/mobapp/push/setupRemindInfo.do").params.get("params"));
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushAlertTriggersMustLieBeyondTheLatestPrice() throws Exception {
        Activity screen = LimitsTestSupport.openLimits(host);
        TradeBuySaleInputView profit = (TradeBuySaleInputView) screen.findViewById(R.id.input_profit_price);
        TradeBuySaleInputView loss = (TradeBuySaleInputView) screen.findViewById(R.id.input_loss_price);

        // 3862 equals the latest price of POSITIONS, and equal is refused: a trigger must lie
        // strictly beyond the latest price.
        profit.setText("3862");
        screen.findViewById(R.id.tv_pl_alert).performClick();
        assertTrue(LimitsTestSupport.dialogTexts().contains("止盈价超出可设置范围，请重新输入"));

        profit.setText("3900");
        // The stop-profit 3900 now passes, and a stop-loss equal to the latest price is refused.
        loss.setText("3862");
        screen.findViewById(R.id.tv_pl_alert).performClick();
        assertTrue(LimitsTestSupport.dialogTexts().contains("止损价超出可设置范围，请重新输入"));

        profit.setText("");
        loss.setText("");
        screen.findViewById(R.id.tv_pl_alert).performClick();
        // With both fields empty, a different message is shown in place of a range error.
        assertTrue(LimitsTestSupport.dialogTexts().contains("当前持仓已全部平仓"));
        host.settle();
        // None of the three attempts reached the server.
        assertEquals(0, LimitsTestSupport.count(host, "/mobapp/push/setupRemindInfo.do"));
    }

    /**
     * Opens the alert screen for the ware AG of the partner "njs", together with the names it
     * shows.
     */
    private Activity openAlert() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("partnerId", "njs");
        extras.putString("partnerName", "南交所");
        extras.putString("goodsId", "AG");
        extras.putString("goodsName", "白银");
        host.services.uiBus.openUri("ntesfa://tradeProductPriceAlert", extras);
        return host.open(host.nextStartedActivity());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
