/*
 * Shows tradable products as single-line rows, one per TradeQueryAllProduct in a caller-supplied
 * list. Each row's text is a partner-specific product name from ServiceHub's trade partner
 * service, looked up from the product's ware id and description for the current partner. Rows are
 * inflated once and reused through a ViewHolder tag. Each overridden method can be diverted to the
 * optional static patch object.
 */
package com.netease.plugintrade.trade.buysell.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.model.TradeQueryAllProduct;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
	/**
	 * When set and isNeedPatch agrees for a method's id, that method returns accessDispatch's
	 * result instead of running its own body.
	 */
	static LedeIncementalChange $ledeIncementalChange;
	
	@SuppressWarnings("unused")
	private static final String TAG = ProductAdapter.class.getSimpleName();
	
	private Context context = null;
	
	private List<TradeQueryAllProduct> products;
	
	public ProductAdapter(Context context, List<TradeQueryAllProduct> objs) {
		this.context = context;
		this.products = objs;
	}

	@Override
	public int getCount() {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue(); // LEDE PATCH END
		
		return products.size();
	}

	@Override
	public Object getItem(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{ pos})) return (Object) $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{ pos}); // LEDE PATCH END
		
		// Returns the stored entry as Object; getView casts it back, so a patch that overrides
		// getItem must still return a TradeQueryAllProduct.
		return products.get(pos);
	}

	@Override
	public long getItemId(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 431080268, new Object[]{ pos})) return ((Number) $ledeIncementalChange.accessDispatch(this, 431080268, new Object[]{ pos})).longValue(); // LEDE PATCH END
		
		// The position doubles as the row id.
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 662623122, new Object[]{ pos, convertView, parent})) return (View) $ledeIncementalChange.accessDispatch(this, 662623122, new Object[]{ pos, convertView, parent}); // LEDE PATCH END
		
		ViewHolder viewHolder = null;
		// Reads through getItem rather than the list, so a patched getItem also changes what the
		// row shows.
		TradeQueryAllProduct obj = (TradeQueryAllProduct) getItem(pos);
		if (convertView == null) {
			LayoutInflater inflate = LayoutInflater.from(AppContextHolder.getInstance().getContext());
			convertView = inflate.inflate(R.layout.item_buy_choose_goods, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.goodsText = (TextView) convertView.findViewById(R.id.tv_goods);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row must carry the ViewHolder tag set above, or this cast throws.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//设值
		viewHolder.goodsText.setText(ServiceHub.getTradePartnerService().getPartnerProductName(obj.getWAREID(), obj.getWAREIDDESC(), ServiceHub.getTradePartnerService().getCurrentPartnerId(), ""));
		return convertView;
	}
	
	/**
	 * Holds the row's single TextView so findViewById runs once per inflated row.
	 */
	static class ViewHolder {
		TextView goodsText;
	}

}
