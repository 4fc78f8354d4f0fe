/*
 * Feeds an ExpandableListView with held positions grouped under string keys. Each group row shows
 * its key with an open or closed indicator, and each child row shows one
 * HHTHoldPositionOrderResult with direction, profit, prices, open time and a delivery button.
 * Group order comes from groupKeys, and each group's children come from childrenByGroup looked up
 * by that key, so every key in the list needs a list in the map. getChildView also keeps
 * viewCache, which maps each hold position ID to weak references of the row views now showing it,
 * and moves a recycled view from its old ID to its new one. Every method first consults the static
 * $ledeIncementalChange hook and, when it asks for a patch, returns what accessDispatch gives
 * instead of running its own body.
 */
package com.netease.plugintrade.trade.positiondetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.trade.delivery.DeliveryConfirmController;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HoldingDetailExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Checked at the top of each method: when it is non-null and isNeedPatch returns true for that
     * method's numeric key and boxed arguments, accessDispatch runs in place of the method body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Inflates child rows and is cast to Activity when the delivery dialog opens, so it must be an
     * Activity for the delivery button to work.
     */
    private Context context;

    /**
     * Group order: a group's position is its index here, which getGroupId also returns as the
     * group's ID.
     */
    private List<String> groupKeys;
    /**
     * Children per group key; the index within a key's list is the child position.
     */
    private Map<String, List<HHTHoldPositionOrderResult>> childrenByGroup;

    /**
     * Formats open dates as a 24-hour time of day only, e.g. 14:05:09, so the calendar date is not
     * shown.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    /**
     * Maps a hold position ID to the row views showing it. getChildView changes it only while
     * holding this map's lock, and weak references do not keep discarded rows alive.
     */
    private Map<String, List<WeakReference<View>>> viewCache = new HashMap<>();

    /**
     * Stores the key list and map as given, without copying them, so later changes to them are
     * what the adapter reads on its next call.
     */
    public HoldingDetailExpandableAdapter(Context context, List<String> groupKeys,
                                          Map<String, List<HHTHoldPositionOrderResult>> childrenByGroup) {
        this.context = context;
        this.groupKeys = groupKeys;
        this.childrenByGroup = childrenByGroup;
    }

    /**
     * Direction 1 gets the buy label and buy background and 2 gets sell; any other value leaves
     * the type label with whatever text and background the recycled view already had. The product
     * name is set in every case.
     */
    private void updateDirection(int openDirection, HoldingDetailViewHolder holder,
                                 HHTHoldPositionOrderResult orderResult) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1950163956,
                        new Object[]{new Integer(openDirection), holder, orderResult})) {
            $ledeIncementalChange.accessDispatch(this, 1950163956,
                    new Object[]{new Integer(openDirection), holder, orderResult});
            return;
        }
        switch (openDirection) {
            case 1:
                holder.typeText.setText(AppContextHolder.getInstance().getContext()
                        .getString(R.string.trade_trade_buy));
                holder.typeText.setBackgroundResource(R.drawable.buy_bg);
                break;
            case 2:
                holder.typeText.setText(AppContextHolder.getInstance().getContext()
                        .getString(R.string.trade_trade_sale));
                holder.typeText.setBackgroundResource(R.drawable.sell_bg);
                break;
        }
        holder.productText.setText(orderResult.getWareName());
    }

    /**
     * The sign of getPl picks the style. A positive value gets a leading "+" on both the amount
     * and the rate, so the rate reads "(+" then the formatted rate then "%)". A negative value
     * relies on the minus written by the formatter, and zero shows fixed "0.00" and "(0.00%)".
     * Each of the three cases sets its own color resource on both fields.
     */
    private void updateProfit(HoldingDetailViewHolder holder,
                              HHTHoldPositionOrderResult orderResult) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 72234872, new Object[]{holder, orderResult})) {
            $ledeIncementalChange
                    .accessDispatch(this, 72234872, new Object[]{holder, orderResult});
            return;
        }
        double pl = orderResult.getPl();
        if (pl > 0) {
            holder.profitText.setText("+" + Arith.getFormatDoubleString(orderResult.getPl()));
            holder.profitRateText
                    .setText("(+" + Arith.getFormatDoubleString(orderResult.getPlRate()) + "%)");

            holder.profitText.setTextColor(
                    AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
            holder.profitRateText.setTextColor(
                    AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
        } else if (pl < 0) {
            holder.profitText.setText(Arith.getFormatDoubleString(orderResult.getPl()));
            holder.profitRateText
                    .setText("(" + Arith.getFormatDoubleString(orderResult.getPlRate()) + "%)");

            holder.profitText.setTextColor(
                    AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
            holder.profitRateText.setTextColor(
                    AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
        } else {
            holder.profitText.setText("0.00");
            holder.profitRateText.setText("(0.00%)");

            holder.profitText.setTextColor(
                    AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
            holder.profitRateText.setTextColor(
                    AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        }

        /**
         * 止盈 止损 的标签和数值显隐完全一致
         */

        if (orderResult.getsLPrice() <= 0 && orderResult.gettPPrice() <= 0) {
            // All four take-profit and stop-loss views hide only when both prices are zero or
            // below. If either price is set, all four show, and getChildView writes the dash
            // placeholder for the one that is unset.
            holder.profitPriceLabel.setVisibility(View.GONE);
            holder.profitPriceText.setVisibility(View.GONE);
            holder.lossPriceLabel.setVisibility(View.GONE);
            holder.lossPriceText.setVisibility(View.GONE);
        } else {
            holder.profitPriceLabel.setVisibility(View.VISIBLE);
            holder.profitPriceText.setVisibility(View.VISIBLE);
            holder.lossPriceLabel.setVisibility(View.VISIBLE);
            holder.lossPriceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each child widget once per inflated row and records the hold position ID the row is
     * created for. getChildView calls it only for new views and stores the holder as the view's
     * tag, so recycled rows skip these lookups.
     */
    private void bindViews(HoldingDetailViewHolder viewHolder, HHTHoldPositionOrderResult result,
                           View child) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -97973795, new Object[]{viewHolder, result, child})) {
            $ledeIncementalChange
                    .accessDispatch(this, -97973795, new Object[]{viewHolder, result, child});
            return;
        }
        viewHolder.holdPositionId = result.getHoldPositionID();

        viewHolder.typeText = (TextView) child.findViewById(R.id.tv_type);
        viewHolder.productText = (TextView) child.findViewById(R.id.tv_product);
        viewHolder.profitText = (TextView) child.findViewById(R.id.tv_profit);
        viewHolder.profitRateText = (TextView) child.findViewById(R.id.tv_profit_rate);

        viewHolder.amountText = (TextView) child.findViewById(R.id.tv_amount);
        viewHolder.newPriceText = (TextView) child.findViewById(R.id.tv_new_price);
        viewHolder.costText = (TextView) child.findViewById(R.id.tv_cost);
        viewHolder.bbPriceText = (TextView) child.findViewById(R.id.tv_bb_price);
        viewHolder.openPriceText = (TextView) child.findViewById(R.id.tv_open_price);

        viewHolder.profitPriceLabel = (TextView) child.findViewById(R.id.tv_profit_price_text);
        viewHolder.profitPriceText = (TextView) child.findViewById(R.id.tv_profit_price);
        viewHolder.lossPriceLabel = (TextView) child.findViewById(R.id.tv_loss_price_text);
        viewHolder.lossPriceText = (TextView) child.findViewById(R.id.tv_loss_price);

        viewHolder.setupTimeText = (TextView) child.findViewById(R.id.tv_setup_time);
        viewHolder.deliveryButton = (Button) child.findViewById(R.id.btn_delivery);
    }

    /**
     * Builds a new DeliveryConfirmController on each call and passes it the decor view of the
     * context's window. The cast fails with ClassCastException if the adapter was given a context
     * that is not an Activity.
     */
    private void showDeliveryDialog(String wareId, String wareName, double bidPrice,
                                    String quantity, String holdPositionId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1991761611,
                        new Object[]{wareId, wareName, new Double(bidPrice), quantity,
                                holdPositionId})) {
            $ledeIncementalChange.accessDispatch(this, 1991761611,
                    new Object[]{wareId, wareName, new Double(bidPrice), quantity, holdPositionId});
            return;
        }
        DeliveryConfirmController deliveryController = new DeliveryConfirmController(context);
        deliveryController.requestDeliveryGoods(wareId, wareName, bidPrice, quantity,
                holdPositionId, ((Activity) context).getWindow().getDecorView());
    }

    /**
     * Delegates to WareCatalog.isHhtWare with the fixed first argument "hht".
     */
    private boolean isHhtWare(String wareId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -396506688, new Object[]{wareId})) {
            return ((Boolean) $ledeIncementalChange
                    .accessDispatch(this, -396506688, new Object[]{wareId}))
                    .booleanValue();
        }
        return WareCatalog.isHhtWare("hht", wareId);
    }

    /**
     * Returns the live map rather than a copy. Code that reads it while rows are binding should
     * lock on the same map, as getChildView does.
     */
    public Map<String, List<WeakReference<View>>> getViewCache() {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1993248804, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 1993248804, new Object[0]);
        }
        return viewCache;
    }

    /**
     * Maps the group position to its key and the key to its list, then indexes that list. A
     * position out of range throws from the list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -82543419, new Object[]{new Integer(groupPosition),
                        new Integer(childPosition)})) {
            return $ledeIncementalChange.accessDispatch(this, -82543419,
                    new Object[]{new Integer(groupPosition), new Integer(childPosition)});
        }
        String key = groupKeys.get(groupPosition);
        List<HHTHoldPositionOrderResult> orderList = childrenByGroup.get(key);
        return orderList.get(childPosition);
    }

    /**
     * The ID is just the position within the group, so IDs repeat across groups, and hasStableIds
     * reports false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -1078680196, new Object[]{new Integer(groupPosition),
                        new Integer(childPosition)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1078680196,
                    new Object[]{new Integer(groupPosition),
                            new Integer(childPosition)})).longValue();
        }
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 62417233,
                        new Object[]{new Integer(groupPosition), new Integer(childPosition),
                                new Boolean(isLastChild), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, 62417233,
                    new Object[]{new Integer(groupPosition), new Integer(childPosition),
                            new Boolean(isLastChild), convertView, parent});
        }
        final HHTHoldPositionOrderResult order;
        HoldingDetailViewHolder holder;
        // The whole bind, including the cache moves and the holder's ID change, runs under the
        // viewCache lock. Other code that locks the same map therefore sees them as one step.
        synchronized (viewCache) {
            order = (HHTHoldPositionOrderResult) getChild(groupPosition, childPosition);
            final int openDirection = order.getOpenDirector();
            String wareId = order.getWareId();
            // A new row is inflated, bound, tagged and registered under its position ID, and the
            // list for that ID is created on first use.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.item_commodity_delivery_child_hht, parent, false);

                holder = new HoldingDetailViewHolder();
                bindViews(holder, order, convertView);
                convertView.setTag(holder);

                List<WeakReference<View>> refs = viewCache.get(holder.holdPositionId);
                if (refs == null) {
                    refs = new ArrayList<>();
                    viewCache.put(holder.holdPositionId, refs);
                }
                refs.add(new WeakReference<>(convertView));
            } else {
                // A recycled row's holder still carries the ID of the order it showed last.
                holder = (HoldingDetailViewHolder) convertView.getTag();
                // When the ID is unchanged, the cache entry is already right and only the texts
                // need refreshing.
                if (order.getHoldPositionID().equals(holder.holdPositionId)) {
                    // no position change
                } else {
                    // Otherwise the view leaves the old ID's list, scanned from the end and
                    // stopping at the first match, and is added under the new ID. For example, a
                    // row that showed position A and now shows B moves from A's list to B's list.
                    List<WeakReference<View>> refs = viewCache.get(holder.holdPositionId);
                    // remove from old position cache
                    if (refs != null) {
                        for (int i = refs.size() - 1; i >= 0; i--) {
                            WeakReference<View> weak = refs.get(i);
                            if (convertView.equals(weak.get())) {
                                refs.remove(i);
                                break;
                            }
                        }
                    }
                    // put into new position cache
                    holder.holdPositionId = order.getHoldPositionID();
                    refs = viewCache.get(holder.holdPositionId);
                    if (refs == null) {
                        refs = new ArrayList<>();
                        viewCache.put(holder.holdPositionId, refs);
                    }
                    refs.add(new WeakReference<>(convertView));
                }
            }

            // Direction and profit are filled in after the holder's ID matches the order being
            // shown.
            updateDirection(openDirection, holder, order);
            // 收益
            updateProfit(holder, order);

            if (isHhtWare(wareId)) {
                // 数量
                holder.amountText.setText(order.getHoldQuantity() + "手");
                // 最新 成本 建仓
                holder.newPriceText.setText(Arith.getFormatDoubleString0(order.getClosePrice()));
                holder.costText.setText(Arith.getFormatDoubleString0(order.getHoldPositionPrice()));
                holder.openPriceText.setText(Arith.getFormatDoubleString0(order.getOpenPrice()));
                // 买入向上取整，其余向下取整
                if (openDirection == 1) {
                    holder.bbPriceText
                            .setText(Arith.getFormatDoubleStringUp0(order.getBbPrice()));
                } else {
                    holder.bbPriceText
                            .setText(Arith.getFormatDoubleStringDown0(order.getBbPrice()));
                }
                // 止盈
                holder.profitPriceText.setText(order.gettPPrice() > 0 ?
                        Arith.getFormatDoubleString0(order.gettPPrice()) : "——");
                // 止损
                holder.lossPriceText.setText(order.getsLPrice() > 0 ?
                        Arith.getFormatDoubleString0(order.getsLPrice()) : "——");
            } else {
                // 数量
                holder.amountText.setText(order.getHoldQuantity() + "手");
                // 最新 成本 建仓
                holder.newPriceText.setText(Arith.getFormatDoubleString0(order.getClosePrice()));
                holder.costText.setText(Arith.getFormatDoubleString0(order.getHoldPositionPrice()));
                holder.openPriceText.setText(Arith.getFormatDoubleString0(order.getOpenPrice()));
                // 买入向上取整，其余向下取整
                if (openDirection == 1) {
                    holder.bbPriceText
                            .setText(Arith.getFormatDoubleStringUp0(order.getBbPrice()));
                } else {
                    holder.bbPriceText
                            .setText(Arith.getFormatDoubleStringDown0(order.getBbPrice()));
                }
                // 止盈
                holder.profitPriceText.setText(order.gettPPrice() > 0 ?
                        Arith.getFormatDoubleString0(order.gettPPrice()) : "——");
                // 止损
                holder.lossPriceText.setText(order.getsLPrice() > 0 ?
                        Arith.getFormatDoubleString0(order.getsLPrice()) : "——");
            }

            // The anonymous listener needs a final reference to the holder. A new listener
            // replaces the old one on every bind, so a click always acts on the order bound last.
            final HoldingDetailViewHolder clickHolder = holder;
            // 交割
            holder.deliveryButton.setOnClickListener(new View.OnClickListener() {

                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View view) {
                    // When Monitor.onViewClick returns true, the click ends without opening the
                    // dialog. Every exit path calls onViewClickEnd(null).
                    if (Monitor.onViewClick(view)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    if ($ledeIncementalChange != null && $ledeIncementalChange
                            .isNeedPatch(this, -1912803358, new Object[]{view})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{view});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    // The price comes from the text shown in the latest-price field, with the
                    // order's close price passed to Tools.parseDouble as its second argument. The
                    // quantity is sent as a string.
                    showDeliveryDialog(order.getWareId(), order.getWareName(),
                            Tools.parseDouble(clickHolder.newPriceText.getText().toString(),
                                    order.getClosePrice()),
                            "" + order.getHoldQuantity(), order.getHoldPositionID());
                    Monitor.onViewClickEnd(null);
                }
            });

            // Uses the shared timeFormat, so only the time of day of the open date appears.
            holder.setupTimeText.setText(timeFormat.format(order.getOpenDate()));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -187832075, new Object[]{new Integer(groupPosition)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -187832075,
                    new Object[]{new Integer(groupPosition)})).intValue();
        }
        // The count is the size of the key's list; a key with an empty list gives a group that
        // expands to no rows.
        String key = groupKeys.get(groupPosition);
        List<HHTHoldPositionOrderResult> orderList = childrenByGroup.get(key);
        return orderList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -584471713, new Object[]{new Integer(groupPosition)})) {
            return $ledeIncementalChange.accessDispatch(this, -584471713,
                    new Object[]{new Integer(groupPosition)});
        }
        // The group object is the key string itself, which getGroupView displays.
        return groupKeys.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 265063232, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 265063232, new Object[0]))
                    .intValue();
        }
        return groupKeys.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The condition is inverted compared with the other methods: without a patch, the group's
        // position is its ID.
        if ($ledeIncementalChange == null || !$ledeIncementalChange
                .isNeedPatch(this, -1412619764, new Object[]{new Integer(groupPosition)})) {
            return groupPosition;
        }
        return ((Number) $ledeIncementalChange.accessDispatch(this, -1412619764,
                new Object[]{new Integer(groupPosition)})).longValue();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -1515104435, new Object[]{new Integer(groupPosition),
                        new Boolean(isExpanded), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, -1515104435,
                    new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView,
                            parent});
        }
        // Inflates from the application context held by AppContextHolder, not from the adapter's
        // context, and reuses convertView when one is passed.
        String key = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(AppContextHolder.getInstance().getContext())
                    .inflate(R.layout.item_hold_detail_group_hht, parent, false);
        }
        // The cast requires the group layout's root to be a RelativeLayout.
        RelativeLayout topView = (RelativeLayout) convertView;
        TextView groupText = (TextView) topView.findViewById(R.id.tv_group);
        ImageView indicator = (ImageView) topView.findViewById(R.id.indicator_group);
        groupText.setText(key);
        // The indicator is reset on every call, so a recycled group row always matches the current
        // expansion state.
        if (isExpanded) {
            indicator.setBackgroundResource(R.drawable.group_indicator_hht_on);
        } else {
            indicator.setBackgroundResource(R.drawable.group_indicator_hht_off);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Reports false unless patched, which fits IDs that are only positions.
        if ($ledeIncementalChange == null || !$ledeIncementalChange
                .isNeedPatch(this, 892414734, new Object[0])) {
            return false;
        }
        return ((Boolean) $ledeIncementalChange
                .accessDispatch(this, 892414734, new Object[0])).booleanValue();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Unless patched, child rows report false, so the list does not treat them as selectable
        // items; the delivery button has its own click listener.
        if ($ledeIncementalChange == null || !$ledeIncementalChange
                .isNeedPatch(this, -870566605, new Object[]{new Integer(groupPosition),
                        new Integer(childPosition)})) {
            return false;
        }
        return ((Boolean) $ledeIncementalChange.accessDispatch(this, -870566605,
                new Object[]{new Integer(groupPosition), new Integer(childPosition)}))
                .booleanValue();
    }

    /**
     * Holds a row's widgets plus the hold position ID that getChildView compares and updates when
     * the row is recycled. profitText, profitRateText and newPriceText are public, so code outside
     * this package can reach them through a row's tag.
     */
    public static class HoldingDetailViewHolder {
        static LedeIncementalChange $ledeIncementalChange;

        public TextView profitText;
        public TextView profitRateText;
        public TextView newPriceText;

        /**
         * Key of this row in viewCache; getChildView keeps it in step with the order the row
         * shows.
         */
        String holdPositionId;
        TextView typeText;
        TextView productText;
        TextView amountText;
        TextView costText;
        TextView openPriceText;
        TextView bbPriceText;
        TextView profitPriceLabel;
        TextView profitPriceText;
        TextView lossPriceLabel;
        TextView lossPriceText;
        TextView setupTimeText;
        Button deliveryButton;
    }
}
