/*
 * Abstract base for the order tabs that lets a subclass report order-list and share-mode changes
 * to one outside listener. Each protected notifier forwards to the listener's matching "2"
 * callback and does nothing while no listener is set.
 */
package com.netease.plugintrade.trade.order.fragment;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.base.PluginBaseFragment;

public abstract class MyOrderBaseFragment extends PluginBaseFragment {
	static LedeIncementalChange $ledeIncementalChange;

	/**
	 * Left to subclasses; nothing in this base calls it.
	 */
	public abstract void setmIsRefreshable(boolean isRefreshable);
	
	protected void onOrderListChanged(){

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -790364914, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -790364914, new Object[0]);
			return;
		}

		// A null listener turns the notification into a no-op rather than an error.
		if(onOrderListChangedListener != null){
			onOrderListChangedListener.onOrderListChanged2();
		}
	}

	protected void onShareModeChanged(){

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -180489672, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -180489672, new Object[0]);
			return;
		}

		if(onOrderListChangedListener != null){
			onOrderListChangedListener.onShareModeChanged2();
		}
	}
	
	/**
	 * Single listener slot: each call to the setter replaces it, and passing null clears it.
	 */
	protected OrderListChangedListener onOrderListChangedListener;
	
	public void setOnOrderListChangedListener(OrderListChangedListener listener){

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -843461730, new Object[]{listener})) {
			$ledeIncementalChange.accessDispatch(this, -843461730, new Object[]{listener});
			return;
		}

		onOrderListChangedListener = listener;
	}

	/**
	 * Callback contract. MyOrdersPresenter implements both methods by resetting its action bar.
	 */
	public interface OrderListChangedListener{
		void onOrderListChanged2();

		void onShareModeChanged2();
	}
}
