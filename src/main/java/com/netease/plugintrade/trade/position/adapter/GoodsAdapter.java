/*
 * Shows one row per ManagementAllPosition in the list given to the constructor. Each row holds the
 * product name, which the trade partner service looks up for the current partner, and adds a
 * bracketed type label when the position has a type. Each method first asks the static
 * LedeIncementalChange dispatcher whether it claims the call and returns its result if so;
 * otherwise the local body runs. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag.
 */
package com.netease.plugintrade.trade.position.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.ManagementAllPosition;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	static LedeIncementalChange $ledeIncementalChange;
	private static final String TAG = GoodsAdapter.class.getSimpleName();
	private Context context = null;
	/**
	 * Only the reference is stored, so getCount and getItem read whatever the caller's list holds
	 * at the time, and a null list throws on first use.
	 */
	private List<ManagementAllPosition> goods = null;

	public GoodsAdapter(Context context, List<ManagementAllPosition> goods) {
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		// The dispatcher's result is cast to Number and narrowed to int, so for this id it must
		// return a numeric object.
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue();
		} else {
			return goods.size();
		}
	}

	@Override
	public Object getItem(int i) {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{new Integer(i)})) {
			return $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{new Integer(i)});
		} else {
			return goods.get(i);
		}
	}

	@Override
	public long getItemId(int i) {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 431080268, new Object[]{new Integer(i)})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 431080268, new Object[]{new Integer(i)})).longValue();
		} else {
			// The row position is used as the id, so an item's id changes when items before it are
			// added or removed.
			return i;
		}
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 662623122, new Object[]{new Integer(i), view, viewGroup})) {
			return (View) $ledeIncementalChange.accessDispatch(this, 662623122, new Object[]{new Integer(i), view, viewGroup});
		} else {
			ManagementAllPosition pro = (ManagementAllPosition) getItem(i);
			ViewHolder holder;
			// A null view means there is no recycled row, so the layout is inflated with the
			// parent for layout params but left unattached, and the holder is stored in the tag so
			// later calls skip findViewById.
			if (view == null) {
				view = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.item_buy_choose_goods, viewGroup, false);
				holder = new ViewHolder();
				holder.goodsName = (TextView) view.findViewById(R.id.tv_goods);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// With no position type, only the partner product name is shown, with no bracketed
			// suffix.
			if (Tools.isEmpty(pro.getPositionType())) {
				holder.goodsName
						.setText(ServiceHub
								.getTradePartnerService()
								.getPartnerProductName(
										pro.getWareId(),
										pro.getWareIdDesc(),
										ServiceHub.getTradePartnerService().getCurrentPartnerId(),
										""));
			} else {
				// Only the exact value "L" selects trade_trade_buy; any other non-empty type,
				// including a lowercase "l", selects trade_trade_sale. For example, type "S" shows
				// the name followed by "(" + the trade_trade_sale text + ")".
				String texttemp = "L".equals(pro.getPositionType()) ? AppContextHolder.getInstance().getContext().getResources()
						.getString(R.string.trade_trade_buy) : AppContextHolder.getInstance().getContext().getResources()
						.getString(R.string.trade_trade_sale);
				holder.goodsName.setText(ServiceHub
						.getTradePartnerService()
						.getPartnerProductName(
								pro.getWareId(),
								pro.getWareIdDesc(),
								ServiceHub.getTradePartnerService().getCurrentPartnerId(),
								"") + "(" + texttemp + ")");
			}
			return view;
		}
	}

	/**
	 * Caches the row's TextView so a recycled row is rebound without another lookup.
	 */
	static class ViewHolder {
		static LedeIncementalChange $ledeIncementalChange;

		TextView			goodsName;
	}
}
