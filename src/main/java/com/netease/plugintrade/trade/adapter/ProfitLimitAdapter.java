/*
 * Feeds a list view with one row per profit/loss limit record, read from a caller-supplied list
 * that the adapter never changes. getView inflates a row once per recycled view, caches its text
 * views in a ViewHolder tag, and then fills the row. It writes status and time as two-colour
 * spans, the product name, both trigger prices and the two quantity fields. The button label comes
 * from the first character of the state code, and a tap hands the record's bill number, ware id
 * and state to the listener given at construction. Every method except the constructor and
 * _access$super first offers the call to an optional static patch object, which can replace its
 * result.
 */
package com.netease.plugintrade.trade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.TradeQueryHistoryLimit;
import com.netease.plugintrade.trade.activity.PLLimitNewActivity;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class ProfitLimitAdapter extends BaseAdapter {
	
	/**
	 * When non-null, each method below asks isNeedPatch with its own fixed id whether to hand
	 * over; if so, it returns accessDispatch's result instead of running its body.
	 */
	static LedeIncementalChange $ledeIncementalChange;
	
	/**
	 * Held by reference, not copied; getCount and getLimit read it directly, so a null list makes
	 * both throw.
	 */
	private List<TradeQueryHistoryLimit> limits;
	
	private Context context = null;
	
	/**
	 * Receives the bill number, ware id and state when a row's status button is tapped.
	 */
	private PLLimitNewActivity.OrderActionListener listener;
	
	public ProfitLimitAdapter(Context context, List<TradeQueryHistoryLimit> objs, PLLimitNewActivity.OrderActionListener listener) {
		this.context = context;
		this.limits = objs;
		this.listener = listener;
	}
	
	// Lets a patch call the BaseAdapter versions of the overridden methods
	public Object _access$super(Object target, int methodId, Object[] args) {
		// These ids are the ones getItemViewType and getViewTypeCount pass to the patch object;
		// any other id yields null.
		return methodId == 1707705895 ? new Integer(super.getItemViewType(((Number) args[0]).intValue()))
				: methodId == -1427277676 ? new Integer(super.getViewTypeCount()) : null;
	}
	
	@Override
	public int getCount() {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue(); // LEDE PATCH END
		
		return limits.size();
	}

	public TradeQueryHistoryLimit getLimit(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 707907793, new Object[]{ pos})) return (TradeQueryHistoryLimit) $ledeIncementalChange.accessDispatch(this, 707907793, new Object[]{ pos}); // LEDE PATCH END
		
		// A null entry is replaced by a freshly built TradeQueryHistoryLimit, which is not stored
		// back into the list; an out-of-range pos still throws from List.get.
		TradeQueryHistoryLimit obj = limits.get(pos);
		if (obj == null) {
			obj = new TradeQueryHistoryLimit();
		}
		return obj;
	}
	
	@Override
	public Object getItem(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{ pos})) return (Object) $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{ pos}); // LEDE PATCH END
		
		// Goes through getLimit, so a null entry comes back as an empty record here too.
		return getLimit(pos);
	}
	
	@Override
	public long getItemId(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 431080268, new Object[]{ pos})) return ((Number) $ledeIncementalChange.accessDispatch(this, 431080268, new Object[]{ pos})).longValue(); // LEDE PATCH END
		
		// The id is just the position, so it changes whenever entries move.
		return pos;
	}
	
	@Override
	public int getItemViewType(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1707705895, new Object[]{ pos})) return ((Number) $ledeIncementalChange.accessDispatch(this, 1707705895, new Object[]{ pos})).intValue(); // LEDE PATCH END
		
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1427277676, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, -1427277676, new Object[0])).intValue(); // LEDE PATCH END
		
		return 2;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 662623122, new Object[]{ pos, convertView, parent})) return (View) $ledeIncementalChange.accessDispatch(this, 662623122, new Object[]{ pos, convertView, parent}); // LEDE PATCH END
		
		ViewHolder viewHolder = null;
		TradeQueryHistoryLimit obj = getLimit(pos);
		getItemViewType(pos);
		// With no recycled view, inflate the row and cache each child TextView in a ViewHolder set
		// as its tag; a recycled view must already carry such a tag or the cast below fails.
		if (convertView == null) {
			LayoutInflater inflate = LayoutInflater.from(context);
			convertView = inflate.inflate(R.layout.item_profit_limit_list, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			viewHolder.productText = (TextView) convertView.findViewById(R.id.tv_product);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.profitPriceText = (TextView) convertView.findViewById(R.id.tv_profit_price);
			viewHolder.lossPriceText = (TextView) convertView.findViewById(R.id.tv_loss_price);
			viewHolder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
			viewHolder.dealAmountText = (TextView) convertView.findViewById(R.id.tv_deal_amount);
			viewHolder.statusButton = (TextView) convertView.findViewById(R.id.btn_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Colours are resolved through the application-wide context from AppContextHolder, not the
		// context passed to the constructor.
		Resources rs = AppContextHolder.getInstance().getContext().getResources();
		//设值
		EnhancedSpannableStringBuilder stateString = new EnhancedSpannableStringBuilder();
		// Label and value are appended with two different colour resources, so one TextView shows
		// them in distinct colours.
		stateString.appendWithColor("状态  ", rs.getColor(2131558450));
		stateString.appendWithColor(obj.getStateDesc(), rs.getColor(2131558445));
		
		EnhancedSpannableStringBuilder time = new EnhancedSpannableStringBuilder();
		time.appendWithColor("时间  ", rs.getColor(2131558450));
		time.appendWithColor(obj.getSetTime(), rs.getColor(2131558445));
				
		viewHolder.statusText.setText(stateString);
		viewHolder.timeText.setText(time);
		viewHolder.productText.setText(obj.getWareName());
		// A blank price, or one that parses to zero, shows a dash; for example "0.00" parses to 0
		// and shows "——", while "12.5" goes through Arith formatting. A non-empty non-numeric
		// string makes parseDouble throw NumberFormatException.
		viewHolder.profitPriceText.setText(Tools.isEmpty(obj.getUpPrice()) || Double.parseDouble(obj.getUpPrice()) == 0 ? "——" : Arith.getFormatDoubleString(obj.getUpPrice()));
		viewHolder.lossPriceText.setText(Tools.isEmpty(obj.getDownPrice()) || Double.parseDouble(obj.getDownPrice()) == 0 ? "——" : Arith.getFormatDoubleString(obj.getDownPrice()));
		viewHolder.amountText.setText(obj.getNum());
		viewHolder.dealAmountText.setText(obj.getContNum());
		
		// Only the first character of the state picks the button label: 'A' gives the cancel text,
		// and 'B' to 'D' give the check text. Any other letter leaves the label the layout or
		// recycled row already had, and an empty state string throws.
		switch(obj.getState().toCharArray()[0]) {
		case 'A':
			viewHolder.statusButton.setText(R.string.trade_limit_order_cancel);
			break;
		case 'B':
		case 'C':
		case 'D':
			viewHolder.statusButton.setText(R.string.trade_check);
			break;
		}
		// A new listener is attached on every bind, so a tap reports the record currently shown in
		// this row, not the one it was first inflated for.
		viewHolder.statusButton.setOnClickListener(new CancelClickListener(obj.getBillNo(), obj.getWareId(), obj.getState()));
		
		return convertView;
	}
	
	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		TextView statusText;
		TextView productText;
		TextView timeText;
		TextView profitPriceText;
		TextView lossPriceText;
		TextView amountText;
		TextView dealAmountText;
		TextView statusButton;
	}
	
	
	/**
	 * Non-static so it can reach the adapter's listener; it snapshots the record's bill number,
	 * ware id and state at bind time.
	 */
	private class CancelClickListener implements View.OnClickListener {

		/**
		 * Patch hook for onClick, consulted only after the Monitor check has let the click
		 * through.
		 */
		static LedeIncementalChange $ledeIncementalChange;

		private String billNo;
		
		private String wareId;
		
		private String state;
		
		public CancelClickListener(String billNo, String wareId, String state) {
			this.billNo = billNo;
			this.wareId = wareId;
			this.state = state;
		}
		
		@TransformedDCSDK
		@Override
		public void onClick(View v) {
			// If Monitor.onViewClick returns true, the click stops here; each exit path calls
			// onViewClickEnd, so every onViewClick is matched by an end.
			if (Monitor.onViewClick(v)) {
				Monitor.onViewClickEnd(null);
				return;
			}// LEDE PATCH START
			if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{ v})) { $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{ v}); Monitor.onViewClickEnd(null);  return;}// LEDE PATCH END
			
			listener.onClick(billNo, wareId, state);
			Monitor.onViewClickEnd(null);
		}
		
	}
}
