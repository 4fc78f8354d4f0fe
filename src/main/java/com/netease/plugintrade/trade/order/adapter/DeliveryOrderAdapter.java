/*
 * Feeds an expandable list with delivery orders grouped under titles. Each group row shows a title
 * and an indicator that swaps with its expanded state, and each child row shows one order's
 * product, time, quantity, status and direction. A group position indexes the title list, and that
 * title keys the map holding the group's orders, so the two collections must stay consistent.
 * Tapping a row's status area starts a detail screen for that order. Every method first offers the
 * call to a static dispatcher, and when that dispatcher is set and accepts the call, its result
 * replaces the method body.
 */
package com.netease.plugintrade.trade.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.hht.HHTDeliveryOrderResult;
import com.netease.plugintrade.trade.order.activity.DeliveryOrderDetailActivity;
import com.evvilix.plugin.trade.R;

import java.util.List;
import java.util.Map;

public class DeliveryOrderAdapter extends BaseExpandableListAdapter {
    /**
     * Shared by all instances; while it is null every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private final Context context;

    /**
     * Order of this list defines group positions; every title in it needs an entry in groupOrders,
     * because a missing key yields null and the child lookups then fail.
     */
    private final List<String> groupNames;
    private final Map<String, List<IOrder>> groupOrders;


    /**
     * Keeps the given collections by reference, so later changes to them show up on the next call
     * from the list view.
     */
    public DeliveryOrderAdapter(Context context, List<String> groupTitles,
                                Map<String, List<IOrder>> groupOrders) {
        this.context = context;
        this.groupNames = groupTitles;
        this.groupOrders = groupOrders;
    }


