/*
 * Drives an expandable list of held positions in which each group is a title string and each child
 * is an HHTHoldPositionOrderResult taken from childMap under that title. getChildView inflates or
 * recycles a row and registers it in viewRefs as a weak reference under the order's hold position
 * ID. It then fills the prices and profit and calls applyWhichIsShow, which picks the open panel
 * (whichIsShow 1 for unwind, 2 for take-profit/stop-loss, any other value for none) and attaches
 * the state objects that the later helpers read and write. The operate buttons change whichIsShow
 * and call notifyDataSetChanged, so a panel switch appears only on the next rebind, while the
 * action buttons just report the clicked view id to OperateListener. Every take-profit and
 * stop-loss bound comes from formatLimitPrice parsing the text already shown in tvNewPrice, so
 * that field has to be filled before any helper that computes a bound.
 */
package com.netease.plugintrade.trade.positiondetail.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.util.WareCatalog;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.model.hht.PositionLimitOrderDetailState;
import com.netease.plugintrade.model.hht.PositionOrderDetailState;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.view.AmountQuickInput;
import com.netease.plugintrade.trade.view.ClearFocusAutoEditText;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.plugintrade.trade.view.input.PriceInputWatcher;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PositionDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Static hook checked at the top of the guarded methods: when it is non-null and its
     * isNeedPatch accepts the instance, the method key and the boxed arguments, accessDispatch
     * handles the call and the method's own body is skipped. While it is null, every guarded
     * method simply runs the body below its guard.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Group titles in display order; getGroup and getGroupCount read this list directly, and each
     * entry is also the key used to find that group's children in childMap.
     */
    private final List<String> groups;
    /**
     * Children per group title; getChild and getChildrenCount look up the title first and then use
     * the list directly, so every title in groups needs a list here.
     */
    private final Map<String, List<HHTHoldPositionOrderResult>> childMap;
    private final Context context;
    /**
     * Receives every click this adapter forwards; the action-button handlers in getChildView call
     * it without a null check, so it has to be set whenever those rows can be clicked.
     */
    private OperateListener listener;

    /**
     * Formats each order's open date as hours, minutes and seconds only, for the tvSetupTime
     * label.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    /**
     * Maps a hold position ID to weak references of the row views currently bound to that ID;
     * getChildView adds and moves entries while holding this map's monitor, and getViewRefs hands
     * out this same live map.
     */
    private Map<String, List<WeakReference<View>>> viewRefs = new HashMap<>();
    /**
     * Quick-amount index written into every freshly built unwind state, so a newly opened or reset
     * row shows that quick option as selected until the user changes it.
     */
    private int defaultQuickAmount = 2;
    /**
     * Source of the spread, the take-profit and stop-loss ranges, the default trade range and the
     * maximum trade range used by the limit and unwind panels.
     */
    private HHTGoodsDetail goodsDetail;
    private int mode = 0;
    private ViewGroup parentGroup;

    /**
     * Keeps the passed list and map as given rather than copying them, so changes made through the
     * caller's references show up once the list is refreshed with notifyDataSetChanged.
     */
    public PositionDetailAdapter(Context context, List<String> groups, Map<String, List<HHTHoldPositionOrderResult>> childMap, OperateListener listener, HHTGoodsDetail goodsDetail, ViewGroup parentGroup) {
        this.context = context;
        this.groups = groups;
        this.childMap = childMap;
        this.listener = listener;
        this.goodsDetail = goodsDetail;
        this.parentGroup = parentGroup;
    }

    /**
     * ViewHolder类，用于提升列表滚动性能
     */
    public static class ViewHolder {
        static LedeIncementalChange $ledeIncementalChange;

        /**
         * Widgets are looked up once by bindViews when a row is inflated and then reused for every
         * later bind of that recycled row; profitWatcher, lossWatcher and tradeRangeWatcher are
         * filled in during each bind instead.
         */
        public TextView tvProfit;
        public TextView tvProfitRate;
        TextView tvType;
        TextView tvProduct;
        TextView tvAmount;
        TextView tvCost;
        TextView tvOpenPrice;
        TextView tvBbPrice;
        TextView tvProfitPriceText;
        public TextView tvNewPrice;
        TextView tvProfitPrice;
        TextView tvProfitBtn;
        TextView tvLossPriceText;
        TextView tvLossPrice;
        TextView tvLossBtn;
        TextView tvSetupTime;
        LinearLayout llOperate0;
        TextView tvOperate0Text;
        LinearLayout llOperate1;
        TextView tvOperate1Text;
        LinearLayout limitedPanel;
        View parentDivider;
        TextView tvLimitPriceText;
        public TextView tvLimitPrice;
        TextView tvLimitAmountText;
        TextView tvLimitAmount;
        Button btnSetLimit;
        LinearLayout unwindPanel;
        TextView tvUnwindPriceText;
        public TextView tvProfitRange;
        public TextView tvLossRange;
        ClearFocusAutoEditText editTradeRange;
        /**
         * Watcher added by the previous bindTradeRange call on this row; it is kept so the next
         * bind can remove it before adding a new one, otherwise a recycled row would run one extra
         * watcher per rebind.
         */
        TextWatcher tradeRangeWatcher;
        TextView tvUnwindAmountText;
        TradeBuySaleInputView inputUnwindAmount;
        Button btnAllAmount;
        AmountQuickInput quickAmountInput;
        CheckBox cbTradeRange;
        TextView tvTradeRange;
        ImageView ivTradeRangeHelp;
        Button btnUnwind;
        View viewKeepMargin;
        /**
         * ID under which this row is currently registered in viewRefs; getChildView compares it
         * with the order being bound to decide whether the registration must move to another ID's
         * list.
         */
        String holdPositionId;
        /**
         * Replaced with new RangedCountWatcher instances on every bind, just before
         * configureInputStrategy sets their modes and ranges.
         */
        public RangedCountWatcher profitWatcher;
        public RangedCountWatcher lossWatcher;
        public TextView tvUnwindPrice;
        public TradeBuySaleInputView inputLossPrice;
        public TradeBuySaleInputView inputProfitPrice;
        public CheckBox cbProfitPricePush;
        public CheckBox cbLossPricePush;
    }

    /**
     * 点击某按钮后对应于某项持仓的消息回调
     */
    public interface OperateListener {
        /**
         * viewResId tells the receiver which control was clicked; the ids sent from this adapter
         * are tv_operate0, tv_operate1, tv_profit_btn, tv_loss_btn,
         * operate_panel_image_trade_range_help, operate_panel_btn_unwind and operate_panel_btn,
         * together with the group and child positions captured at bind time.
         */
        void onOperate(int groupPosition, int childPosition, int viewResId);
    }

    /**
     * Builds the take-profit (loss_profit -1) or stop-loss (loss_profit -2) bound shown to the
     * user: one comparison sign followed by a whole number, or "0.00" when the ware is not
     * supported or the direction and kind match no branch. Callers strip the first character with
     * substring(1) and parse the rest, so the sign must stay exactly one character; on the
     * fallback this leaves ".00", which parses to 0. Only the take-profit bounds include the
     * spread.
     */
    private String formatLimitPrice(int openDir, int loss_profit, String closePrice) {
        // When the static hook accepts this call, its returned string is used instead of computing
        // a bound here.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -837406341, new Object[]{openDir, loss_profit, closePrice})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -837406341, new Object[]{openDir, loss_profit, closePrice});
        }

        String limit = "";
        //openDir：1为多，2为空；loss_profit：-1为止盈，-2为止损
        if (openDir == 1 && loss_profit == -1 && isSupportedWare(goodsDetail.getWareId())) {
            // Long take-profit: close plus profit range plus spread, truncated toward zero by
            // intValue; close 100.5 with range 5 and spread 2 sums to 107.5 and gives "≥107".
            limit = "≥" + new Double(Tools.parseDouble(closePrice, 0.00) + Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0.00) + Tools.parseDouble(goodsDetail.getSpread(), 0.00)).intValue();
        } else if (openDir == 1 && loss_profit == -2 && isSupportedWare(goodsDetail.getWareId())) {
            // Long stop-loss: close minus the loss range, with no spread; close 100 and range 5
            // give "≤95".
            limit = "≤" + new Double(Tools.parseDouble(closePrice, 0.00) - Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0.00)).intValue();
        } else if (openDir == 2 && loss_profit == -1 && isSupportedWare(goodsDetail.getWareId())) {
            // Short take-profit mirrors the long case downward and subtracts the spread too: close
            // 100, range 5 and spread 2 give "≤93".
            limit = "≤" + new Double(Tools.parseDouble(closePrice, 0.00) - Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0.00) - Tools.parseDouble(goodsDetail.getSpread(), 0.00)).intValue();
        } else if (openDir == 2 && loss_profit == -2 && isSupportedWare(goodsDetail.getWareId())) {
            // Short stop-loss: close plus the loss range; close 100 and range 5 give "≥105".
            limit = "≥" + new Double(Tools.parseDouble(closePrice, 0.00) + Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0.00)).intValue();
        } else {
            // Fallback without a sign; substring(1) on it gives ".00", so any range or fill value
            // derived from it becomes 0.
            limit = "0.00";
        }
        return limit;
    }

    /**
     * 根据开仓方向设置了结面板的价格、数量标签、价差说明和了结按钮
     *
     * @param openDir 开仓方向
     * @param vh      ViewHolder
     */
    private void bindPanelLabels(int openDir, ViewHolder vh) {
        // When the static hook accepts the call, it replaces the label setup entirely and the
        // method returns.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2048289569, new Object[]{openDir, vh})) {
            $ledeIncementalChange.accessDispatch(this, 2048289569, new Object[]{openDir, vh});
            return;
        }

        //设置了结面板静态文字
        switch (openDir) {
            // Direction 1 gets sell wording and the green button background, direction 2 buy
            // wording and the red one; any other direction changes nothing, so a recycled row
            // keeps whatever labels it showed last.
            case 1://开多仓
                vh.tvUnwindPriceText.setText("卖出价格");
                vh.tvUnwindAmountText.setText("卖出数量");
                //Unwind文字
                vh.tvTradeRange.setText("允许成交价和下单卖出价的最大价差");
                vh.btnUnwind.setText("了结卖出");
                vh.btnUnwind.setBackgroundResource(R.drawable.bg_std_green_btn_trade);
                break;
            case 2://开空仓
                vh.tvUnwindPriceText.setText("买入价格");
                vh.tvUnwindAmountText.setText("买入数量");
                //Unwind文字
                vh.tvTradeRange.setText("允许成交价和下单买入价的最大价差");
                vh.btnUnwind.setText("了结买入");
                vh.btnUnwind.setBackgroundResource(R.drawable.bg_std_red_btn_trade);
            default:
                // nop
        }
    }

    /**
     * 设置买卖标签和商品名称
     *
     * @param openDir                 开仓方向
     * @param vh                      ViewHolder
     * @param hhtHoldPositionOrderRes 具体持仓的业务对象
     */
    private void bindTradeButton(int openDir, ViewHolder vh, HHTHoldPositionOrderResult hhtHoldPositionOrderRes) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1900184018, new Object[]{openDir, vh, hhtHoldPositionOrderRes})) {
            $ledeIncementalChange.accessDispatch(this, -1900184018, new Object[]{openDir, vh, hhtHoldPositionOrderRes});
            return;
        }

        // Direction 1 shows the buy tag and direction 2 the sell tag, both read through the
        // app-wide context held by AppContextHolder; other values leave the tag as it was, while
        // the product name below is set in every case.
        switch (openDir) {
            case 1://开多仓，标签是买
                vh.tvType.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
                vh.tvType.setBackgroundResource(R.drawable.buy_bg);
                break;
            case 2://开空仓，标签是卖
                vh.tvType.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
                vh.tvType.setBackgroundResource(R.drawable.sell_bg);
            default:
                // nop
        }

        // The ware name comes straight from the order, so it follows the row even when the tag is
        // left unchanged.
        vh.tvProduct.setText(hhtHoldPositionOrderRes.getWareName());
    }

    /**
     * 去掉输入前导0
     *
     * @param s
     */
    private void trimLeadingZero(Editable s) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2119321458, new Object[]{s})) {
            $ledeIncementalChange.accessDispatch(this, -2119321458, new Object[]{s});
            return;
        }

        String rawText = s.toString();
        // Removes only one leading zero per call and leaves a lone "0" alone, so "05" becomes "5"
        // while "0" stays. Editing the Editable inside afterTextChanged makes the platform call
        // the watcher again, so "007" loses its zeros over successive passes.
        if (rawText.length() > 1 && rawText.charAt(0) == '0') {
            s.delete(0, 1);//清除前导0
        }
    }

    /**
     * 重新绘制界面时，通过adapter记住上次用户对view的操作
     *
     * @param hhtHoldPositionOrder       hht具体持仓的业务对象
     * @param vh                         ViewHolder
     * @param positionOrderDetailState   普通结仓结构对象
     * @param positionLimitOrderDetailSt 止盈止损对象
     * @param holdQuantity               持仓数量
     */
    private void applyWhichIsShow(HHTHoldPositionOrderResult hhtHoldPositionOrder, ViewHolder vh, PositionOrderDetailState positionOrderDetailState, PositionLimitOrderDetailState positionLimitOrderDetailSt, int holdQuantity) {

        // Runs on every bind and decides both how the row looks and which saved state survives: it
        // attaches a PositionOrderDetailState and a PositionLimitOrderDetailState to the order,
        // keeping the existing one only for the panel that is open. After it returns, both getters
        // on the order return non-null objects in every branch, which getChildView relies on right
        // after the call.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1919997297, new Object[]{hhtHoldPositionOrder, vh, positionOrderDetailState, positionLimitOrderDetailSt, new Integer(holdQuantity)})) {
            $ledeIncementalChange.accessDispatch(this, -1919997297, new Object[]{hhtHoldPositionOrder, vh, positionOrderDetailState, positionLimitOrderDetailSt, new Integer(holdQuantity)});
            return;
        }

        // whichIsShow is 1 while the unwind panel is open, 2 while the limit panel is open, and
        // any other value means both are closed; only the operate-button handlers in
        // bindOperateClicks change it.
        switch (hhtHoldPositionOrder.getWhichIsShow()) {
            case 1:
                // 已展开了结面板
                vh.unwindPanel.setVisibility(View.VISIBLE);
                // The open panel's operate button gets a highlight colour and background while the
                // other keeps the normal quick_trade_position_detail colour; the raw integers are
                // passed to getColor and setBackgroundResource as resource ids.
                vh.tvOperate1Text.setTextColor(ContextCompat.getColor(context, 2131558437));
                vh.llOperate1.setBackgroundResource(2130837608);
                vh.limitedPanel.setVisibility(View.GONE);
                vh.tvOperate0Text.setTextColor(ContextCompat.getColor(context, R.color.quick_trade_position_detail));
                vh.llOperate0.setBackgroundResource(2130837652);
                // If the unwind state already exists, the amount, quick choice and trade range the
                // user set are kept and only the limit state is rebuilt from the summary text,
                // after which the case ends.
                if (hhtHoldPositionOrder.getPositionOrderDetailState() != null) {
                    //止盈价
                    positionLimitOrderDetailSt.setCbProfitPricePush(!vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——"));

                    // Each limit field is derived from the summary text: the "——" placeholder
                    // gives an unticked push box, an empty input and a hidden range hint, while a
                    // shown price such as "107" is copied into the input and turns the hint on.
                    // This is why tvProfitPrice and tvLossPrice have to be filled before this
                    // method runs.
                    positionLimitOrderDetailSt.setInputProfitPrice(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvProfitPrice.getText().toString());
                    positionLimitOrderDetailSt.setTvProfitRange(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? false : true);

                    //止损价
                    positionLimitOrderDetailSt.setCbLossPricePush(!vh.tvLossPrice.getText().toString().equalsIgnoreCase("——"));

                    positionLimitOrderDetailSt.setInputLossPrice(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvLossPrice.getText().toString());
                    positionLimitOrderDetailSt.setTvLossRange(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? false : true);
                    // The rebuilt limit state replaces whatever the order held before, so prices
                    // typed in the closed limit panel are discarded.
                    hhtHoldPositionOrder.setPositionLimitOrderDetailState(positionLimitOrderDetailSt);
                    break;
                }

                //输入的数量
                positionOrderDetailState.setInputAmount(holdQuantity + "");

                // Fresh unwind state: the whole hold quantity as the amount, defaultQuickAmount as
                // the selected quick option, the trade-range box ticked and the goods' default
                // trade range.
                positionOrderDetailState.setQuickAmountView(defaultQuickAmount);

                //勾选价差
                positionOrderDetailState.setCbTradeRange(true);

                //价差
                positionOrderDetailState.setTvPriceRange(goodsDetail.getTradeRange());

                // Reached only when the order had no unwind state yet, so these defaults become
                // its first one; the limit state below is rebuilt the same way as in the other
                // branches.
                hhtHoldPositionOrder.setPositionOrderDetailState(positionOrderDetailState);

                //止盈价
                positionLimitOrderDetailSt.setCbProfitPricePush(!vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——"));

                positionLimitOrderDetailSt.setInputProfitPrice(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvProfitPrice.getText().toString());
                positionLimitOrderDetailSt.setTvProfitRange(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? false : true);

                //止损价
                positionLimitOrderDetailSt.setCbLossPricePush(!vh.tvLossPrice.getText().toString().equalsIgnoreCase("——"));

                positionLimitOrderDetailSt.setInputLossPrice(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvLossPrice.getText().toString());
                positionLimitOrderDetailSt.setTvLossRange(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? false : true);
                hhtHoldPositionOrder.setPositionLimitOrderDetailState(positionLimitOrderDetailSt);
                break;
            // Limit panel open: the mirror of case 1, with the limit panel shown and the unwind
            // panel hidden.
            case 2:
                // 已展开止盈止损面板
                vh.unwindPanel.setVisibility(View.GONE);
                vh.tvOperate1Text.setTextColor(ContextCompat.getColor(context, R.color.quick_trade_position_detail));
                vh.llOperate1.setBackgroundResource(2130837652);
                vh.limitedPanel.setVisibility(View.VISIBLE);
                vh.tvOperate0Text.setTextColor(ContextCompat.getColor(context, 2131558437));
                vh.llOperate0.setBackgroundResource(2130837608);
                // An existing limit state keeps the prices the user typed; only the unwind state
                // is reset to its defaults and the case ends there.
                if (hhtHoldPositionOrder.getPositionLimitOrderDetailState() != null) {
                    //输入的数量
                    positionOrderDetailState.setInputAmount(holdQuantity + "");

                    positionOrderDetailState.setQuickAmountView(defaultQuickAmount);

                    //勾选价差
                    positionOrderDetailState.setCbTradeRange(true);

                    //价差
                    positionOrderDetailState.setTvPriceRange(goodsDetail.getTradeRange());

                    hhtHoldPositionOrder.setPositionOrderDetailState(positionOrderDetailState);
                    break;
                }
                //输入的数量
                positionOrderDetailState.setInputAmount(holdQuantity + "");

                // Reached only when the order had no limit state yet, so both states are built
                // fresh from the hold quantity and the summary text.
                positionOrderDetailState.setQuickAmountView(defaultQuickAmount);

                //勾选价差
                positionOrderDetailState.setCbTradeRange(true);

                //价差
                positionOrderDetailState.setTvPriceRange(goodsDetail.getTradeRange());

                hhtHoldPositionOrder.setPositionOrderDetailState(positionOrderDetailState);

                //止盈价
                positionLimitOrderDetailSt.setCbProfitPricePush(!vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——"));

                positionLimitOrderDetailSt.setInputProfitPrice(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvProfitPrice.getText().toString());
                positionLimitOrderDetailSt.setTvProfitRange(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? false : true);

                //止损价
                positionLimitOrderDetailSt.setCbLossPricePush(!vh.tvLossPrice.getText().toString().equalsIgnoreCase("——"));

                positionLimitOrderDetailSt.setInputLossPrice(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvLossPrice.getText().toString());
                positionLimitOrderDetailSt.setTvLossRange(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? false : true);
                hhtHoldPositionOrder.setPositionLimitOrderDetailState(positionLimitOrderDetailSt);
                break;
            // Both panels closed: both states are rebuilt, so anything entered in a panel is
            // dropped once the panel is collapsed and the row rebinds.
            default:
                // 两个面板都收起
                vh.unwindPanel.setVisibility(View.GONE);
                vh.tvOperate1Text.setTextColor(ContextCompat.getColor(context, R.color.quick_trade_position_detail));
                vh.llOperate1.setBackgroundResource(2130837652);
                vh.limitedPanel.setVisibility(View.GONE);
                vh.tvOperate0Text.setTextColor(ContextCompat.getColor(context, R.color.quick_trade_position_detail));
                vh.llOperate0.setBackgroundResource(2130837652);

                //输入的数量
                positionOrderDetailState.setInputAmount(holdQuantity + "");

                positionOrderDetailState.setQuickAmountView(defaultQuickAmount);

                //勾选价差
                positionOrderDetailState.setCbTradeRange(true);

                //价差
                positionOrderDetailState.setTvPriceRange(goodsDetail.getTradeRange());

                hhtHoldPositionOrder.setPositionOrderDetailState(positionOrderDetailState);

                //止盈价
                positionLimitOrderDetailSt.setCbProfitPricePush(!vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——"));

                positionLimitOrderDetailSt.setInputProfitPrice(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvProfitPrice.getText().toString());
                positionLimitOrderDetailSt.setTvProfitRange(vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——") ? false : true);

                //止损价
                positionLimitOrderDetailSt.setCbLossPricePush(!vh.tvLossPrice.getText().toString().equalsIgnoreCase("——"));

                positionLimitOrderDetailSt.setInputLossPrice(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? "" : vh.tvLossPrice.getText().toString());
                positionLimitOrderDetailSt.setTvLossRange(vh.tvLossPrice.getText().toString().equalsIgnoreCase("——") ? false : true);
                hhtHoldPositionOrder.setPositionLimitOrderDetailState(positionLimitOrderDetailSt);
                break;
        }
    }

    /**
     * 止盈止损输入框只允许输入数字
     *
     * @param vh ViewHolder
     */
    private void bindNumberKeyListener(ViewHolder vh) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 25966842, new Object[]{vh})) {
            $ledeIncementalChange.accessDispatch(this, 25966842, new Object[]{vh});
            return;
        }

        // A single listener instance is shared by both price inputs and accepts only the digits
        // 0-9, so no decimal point or sign can be typed into them on rows where getChildView
        // installs it.
        NumberKeyListener listener = new NumberKeyListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            protected char[] getAcceptedChars() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1658278007, new Object[0])) {
                    return (char[]) $ledeIncementalChange.accessDispatch(this, 1658278007, new Object[0]);
                }

                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1282673432, new Object[0])) {
                    return ((Number) $ledeIncementalChange.accessDispatch(this, -1282673432, new Object[0])).intValue();
                }

                return InputType.TYPE_CLASS_NUMBER;
            }
        };
        // The same listener object is set on both inputs; it holds no per-input data, so sharing
        // it does not couple the two fields.
        vh.inputProfitPrice.setKeyListener(listener);
        vh.inputLossPrice.setKeyListener(listener);
    }

    /**
     * 点击“全部”按钮时填入全部持仓数量
     *
     * @param vh           ViewHolder
     * @param holdQuantity 持仓数量
     */
    private void bindAllAmountButton(ViewHolder vh, final int holdQuantity) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 143419257, new Object[]{vh, new Integer(holdQuantity)})) {
            $ledeIncementalChange.accessDispatch(this, 143419257, new Object[]{vh, new Integer(holdQuantity)});
            return;
        }

        vh.btnAllAmount.setOnClickListener(new View.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                // If Monitor.onViewClick returns true, the handler ends after
                // Monitor.onViewClickEnd without doing anything else; every exit path of these
                // click handlers calls onViewClickEnd once, so any new return added to them should
                // do the same.
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }

                // The static hook may take over the click; onViewClickEnd still runs before
                // returning, keeping the pairing with onViewClick.
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }

                // Fills in the whole hold quantity, e.g. "12" for a 12-lot position, refreshes the
                // input and closes the soft keyboard; the quick-amount selection stored in the
                // state is left as it was.
                String str = String.valueOf(holdQuantity);
                vh.inputUnwindAmount.setText(str);
                vh.inputUnwindAmount.refreshInput();
                SoftInputUtil softInputUtil = new SoftInputUtil(context, vh.inputUnwindAmount);
                softInputUtil.collapseSoftInputMethod();
                Monitor.onViewClickEnd(null);
            }
        });
    }

    /**
     * 快速选择数量
     *
     * @param vh           ViewHolder
     * @param holdQuantity 持仓数量
     * @param state        记录被选中的快速选项
     */
    private void bindQuickAmountInput(ViewHolder vh, final int holdQuantity, final PositionOrderDetailState state) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 913991145, new Object[]{vh, new Integer(holdQuantity), state})) {
            $ledeIncementalChange.accessDispatch(this, 913991145, new Object[]{vh, new Integer(holdQuantity), state});
            return;
        }

        AmountQuickInput.OnAmountSelectedListener amountSelectedListener = new AmountQuickInput.OnAmountSelectedListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onAmountSelected(float percentage, int ringCount) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -957685003, new Object[]{new Float(percentage), new Integer(ringCount)})) {
                    $ledeIncementalChange.accessDispatch(this, -957685003, new Object[]{new Float(percentage), new Integer(ringCount)});
                    return;
                }

                // ringCount 0, 1 and 2 each log a differently labelled POSITION_DETAIL_HHT event;
                // any other value logs nothing but still fills in the amount below.
                switch (ringCount) {
                    case 0:
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "重量-1/3");
                        break;
                    case 1:
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "重量-1/2");
                        break;
                    case 2:
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "重量-全部");
                        break;
                    default:
                        break;
                }
                // Rounds up, so for a positive quantity and percentage the amount is at least 1: 5
                // lots at 0.5 give ceil(2.5) = 3.
                int amount = (int) Math.ceil(holdQuantity * percentage);
                String value = amount + "";
                vh.inputUnwindAmount.setText(value);
                vh.inputUnwindAmount.refreshInput();
                SoftInputUtil softInputUtil = new SoftInputUtil(context, vh.inputUnwindAmount);
                softInputUtil.collapseSoftInputMethod();
                // The chosen index is shown on the control and stored in the state, and
                // getChildView reads it back through setSelectedIndex on the next bind, so the
                // choice survives rebinds while the unwind panel stays open.
                vh.quickAmountInput.setSelectedIndex(ringCount);
                state.setQuickAmountView(ringCount);
            }
        };
        vh.quickAmountInput.setListener(amountSelectedListener);
    }

    /**
     * 显示盈亏和盈亏率
     *
     * @param vh
     * @param hhtHoldPositionOrder
     */
    private void bindProfitLoss(ViewHolder vh, HHTHoldPositionOrderResult hhtHoldPositionOrder) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 152877354, new Object[]{vh, hhtHoldPositionOrder})) {
            $ledeIncementalChange.accessDispatch(this, 152877354, new Object[]{vh, hhtHoldPositionOrder});
            return;
        }

        // The sign of getPl picks the prefix and colour: a positive value gets "+" on both the
        // amount and the rate, a negative value keeps its own minus sign, and the rate always
        // shares the amount's colour.
        double profit = hhtHoldPositionOrder.getPl();
        if (profit > 0) {
            vh.tvProfit.setText("+" + Arith.getFormatDoubleString(hhtHoldPositionOrder.getPl()));
            vh.tvProfitRate.setText("(+" + Arith.getFormatDoubleString(hhtHoldPositionOrder.getPlRate()) + "%)");

            vh.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
            vh.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
        } else if (profit < 0) {
            vh.tvProfit.setText(Arith.getFormatDoubleString(hhtHoldPositionOrder.getPl()));
            vh.tvProfitRate.setText("(" + Arith.getFormatDoubleString(hhtHoldPositionOrder.getPlRate()) + "%)");
            vh.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
            vh.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
        } else {
            // A zero profit prints fixed "0.00" and "(0.00%)" without formatting getPlRate at all.
            vh.tvProfit.setText("0.00");
            vh.tvProfitRate.setText("(0.00%)");
            vh.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
            vh.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        }

        // 未设置止盈、止损时隐藏相关控件
        if (hhtHoldPositionOrder.getsLPrice() <= 0 && hhtHoldPositionOrder.gettPPrice() <= 0) {
            // All six take-profit/stop-loss summary widgets are hidden only when neither price is
            // positive; if either one is set, all six are shown here and getChildView afterwards
            // hides just the button whose price text is the "——" placeholder.
            vh.tvProfitPriceText.setVisibility(View.GONE);
            vh.tvProfitPrice.setVisibility(View.GONE);
            vh.tvProfitBtn.setVisibility(View.GONE);
            vh.tvLossPriceText.setVisibility(View.GONE);
            vh.tvLossPrice.setVisibility(View.GONE);
            vh.tvLossBtn.setVisibility(View.GONE);
        } else {
            vh.tvProfitPriceText.setVisibility(View.VISIBLE);
            vh.tvProfitPrice.setVisibility(View.VISIBLE);
            vh.tvProfitBtn.setVisibility(View.VISIBLE);
            vh.tvLossPriceText.setVisibility(View.VISIBLE);
            vh.tvLossPrice.setVisibility(View.VISIBLE);
            vh.tvLossBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 止盈止损、了结 operate 操作点击
     *
     * @param vh
     * @param hhtHoldPositionOrder
     * @param groupPosition
     * @param childPosition
     */
    private void bindOperateClicks(ViewHolder vh, final HHTHoldPositionOrderResult hhtHoldPositionOrder, final int groupPosition, final int childPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 731272234, new Object[]{vh, hhtHoldPositionOrder, new Integer(groupPosition), new Integer(childPosition)})) {
            $ledeIncementalChange.accessDispatch(this, 731272234, new Object[]{vh, hhtHoldPositionOrder, new Integer(groupPosition), new Integer(childPosition)});
            return;
        }

        //止盈止损面板显隐控制
        vh.llOperate0.setOnClickListener(new View.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View view) {
                if (Monitor.onViewClick(view)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }

                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{view})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{view});
                    Monitor.onViewClickEnd(null);
                    return;
                }

                // Operate button 0 toggles the limit panel: from 2 it closes (0), from 0 or 1 it
                // opens the limit panel, which also closes the unwind panel because the order
                // holds only one whichIsShow value.
                if (hhtHoldPositionOrder.getWhichIsShow() == 2) {
                    hhtHoldPositionOrder.setWhichIsShow(0);
                    // notifyDataSetChanged makes the list rebind the rows, and applyWhichIsShow
                    // then shows the panels for the new value and decides which state to keep; the
                    // listener is told only after the flag has changed.
                    notifyDataSetChanged();
                } else {
                    hhtHoldPositionOrder.setWhichIsShow(2);
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onOperate(groupPosition, childPosition, R.id.tv_operate0);
                }
                Monitor.onViewClickEnd(null);
            }
        });
        //了结面板显隐控制
        vh.llOperate1.setOnClickListener(new View.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View view) {
                if (Monitor.onViewClick(view)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }

                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{view})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{view});
                    Monitor.onViewClickEnd(null);
                    return;
                }

                // Operate button 1 toggles the unwind panel the same way using value 1, so
                // switching directly from the limit panel to the unwind panel takes a single tap.
                if (hhtHoldPositionOrder.getWhichIsShow() == 1) {
                    hhtHoldPositionOrder.setWhichIsShow(0);
                    notifyDataSetChanged();
                } else {
                    hhtHoldPositionOrder.setWhichIsShow(1);
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onOperate(groupPosition, childPosition, R.id.tv_operate1);
                }
                Monitor.onViewClickEnd(null);
            }
        });
    }

    /**
     * 初始化ViewHolder中的控件
     *
     * @param vh
     * @param hhtHoldPositionOrder
     * @param convertView
     */
    private void bindViews(ViewHolder vh, HHTHoldPositionOrderResult hhtHoldPositionOrder, View convertView) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 596739781, new Object[]{vh, hhtHoldPositionOrder, convertView})) {
            $ledeIncementalChange.accessDispatch(this, 596739781, new Object[]{vh, hhtHoldPositionOrder, convertView});
            return;
        }

        // Records the ID this row is registered under in viewRefs; getChildView reads it right
        // after this call to choose the list the new view is added to.
        vh.holdPositionId = hhtHoldPositionOrder.getHoldPositionID();

        vh.tvType = (TextView) convertView.findViewById(R.id.tv_type);
        vh.tvProduct = (TextView) convertView.findViewById(R.id.tv_product);
        vh.tvProfit = (TextView) convertView.findViewById(R.id.tv_profit);
        vh.tvProfitRate = (TextView) convertView.findViewById(R.id.tv_profit_rate);
        vh.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
        vh.tvNewPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
        vh.tvCost = (TextView) convertView.findViewById(R.id.tv_cost);
        vh.tvBbPrice = (TextView) convertView.findViewById(R.id.tv_bb_price);
        vh.tvOpenPrice = (TextView) convertView.findViewById(R.id.tv_open_price);
        vh.tvProfitPriceText = (TextView) convertView.findViewById(R.id.tv_profit_price_text);
        vh.tvProfitPrice = (TextView) convertView.findViewById(R.id.tv_profit_price);
        vh.tvProfitBtn = (TextView) convertView.findViewById(R.id.tv_profit_btn);
        vh.tvLossPriceText = (TextView) convertView.findViewById(R.id.tv_loss_price_text);
        vh.tvLossPrice = (TextView) convertView.findViewById(R.id.tv_loss_price);
        vh.tvLossBtn = (TextView) convertView.findViewById(R.id.tv_loss_btn);
        vh.tvSetupTime = (TextView) convertView.findViewById(R.id.tv_setup_time);
        vh.llOperate0 = (LinearLayout) convertView.findViewById(R.id.tv_operate0);
        vh.tvOperate0Text = (TextView) convertView.findViewById(R.id.text_operate0);
        vh.llOperate1 = (LinearLayout) convertView.findViewById(R.id.tv_operate1);
        vh.tvOperate1Text = (TextView) convertView.findViewById(R.id.text_operate1);
        // Both panels are looked up here on every inflation, so later binds only toggle their
        // visibility rather than inflating anything.
        vh.limitedPanel = (LinearLayout) convertView.findViewById(R.id.viewstub_operate_limited_panel);
        vh.parentDivider = convertView.findViewById(R.id.parent_divider);
        vh.tvLimitPriceText = (TextView) convertView.findViewById(R.id.operate_panel_tv_price_text0);
        vh.tvLimitPrice = (TextView) convertView.findViewById(R.id.operate_panel_tv_price0);
        vh.cbProfitPricePush = (CheckBox) convertView.findViewById(R.id.cb_profit_price_push);
        vh.inputProfitPrice = (TradeBuySaleInputView) convertView.findViewById(R.id.input_profit_price);
        vh.tvProfitRange = convertView.findViewById(R.id.tv_profit_range);
        vh.cbLossPricePush = (CheckBox) convertView.findViewById(R.id.cb_loss_price_push);
        vh.inputLossPrice = (TradeBuySaleInputView) convertView.findViewById(R.id.input_loss_price);
        vh.tvLossRange = convertView.findViewById(R.id.tv_loss_range);
        vh.tvLimitAmountText = (TextView) convertView.findViewById(R.id.operate_panel_tv_amount_range_text);
        vh.tvLimitAmount = (TextView) convertView.findViewById(R.id.operate_panel_tv_amount_range);
        vh.btnSetLimit = (Button) convertView.findViewById(R.id.operate_panel_btn);
        vh.unwindPanel = (LinearLayout) convertView.findViewById(R.id.viewstub_operate_panel);
        vh.tvUnwindPriceText = (TextView) convertView.findViewById(R.id.operate_panel_tv_price_text);
        vh.tvUnwindPrice = convertView.findViewById(R.id.operate_panel_tv_price);
        vh.tvUnwindAmountText = (TextView) convertView.findViewById(R.id.operate_panel_tv_amount_text);
        vh.inputUnwindAmount = (TradeBuySaleInputView) convertView.findViewById(R.id.operate_panel_input_amount);
        vh.cbTradeRange = convertView.findViewById(R.id.operate_panel_cb_trade_range);
        vh.tvTradeRange = (TextView) convertView.findViewById(R.id.operate_panel_tv_trade_range);
        vh.editTradeRange = convertView.findViewById(R.id.operate_panel_edit_trade_range);
        vh.ivTradeRangeHelp = (ImageView) convertView.findViewById(R.id.operate_panel_image_trade_range_help);
        vh.btnUnwind = (Button) convertView.findViewById(R.id.operate_panel_btn_unwind);
        vh.viewKeepMargin = convertView.findViewById(R.id.view_to_keep_margin);

        // Set-up that does not depend on the order: the keep-margin view is hidden, the amount
        // input is initialised, and the three inputs drop focus on back press.
        vh.viewKeepMargin.setVisibility(View.GONE);
        vh.inputUnwindAmount.initInput();
        vh.inputProfitPrice.setIsClearFocusOnBackPressed(true);
        vh.inputLossPrice.setIsClearFocusOnBackPressed(true);
        vh.inputUnwindAmount.setIsClearFocusOnBackPressed(true);
        vh.editTradeRange.setIsEnable(true);

        //全部or快速仓位，仅保留一种
        vh.btnAllAmount = (Button) convertView.findViewById(R.id.operate_panel_btn_allamount);
        vh.quickAmountInput = (AmountQuickInput) convertView.findViewById(R.id.operate_panel_quick_input_amount);

        // 1=快速仓位，2=全部，3=都不显示
        if (1 == TradePreference.getInstance().getShowPositionAreaType()) {
            // The preference is read only when a row is inflated: 1 shows the quick selector, 2
            // the all-amount button, 3 neither, and any other value leaves both as the layout
            // defines them. Recycled rows keep this choice until a new row is inflated.
            vh.quickAmountInput.setVisibility(View.VISIBLE);
            vh.btnAllAmount.setVisibility(View.GONE);
        } else if (3 == TradePreference.getInstance().getShowPositionAreaType()) {
            vh.quickAmountInput.setVisibility(View.GONE);
            vh.btnAllAmount.setVisibility(View.GONE);
        } else if (2 == TradePreference.getInstance().getShowPositionAreaType()) {
            vh.quickAmountInput.setVisibility(View.GONE);
            vh.btnAllAmount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填入止盈止损输入框的内容和提示，并更新确认按钮状态
     *
     * @param vh                         ViewHolder
     * @param positionLimitOrderDetailSt
     * @param openDir                    开仓方向
     */
    private void bindLimitInputs(ViewHolder vh, PositionLimitOrderDetailState positionLimitOrderDetailSt, int openDir) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1317916801, new Object[]{vh, positionLimitOrderDetailSt, new Integer(openDir)})) {
            $ledeIncementalChange.accessDispatch(this, 1317916801, new Object[]{vh, positionLimitOrderDetailSt, new Integer(openDir)});
            return;
        }

        //止盈
        vh.cbProfitPricePush.setChecked(true);//勾上默认显示止盈

        // Puts the saved limit prices back into the inputs; either may be empty when the summary
        // showed the "——" placeholder.
        vh.inputProfitPrice.setText(positionLimitOrderDetailSt.getInputProfitPrice());
        if (Tools.isEmpty(vh.inputProfitPrice.getText().toString())) {
            // With no saved take-profit, the hint becomes the label plus the bound, e.g. "止盈价≥107"
            // for a long at close 100 with range 5 and spread 2, and the range TextView copies
            // that hint, replacing what updateRangeHints just wrote.
            vh.inputProfitPrice.setHint("止盈价" + formatLimitPrice(openDir, -1, vh.tvNewPrice.getText().toString()));
            vh.tvProfitRange.setText(vh.inputProfitPrice.getHint());
        }

        //止损
        vh.cbLossPricePush.setChecked(true);//勾上默认显示止损
        vh.inputLossPrice.setText(positionLimitOrderDetailSt.getInputLossPrice());
        if (Tools.isEmpty(vh.inputLossPrice.getText().toString())) {
            // Same for stop-loss: a long at close 100 with loss range 5 gives the hint "止损价≤95",
            // which is also copied into the loss range TextView.
            vh.inputLossPrice.setHint("止损价" + formatLimitPrice(openDir, -2, vh.tvNewPrice.getText().toString()));
            vh.tvLossRange.setText(vh.inputLossPrice.getHint());
        }

        //确认按钮
        if (Tools.isEmpty(vh.inputProfitPrice.getText().toString()) && Tools.isEmpty(vh.inputLossPrice.getText().toString())) {
            // 如果没有输入止盈止损 不允许操作
            vh.btnSetLimit.setEnabled(false);
        } else {
            // The set button is enabled when at least one of the two inputs holds text; the
            // selection listeners in bindLimitListeners keep this rule up to date as the user
            // edits.
            vh.btnSetLimit.setEnabled(true);
        }
    }

    /**
     * 绑定价差勾选框和价差输入框
     *
     * @param vh                    ViewHolder
     * @param positionOrderDetailSt
     */
    private void bindTradeRange(ViewHolder vh, PositionOrderDetailState positionOrderDetailSt) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -130916068, new Object[]{vh, positionOrderDetailSt})) {
            $ledeIncementalChange.accessDispatch(this, -130916068, new Object[]{vh, positionOrderDetailSt});
            return;
        }

        // These listeners capture the state object passed for this bind; ticking the box enables
        // the range editor and stores the flag, so the choice is restored on the next bind.
        vh.cbTradeRange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Monitor.onCheckedChanged(buttonView, isChecked)) {
                    return;
                }
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)})) {
                    $ledeIncementalChange.accessDispatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)});
                    return;
                }

                if (isChecked) {
                    vh.editTradeRange.setEnabled(true);
                } else {
                    vh.editTradeRange.setEnabled(false);
                }
                positionOrderDetailSt.setCbTradeRange(isChecked);
            }
        });

        // Gaining focus in the range editor only logs a POSITION_DETAIL_HHT event; it does not
        // change any value.
        vh.editTradeRange.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 371318674, new Object[]{v, new Boolean(hasFocus)})) {
                    $ledeIncementalChange.accessDispatch(this, 371318674, new Object[]{v, new Boolean(hasFocus)});
                    return;
                }

                if (hasFocus) {
                    Galaxy.doEvent("POSITION_DETAIL_HHT", "价差-吊起键盘");
                }
            }
        });
        // Every text change of the range editor is copied into the state as the trade range,
        // including the "0" or the clamped value the watcher below writes.
        vh.editTradeRange.setOnTextChangedListener(new ClearFocusAutoEditText.OnTextChangedListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged2(String text) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -455280228, new Object[]{text})) {
                    $ledeIncementalChange.accessDispatch(this, -455280228, new Object[]{text});
                    return;
                }

                positionOrderDetailSt.setTvPriceRange(text);
            }
        });
        // Removes the watcher added during the previous bind of this recycled row before adding a
        // new one, so only one copy ever runs on the editor.
        if (vh.tradeRangeWatcher != null) {
            vh.editTradeRange.removeTextChangedListener(vh.tradeRangeWatcher);
        }
        vh.tradeRangeWatcher = new TextWatcher() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2013117225, new Object[]{s})) {
                    $ledeIncementalChange.accessDispatch(this, 2013117225, new Object[]{s});
                    return;
                }

                // An emptied editor is reset to "0" with the cursor moved to the end; the setText
                // call runs this watcher again, now with "0", which the else branch leaves
                // unchanged.
                if (TextUtils.isEmpty(s.toString())) {
                    vh.editTradeRange.setText("0");
                    vh.editTradeRange.setSelection(vh.editTradeRange.getText().length());
                } else {
                    // Otherwise one leading zero is dropped and a value above the goods' maximum
                    // is replaced by that maximum, with the cursor moved to the end: with a
                    // maximum of "50", typing "60" leaves "50".
                    trimLeadingZero(s);
                    if (isOverMaxTradeRange(vh.editTradeRange.getText().toString())) {
                        vh.editTradeRange.setText(goodsDetail.getMaxTradeRange());
                        vh.editTradeRange.setSelection(vh.editTradeRange.getText().length());
                    }
                }
            }
        };
        vh.editTradeRange.addTextChangedListener(vh.tradeRangeWatcher);
    }

    /**
     * 设置止盈止损面板中的价格、数量标签和按钮文字
     *
     * @param openDir 开仓方向
     * @param vh      ViewHolder
     */
    private void setPanelLabels(int openDir, ViewHolder vh) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1116810373, new Object[]{openDir, vh})) {
            $ledeIncementalChange.accessDispatch(this, -1116810373, new Object[]{openDir, vh});
            return;
        }

        // Limit panel labels: sell wording for direction 1, buy wording for direction 2, the same
        // button text for both, and no change for any other value.
        switch (openDir) {
            case 1:
                vh.tvLimitPriceText.setText("卖出价格");
                vh.tvLimitAmountText.setText("卖出数量");
                vh.btnSetLimit.setText("设置止盈止损");
                break;
            case 2:
                vh.tvLimitPriceText.setText("买入价格");
                vh.tvLimitAmountText.setText("买入数量");
                vh.btnSetLimit.setText("设置止盈止损");
                break;
            default:
                // nop
        }
    }

    /**
     * 为止盈止损输入框设置输入策略和取值范围
     *
     * @param vh      ViewHolder
     * @param openDir 开仓方向
     */
    private void configureInputStrategy(ViewHolder vh, int openDir) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -83873542, new Object[]{vh, new Integer(openDir)})) {
            $ledeIncementalChange.accessDispatch(this, -83873542, new Object[]{vh, new Integer(openDir)});
            return;
        }

        // Direction 1 lets the take-profit price move only with the plus key and the stop-loss
        // only with minus; any other direction gets the mirror. Modes 11 and 12 are handed to
        // RangedCountWatcher unchanged.
        if (1 == openDir) {
            vh.profitWatcher.setMode(11);
            vh.lossWatcher.setMode(12);
            vh.inputProfitPrice.setMinusEnable(false);
            vh.inputProfitPrice.setPlusEnable(true);
            vh.inputLossPrice.setMinusEnable(true);
            vh.inputLossPrice.setPlusEnable(false);
        } else {
            vh.profitWatcher.setMode(12);
            vh.lossWatcher.setMode(11);
            vh.inputProfitPrice.setMinusEnable(true);
            vh.inputProfitPrice.setPlusEnable(false);
            vh.inputLossPrice.setMinusEnable(false);
            vh.inputLossPrice.setPlusEnable(true);
        }

        // The new watchers are installed on the inputs here, so both must already be assigned to
        // the holder by getChildView before this method runs.
        vh.inputProfitPrice.setInputViewStrategy(vh.profitWatcher);
        vh.inputLossPrice.setInputViewStrategy(vh.lossWatcher);

        // Both watchers trim leading zeros and cap input at nine characters, keeping the value
        // within what Integer.parseInt in the limit listeners can read.
        vh.profitWatcher.setTrimLeadingZero(true);
        vh.lossWatcher.setTrimLeadingZero(true);

        vh.profitWatcher.setMaxLength(9);
        vh.lossWatcher.setMaxLength(9);

        // The bounds are read from tvNewPrice, so that field must already hold the current close
        // price for this order.
        String limitMin = formatLimitPrice(openDir, -2, vh.tvNewPrice.getText().toString());
        String limitMax = formatLimitPrice(openDir, -1, vh.tvNewPrice.getText().toString());

        if (null == vh.profitWatcher || null == vh.lossWatcher) return;

        // substring(1) drops the comparison sign: "≥107" gives 107.0, while for an unsupported
        // ware "0.00" gives 0.
        double max = new Double(limitMax.substring(1));
        double min = new Double(limitMin.substring(1));
        if (openDir == 1) {
            // Long: in the example above take-profit accepts 107 up to Integer.MAX_VALUE and
            // stop-loss anything from 0.
            vh.profitWatcher.setRange((int) max, Integer.MAX_VALUE);//最大值不限
            vh.lossWatcher.setRange(0, Integer.MAX_VALUE);
        } else {
            // Short and any other direction: stop-loss starts at the loss bound, e.g. 105 for
            // close 100 with loss range 5, and take-profit starts at 0.
            vh.profitWatcher.setRange(0, Integer.MAX_VALUE);
            vh.lossWatcher.setRange((int) min, Integer.MAX_VALUE);//最大值不限
        }
    }

    /**
     * 绑定了结数量输入框
     *
     * @param vh                      ViewHolder
     * @param hhtHoldPositionOrderRes 具体持仓业务对象
     */
    private void bindAmountInput(ViewHolder vh, final HHTHoldPositionOrderResult hhtHoldPositionOrderRes) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -964889299, new Object[]{vh, hhtHoldPositionOrderRes})) {
            $ledeIncementalChange.accessDispatch(this, -964889299, new Object[]{vh, hhtHoldPositionOrderRes});
            return;
        }

        // Amounts are stored only while a panel is open; with whichIsShow 0 the value is dropped,
        // and the state is rebuilt anyway on the next bind.
        vh.inputUnwindAmount.setOnSelectPriceOrAmountListener(new TradeBuySaleInputView.OnSelectPriceOrAmountListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onPriceOrAmountSelected(String amount) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1801455604, new Object[]{amount})) {
                    $ledeIncementalChange.accessDispatch(this, -1801455604, new Object[]{amount});
                    return;
                }

                if (hhtHoldPositionOrderRes.getWhichIsShow() != 0) {
                    hhtHoldPositionOrderRes.getPositionOrderDetailState().setInputAmount(amount);
                }
            }
        });
        NumberKeyListener listener = new NumberKeyListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            protected char[] getAcceptedChars() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1658278007, new Object[0])) {
                    return (char[]) $ledeIncementalChange.accessDispatch(this, 1658278007, new Object[0]);
                }

                // Unlike the price inputs, the amount input also accepts a decimal point.
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
            }

            @Override
            public int getInputType() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1282673432, new Object[0])) {
                    return ((Number) $ledeIncementalChange.accessDispatch(this, -1282673432, new Object[0])).intValue();
                }

                return InputType.TYPE_CLASS_NUMBER;
            }
        };
        vh.inputUnwindAmount.setKeyListener(listener);
        // Plus and minus are never blocked here: each press logs an event, clears the quick-amount
        // selection and writes -1 into the state, so the next bind shows no quick option selected.
        vh.inputUnwindAmount.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public boolean isMinusBlocked() {
                boolean isMinusBlocked = false;
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                    isMinusBlocked = (Boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                    return isMinusBlocked;
                }

                isMinusBlocked = false;
                Galaxy.doEvent("POSITION_DETAIL_HHT", "设置数量-加减");
                if (vh.quickAmountInput != null) {
                    vh.quickAmountInput.clearSelection();
                    hhtHoldPositionOrderRes.getPositionOrderDetailState().setQuickAmountView(-1);
                }
                return isMinusBlocked;
            }

            @Override
            public boolean isPlusBlocked() {
                boolean isPlusBlocked = false;
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                    isPlusBlocked = (Boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                    return isPlusBlocked;
                }

                isPlusBlocked = false;
                Galaxy.doEvent("POSITION_DETAIL_HHT", "设置数量-加减");
                if (vh.quickAmountInput != null) {
                    vh.quickAmountInput.clearSelection();
                    // 加减触发，清空选中选项
                    hhtHoldPositionOrderRes.getPositionOrderDetailState().setQuickAmountView(-1);
                }
                return isPlusBlocked;
            }
        });
        // Gaining focus for typing logs an event and clears the quick selection in the same way,
        // since a typed amount no longer matches a preset.
        vh.inputUnwindAmount.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChanged(boolean hasFocus) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1437567364, new Object[]{new Boolean(hasFocus)})) {
                    $ledeIncementalChange.accessDispatch(this, 1437567364, new Object[]{new Boolean(hasFocus)});
                    return;
                }

                if (hasFocus) {
                    Galaxy.doEvent("POSITION_DETAIL_HHT", "数量-吊起键盘");
                    if (vh.quickAmountInput != null) {
                        // 吊起键盘，清空选中
                        vh.quickAmountInput.clearSelection();
                        hhtHoldPositionOrderRes.getPositionOrderDetailState().setQuickAmountView(-1);
                    }
                }
            }
        });
    }

    /**
     * 更新 止盈止损 范围显示TextView
     *
     * @param vh                         ViewHolder
     * @param positionLimitOrderDetailSt
     * @param openDir                    开仓方向
     */
    private void updateRangeHints(ViewHolder vh, PositionLimitOrderDetailState positionLimitOrderDetailSt, int openDir) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1824584947, new Object[]{vh, positionLimitOrderDetailSt, new Integer(openDir)})) {
            $ledeIncementalChange.accessDispatch(this, -1824584947, new Object[]{vh, positionLimitOrderDetailSt, new Integer(openDir)});
            return;
        }

        // Each range TextView shows the full bound text including its sign, e.g. "≤95", when the
        // state flag is set and is blanked otherwise; bindLimitInputs may overwrite it afterwards
        // for an empty input.
        if (positionLimitOrderDetailSt.isTvProfitRange()) {
            vh.tvProfitRange.setText(formatLimitPrice(openDir, -1, vh.tvNewPrice.getText().toString()));//更新止盈范围
        } else {
            vh.tvProfitRange.setText("");
        }

        if (positionLimitOrderDetailSt.isTvLossRange()) {
            vh.tvLossRange.setText(formatLimitPrice(openDir, -2, vh.tvNewPrice.getText().toString()));
        } else {
            vh.tvLossRange.setText("");
        }
    }

    /**
     * 判断是否为hht品种
     *
     * @param wareId
     * @return
     */
    private boolean isSupportedWare(String wareId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -396506688, new Object[]{wareId})) {
            return (boolean) $ledeIncementalChange.accessDispatch(this, -396506688, new Object[]{wareId});
        }

        // Passes the fixed catalog key "hht" with the ware id; every bound in formatLimitPrice
        // depends on this check.
        return WareCatalog.isHhtWare("hht", wareId);
    }

    /**
     * 绑定止盈止损两个输入框的onSelectPriceOrAmountListener & onClickPlusOrMinusListener & OnTextChangeListener
     *
     * @param vh                         ViewHolder
     * @param positionLimitOrderDetailSt
     * @param openDir                    开仓方向
     */
    private void bindLimitListeners(ViewHolder vh, PositionLimitOrderDetailState positionLimitOrderDetailSt, int openDir) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2026192392, new Object[]{vh, positionLimitOrderDetailSt, new Integer(openDir)})) {
            $ledeIncementalChange.accessDispatch(this, -2026192392, new Object[]{vh, positionLimitOrderDetailSt, new Integer(openDir)});
            return;
        }

        // Selecting a take-profit price refreshes the set button, shows or hides the range hint
        // and saves the price into the limit state; the stop-loss listener below does the same for
        // its input.
        vh.inputProfitPrice.setOnSelectPriceOrAmountListener(new TradeBuySaleInputView.OnSelectPriceOrAmountListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onPriceOrAmountSelected(String amount) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1801455604, new Object[]{amount})) {
                    $ledeIncementalChange.accessDispatch(this, -1801455604, new Object[]{amount});
                    return;
                }

                // Both inputs are checked so the set button stays enabled while either one holds
                // text.
                if (Tools.isEmpty(vh.inputProfitPrice.getText()) && Tools.isEmpty(vh.inputLossPrice.getText())) {
                    // 如果两个都为空 不允许操作
                    vh.btnSetLimit.setEnabled(false);
                } else {
                    vh.btnSetLimit.setEnabled(true);
                }

                // An empty input hides the hint with INVISIBLE so the layout keeps its space; a
                // non-empty one also sets the flag that updateRangeHints reads on the next bind.
                if (Tools.isEmpty(vh.inputProfitPrice.getText())) {//如果为空则隐藏范围提示
                    vh.tvProfitRange.setVisibility(View.INVISIBLE);
                } else {
                    vh.tvProfitRange.setVisibility(View.VISIBLE);
                    positionLimitOrderDetailSt.setTvProfitRange(true);
                }
                //修改panel状态
                positionLimitOrderDetailSt.setInputProfitPrice(amount);
            }
        });
        vh.inputLossPrice.setOnSelectPriceOrAmountListener(new TradeBuySaleInputView.OnSelectPriceOrAmountListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onPriceOrAmountSelected(String amount) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1801455604, new Object[]{amount})) {
                    $ledeIncementalChange.accessDispatch(this, -1801455604, new Object[]{amount});
                    return;
                }

                if (Tools.isEmpty(vh.inputProfitPrice.getText()) && Tools.isEmpty(vh.inputLossPrice.getText())) {
                    // 如果两个都为空 不允许操作
                    vh.btnSetLimit.setEnabled(false);
                } else {
                    vh.btnSetLimit.setEnabled(true);
                }

                if (Tools.isEmpty(vh.inputLossPrice.getText())) {//如果为空
                    vh.tvLossRange.setVisibility(View.INVISIBLE);
                } else {
                    vh.tvLossRange.setVisibility(View.VISIBLE);
                    positionLimitOrderDetailSt.setTvLossRange(true);
                }
                // The price is saved last, after the button and hint have been updated from the
                // inputs' current text.
                positionLimitOrderDetailSt.setInputLossPrice(amount);
            }
        });
        // Take-profit plus/minus handlers return true when they wrote the value themselves and
        // false otherwise; both compare the input with the take-profit bound for the current
        // close.
        vh.inputProfitPrice.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public boolean isMinusBlocked() {
                boolean canClick = true;
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                    canClick = (Boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                    return canClick;
                }

                canClick = true;
                // The bound for the current close; for a short at close 100 with range 5 and
                // spread 2 it is 93.
                String limit = formatLimitPrice(openDir, -1, vh.tvNewPrice.getText().toString());
                double maxVal = new Double(limit.substring(1));
                // An empty input is filled with the bound first, whatever the direction.
                if (TextUtils.isEmpty(vh.inputProfitPrice.getText().toString())) {
                    vh.inputProfitPrice.setText("" + (int) maxVal);
                } else if (openDir == 2 && Integer.parseInt(vh.inputProfitPrice.getText().toString()) > maxVal) {
                    // A short take-profit above the bound, e.g. 95 against 93, is pulled down to
                    // 93.
                    vh.inputProfitPrice.setText("" + (int) maxVal);
                } else {
                    canClick = false;
                }
                return canClick;
            }

            @Override
            public boolean isPlusBlocked() {
                boolean canClick = true;
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                    canClick = (Boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                    return canClick;
                }

                canClick = true;
                // Same bound as the minus handler; the fill and clamp rules mirror it for the plus
                // key.
                String limit = formatLimitPrice(openDir, -1, vh.tvNewPrice.getText().toString());
                double maxVal = new Double(limit.substring(1));
                if (TextUtils.isEmpty(vh.inputProfitPrice.getText().toString())) {
                    vh.inputProfitPrice.setText("" + (int) maxVal);
                } else if (!TextUtils.isEmpty(vh.inputProfitPrice.getText().toString()) && openDir != 2
                        && Integer.parseInt(vh.inputProfitPrice.getText().toString()) < maxVal) {
                    // A non-short take-profit below the bound, e.g. 104 against 107, is raised to
                    // 107.
                    vh.inputProfitPrice.setText("" + (int) maxVal);
                } else {
                    canClick = false;
                }
                return canClick;
            }
        });
        vh.inputProfitPrice.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -911207953, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -911207953, new Object[0]);
                    return;
                }

                // Runs after each text change of the take-profit input; only shorts are checked.
                String limit = formatLimitPrice(openDir, -1, vh.tvNewPrice.getText().toString());
                if (openDir == 2) {
                    if (!TextUtils.isEmpty(limit.substring(1)) && !TextUtils.isEmpty(vh.inputProfitPrice.getText().toString())) {
                        // Once a short take-profit reaches or passes the bound, e.g. 93 or more
                        // against 93, the plus key is disabled and profitWatcher validation is
                        // switched off.
                        if (Integer.parseInt(vh.inputProfitPrice.getText().toString()) >= new Double(limit.substring(1))) {
                            vh.inputProfitPrice.setPlusEnable(false);
                            vh.profitWatcher.setValidationDisabled(true);
                        }
                    }
                }
            }
        });
        // Stop-loss plus/minus mirror the take-profit handlers, using the stop-loss bound and
        // swapping which direction each clamp applies to.
        vh.inputLossPrice.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public boolean isMinusBlocked() {
                boolean canClick = true;
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                    canClick = (Boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                    return canClick;
                }

                canClick = true;
                // For a long at close 100 with loss range 5 the bound is 95.
                String limit = formatLimitPrice(openDir, -2, vh.tvNewPrice.getText().toString());
                double minVal = new Double(limit.substring(1));
                if (TextUtils.isEmpty(vh.inputLossPrice.getText().toString())) {
                    vh.inputLossPrice.setText("" + (int) minVal);
                } else if (openDir == 1 && Integer.parseInt(vh.inputLossPrice.getText().toString()) > minVal) {
                    // A long stop-loss above the bound, e.g. 98 against 95, is lowered to 95.
                    vh.inputLossPrice.setText("" + (int) minVal);
                } else {
                    canClick = false;
                }
                return canClick;
            }

            @Override
            public boolean isPlusBlocked() {
                boolean canClick = true;
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                    canClick = (Boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                    return canClick;
                }

                canClick = true;
                String limit = formatLimitPrice(openDir, -2, vh.tvNewPrice.getText().toString());
                double minVal = new Double(limit.substring(1));
                if (TextUtils.isEmpty(vh.inputLossPrice.getText().toString())) {
                    vh.inputLossPrice.setText("" + (int) minVal);
                } else if (!TextUtils.isEmpty(vh.inputLossPrice.getText().toString()) && openDir != 1
                        && Integer.parseInt(vh.inputLossPrice.getText().toString()) < minVal) {
                    // A non-long stop-loss below the bound, e.g. 103 against 105 for a short, is
                    // raised to 105.
                    vh.inputLossPrice.setText("" + (int) minVal);
                } else {
                    canClick = false;
                }
                return canClick;
            }
        });
        vh.inputLossPrice.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -911207953, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -911207953, new Object[0]);
                    return;
                }

                // Only longs are checked: once the stop-loss reaches or passes the bound, the plus
                // key is disabled and lossWatcher validation is switched off.
                String limit = formatLimitPrice(openDir, -2, vh.tvNewPrice.getText().toString());
                if (openDir == 1) {
                    if (!TextUtils.isEmpty(limit.substring(1)) && !TextUtils.isEmpty(vh.inputLossPrice.getText().toString())) {
                        if (Integer.parseInt(vh.inputLossPrice.getText().toString()) >= new Double(limit.substring(1))) {
                            vh.inputLossPrice.setPlusEnable(false);
                            vh.lossWatcher.setValidationDisabled(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * 返回持仓ID到其子View弱引用列表的映射
     *
     * @return
     */
    public Map<String, List<WeakReference<View>>> getViewRefs() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1993248804, new Object[0])) {
            return (Map<String, List<WeakReference<View>>>) $ledeIncementalChange.accessDispatch(this, 1993248804, new Object[0]);
        }

        // Returns the live map rather than a copy; getChildView changes it while synchronized on
        // it, and any reference may already be cleared, so get() on an entry can return null.
        return viewRefs;
    }

    /**
     * 判断输入的价差是否超过商品允许的最大价差
     *
     * @return
     */
    public boolean isOverMaxTradeRange(String tradeRange) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -940224662, new Object[]{tradeRange})) {
            return (boolean) $ledeIncementalChange.accessDispatch(this, -940224662, new Object[]{tradeRange});
        }

        // True only when the parsed input is strictly greater than the parsed goods maximum, so
        // "50" against a maximum of "50" is accepted and "51" is not; without goodsDetail nothing
        // counts as over.
        if (goodsDetail != null && Tools.parseInt(goodsDetail.getMaxTradeRange(), 80) < Tools.parseInt(tradeRange, 0)) {
            return true;
        }

        return false;
    }

    /**
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's title first, then the child at that index in the title's list.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -82543419, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) {
            return $ledeIncementalChange.accessDispatch(this, -82543419, new Object[]{new Integer(groupPosition), new Integer(childPosition)});
        } else
            return childMap.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1078680196, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) {
            // Ids are plain child positions, consistent with hasStableIds returning false.
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1078680196, new Object[]{new Integer(groupPosition), new Integer(childPosition)})).longValue();
        } else
            return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 62417233, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, 62417233, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent});
        }

        // The whole bind runs under viewRefs's monitor, the same map getViewRefs exposes, so code
        // synchronizing on it never sees a registration half moved.
        synchronized (viewRefs) {
            View view = null;

            HHTHoldPositionOrderResult hhtHoldPositionOrder = (HHTHoldPositionOrderResult) getChild(groupPosition, childPosition);

            // openDir 1 is a long (buy) position and 2 a short (sell), matching the checks in
            // every helper below.
            int openDir = hhtHoldPositionOrder.getOpenDirector();
            String wareId = hhtHoldPositionOrder.getWareId();
            final int holdQuantity = hhtHoldPositionOrder.getHoldQuantity();

            //初始化
            final PositionLimitOrderDetailState positionLimitOrderDetailSt = new PositionLimitOrderDetailState();
            // New state objects on every bind; applyWhichIsShow decides whether they replace what
            // the order already holds.
            final PositionOrderDetailState positionOrderDetailSt = new PositionOrderDetailState();

            ViewHolder vh = null;
            if (null == convertView) {
                // New row: look up all widgets once, keep the holder as the view's tag, and
                // register the view under the order's ID.
                view = LayoutInflater.from(context).inflate(R.layout.item_hold_detail_child_hht, parent, false);
                vh = new ViewHolder();
                bindViews(vh, hhtHoldPositionOrder, view);
                view.setTag(vh);
                // 增加持仓ID对view的弱引用
                List<WeakReference<View>> refs = viewRefs.get(vh.holdPositionId);
                // The first row for an ID creates its list; further rows for the same ID are
                // appended to it.
                if (null == refs) {
                    refs = new ArrayList<WeakReference<View>>();
                    viewRefs.put(vh.holdPositionId, refs);
                }
                refs.add(new WeakReference<View>(view));

            } else {
                // Recycled row: the holder comes from the tag set when it was inflated.
                view = convertView;
                vh = (ViewHolder) view.getTag();
                // When the row was registered under another ID, its weak reference is taken out of
                // the old list and added to the list for the new ID.
                if (hhtHoldPositionOrder.getHoldPositionID() != vh.holdPositionId) {//说明holdPositionID发生了变化
                    //需要去掉其旧引用，增加其新引用
                    List<WeakReference<View>> refs = viewRefs.get(vh.holdPositionId);
                    // Walks the list backward and removes only the first entry whose referent is
                    // this view; entries whose views were already collected return null and are
                    // left in place.
                    if (null != refs) {
                        // 倒序遍历，删除时不影响后续下标
                        for (int k = refs.size() - 1; k >= 0; --k) {
                            if (view.equals(refs.get(k).get())) {
                                refs.remove(k);
                                break;
                            }
                        }
                    }
                    // The holder now carries the new ID, so the next recycle compares against it.
                    vh.holdPositionId = hhtHoldPositionOrder.getHoldPositionID();
                    refs = viewRefs.get(vh.holdPositionId);
                    if (null == refs) {
                        refs = new ArrayList<WeakReference<View>>();
                        viewRefs.put(vh.holdPositionId, refs);
                    }
                    refs.add(new WeakReference<View>(view));
                }
            }

            //买卖标签，商品名称
            bindTradeButton(openDir, vh, hhtHoldPositionOrder);
            //盈亏，盈亏率
            bindProfitLoss(vh, hhtHoldPositionOrder);

            //hht品种的止盈止损输入框只允许输入数字
            if (isSupportedWare(wareId)) {
                // Both branches fill the same summary fields; only supported wares also get the
                // digits-only key listener on the price inputs.
                vh.tvAmount.setText(hhtHoldPositionOrder.getHoldQuantity() + "手");
                vh.tvNewPrice.setText(Arith.getFormatDoubleString0(hhtHoldPositionOrder.getClosePrice()));
                vh.tvCost.setText(Arith.getFormatDoubleString0(hhtHoldPositionOrder.getHoldPositionPrice()));
                vh.tvOpenPrice.setText(Arith.getFormatDoubleString0(hhtHoldPositionOrder.getOpenPrice()));
                if (openDir == 1)//买
                    vh.tvBbPrice.setText(Arith.getFormatDoubleStringUp0(hhtHoldPositionOrder.getBbPrice()));
                else
                    vh.tvBbPrice.setText(Arith.getFormatDoubleStringDown0(hhtHoldPositionOrder.getBbPrice()));
                // A non-positive price shows the "——" placeholder, which the hiding below and
                // applyWhichIsShow both test for.
                vh.tvProfitPrice.setText(hhtHoldPositionOrder.gettPPrice() > 0 ? Arith.getFormatDoubleString0(hhtHoldPositionOrder.gettPPrice()) : "——");
                vh.tvLossPrice.setText(hhtHoldPositionOrder.getsLPrice() > 0 ? Arith.getFormatDoubleString0(hhtHoldPositionOrder.getsLPrice()) : "——");
                bindNumberKeyListener(vh);
            } else {//不支持的商品
                vh.tvAmount.setText(hhtHoldPositionOrder.getHoldQuantity() + "手");
                vh.tvNewPrice.setText(Arith.getFormatDoubleString0(hhtHoldPositionOrder.getClosePrice()));
                vh.tvCost.setText(Arith.getFormatDoubleString0(hhtHoldPositionOrder.getHoldPositionPrice()));
                vh.tvOpenPrice.setText(Arith.getFormatDoubleString0(hhtHoldPositionOrder.getOpenPrice()));
                if (openDir == 1)//买
                    vh.tvBbPrice.setText(Arith.getFormatDoubleStringUp0(hhtHoldPositionOrder.getBbPrice()));
                else
                    vh.tvBbPrice.setText(Arith.getFormatDoubleStringDown0(hhtHoldPositionOrder.getBbPrice()));
                vh.tvProfitPrice.setText(hhtHoldPositionOrder.gettPPrice() > 0 ? Arith.getFormatDoubleString0(hhtHoldPositionOrder.gettPPrice()) : "——");
                vh.tvLossPrice.setText(hhtHoldPositionOrder.getsLPrice() > 0 ? Arith.getFormatDoubleString0(hhtHoldPositionOrder.getsLPrice()) : "——");
            }

            //赋值完毕后
            if (vh.tvProfitPrice.getText().toString().equalsIgnoreCase("——")) {//主要控制隐藏
                // Runs after bindProfitLoss, which may have just made this button visible; a
                // missing price hides only its own button.
                vh.tvProfitBtn.setVisibility(View.GONE);
            }
            if (vh.tvLossPrice.getText().toString().equalsIgnoreCase("——")) {
                vh.tvLossBtn.setVisibility(View.GONE);
            }

            //止盈、止损按钮点击回调
            vh.tvProfitBtn.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    // Forwards the take-profit button click with the positions captured at this
                    // bind.
                    listener.onOperate(groupPosition, childPosition, R.id.tv_profit_btn);
                    Monitor.onViewClickEnd(null);
                }
            });
            vh.tvLossBtn.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    listener.onOperate(groupPosition, childPosition, R.id.tv_loss_btn);
                    Monitor.onViewClickEnd(null);
                }
            });

            // tvSetupTime shows only the time of day of the open date.
            vh.tvSetupTime.setText(dateFormat.format(hhtHoldPositionOrder.getOpenDate()));
            // Operate handlers capture this order object, so toggling writes whichIsShow straight
            // into it before the rebind.
            bindOperateClicks(vh, hhtHoldPositionOrder, groupPosition, childPosition);

            // 根据是否展开止盈止损和了结面板，显示不同的数据
            applyWhichIsShow(hhtHoldPositionOrder, vh, positionOrderDetailSt, positionLimitOrderDetailSt, holdQuantity);

            // Read back after applyWhichIsShow, which leaves both non-null; the helpers below
            // share these objects, so user input lands in the order itself and survives rebinds
            // while its panel stays open.
            final PositionOrderDetailState positionOrderDetailState = hhtHoldPositionOrder.getPositionOrderDetailState();
            final PositionLimitOrderDetailState positionLimitOrderDetailState = hhtHoldPositionOrder.getPositionLimitOrderDetailState();


            bindAmountInput(vh, hhtHoldPositionOrder);

            // Shows the saved amount as a whole number through the "#0" pattern.
            vh.inputUnwindAmount.setText(Arith.getFormatDoubleString(positionOrderDetailState.getInputAmount(), "#0"));
            // Restores the quick option saved in the state; -1 after manual edits shows nothing
            // selected.
            vh.quickAmountInput.setSelectedIndex(positionOrderDetailState.getQuickAmountView());//动态与adapter state绑定
            // Listeners are attached before setChecked and setText, so these two calls run through
            // the new handlers and may clamp the range.
            bindTradeRange(vh, positionOrderDetailState);
            vh.cbTradeRange.setChecked(positionOrderDetailState.isCbTradeRange());
            vh.editTradeRange.setText(positionOrderDetailState.getTvPriceRange());
            // New watchers for each bind; they must be assigned to the holder before
            // configureInputStrategy, which reads them from there.
            RangedCountWatcher topAppenderg = new RangedCountWatcher(vh.inputProfitPrice);
            RangedCountWatcher topAppendner = new RangedCountWatcher(vh.inputLossPrice);
            vh.profitWatcher = topAppenderg;
            vh.lossWatcher = topAppendner;


            /**
             * 止盈止损面板
             */
            configureInputStrategy(vh, openDir);
            // Order matters: listeners first, then updateRangeHints writes the hints from the
            // state, then bindLimitInputs restores typed prices and, for an empty input,
            // overwrites the hint with the label plus bound.
            bindLimitListeners(vh, positionLimitOrderDetailState, openDir);
            updateRangeHints(vh, positionLimitOrderDetailState, openDir);
            bindLimitInputs(vh, positionLimitOrderDetailState, openDir);

            /**
             * 了结Unwind面板
             */
            bindPanelLabels(openDir, vh);

            // The unwind price label copies the close price text from tvNewPrice.
            vh.tvUnwindPrice.setText(vh.tvNewPrice.getText());
            // A new PriceInputWatcher replaces the amount input's strategy on each bind; the two
            // casts read back that same instance.
            PriceInputWatcher priceInputWatcher = new PriceInputWatcher(vh.inputUnwindAmount);
            priceInputWatcher.setStep(1.0);
            vh.inputUnwindAmount.setInputViewStrategy(priceInputWatcher);
            ((PriceInputWatcher) vh.inputUnwindAmount.getInputViewStrategy()).setIntegerMode();
            ((PriceInputWatcher) vh.inputUnwindAmount.getInputViewStrategy()).setMaxPrice(holdQuantity);
            priceInputWatcher.setMinPrice(1);

            // The hint names the upper limit, e.g. "最大值10" for a 10-lot position.
            vh.inputUnwindAmount.setHint("最大值" + holdQuantity);

            // Both amount helpers are rebound each time so they capture this bind's quantity and
            // state.
            bindAllAmountButton(vh, holdQuantity);
            bindQuickAmountInput(vh, holdQuantity, positionOrderDetailState);
            //价差说明
            vh.ivTradeRangeHelp.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    // Forwards the help icon click for the trade range.
                    listener.onOperate(groupPosition, childPosition, R.id.operate_panel_image_trade_range_help);
                    Monitor.onViewClickEnd(null);
                }
            });
            //Unwind
            vh.btnUnwind.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    // Forwards the unwind click; the amount and trade range the user set are kept
                    // in the order's PositionOrderDetailState.
                    listener.onOperate(groupPosition, childPosition, R.id.operate_panel_btn_unwind);
                    Monitor.onViewClickEnd(null);
                }
            });

            setPanelLabels(openDir, vh);
            // The limit panel shows the current close price and the full hold quantity in lots.
            vh.tvLimitPrice.setText(vh.tvNewPrice.getText());
            vh.tvLimitAmount.setText(hhtHoldPositionOrder.getHoldQuantity() + "手");
            vh.btnSetLimit.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }

                    // Forwards the set-limit click; the prices typed are saved in the order's
                    // PositionLimitOrderDetailState.
                    listener.onOperate(groupPosition, childPosition, R.id.operate_panel_btn);
                    Monitor.onViewClickEnd(null);
                }
            });

            //item之间的分割线，只有最后一个item显示
            if (!isLastChild) {
                // The divider shows only under the last child of a group.
                vh.parentDivider.setVisibility(View.GONE);
            } else {
                vh.parentDivider.setVisibility(View.VISIBLE);
            }

            return view;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -187832075, new Object[]{new Integer(groupPosition)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -187832075, new Object[]{new Integer(groupPosition)})).intValue();
        } else
            return childMap.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -584471713, new Object[]{new Integer(groupPosition)})) {
            return $ledeIncementalChange.accessDispatch(this, -584471713, new Object[]{new Integer(groupPosition)});
        } else
            return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 265063232, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 265063232, new Object[0])).intValue();
        } else
            return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1412619764, new Object[]{new Integer(groupPosition)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1412619764, new Object[]{new Integer(groupPosition)})).longValue();
        } else
            return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1515104435, new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, -1515104435, new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView, parent});
        }

        // Group row: the title text plus an expanded or collapsed indicator.
        String groupTitle = (String) getGroup(groupPosition);

        View view;
        if (null != convertView) {
            view = convertView;
        } else {
            // Inflates with the app-wide context from AppContextHolder rather than the adapter's
            // context field.
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
            view = inflater.inflate(R.layout.item_hold_detail_group_hht, parent, false);
        }

        RelativeLayout relativeLayout = (RelativeLayout) view;
        TextView tvGroup = (TextView) relativeLayout.findViewById(R.id.tv_group);
        ImageView indicatorGroup = (ImageView) relativeLayout.findViewById(R.id.indicator_group);
        tvGroup.setText(groupTitle);
        // The indicator background is set on every bind, so a recycled group view always matches
        // its current expanded state.
        if (isExpanded) {
            indicatorGroup.setBackgroundResource(R.drawable.group_indicator_hht_on);
        } else {
            indicatorGroup.setBackgroundResource(R.drawable.group_indicator_hht_off);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 892414734, new Object[0])) {
            // Ids are positions, so they are declared unstable.
            return (boolean) $ledeIncementalChange.accessDispatch(this, 892414734, new Object[0]);
        } else
            return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -870566605, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) {
            // Child rows report as not selectable; their controls handle clicks through the
            // listeners set in getChildView.
            return (boolean) $ledeIncementalChange.accessDispatch(this, -870566605, new Object[]{new Integer(groupPosition), new Integer(childPosition)});
        } else
            return false;
    }

}
