/*
 * Follows the same pattern for TradeQueryHold items. setQueryHolds stores the list, passes it to
 * the LinearListAdapter parent and triggers a refresh, and getView then builds a new
 * PositionHoldView for each index. Views are built with the PositionPresenter when one was given
 * to the constructor, and with the single-argument constructor otherwise. Built views are kept as
 * weak PriceReceiver references that getItemViews returns and each notifyDataSetChanged empties.
 * The close callback, if set, is attached as each view is made.
 */
package com.netease.plugintrade.trade.position.adapter;

import android.content.Context;
import android.view.View;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.trade.position.base.PositionPresenter;
import com.netease.plugintrade.trade.view.linearlistview.LinearListAdapter;
import com.netease.plugintrade.trade.view.position.PositionHoldView;
import com.netease.plugintrade.trade.view.position.PriceReceiver;
import com.netease.plugintrade.trade.view.position.TradeResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TradeQueryHoldAdapter extends LinearListAdapter {
	static LedeIncementalChange $ledeIncementalChange;

	public TradeQueryHoldAdapter(Context context, PositionPresenter listener2) {
		// The parent starts with no items; setQueryHolds supplies them through setItems.
		super(context, null);
		this.context = context;
		itemViews = new ArrayList<WeakReference<PriceReceiver>>();
		this.listener2 = listener2;
	}

	private           Context                    		context;
	/**
	 * May be null; getView checks it on every call to choose which PositionHoldView constructor to
	 * use.
	 */
	private           PositionPresenter          		listener2;
	private			  List<TradeQueryHold> 				queryHolds;
	private   List<WeakReference<PriceReceiver>> itemViews;
	private				TradeResultCallback			closeCallback;

	@Override public View getView(int i) {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -907049181, new Object[]{new Integer(i)})) {
			return (View) $ledeIncementalChange.accessDispatch(this, -907049181, new Object[]{new Integer(i)});
		}
		PositionHoldView itemView = null;
		if (listener2 != null) {
			itemView = new PositionHoldView(context, listener2);
		} else {
			itemView = new PositionHoldView(context);
		}

		// Each call adds a new entry, held weakly so this list does not keep discarded views
		// alive; entries can later return null from get().
		itemViews.add(new WeakReference<PriceReceiver>(itemView));
		TradeQueryHold position = (TradeQueryHold) getItem(i);
		itemView.setData(position);
		// Views built before setClosePositionCallBack was called do not receive the callback
		// afterwards.
		if (closeCallback != null) {
			itemView.setClosePositionCallBack(closeCallback);
		}
		return itemView;
	}

	public List<WeakReference<PriceReceiver>> getItemViews() {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -666517980, new Object[0])) {
			// An unchecked cast, so for this id the dispatcher must return a list of the same
			// element type.
			return (List<WeakReference<PriceReceiver>>) $ledeIncementalChange.accessDispatch(this, -666517980, new Object[0]);
		}
		return itemViews;
	}

	public void setClosePositionCallBack(TradeResultCallback closeCallback) {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 163075079, new Object[]{closeCallback})) {
			$ledeIncementalChange.accessDispatch(this, 163075079, new Object[]{closeCallback});
			return;
		}
		this.closeCallback = closeCallback;
	}

	/**
	 * 更新持仓列表
	 * @param queryHolds 持仓列表
	 */
	public void setQueryHolds(List<TradeQueryHold> queryHolds) {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 2075312319, new Object[]{queryHolds})) {
			$ledeIncementalChange.accessDispatch(this, 2075312319, new Object[]{queryHolds});
			return;
		}
		this.queryHolds = queryHolds;
		// The parent must receive the new list before notifyDataSetChanged, or the refresh would
		// read the previous items.
		setItems(queryHolds);
		notifyDataSetChanged();
	}

	/**
	 * 供补丁调用父类方法
	 */
	public Object _access$super(Object target, int methodHash, Object[] args) {
		// Calls only the parent's notifyDataSetChanged and skips this class's clearing of
		// itemViews; every other id is ignored and null is returned.
		if (methodHash == -286677780) {
			super.notifyDataSetChanged();
		}
		return null;
	}

	@Override public void notifyDataSetChanged() {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -286677780, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -286677780, new Object[0]);
			return;
		}
		// Emptied before the parent refresh so that views from the previous build are no longer
		// reachable through getItemViews.
		if (itemViews != null) {
			itemViews.clear();
		}
		super.notifyDataSetChanged();
	}
}