    @Override
    public int getGroupCount() {
        // When the dispatcher is set and its check returns true, its returned Number becomes the
        // result and the body below is skipped; the same guard opens every method here.
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 265063232, new Object[]{}))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 265063232, new Object[]{}))
                    .intValue();
        }
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -187832075, new Object[]{new Integer(groupPosition)}))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -187832075, new Object[]{new Integer(groupPosition)}))
                    .intValue();
        }
        // Resolves position to title, then title to list; with titles [A, B] and position 1 this
        // returns the size of the list stored under B.
        return groupOrders.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -584471713, new Object[]{new Integer(groupPosition)}))) {
            return ((Object) $ledeIncementalChange.accessDispatch(this, -584471713, new Object[]{new Integer(groupPosition)}));
        }
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -82543419, new Object[]{new Integer(groupPosition), new Integer(childPosition)}))) {
            return ((Object) $ledeIncementalChange.accessDispatch(this, -82543419, new Object[]{new Integer(groupPosition), new Integer(childPosition)}));
        }
        // Each child must be an HHTDeliveryOrderResult, because getChildView casts what this
        // returns.
        return groupOrders.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1412619764, new Object[]{new Integer(groupPosition)}))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1412619764, new Object[]{new Integer(groupPosition)}))
                    .longValue();
        }
        // Ids are plain positions, so they shift whenever the data is reordered; this is why
        // hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1078680196, new Object[]{new Integer(groupPosition), new Integer(childPosition)}))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1078680196, new Object[]{new Integer(groupPosition), new Integer(childPosition)}))
                    .longValue();
        }
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 892414734, new Object[]{}))) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 892414734, new Object[]{}))
                    .booleanValue();
        }
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1515104435, new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView, parent}))) {
            return ((View) $ledeIncementalChange.accessDispatch(this, -1515104435, new Object[]{new Integer(groupPosition), new Boolean(isExpanded), convertView, parent}));
        }
        String title = (String) getGroup(groupPosition);
        RelativeLayout layout;
        // A recycled view is reused as is, which assumes item_order_group's root is a
        // RelativeLayout.
        if (convertView == null) {
            layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_order_group, parent, false);
        } else {
            layout = (RelativeLayout) convertView;
        }
        TextView tvGroup = (TextView) layout.findViewById(R.id.tv_group);
        tvGroup.setText(title);
        Drawable drawable;
        Resources resources = context.getResources();
        // The expanded state uses the drawable named off and the collapsed state the one named on.
        if (isExpanded) {
            drawable = resources.getDrawable(R.drawable.group_indicator_hht_off);
        } else {
            drawable = resources.getDrawable(R.drawable.group_indicator_hht_on);
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so its bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvGroup.setCompoundDrawables(null, null, drawable, null);

        return layout;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 62417233, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent}))) {
            return ((View) $ledeIncementalChange.accessDispatch(this, 62417233, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Boolean(isLastChild), convertView, parent}));
        }
        DeliveryOrderHolder holder;
        // The holder is stored in the view's tag on first inflation so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_delivery_order, parent, false);
            holder = new DeliveryOrderHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DeliveryOrderHolder) convertView.getTag();
        }
        final HHTDeliveryOrderResult order = (HHTDeliveryOrderResult) getChild(groupPosition, childPosition);
        holder.productView.setText(order.getDeliveryCommodityName());
        // Only hours, minutes and seconds are shown; the date part of the timestamp is dropped.
        String time = TimeUtils.hhtTimeStampToDate(order.getDeliveryTime(), "HH:mm:ss");
        holder.timeView.setText(time);
        holder.amountView.setText(order.getDeliveryQuantity() + order.getCommodityUnit());
        // For status codes outside 0 to 5, and directions other than 1 or 2, the helpers leave the
        // view unchanged, so a reused row keeps the values it showed before.
        bindStatus(holder.statusView, order.getStatus());
        bindDirection(holder.directionView, order.getDirection());

        // A fresh listener is set on every bind, and it captures this row's order, so a recycled
        // row opens the order it currently shows.
        holder.statusLayout.setOnClickListener(new View.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @TransformedDCSDK
            @Override
            public void onClick(View v) {

                // When the monitor returns true the click ends here without opening the detail
                // screen; each exit path calls onViewClickEnd.
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                // An accepted dispatch replaces the detail call for this click.
                if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v}))) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }
                openDetail(order.getDeliveryDetailId());
                Monitor.onViewClickEnd(null);
            }
        });
        return convertView;
    }

    /**
     * Direction 1 shows the buy text and background, direction 2 the sale ones; other values
     * change nothing.
     */
    private void bindDirection(TextView directionView, int direction) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 418041985, new Object[]{directionView, new Integer(direction)}))) {
            $ledeIncementalChange.accessDispatch(this, 418041985, new Object[]{directionView, new Integer(direction)});
            return;
        }
        if (direction == 1) {
            directionView.setText(context.getString(R.string.trade_trade_buy));
            directionView.setBackgroundResource(R.drawable.buy_bg);
        } else if (direction == 2) {
            directionView.setText(context.getString(R.string.trade_trade_sale));
            directionView.setBackgroundResource(R.drawable.sell_bg);
        }
    }

    private void openDetail(String orderId) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 146718888, new Object[]{orderId}))) {
            $ledeIncementalChange.accessDispatch(this, 146718888, new Object[]{orderId});
            return;
        }
        // The target is named by class, and FLAG_ACTIVITY_NEW_TASK lets startActivity run when the
        // stored context is not an Activity.
        Intent intent = new Intent();
        // The detail screen receives the order id under this key.
        intent.putExtra("deliveryDetailId", orderId);
        intent.setClassName(context, DeliveryOrderDetailActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void bindStatus(TextView statusView, int status) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 439161532, new Object[]{statusView, new Integer(status)}))) {
            $ledeIncementalChange.accessDispatch(this, 439161532, new Object[]{statusView, new Integer(status)});
            return;
        }
        // Maps codes 0 to 5 to in delivery, finished, client break, member break, both break and
        // protocol break texts.
        switch (status) {
            case 0:
                statusView.setText(context.getString(R.string.trade_in_delivery_status));
                break;
            case 1:
                statusView.setText(context.getString(R.string.trade_delivery_finished_status));
                break;
            case 2:
                statusView.setText(context.getString(R.string.trade_client_break_status));
                break;
            case 3:
                statusView.setText(context.getString(R.string.trade_member_break_status));
                break;
            case 4:
                statusView.setText(context.getString(R.string.trade_both_break_status));
                break;
            case 5:
                statusView.setText(context.getString(R.string.trade_protocol_break_status));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        if ((($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -870566605, new Object[]{new Integer(groupPosition), new Integer(childPosition)}))) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -870566605, new Object[]{new Integer(groupPosition), new Integer(childPosition)}))
                    .booleanValue();
        }
        // Rows report themselves as not selectable; taps reach the order only through the listener
        // on the status layout.
        return false;
    }

    /**
     * Caches the child row's views so each bind sets text directly on them.
     */
    static class DeliveryOrderHolder {
        static LedeIncementalChange $ledeIncementalChange;
        TextView timeView;
        TextView productView;
        TextView amountView;
        TextView statusView;
        TextView directionView;
        RelativeLayout statusLayout;

        /**
         * Looks up views by ids from item_delivery_order; each field is null if the inflated
         * layout lacks that id.
         */
        public DeliveryOrderHolder(View view) {
            directionView = (TextView) view.findViewById(R.id.tv_delivery_direction);
            productView = (TextView) view.findViewById(R.id.tv_delivery_product);
            amountView = (TextView) view.findViewById(R.id.tv_delivery_amount);
            timeView = (TextView) view.findViewById(R.id.tv_delivery_time);
            statusView = (TextView) view.findViewById(R.id.tv_delivery_status);
            statusLayout = (RelativeLayout) view.findViewById(R.id.layout_delivery_status);
        }
    }

}
