/*
 * Lists limit orders as rows showing direction, product, quantity, order price, take-profit and
 * stop-loss prices, and order time. getView reuses a recycled row unless its ViewHolder is marked
 * clicked; in that case it inflates a fresh row. Each row's action button gets a ClickListener
 * that marks the row clicked and passes the position and row view to the OnItemActionListener.
 * Prices for wares that WareCatalog reports under "hht" show as whole numbers, and all others go
 * through Arith formatting. The view type is the order's open direction, which picks the buy or
 * sell label.
 */
package com.netease.plugintrade.trade.buysell.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HhtOrderAdapter extends BaseAdapter {
	/**
	 * When set and isNeedPatch agrees for a method's id, that method returns accessDispatch's
	 * result instead of running its own body.
	 */
	static LedeIncementalChange $ledeIncementalChange;
	
	private List<HHTLimitOrderResult> orders;
	
	private Context context = null;
	
	private OnItemActionListener actionListener;
	
	/**
	 * Formats order times as hour:minute:second. One instance is shared by all adapters, and
	 * SimpleDateFormat holds mutable state, so it must be used from one thread at a time.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
	
	public HhtOrderAdapter(Context context, List<HHTLimitOrderResult> objs, OnItemActionListener listener) {
		this.context = context;
		this.orders = objs;
		this.actionListener = listener;
	}
	
	/**
	 * True when WareCatalog lists the ware under the "hht" key; getView then shows every price of
	 * that order as a truncated integer.
	 */
	private boolean isHhtEnabled(String wareId) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -396506688, new Object[]{ wareId})) return ((Boolean) $ledeIncementalChange.accessDispatch(this, -396506688, new Object[]{ wareId})).booleanValue(); // LEDE PATCH END
		
		return WareCatalog.isHhtWare("hht", wareId);
	}
	
	public HHTLimitOrderResult getOrder(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -370280431, new Object[]{ pos})) return (HHTLimitOrderResult) $ledeIncementalChange.accessDispatch(this, -370280431, new Object[]{ pos}); // LEDE PATCH END
		
		// Returns the stored entry; an out-of-range pos throws from List.get.
		return orders.get(pos);
	}
	
	// Lets a patch call the BaseAdapter versions of the overridden methods
	public Object _access$super(Object target, int methodId, Object[] args) {
		// These ids mirror the ones getItemViewType and getViewTypeCount pass to the patch object;
		// any other id yields null.
		return methodId == 1707705895 ? new Integer(super.getItemViewType(((Number) args[0]).intValue()))
				: methodId == -1427277676 ? new Integer(super.getViewTypeCount()) : null;
	}
	
	@Override
	public int getCount() {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue(); // LEDE PATCH END
		
		return orders.size();
	}

	@Override
	public Object getItem(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{ pos})) return (Object) $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{ pos}); // LEDE PATCH END
		
		return getOrder(pos);
	}

	@Override
	public long getItemId(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 431080268, new Object[]{ pos})) return ((Number) $ledeIncementalChange.accessDispatch(this, 431080268, new Object[]{ pos})).longValue(); // LEDE PATCH END
		
		return pos;
	}

	@Override
	public int getItemViewType(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1707705895, new Object[]{ pos})) return ((Number) $ledeIncementalChange.accessDispatch(this, 1707705895, new Object[]{ pos})).intValue(); // LEDE PATCH END
		
		// The view type is the order's open direction; getView reads it to choose the label, 1 for
		// buy and 2 for sell.
		return getOrder(pos).getOpenDirector();
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 662623122, new Object[]{ pos, convertView, parent})) return (View) $ledeIncementalChange.accessDispatch(this, 662623122, new Object[]{ pos, convertView, parent}); // LEDE PATCH END
		
		ViewHolder viewHolder = null;
		
		int dir = getItemViewType(pos);
		// A row whose button was tapped is not reused: its clicked flag forces a new inflate, so
		// the view already handed to the listener is never rebound to another order. The cast
		// assumes every recycled view carries this adapter's ViewHolder.
		if (convertView == null || ((ViewHolder) convertView.getTag()).clicked) {
			LayoutInflater inflate = LayoutInflater.from(AppContextHolder.getInstance().getContext());
			convertView = inflate.inflate(R.layout.item_buy_sale, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
			viewHolder.productText = (TextView) convertView.findViewById(R.id.tv_product);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.priceLabel = (TextView) convertView.findViewById(R.id.tv_price_text);
			viewHolder.lockText = (TextView) convertView.findViewById(R.id.tv_lock);
			viewHolder.lockLabel = (TextView) convertView.findViewById(R.id.tv_lock_text);
			viewHolder.amountLabel = (TextView) convertView.findViewById(R.id.tv_amount_text);
			viewHolder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
			viewHolder.dealAmountText = (TextView) convertView.findViewById(R.id.tv_deal_amount);
			viewHolder.dealAmountLabel = (TextView) convertView.findViewById(R.id.tv_deal_amount_text);
			viewHolder.timeLabel = (TextView) convertView.findViewById(R.id.tv_time_text);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			viewHolder.actionButton = (TextView) convertView.findViewById(R.id.btn_status);
			viewHolder.statusLayout = (LinearLayout) convertView.findViewById(R.id.layout_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		HHTLimitOrderResult obj = getOrder(pos);
		//设值
		viewHolder.timeLabel.setText("下单时间");
		// If building or formatting the date throws, the stack trace is printed and the time shows
		// as an empty string.
		String time = "";
		try {
			Date date = new Date(obj.getCreateDate());
			time = dateFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		viewHolder.timeText.setText(time);
		viewHolder.productText.setText(obj.getWareName());
		viewHolder.amountLabel.setText("数量");
		// The quantity is truncated to an int and suffixed with 手; for example 3.7 shows "3手".
		viewHolder.amountText.setText(Double.valueOf(obj.getQuantity()).intValue() + "手");
		viewHolder.dealAmountLabel.setText("指价");
		// Default text comes from Arith; for hht wares it is replaced by the truncated integer, so
		// 3456.8 shows "3456".
		String price = Arith.getFormatDoubleString(obj.getOrderPrice());
		if(isHhtEnabled(obj.getWareId())){
			price = ""+Double.valueOf(obj.getOrderPrice()).intValue();
		}
		viewHolder.dealAmountText.setText(price);
		viewHolder.priceLabel.setText("止盈价");
		// A price below 0.001 counts as unset and shows "--"; otherwise the same Arith-or-integer
		// rule as the order price applies.
		if (obj.gettPPrice() < 0.001) {
			viewHolder.priceText.setText("--");
		} else {
			price = Arith.getFormatDoubleString(obj.gettPPrice());
			if(isHhtEnabled(obj.getWareId())){
				price = ""+Double.valueOf(obj.gettPPrice()).intValue();
			}
			viewHolder.priceText.setText(price);
		}
		viewHolder.lockLabel.setText("止损价");
		// The stop-loss price follows the same unset threshold and integer rule as the take-profit
		// price above.
		if (obj.getsLPrice() < 0.001) {
			viewHolder.lockText.setText("--");
		} else {
			price = Arith.getFormatDoubleString(obj.getsLPrice());
			if(isHhtEnabled(obj.getWareId())){
				price = ""+Double.valueOf(obj.getsLPrice()).intValue();
			}
			viewHolder.lockText.setText(price);
		}
		
		// Direction 1 sets the buy text and background and 2 the sell ones; any other value leaves
		// the type view as the layout or a recycled row left it.
		switch (dir) {
		case 1:
			//买
			viewHolder.typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
			viewHolder.typeText.setBackgroundResource(R.drawable.buy_bg);
			break;
		case 2:
			//卖
			viewHolder.typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
			viewHolder.typeText.setBackgroundResource(R.drawable.sell_bg);
			break;
		default:
			//不显示买卖
			break;
		}
		// Every bind hides the status text and shows the action button, whatever a recycled row
		// had before.
		viewHolder.statusText.setVisibility(View.GONE);
		viewHolder.actionButton.setVisibility(View.VISIBLE);
		// The listener captures this bind's position and row view, so the callback reports exactly
		// this row.
		viewHolder.actionButton.setOnClickListener(new ClickListener(pos, convertView));

		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1427277676, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, -1427277676, new Object[0])).intValue(); // LEDE PATCH END
		
		return 1;
	}
	
	/**
	 * Caches a row's child views so findViewById runs only when the row is inflated.
	 */
	static class ViewHolder {
		TextView typeText;
		TextView productText;
		TextView amountLabel;
		TextView amountText;
		TextView priceText;
		TextView priceLabel;
		TextView lockText;
		TextView lockLabel;
		TextView dealAmountText;
		TextView dealAmountLabel;
		TextView timeLabel;
		TextView timeText;
		TextView statusText;
		TextView actionButton;
		LinearLayout statusLayout;
		/**
		 * Set by ClickListener when the row's button is tapped; getView then discards the row
		 * instead of rebinding it.
		 */
		boolean clicked;
	}
	
	/**
	 * Inner, not static, so it can reach actionListener; it remembers the position and row view
	 * from the bind that created it.
	 */
	class ClickListener implements View.OnClickListener {
		
		static LedeIncementalChange $ledeIncementalChange;
		
		private int position;
		
		private View view;
		
		public ClickListener(int pos, View v) {
			position = pos;
			view = v;
		}

		@TransformedDCSDK
		@Override
		public void onClick(View v) {
			if (Monitor.onViewClick(v)) {
				Monitor.onViewClickEnd(null);
				return;
			}// LEDE PATCH START
			if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{ v})) { $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{ v}); Monitor.onViewClickEnd(null);  return;}// LEDE PATCH END
			
			((ViewHolder) view.getTag()).clicked = true;
			actionListener.onActionClick(position, view);
			Monitor.onViewClickEnd(null);
		}
		
	}
	
	/**
	 * Called with the position and row view whose action button was tapped.
	 */
	public interface OnItemActionListener {
		public void onActionClick(int position, View view);
	}
}
