/*
 * Lazily created, process-wide singleton that builds the tab fragments for the order screen from a
 * partner flag. It keeps them in one reused list until release drops it. Callers get the instance,
 * call createFragments with the current partner id, and later call release. Only the first
 * fragment of the "njs" set receives the change listener.
 */
package com.netease.plugintrade.trade.order.fragment.tab;

import android.support.v4.app.Fragment;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.order.fragment.ClosePositionFragment;
import com.netease.plugintrade.trade.order.fragment.DeliveryOrderFragment;
import com.netease.plugintrade.trade.order.fragment.LimitOrderFragment;
import com.netease.plugintrade.trade.order.fragment.MyEntrustedOrdersFragment;
import com.netease.plugintrade.trade.order.fragment.MyOrderBaseFragment;
import com.netease.plugintrade.trade.order.fragment.MySoldOrdersFragment;

import java.util.ArrayList;

/**
 * 我的委托页面所需的Fragment统一创建提供类，统一与外部的通信接口。
 */
public class OrderFragmentProvider {
	static LedeIncementalChange $ledeIncementalChange;
	/**
	 * volatile lets the double-checked locking in getInstance hand other threads a fully
	 * constructed instance.
	 */
	private volatile static OrderFragmentProvider instance = null;
	private ArrayList<Fragment> fragments = null;

	private OrderFragmentProvider() {
	}

	public static OrderFragmentProvider getInstance() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1767684451, new Object[0])) {
			return (OrderFragmentProvider) $ledeIncementalChange.accessDispatch(null, 1767684451, new Object[0]);
		}

		// The outer check skips the lock once the instance exists. The inner check stops two
		// threads that both saw null from each creating one.
		if (instance == null) {
			synchronized (OrderFragmentProvider.class) {
				if (instance == null) {
					instance = new OrderFragmentProvider();
				}
			}
		}
		return instance;
	}

	public ArrayList<Fragment> createFragments(String partnerFlag, MyOrderBaseFragment.OrderListChangedListener listener) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1553508617, new Object[]{partnerFlag, listener})) {
			return (ArrayList<Fragment>) $ledeIncementalChange.accessDispatch(this, 1553508617, new Object[]{partnerFlag, listener});
		}

		if (fragments == null) {
			fragments = new ArrayList<>();
		}
		// The same list object is reused, so a list returned by an earlier call is emptied and
		// refilled here rather than replaced.
		fragments.clear();

		// "njs" yields two tabs (sold, entrusted) and "hht" yields three (close position, limit,
		// delivery). Any other flag, null included, returns an empty list, since equals is called
		// on the literal.
		if ("njs".equals(partnerFlag)) {
			MySoldOrdersFragment mySoldOrdersFragment = new MySoldOrdersFragment();
			mySoldOrdersFragment.setOnOrderListChangedListener(listener);
			fragments.add(mySoldOrdersFragment);
			fragments.add(new MyEntrustedOrdersFragment());

		} else if ("hht".equals(partnerFlag)) {
			fragments.add(new ClosePositionFragment());
			fragments.add(new LimitOrderFragment());
			fragments.add(new DeliveryOrderFragment());
		}
		return fragments;
	}

	public void release() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1983604863, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -1983604863, new Object[0]);
			return;
		}

		// Dropping the reference makes the next createFragments start a new list, leaving any list
		// already handed out unchanged.
		fragments = null;
	}
}
