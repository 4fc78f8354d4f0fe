/*
 * Robolectric tests of the NJS profit and loss limit screen, opened for the POSITIONS holding
 * through LimitsTestSupport. They cover the prefilled triggers, the confirmation dialog and the
 * placed limit order. They also check the bounds against the latest price and the day limits for
 * buy and sell holdings, and the cancel or detail action of each row in the limit order list.
 * Replies set with host.reply before the screen opens change the position or the server's answer.
 * Counts of queryHistoryForLimitOrder.do show whether the list was reloaded after an action.
 */
package com.netease.plugintrade.limits;

import android.app.Activity;
import android.widget.ListView;

import com.evvilix.plugin.trade.R;
import com.netease.plugintrade.HostHarness;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.server.TradeServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** NJS stop-profit / stop-loss limit orders for positions (URI host tradePLLimit). */
@RunWith(RobolectricTestRunner.class)
public class ProfitLossLimitTest {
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
    public void limitOrderIsPlacedForTheShownPosition() throws Exception {
        Activity screen = LimitsTestSupport.openLimits(host);
        List<String> texts = HostHarness.visibleTexts(screen.getWindow().getDecorView());
        // The title joins WAREIDDESC and WAREID of POSITIONS, and "撤单" comes from a row of the
        // limit order list.
        assertTrue(texts.toString(), texts.contains("南交所白银AG") && texts.contains("撤单"));
        // Both triggers are prefilled from the stub data before anything is typed.
        assertEquals("3900.62", input(screen, R.id.input_profit_price).getText());
        assertEquals("3842.69", input(screen, R.id.input_loss_price).getText());

        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(LimitsTestSupport.dialogTexts().contains("止损触发价  3842.69"));
        LimitsTestSupport.click(ShadowDialog.getLatestDialog(), "确定");
        host.settle();

        TradeServer.Request placed = LimitsTestSupport.last(host, "/mobapp/trade/placeLimitOrder.do");
        assertEquals("AG", placed.params.get("wareId"));
        assertEquals("3900.62", placed.params.get("upPrice"));
        assertEquals("3842.69", placed.params.get("downPrice"));
        // The quantity comes from GOODSNUM 10 of POSITIONS.
        assertEquals("10", placed.params.get("num"));
        assertTrue(LimitsTestSupport.toastTexts().contains("止盈止损设置成功"));
        // Two list queries: one on opening and one reload after the order succeeds.
        assertEquals(2, LimitsTestSupport.count(host, "/mobapp/trade/queryHistoryForLimitOrder.do"));
    }

    @Test
    public void triggersAreCheckedAgainstTheLatestPriceAndTheDayLimits() throws Exception {
        Activity screen = LimitsTestSupport.openLimits(host);
        type(input(screen, R.id.input_profit_price), "3905");
        type(input(screen, R.id.input_loss_price), "3500");
        // the latest price passes the typed stop-profit trigger
        LimitsTestSupport.pushPrice("HQ_njs_AG_R_S", "3910");

        screen.findViewById(R.id.btn_confirm).performClick();

        // Both faults are joined in one message: 3500 lies below 3550, and the pushed 3910 is
        // already past the 3905 stop-profit. Comparing the whole list also proves the dialog shows
        // nothing but the message and its button.
        assertEquals("[买入持仓：止损价不能低于3550.0，止盈价需高于最新价, 确定]", LimitsTestSupport.dialogTexts().toString());
        assertEquals(0, LimitsTestSupport.count(host, "/mobapp/trade/placeLimitOrder.do"));
    }

