/*
 * Backs an expandable list of closed positions: the caller supplies group titles and a map from
 * each title to its closed orders, and the list calls back for counts, items and row views. Child
 * rows are filled from HHTClosePositionOrderResult fields, which cover direction, profit and loss,
 * weight, prices, dates and close type, with formatting chosen by partner id and by whether
 * WareCatalog recognises the ware. For partner "hht" each row also shows two fees from
 * calcChargeFee, worked out from the price texts the row has just displayed. Rows whose close type
 * is 5 open a fixed explanatory dialog through showForceCloseDialog when tapped.
 */
package com.netease.plugintrade.trade.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.format.NumberFormats;
import com.netease.plugintrade.util.WareCatalog;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.hht.HHTClosePositionOrderResult;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.evvilix.plugin.trade.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class ClosePositionAdapter extends BaseExpandableListAdapter {
    /**
     * Every method below checks this static hook first; when it is set and isNeedPatch accepts the
     * method's number and arguments, accessDispatch runs instead and its result is returned in
     * place of the method body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss");

    private final List<String> groups;
    private final Map<String, List<IOrder>> childrenByGroup;
    private final Context context;
    /**
     * Set to true the first time a child row is inflated from item_hht_close_position and never
     * reset, so it is an adapter-wide flag rather than a per-row one; it decides whether
     * ViewHolder looks up tvDeliveryClose and whether close type 6 shows that label.
     */
    private boolean hhtLayout;
    /**
     * Read once when the instance is created, before the constructor body runs; later changes to
     * the current partner are not seen by the checks that use this field.
     */
    protected final String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    /**
     * Shared by every row whose close type is 5; getChildView attaches it to that row's
     * force-close area and removes it from rows of other types.
     */
    private View.OnClickListener deliveryCloseListener = new View.OnClickListener() {
        static LedeIncementalChange $ledeIncementalChange;

        @Override
        @TransformedDCSDK
        public void onClick(View v) {
            // When Monitor.onViewClick returns true the click is ended and consumed here, so no
            // dialog is shown.
            if (Monitor.onViewClick(v)) {
                Monitor.onViewClickEnd(null);
                return;
            }
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                Monitor.onViewClickEnd(null);
                return;
            }
            showForceCloseDialog();
            Monitor.onViewClickEnd(null);
        }
    };

    /**
     * The result list is not kept; the adapter reads groups and childrenByGroup by reference on
     * every call, so each group title must have a list in the map or the count and item lookups
     * fail.
     */
    public ClosePositionAdapter(Context context, List<IOrder> result, List<String> groups,
                                Map<String, List<IOrder>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    /**
     * Returns the goods' hand weight, using 0.1 both when no detail is given and as the fallback
     * passed to Tools.parseDouble.
     */
    private double parseHandWeight(HHTGoodsDetail hhtGoodsDetail) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1444977341, new Object[]{hhtGoodsDetail})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1444977341, new Object[]{hhtGoodsDetail})).doubleValue();
        }
        return hhtGoodsDetail != null ? Tools.parseDouble(hhtGoodsDetail.getHandWeight(), 0.1) : 0.1;
    }

    /**
     * Shows a fixed explanatory message with a single negative button whose label comes from a
     * string resource and which has no click handler.
     */
    private void showForceCloseDialog() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1097142069, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1097142069, new Object[0]);
            return;
        }
        // Nothing is shown without a context, or when the partner id is not "hht" in any letter
        // case.
        if (context == null || !"hht".equalsIgnoreCase(this.partnerId)) {
            return;
        }
        Monitor.showDialog(new CustomAlertDialog.Builder(context).setMessage("由于持仓风险率达到50%，被龙商华泰系统强制了结；强制了结是交易中心的交易规则之一，是为了客户不至于亏损更多而设置的。").setNegativeButton(context.getString(2131230876), null).create());
    }

    /**
     * Decides which number format getChildView uses, by asking WareCatalog about the ware under
     * partner "hht".
     */
    private boolean isWareSupported(String wareId) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 890385953, new Object[]{wareId})) ? WareCatalog.isHhtWare("hht", wareId) : ((Boolean) $ledeIncementalChange.accessDispatch(this, 890385953, new Object[]{wareId})).booleanValue();
    }

    /**
     * Multiplies the ware's charge rate by price, hand weight and quantity through Arith.mul,
     * returning 0.0 when no goods detail is passed; the fallbacks handed to the parsers are 0 for
     * quantity, 0.01 for price and 0.0008 for the rate.
     */
    public double calcChargeFee(String strHoldPrice, String strTotalWeight, HHTGoodsDetail hhtGoodsDetail) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1424840304, new Object[]{strHoldPrice, strTotalWeight, hhtGoodsDetail})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1424840304, new Object[]{strHoldPrice, strTotalWeight, hhtGoodsDetail})).doubleValue();
        }
        double charge = 0.0d;
        if (hhtGoodsDetail != null) {
            int totalWeight = Tools.parseInt(strTotalWeight, 0);
            double holdPrice = Tools.parseDouble(strHoldPrice, 0.01d);
            double handWeight = parseHandWeight(hhtGoodsDetail);
            // The rate comes from the shared HHTGoodsDetailsMap entry for the ware, not from the
            // passed detail itself. Example: rate 0.0008, price 3000, hand weight 0.1 and quantity
            // 2 give 0.0008 × 3000 = 2.4, × 0.1 = 0.24, × 2 = 0.48.
            charge = Arith.mul(Arith.mul(Arith.mul(Tools.parseDouble(HHTGoodsDetailsMap.getInstance().get(hhtGoodsDetail.getWareId()).getChargeRate(), 0.0008d), holdPrice), handWeight), totalWeight);
        }
        return charge;
    }

    /**
     * Looks the title up by position and then the order by position in that title's list;
     * getChildView casts the result, so every child must be an HHTClosePositionOrderResult.
     */
    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -82543419, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) ? this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition) : $ledeIncementalChange.accessDispatch(this, -82543419, new Object[]{new Integer(groupPosition), new Integer(childPosition)});
    }

    /**
     * Ids are just positions, matching hasStableIds returning false.
     */
    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1078680196, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) ? childPosition : ((Number) $ledeIncementalChange.accessDispatch(this, -1078680196, new Object[]{new Integer(groupPosition), new Integer(childPosition)})).longValue();
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 62417233, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, 62417233, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent});
        }
        // A row is inflated when nothing is recycled or the recycled holder is flagged reusable;
        // otherwise the tagged holder is reused and all its fields are overwritten below.
        if (convertView == null || ((ViewHolder) convertView.getTag()).reusable) {
            if ("hht".equalsIgnoreCase(this.partnerId)) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_hht_close_position, parent, false);
                this.hhtLayout = true;
            }
            holder = new ViewHolder(convertView, this.hhtLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HHTClosePositionOrderResult child = (HHTClosePositionOrderResult) getChild(groupPosition, childPosition);
        // Direction 1 gives the buy label and background, and any other value gives the sale ones.
        int type = child.getCloseDirector();
        holder.tvType.setText(this.context.getString(type == 1 ? R.string.trade_trade_buy : R.string.trade_trade_sale));
        holder.tvProduct.setText(child.getWareName());
        holder.tvType.setBackgroundResource(type == 1 ? R.drawable.buy_bg : R.drawable.sell_bg);
        // Hidden first on every bind because rows are recycled; only the close-type-6 branch below
        // shows it again.
        holder.tvDeliveryClose.setVisibility(View.GONE);
        // Zero uses a neutral color with no sign, positive is red with a leading "+", and negative
        // is green and keeps its own minus sign. A NaN value matches none of the three tests, so a
        // recycled row keeps its earlier text and color.
        if (child.getClosePl() == 0.0d) {
            holder.tvProfit.setTextColor(this.context.getResources().getColor(2131558421));
            holder.tvProfit.setText(Tools.splitNumber(String.valueOf(NumberFormats.formatTwoDecimals(child.getClosePl()))));
        } else if (child.getClosePl() > 0.0d) {
            holder.tvProfit.setTextColor(this.context.getResources().getColor(R.color.trade_color_std_red));
            holder.tvProfit.setText("+" + Tools.splitNumber(String.valueOf(NumberFormats.formatTwoDecimals(child.getClosePl()))));
        } else if (child.getClosePl() < 0.0d) {
            holder.tvProfit.setTextColor(this.context.getResources().getColor(R.color.trade_color_std_green));
            holder.tvProfit.setText(Tools.splitNumber(String.valueOf(NumberFormats.formatTwoDecimals(child.getClosePl()))));
        }
        // Same three-way colour and sign rule as the amount, with the rate wrapped as "(+1.25%)"
        // and similar.
        if (child.getClosePlRate() == 0.0d) {
            holder.tvProfitPer.setTextColor(this.context.getResources().getColor(2131558421));
            holder.tvProfitPer.setText("(" + NumberFormats.formatTwoDecimals(child.getClosePlRate()) + "%)");
        } else if (child.getClosePlRate() > 0.0d) {
            holder.tvProfitPer.setTextColor(this.context.getResources().getColor(R.color.trade_color_std_red));
            holder.tvProfitPer.setText("(+" + NumberFormats.formatTwoDecimals(child.getClosePlRate()) + "%)");
        } else if (child.getClosePlRate() < 0.0d) {
            holder.tvProfitPer.setTextColor(this.context.getResources().getColor(R.color.trade_color_std_green));
            holder.tvProfitPer.setText("(" + NumberFormats.formatTwoDecimals(child.getClosePlRate()) + "%)");
        }
        // Recognised wares show prices cut to whole numbers by the int cast, so 3000.9 shows
        // "3000", and weight with one decimal; other wares show prices with two decimals and
        // weight with three.
        if (isWareSupported(child.getWareId())) {
            holder.tvValueLeft1.setText(NumberFormats.formatOneDecimal(child.getTotalWeight()) + "kg");
            // For partner "hht" (exact, case-sensitive match) the weight text is replaced by the
            // quantity cut to a whole number with a hand suffix, and the left key label is
            // replaced too.
            if ("hht".equals(this.partnerId)) {
                holder.tvValueLeft1.setText(((int) child.getTotalWeight()) + "手");
                holder.tvKeyLeft1.setText("总数量");
            }
            holder.tvValueRight1.setText(String.valueOf((int) child.getClosePrice()));
            holder.tvValueLeft2.setText(String.valueOf((int) child.getHoldPrice()));
            holder.tvValueRight2.setText(String.valueOf((int) child.getOpenPrice()));
        } else {
            holder.tvValueLeft1.setText(NumberFormats.formatThreeDecimals(child.getTotalWeight()) + "kg");
            if ("hht".equals(this.partnerId)) {
                holder.tvValueLeft1.setText(((int) child.getTotalWeight()) + "手");
                holder.tvKeyLeft1.setText("总数量");
            }
            holder.tvValueRight1.setText(NumberFormats.formatTwoDecimals(child.getClosePrice()));
            holder.tvValueLeft2.setText(NumberFormats.formatTwoDecimals(child.getHoldPrice()));
            holder.tvValueRight2.setText(NumberFormats.formatTwoDecimals(child.getOpenPrice()));
        }
        String closeDate;
        String OpenDate;
        String OpenTime;
        // The partner id is fetched again here rather than taken from the field; "hht" timestamps
        // go through hhtTimeStampToDate, others through timeStampToDate. The close column shows
        // time only, and the open column shows month-day and time.
        if ("hht".equals(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
            closeDate = TimeUtils.hhtTimeStampToDate(child.getCloseDate(), "HH:mm:ss");
            OpenDate = TimeUtils.hhtTimeStampToDate(child.getOpenDate(), "MM-dd");
            OpenTime = TimeUtils.hhtTimeStampToDate(child.getOpenDate(), "HH:mm:ss");
        } else {
            closeDate = TimeUtils.timeStampToDate(child.getCloseDate(), "HH:mm:ss");
            OpenDate = TimeUtils.timeStampToDate(child.getOpenDate(), "MM-dd");
            OpenTime = TimeUtils.timeStampToDate(child.getOpenDate(), "HH:mm:ss");
        }
        holder.tvValueLeft3.setText(closeDate);
        holder.tvValueRight3.setText(OpenDate + " " + OpenTime);
        // Type 5 shows the force-close area and wires it to the dialog listener. Type 6 shows the
        // delivery label only when the hht layout is in use. Every other case hides the area and
        // clears its listener so a recycled row cannot keep a stale one.
        if (5 == child.getCloseType()) {
            holder.llForceClose.setVisibility(View.VISIBLE);
            holder.llForceClose.setOnClickListener(this.deliveryCloseListener);
        } else if (6 != child.getCloseType() || !this.hhtLayout) {
            holder.llForceClose.setVisibility(View.GONE);
            holder.llForceClose.setOnClickListener(null);
        } else {
            holder.tvDeliveryClose.setVisibility(View.VISIBLE);
            holder.llForceClose.setVisibility(View.GONE);
            holder.llForceClose.setOnClickListener(null);
        }
        // This must run after the price columns are filled, because the fee inputs are read back
        // from the close-price and open-price texts. A ware with no entry in HHTGoodsDetailsMap
        // shows "--" in both fee cells.
        if ("hht".equals(this.partnerId)) {
            HHTGoodsDetail hhtGoodsDetail = HHTGoodsDetailsMap.getInstance().get(child.getWareId());
            if (hhtGoodsDetail != null) {
                holder.tvValueLeft21.setText(Arith.formatDoubleString(calcChargeFee(holder.tvValueRight1.getText().toString(), String.valueOf(child.getTotalWeight()), hhtGoodsDetail), 2));
                holder.tvValueRight21.setText(Arith.formatDoubleString(calcChargeFee(holder.tvValueRight2.getText().toString(), String.valueOf(child.getTotalWeight()), hhtGoodsDetail), 2));
            } else {
                holder.tvValueLeft21.setText("--");
                holder.tvValueRight21.setText("--");
            }
        }
        return convertView;
    }

    /**
     * Fails if a group title has no list in childrenByGroup.
     */
    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -187832075, new Object[]{new Integer(groupPosition)})) ? this.childrenByGroup.get(this.groups.get(groupPosition)).size() : ((Number) $ledeIncementalChange.accessDispatch(this, -187832075, new Object[]{new Integer(groupPosition)})).intValue();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -584471713, new Object[]{new Integer(groupPosition)})) ? this.groups.get(groupPosition) : $ledeIncementalChange.accessDispatch(this, -584471713, new Object[]{new Integer(groupPosition)});
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 265063232, new Object[0])) ? this.groups.size() : ((Number) $ledeIncementalChange.accessDispatch(this, 265063232, new Object[0])).intValue();
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1412619764, new Object[]{new Integer(groupPosition)})) ? groupPosition : ((Number) $ledeIncementalChange.accessDispatch(this, -1412619764, new Object[]{new Integer(groupPosition)})).longValue();
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1515104435, new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, -1515104435, new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView, parent});
        }
        // Reuses the recycled group view when present; the cast assumes item_order_group has a
        // RelativeLayout as its root.
        String title = (String) getGroup(groupPosition);
        View v = convertView;
        if (convertView == null) {
            v = LayoutInflater.from(this.context).inflate(R.layout.item_order_group, parent, false);
        }
        TextView tv = (TextView) ((RelativeLayout) v).findViewById(R.id.tv_group);
        tv.setText(title);
        Drawable drawable;
        // Expanded groups get the "off" indicator and collapsed ones the "on" indicator, drawn to
        // the right of the title.
        if (isExpanded) {
            drawable = this.context.getResources().getDrawable(R.drawable.group_indicator_hht_off);
        } else {
            drawable = this.context.getResources().getDrawable(R.drawable.group_indicator_hht_on);
        }
        // setCompoundDrawables draws using the drawable's current bounds, so they are set to its
        // minimum size first or the indicator would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        return v;
    }

    /**
     * Positions are used as ids, so ids are not stable across data changes.
     */
    @Override // android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 892414734, new Object[0])) ? false : ((Boolean) $ledeIncementalChange.accessDispatch(this, 892414734, new Object[0])).booleanValue();
    }

    /**
     * Child rows are never selectable; the only interaction a row has is the force-close area's
     * own click listener.
     */
    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -870566605, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) ? false : ((Boolean) $ledeIncementalChange.accessDispatch(this, -870566605, new Object[]{new Integer(groupPosition), new Integer(childPosition)})).booleanValue();
    }

    /**
     * Holds the row's view lookups so findViewById runs once per inflated row; reusable is read by
     * getChildView to force a fresh holder.
     */
    static class ViewHolder {
        static LedeIncementalChange $ledeIncementalChange;
        boolean reusable;
        TextView tvDeliveryClose;
        LinearLayout llForceClose;
        TextView tvKeyLeft1;
        TextView tvProduct;
        TextView tvProfit;
        TextView tvProfitPer;
        TextView tvType;
        TextView tvValueLeft1;
        TextView tvValueLeft2;
        TextView tvValueLeft21;
        TextView tvValueLeft3;
        TextView tvValueRight1;
        TextView tvValueRight2;
        TextView tvValueRight21;
        TextView tvValueRight3;

        public ViewHolder(View convertView, boolean hhtLayout) {
            this.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            this.tvProduct = (TextView) convertView.findViewById(R.id.tv_product);
            this.tvProfit = (TextView) convertView.findViewById(R.id.tv_profit);
            this.tvProfitPer = (TextView) convertView.findViewById(R.id.tv_profit_per);
            this.tvKeyLeft1 = (TextView) convertView.findViewById(R.id.tv_key_left_1);
            this.tvValueLeft1 = (TextView) convertView.findViewById(R.id.tv_value_left_1);
            this.tvValueRight1 = (TextView) convertView.findViewById(R.id.tv_value_right_1);
            this.tvValueLeft2 = (TextView) convertView.findViewById(R.id.tv_value_left_2);
            this.tvValueRight2 = (TextView) convertView.findViewById(R.id.tv_value_right_2);
            this.tvValueLeft3 = (TextView) convertView.findViewById(R.id.tv_value_left_3);
            this.tvValueRight3 = (TextView) convertView.findViewById(R.id.tv_value_right_3);
            this.tvValueLeft21 = (TextView) convertView.findViewById(R.id.tv_value_left_21);
            this.tvValueRight21 = (TextView) convertView.findViewById(R.id.tv_value_right_21);
            this.llForceClose = (LinearLayout) convertView.findViewById(R.id.ll_force_close_position);
            // The delivery label is looked up only for the hht layout and is otherwise left null.
            if (hhtLayout) {
                this.tvDeliveryClose = (TextView) convertView.findViewById(R.id.tv_delivery_close);
            }
        }
    }
}
