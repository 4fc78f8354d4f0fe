/*
 * Binds trade deal orders to a two-level expandable list: each group is a key from groupKeys, and
 * its children are the orders that ordersByGroup holds under that key, looked up by position on
 * every call. Child rows show buy/sell type, product, formatted date and time, price, amount,
 * money and fee, plus a forced-liquidation marker that opens an explanatory dialog. An optional
 * selection mode shows a per-row icon whose state comes from the selectedOrders map and the wareId
 * filter; turning the mode off clears both. Each method other than the constructor first checks
 * $ledeIncementalChange and, when isNeedPatch accepts the call, returns what accessDispatch gives
 * instead of running its own body.
 */
package com.netease.plugintrade.trade.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.DateUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.plugintrade.model.TradeDealOrder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint suppression covers the SimpleDateFormat instances below, which are built without an
 * explicit Locale.
 */
@SuppressLint("SimpleDateFormat")
public class DealOrderAdapter extends BaseExpandableListAdapter {
	static LedeIncementalChange $ledeIncementalChange;

	/**
	 * Shared by all instances: dayFormat and compactTimeFormat parse the raw DATE (yyyyMMdd) and
	 * TIME (HHmmss) strings, and monthDayFormat and timeFormat render them again for display.
	 */
	private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat(
			"MM-dd");
	private static final SimpleDateFormat dayFormat = new SimpleDateFormat(
			"yyyyMMdd");
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm:ss");
	private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat(
			"HHmmss");

	private Context context = null;
	private final List<TradeDealOrder> orders;

	/**
	 * Group key to that group's rows; every key in groupKeys must map to a non-null list, since
	 * getChild, getChildrenCount and getChildView call methods on the lookup result directly.
	 */
	private final Map<String, List<TradeDealOrder>> ordersByGroup;
	/**
	 * Display order of groups: group position n is groupKeys.get(n).
	 */
	private final List<String> groupKeys;

	/**
	 * Keyed by contract number (getCONTNO). Nothing in this class adds entries; it is read in
	 * getSelectState, cleared in clearSelection, and the same instance is returned by
	 * getSelectedOrders.
	 */
	private Map<String, TradeDealOrder> selectedOrders = new HashMap<String, TradeDealOrder>();
	private boolean selectionMode = false;
	/**
	 * When non-null, limits selection to orders with this WAREID; other orders are drawn as
	 * invalid.
	 */
	private String wareId;

	/**
	 * Intrinsic width of the selected-state icon, read once at construction.
	 */
	private final int selectIconWidth;

	public DealOrderAdapter(Context context, ArrayList<TradeDealOrder> orders,
			List<String> keys, Map<String, List<TradeDealOrder>> ordersMap) {
		this.context = context;
		this.orders = orders;
		this.groupKeys = keys;
		this.ordersByGroup = ordersMap;

		// Resolving the drawable here needs a non-null context, or construction fails with
		// NullPointerException.
		Drawable drawable = this.context.getResources().getDrawable(
				R.drawable.order_selected);
		selectIconWidth =
			drawable.getIntrinsicWidth();
	}