    @Test
    public void aSellHoldMirrorsTheBoundsAndTheAlertTypes() throws Exception {
        // A sell position of 4 at 3880.00 with day limits 4170.00 and 3550.00. Because this reply
        // is set before opening, the screen shows this position in place of the stub one.
        host.reply("mobapp/trade/queryPosition.do", "{\"retCode\":200,\"ret\":{\"wareId\":\"AG\","
                + "\"wareName\":\"白银\",\"buyOrSal\":\"S\",\"num\":\"4\",\"maxExecNum\":\"4\",\"price\":\"3880.00\","
                + "\"bbPrice\":\"3873.80\",\"consultFlat\":\"72.00\",\"flatScale\":\"0.46\",\"currentPrice\":\"3862.00\","
                + "\"limitUp\":\"4170.00\",\"limitDown\":\"3550.00\"}}");
        Activity screen = LimitsTestSupport.openLimits(host);
        // For a sell holding, the stop-profit is prefilled below the latest price and the
        // stop-loss above it.
        assertEquals("3823.38", input(screen, R.id.input_profit_price).getText());
        assertEquals("3881.31", input(screen, R.id.input_loss_price).getText());
        type(input(screen, R.id.input_profit_price), "3870");
        type(input(screen, R.id.input_loss_price), "4200");

        screen.findViewById(R.id.btn_confirm).performClick();
        // The bounds are mirrored: 3870 is above the latest 3862, and 4200 is above the 4170
        // ceiling. The sell message ends in a full stop, unlike the buy one, and the comparison is
        // exact.
        assertEquals("[卖出持仓：止损价不能高于4170.0，止盈价需低于最新价。, 确定]", LimitsTestSupport.dialogTexts().toString());

        type(input(screen, R.id.input_profit_price), "3850");
        type(input(screen, R.id.input_loss_price), "3900");
        // The push alert needs no limit order, so only the reminder JSON is checked.
        screen.findViewById(R.id.tv_pl_alert).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        host.settle();

        String remind = LimitsTestSupport.last(host, "/mobapp/push/setupRemindInfo.do").params.get("params");
        // The types are mirrored: the lower stop-profit goes as 12 and the higher stop-loss as 11.
        // The stop-profit arrives as 3850.0, while the stop-loss arrives as typed.
        assertTrue(remind, remind.contains("\"type\":\"12\",\"value\":\"3850.0\"")
                && remind.contains("\"type\":\"11\",\"value\":\"3900\""));
    }

    @Test
    public void anActiveLimitIsCancelledAndAFinishedOneShowsItsDetail() throws Exception {
        Activity screen = LimitsTestSupport.openLimits(host);
        ListView limits = (ListView) screen.findViewById(R.id.lv_pl_order);

        // The first row is an active order, so its button asks to cancel it.
        limits.getChildAt(0).findViewById(R.id.btn_status).performClick();
        assertTrue(LimitsTestSupport.dialogTexts().contains("确定撤销该止盈止损单吗？"));
        LimitsTestSupport.click(ShadowDialog.getLatestDialog(), "确定");
        host.settle();
        TradeServer.Request cancel = LimitsTestSupport.last(host, "/mobapp/trade/cancelLimitOrder.do");
        assertEquals("L20240506001", cancel.params.get("billNo"));
        assertEquals("AG", cancel.params.get("wareId"));
        assertTrue(LimitsTestSupport.toastTexts().contains("止盈止损单撤销成功"));
        // The list is reloaded once after the successful cancel.
        assertEquals(2, LimitsTestSupport.count(host, "/mobapp/trade/queryHistoryForLimitOrder.do"));

        // The second row is finished, so its button asks for the detail with the row's bill number
        // and state C. The detail is shown in a dialog where a missing stop-loss reads "——".
        limits.getChildAt(1).findViewById(R.id.btn_status).performClick();
        host.settle();
        TradeServer.Request detail = LimitsTestSupport.last(host, "/mobapp/trade/queryDetailForLimitOrder.do");
        assertEquals("L20240430007", detail.params.get("billNo"));
        assertEquals("C", detail.params.get("state"));
        List<String> lines = LimitsTestSupport.dialogTexts();
        assertTrue(lines.toString(), lines.contains("止盈价/止损价  3900.00/——") && lines.contains("成交方向/价格  卖出/3901.00"));
    }

    @Test
    public void aRefusedCancelShowsTheServerReason() throws Exception {
        host.reply("mobapp/trade/cancelLimitOrder.do",
                "{\"retCode\":1700,\"retDesc\":\"该委托已触发，不能撤销\"}");
        Activity screen = LimitsTestSupport.openLimits(host);
        ((ListView) screen.findViewById(R.id.lv_pl_order)).getChildAt(0).findViewById(R.id.btn_status).performClick();
        LimitsTestSupport.click(ShadowDialog.getLatestDialog(), "确定");
        host.settle();

        assertTrue(LimitsTestSupport.dialogTexts().contains("该委托已触发，不能撤销"));
        // Only the query made on opening: a refused cancel shows retDesc in a dialog and does not
        // reload the list.
        assertEquals(1, LimitsTestSupport.count(host, "/mobapp/trade/queryHistoryForLimitOrder.do"));
    }

    private static TradeBuySaleInputView input(Activity screen, int id) {
        return (TradeBuySaleInputView) screen.findViewById(id);
    }

    /** As the user does: the field takes focus, then the text is typed. */
    private static void type(TradeBuySaleInputView input, String text) {
        input.getInputEditText().requestFocus();
        input.setText(text);
    }
}
