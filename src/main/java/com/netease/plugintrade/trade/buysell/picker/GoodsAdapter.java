/*
 * Shows a list of Goods as single-line picker rows holding each goods name, read from a
 * caller-supplied list the adapter never modifies. getView inflates a row once per recycled view,
 * caches its one TextView in a ViewHolder tag, and sets the name on every bind. Each overridden
 * method and getGoods can be taken over by the optional static patch object.
 */
package com.netease.plugintrade.trade.buysell.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.Goods;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

	/**
	 * When set and isNeedPatch agrees for a method's id, that method returns accessDispatch's
	 * result instead of running its own body.
	 */
	static LedeIncementalChange $ledeIncementalChange;

	private static final String TAG = GoodsAdapter.class.getSimpleName();
	
	private Context context = null;
	
	/**
	 * Kept by reference; a null list makes getCount and getGoods throw.
	 */
	private List<Goods> goodsList;
	
	public GoodsAdapter(Context context, List<Goods> objs) {
		this.context = context;
		this.goodsList = objs;
	}

	@Override
	public int getCount() {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue(); // LEDE PATCH END
		
		return goodsList.size();
	}

	public Goods getGoods(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -366612405, new Object[]{ pos})) return (Goods) $ledeIncementalChange.accessDispatch(this, -366612405, new Object[]{ pos}); // LEDE PATCH END
		
		// Returns the entry as stored, with no null substitute, so a null entry reaches getView
		// and its getGoodsName call throws.
		return goodsList.get(pos);
	}
	
	@Override
	public Object getItem(int pos) {// LEDE PATCH START
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{ pos})) return (Object) $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{ pos}); // LEDE PATCH END
		
		return getGoods(pos);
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
		Goods obj = getGoods(pos);
		if (convertView == null) {
			// Inflates with the application context from AppContextHolder rather than the context
			// given to the constructor.
			LayoutInflater inflate = LayoutInflater.from(AppContextHolder.getInstance().getContext());
			convertView = inflate.inflate(R.layout.item_buy_choose_goods, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_goods);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row must carry the ViewHolder tag set above, or this cast throws.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//设值
		viewHolder.nameText.setText(obj.getGoodsName());
		return convertView;
	}
	
	static class ViewHolder {
		TextView nameText;
	}

}