	/**
	 * Returns 0 for buy and 1 for sell; getChildView uses it to choose both the type label and its
	 * background.
	 */
	private int getBuySellIndex(int groupPosition, int childPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 1399305026, new Object[] {
						new Integer(groupPosition), new Integer(childPosition) })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1399305026,
					new Object[] { new Integer(groupPosition),
							new Integer(childPosition) })).intValue();
		}
		// 只在 njs 合作方时才显示买卖类型的变化
		if (ServiceHub.getTradePartnerService().getCurrentPartnerId().equals("njs")) {
			List<TradeDealOrder> list = ordersByGroup.get(groupKeys
					.get(groupPosition));
			// Any BUYORSAL other than "B", including null, counts as sell; comparing from the
			// literal side avoids a null dereference.
			if ("B".equals(list.get(childPosition).getBUYORSAL())) {
				return 0;
			} else {
				return 1;
			}
		}

		// Other partners always get 0, so their rows use the buy background.
		return 0;
	}

	/**
	 * Yields 0 (unselected), 1 (selected) or 2 (outside the wareId filter), which updateSelectIcon
	 * maps to drawables.
	 */
	public Integer getSelectState(TradeDealOrder order) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -1738287629,
						new Object[] { order })) {
			return (Integer) $ledeIncementalChange.accessDispatch(this,
					-1738287629, new Object[] { order });
		}
		Integer state = 0;
		TradeDealOrder selectedOrder = selectedOrders.get(order.getCONTNO());

		// The filter outranks selection: with wareId "A", an order whose WAREID is "B" returns 2
		// even if its CONTNO is in selectedOrders. getWAREID() must be non-null whenever wareId is
		// set.
		if (wareId != null && !order.getWAREID().equals(wareId))
			state = 2;
		else
			state = selectedOrder == null ? 0 : 1;

		return state;
	}

	private void updateSelectIcon(ImageView selectIcon, TradeDealOrder order) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 698973315,
						new Object[] { selectIcon, order })) {
			$ledeIncementalChange.accessDispatch(this, 698973315,
					new Object[] { selectIcon, order });
			return;
		}
		// Any state besides 1 and 2, including 0, falls to the default unselected icon; the
		// position of the default label inside the switch does not change this.
		switch (getSelectState(order)) {
		default:
			selectIcon.setImageResource(R.drawable.order_unselect);
			break;
		case 1:
			selectIcon.setImageResource(R.drawable.order_selected);
			break;
		case 2:
			selectIcon.setImageResource(R.drawable.order_invalid);
			break;
		}
	}

	/**
	 * Resets both the selected set and the ware filter so every row reads state 0 again; rows
	 * already on screen change only when they are bound again.
	 */
	public void clearSelection() {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 2103417541, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 2103417541, new Object[0]);
			return;
		}
		selectedOrders.clear();
		wareId = null;
	}

	public void setWareId(String wareId) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 536263383,
						new Object[] { wareId })) {
			$ledeIncementalChange.accessDispatch(this, 536263383,
					new Object[] { wareId });
			return;
		}
		this.wareId = wareId;
	}

	public void setSelectionMode(boolean mode) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 1727079708,
						new Object[] { new Boolean(mode) })) {
			$ledeIncementalChange.accessDispatch(this, 1727079708,
					new Object[] { new Boolean(mode) });
			return;
		}
		// Turning the mode off also clears selection and wareId, so entering selection mode again
		// starts empty.
		selectionMode = mode;

		if (!mode)
			clearSelection();
	}

	/**
	 * Returns the live map, not a copy; entries a caller adds or removes change what
	 * getSelectState reports.
	 */
	public Map<String, TradeDealOrder> getSelectedOrders() {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -1810087707, new Object[0])) {
			return (Map<String, TradeDealOrder>) $ledeIncementalChange
					.accessDispatch(this, -1810087707, new Object[0]);
		}
		return selectedOrders;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -82543419, new Object[] {
						new Integer(groupPosition), new Integer(childPosition) })) {
			return $ledeIncementalChange.accessDispatch(this, -82543419,
					new Object[] { new Integer(groupPosition),
							new Integer(childPosition) });
		}
		// Resolves position to key, then key to list; a position beyond either list throws
		// IndexOutOfBoundsException.
		List<TradeDealOrder> list = ordersByGroup.get(groupKeys
				.get(groupPosition));
		return list.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -1078680196, new Object[] {
						new Integer(groupPosition), new Integer(childPosition) })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this,
					-1078680196, new Object[] { new Integer(groupPosition),
							new Integer(childPosition) })).longValue();
		}
		// Ids are child positions, so the same id recurs in every group; this matches hasStableIds
		// returning false.
		return (long) childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 62417233, new Object[] {
						new Integer(groupPosition), new Integer(childPosition),
						new Boolean(isLastChild), convertView, parent })) {
			return (View) $ledeIncementalChange.accessDispatch(this, 62417233,
					new Object[] { new Integer(groupPosition),
							new Integer(childPosition),
							new Boolean(isLastChild), convertView, parent });
		}
		// Computed once up front so the label text and the background set further down agree.
		int typeIndex = getBuySellIndex(groupPosition, childPosition);
		ViewHolder holder = null;

		// Inflation path: look up every child view once, keep them in a ViewHolder tag, and set
		// the column labels here, since they are the same for every row and need no rewrite when a
		// view is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_order, parent, false);
			holder = new ViewHolder();
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.tv_select);

			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_content);
			holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.productText = (TextView) convertView
					.findViewById(R.id.tv_product);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.valueMText = (TextView) convertView
					.findViewById(R.id.tv_value_m);
			holder.valueNText = (TextView) convertView
					.findViewById(R.id.tv_value_n);
			holder.valuePText = (TextView) convertView
					.findViewById(R.id.tv_value_p);
			holder.valueQText = (TextView) convertView
					.findViewById(R.id.tv_value_q);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_status);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.img_status);
			holder.statusLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_status);

			TextView timeText = (TextView) convertView
					.findViewById(R.id.tv_time_text);
			TextView valueMText = (TextView) convertView
					.findViewById(R.id.tv_key_m);
			TextView valueNText = (TextView) convertView
					.findViewById(R.id.tv_key_n);
			TextView valuePText = (TextView) convertView
					.findViewById(R.id.tv_key_p);
			TextView valueQText = (TextView) convertView
					.findViewById(R.id.tv_key_q);

			timeText.setText(context.getString(R.string.trade_order_deal_time));
			valueMText.setText(context
					.getString(R.string.trade_order_deal_price));
			valueNText.setText(context
					.getString(R.string.trade_order_deal_amount));
			valuePText.setText(context
					.getString(R.string.trade_order_deal_money));
			valueQText.setText(context.getString(R.string.trade_order_fee));

			convertView.setTag(holder);
		} else {
			// Reused row: the holder saved at inflation spares the findViewById lookups.
			holder = (ViewHolder) convertView.getTag();
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLayout
				.getLayoutParams();
		TradeDealOrder order = ordersByGroup.get(groupKeys
				.get(groupPosition)).get(childPosition);

		orders.indexOf(order);

		// The icon is refreshed only in selection mode; otherwise GONE removes it from the layout.
		if (selectionMode) {
			updateSelectIcon(holder.selectIcon, order);
			holder.selectIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectIcon.setVisibility(View.GONE);
		}

		// For njs rows the label reads buy or sell and the product text joins WARENAME and WAREID
		// with no separator, e.g. name "Silver" and id "AG" give "SilverAG".
		if (ServiceHub.getTradePartnerService().getCurrentPartnerId().equals("njs")) {
			holder.typeText.setText(context.getString(typeIndex == 0 ? R.string.trade_trade_buy
					: R.string.trade_trade_sale));
			holder.productText.setText(order.getWARENAME()
					+ order.getWAREID());
		}
		// DATE is parsed as yyyyMMdd and shown as its MM-dd part; TIME "093005" parses as HHmmss
		// and shows as "09:30:05". Empty fields stay empty strings instead of being parsed.
		try {
			String curDate = "";
			if (!Tools.isEmpty(order.getDATE()))
				curDate = monthDayFormat.format(dayFormat.parse(order
						.getDATE()));
			String curTime = "";
			if (!Tools.isEmpty(order.getTIME()))
				curTime = timeFormat.format(compactTimeFormat.parse(order
						.getTIME()));

			// Rows from today show only the time, and other days are prefixed with month-day. An
			// empty DATE never matches today, so the text is a space followed by the time. A parse
			// failure leaves the time text empty for this row.
			if (DateUtil.getDate("MM-dd").equals(
					curDate))
				holder.timeText.setText(curTime);
			else
				holder.timeText.setText(curDate + " " + curTime);

		} catch (ParseException e) {
			e.printStackTrace();
			holder.timeText.setText("");
		}

		// Background follows the same buy/sell index as the label.
		holder.typeText.setBackgroundResource(typeIndex == 0 ? R.drawable.buy_bg
				: R.drawable.sell_bg);

		// Values are shown as returned; only the amount gets the 手 (lots) suffix, e.g. 3 becomes
		// "3手".
		holder.valueMText.setText(order.getCONPRICE());
		holder.valueNText.setText(order.getCONTNUM() + "手");
		holder.valuePText.setText(order.getCONTQTY());
		holder.valueQText.setText(order.getTMPMONEY());

		// A FORCEFLAG of 0 marks a forced liquidation; only then are the label and question icon
		// shown and wired to the explanation dialog.
		if (order.getFORCEFLAG() == 0) {
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusIcon.setVisibility(View.VISIBLE);

			holder.statusLayout.setGravity(Gravity.BOTTOM);
			// Right padding of 20dp, converted to pixels for this screen by Tools.dip2px.
			holder.statusLayout.setPadding(0, 0,
					Tools.dip2px(context, 20), 0);

			holder.statusText.setText("被强平");
			holder.statusText.setTextColor(Color.parseColor("#999999"));
			holder.statusIcon.setBackgroundResource(R.drawable.question_yellow_trade);

			// A new listener per bind replaces any left on a reused row; the same instance serves
			// both icon and text.
			View.OnClickListener listener = new View.OnClickListener() {
				static LedeIncementalChange $ledeIncementalChange;

				@Override
				@TransformedDCSDK
				public void onClick(View v) {
					// When Monitor.onViewClick returns true the click ends there without a dialog;
					// every exit path calls onViewClickEnd(null) to close the tracked click.
					if (Monitor.onViewClick(v)) {
						Monitor.onViewClickEnd(null);
						return;
					}
					if ($ledeIncementalChange != null
							&& $ledeIncementalChange.isNeedPatch(this,
									-1912803358, new Object[] { v })) {
						$ledeIncementalChange.accessDispatch(this,
								-1912803358, new Object[] { v });
						Monitor.onViewClickEnd(null);
						return;
					}
					showForceCloseDialog();
					Monitor.onViewClickEnd(null);
				}
			};

			holder.statusIcon.setOnClickListener(listener);
			holder.statusText.setOnClickListener(listener);
		} else {
			// GONE, not INVISIBLE, so rows without the flag reserve no space for the status.
			holder.statusText.setVisibility(View.GONE);
			holder.statusIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	private void showForceCloseDialog() {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -1097142069, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -1097142069, new Object[0]);
			return;
		}
		// The builder needs a context; without one, the click does nothing.
		if (context != null) {

			CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(
					context);
			// The message says the position was force-closed by the system because its risk ratio
			// was too high, a rule of the exchange meant to limit further loss; the single button
			// has no handler. The built dialog is handed to Monitor.showDialog instead of being
			// shown here.
			Monitor.showDialog(builder.setMessage(
					"由于持仓风险率过高，被系统强平；强平机制是交易所的交易规则之一，是为了客户不至于亏损更多而设置的。")
					.setNegativeButton(context.getString(R.string.btn_ok), null)
					.create());

		}
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -187832075,
						new Object[] { new Integer(groupPosition) })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this,
					-187832075, new Object[] { new Integer(groupPosition) }))
					.intValue();
		}

		// Throws NullPointerException if the key has no list in ordersByGroup.
		return ordersByGroup.get(groupKeys.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -584471713,
						new Object[] { new Integer(groupPosition) })) {
			return $ledeIncementalChange.accessDispatch(this, -584471713,
					new Object[] { new Integer(groupPosition) });
		}
		// The group object is the key string itself, which getGroupView casts back to String for
		// its label.
		return groupKeys.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 265063232, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this,
					265063232, new Object[0])).intValue();
		}
		return groupKeys.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -1412619764,
						new Object[] { new Integer(groupPosition) })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this,
					-1412619764, new Object[] { new Integer(groupPosition) }))
					.longValue();
		}
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -1515104435,
						new Object[] { new Integer(groupPosition),
								new Boolean(isExpanded), convertView, parent })) {
			return (View) $ledeIncementalChange.accessDispatch(this,
					-1515104435, new Object[] { new Integer(groupPosition),
							new Boolean(isExpanded), convertView, parent });
		}
		String text = (String) getGroup(groupPosition);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_group, parent, false);
		}

		// The root of the inflated group layout must be a RelativeLayout for this cast to succeed.
		RelativeLayout container = (RelativeLayout) convertView;
		TextView textView = (TextView) container.findViewById(R.id.tv_group);
		textView.setText(text);

		Drawable drawable = null;
		// Expanded groups get the "off" indicator and collapsed groups the "on" indicator.
		if (isExpanded) {
			drawable = context.getResources().getDrawable(
					R.drawable.group_indicator_hht_off);
		} else {
			drawable = context.getResources().getDrawable(
					R.drawable.group_indicator_hht_on);
		}

		// setCompoundDrawables draws nothing for a drawable whose bounds are unset, so bounds are
		// set to its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());

		// Places the indicator to the right of the group text.
		textView.setCompoundDrawables(null, null, drawable, null);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, 892414734, new Object[0])) {
			return ((Boolean) $ledeIncementalChange.accessDispatch(this,
					892414734, new Object[0])).booleanValue();
		}
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		if ($ledeIncementalChange != null
				&& $ledeIncementalChange.isNeedPatch(this, -870566605, new Object[] {
						new Integer(groupPosition), new Integer(childPosition) })) {
			return ((Boolean) $ledeIncementalChange.accessDispatch(this,
					-870566605, new Object[] { new Integer(groupPosition),
							new Integer(childPosition) })).booleanValue();
		}
		// Returning true lets child rows receive click events from the list.
		return true;
	}

	/**
	 * Per-row cache of the views found at inflation, stored as the row's tag and read back when
	 * the row is reused.
	 */
	static class ViewHolder {
		static LedeIncementalChange $ledeIncementalChange;
		RelativeLayout contentLayout;
		TextView typeText;
		TextView productText;
		TextView timeText;
		TextView valueMText;
		TextView valueNText;
		TextView valuePText;
		TextView valueQText;
		TextView statusText;
		ImageView statusIcon;
		LinearLayout statusLayout;
		ImageView selectIcon;
	}
}
