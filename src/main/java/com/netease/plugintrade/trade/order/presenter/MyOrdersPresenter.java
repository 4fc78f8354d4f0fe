/*
 * Drives the my-orders screen. It takes the partner from the launching intent, builds the tab
 * fragments through OrderFragmentProvider, and relays tab selection, clicks and share actions to
 * fragments by position. setupAdapter must run first: it registers a receiver that finishes the
 * activity on the trade login status broadcast, and it fills the fragments list that every later
 * call reads. bindAdapter hands that list to the view, and restoreFormerPartner puts back the
 * partner id saved from the intent. release unregisters the receiver, frees the provider's list
 * and drops the activity.
 */
package com.netease.plugintrade.trade.order.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.fragment.MyOrderBaseFragment;
import com.netease.plugintrade.trade.order.fragment.MySoldOrdersFragment;
import com.netease.plugintrade.trade.order.fragment.tab.OrderFragmentProvider;
import com.netease.plugintrade.trade.order.view.OrderFragmentView;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class MyOrdersPresenter implements OrderPresenter {
	static LedeIncementalChange $ledeIncementalChange;

	private Activity activity;
	/**
	 * Null until registerLoginReceiver runs; release unregisters it only when it has been set.
	 */
	private MainReceiver receiver;
	private OrderFragmentView view;
	/**
	 * The provider's shared list, so for "njs" index 0 is MySoldOrdersFragment and for "hht" it is
	 * ClosePositionFragment.
	 */
	private List<Fragment> fragments;
	private MyOrderBaseFragment.OrderListChangedListener listener;

	/**
	 * Read from the intent extras and copied into the shared partner service.
	 */
	private String partnerId;
	/**
	 * Read from the same extras and written back by restoreFormerPartner.
	 */
	private String formerPartnerId;

	public MyOrdersPresenter(OrderFragmentView view, Activity activity) {
		this.view = view;
		this.activity = activity;
	}

    private void registerLoginReceiver() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1255505882, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1255505882, new Object[0]);
            return;
        }

        receiver = new MainReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.netease.evvilix.action.trade_login_status_change");
        // Registered on the activity, so release must unregister it on that activity before the
        // reference is cleared.
        activity.registerReceiver(receiver, intentFilter);
    }

    private void initFragments() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -370971667, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -370971667, new Object[0]);
            return;
        }

        // With no extras, the partner service is left unchanged and both ids stay null, so
        // restoreFormerPartner later does nothing.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            partnerId = bundle.getString("partnerId");
            formerPartnerId = bundle.getString("formerPartnerId");

            // A non-null partnerId switches the current partner before the fragments are built
            // below, so the tab set matches it.
            if (partnerId != null) {
                ServiceHub.getTradePartnerService().setCurrentPartnerId(partnerId);
            }
        }
        // Both callbacks only reset the action bar; the provider attaches this listener to the
        // sold-orders fragment alone.
        listener = new MyOrderBaseFragment.OrderListChangedListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
			public void onShareModeChanged2() {

                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -180489672, new Object[0])) {
					$ledeIncementalChange.accessDispatch(this, -180489672, new Object[0]);
					return;
				}

			    view.resetActionBar();
			}

			@Override
			public void onOrderListChanged2() {

                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -790364914, new Object[0])) {
					$ledeIncementalChange.accessDispatch(this, -790364914, new Object[0]);
					return;
				}

                view.resetActionBar();
			}
		};

        // The partner is read back from the service rather than from partnerId, so with no extra
        // the partner that was already current picks the tab set.
        fragments = OrderFragmentProvider.getInstance().createFragments(
				ServiceHub.getTradePartnerService().getCurrentPartnerId(), listener);
    }

    public void restoreFormerPartner() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 143326307, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 143326307, new Object[0]);
            return;
        }

        // A null formerPartnerId, as when the intent carried none, leaves the current partner as
        // it is.
        if (formerPartnerId != null) {
            ServiceHub.getTradePartnerService().setCurrentPartnerId(formerPartnerId);
        }
    }
	
	// 选择tab时，重置ActionBar状态
	public void onTabSelected(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1940575918, new Object[]{new Integer(position)})) {
            $ledeIncementalChange.accessDispatch(this, 1940575918, new Object[]{new Integer(position)});
            return;
        }

		// Stays true for any position not listed, and for position 0 under "hht", whose first tab
		// is the close-position fragment.
		boolean showEdit = true;
		switch (position) {
		case 0:
			if ("hht".equals(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
				view.setVisivilityShare(View.GONE);
				break;
			}
			// The cast relies on position 0 being MySoldOrdersFragment, as it is in the "njs" tab
			// set.
			MySoldOrdersFragment mFragment = ((MySoldOrdersFragment) fragments.get(0));
			showEdit = mFragment.canShareOrders();
			view.setVisivilityShare(View.GONE);
			
			// The filter is enabled only while the sold-orders tab is out of share mode. For
			// example, isShareOrder true gives showEdit false and the disabled drawable.
			showEdit = !mFragment.isShareOrder();
			break;
		case 1: // 我的委托
			showEdit = true;
			view.setVisivilityShare(View.GONE);
			break;
		// Only the "hht" set has a third tab, and its filter button is set to the disabled
		// drawable.
		case 2:
			view.setVisivilityShare(View.GONE);
			showEdit = false;
			break;
		}
		int editBtn;
		if (showEdit) {
			editBtn = R.drawable.my_order_filter_trade;
		} else {
			editBtn = R.drawable.my_order_filter_disabled;
		}
		view.resetActionBar(showEdit, editBtn);
	}
	
	/**
	 * 将点击分发至对应位置的fragment
	 */
	public void dispatchClick(int position, View v) {

        // The fragment at position must implement View.OnClickListener, or the cast below throws
        // ClassCastException. Positions follow the provider's tab order.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1245892066, new Object[]{new Integer(position), v})) {
			$ledeIncementalChange.accessDispatch(this, -1245892066, new Object[]{new Integer(position), v});
			return;
		}

		((View.OnClickListener) fragments.get(position)).onClick(v);
	}
	
	public void switchShare() {

        // Unlike cancelShare, there is no "hht" check before the cast at index 0, so this suits
        // only the "njs" tab set.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1201775005, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 1201775005, new Object[0]);
			return;
		}

		((MySoldOrdersFragment) fragments.get(0)).switchShareStatus();
		view.resetActionBar();
	}
	
	public void cancelShare() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1322424436, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -1322424436, new Object[0]);
			return;
		}

		// Under "hht", index 0 is ClosePositionFragment, so the sold-orders cast is skipped there.
		if (!"hht".equals(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
			((MySoldOrdersFragment) fragments.get(0)).cancelShareOrder();
		}
	}

    public void bindAdapter() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1827822956, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1827822956, new Object[0]);
            return;
        }

        view.setAdapter(fragments);
    }

    public void release() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1983604863, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1983604863, new Object[0]);
            return;
        }

        // The receiver is null if setupAdapter never ran, and unregistering a receiver that was
        // never registered throws.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
        OrderFragmentProvider.getInstance().release();
        // Cleared last because the unregister above still needs the activity.
        activity = null;
    }

    @Override
	public void setupAdapter() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2064713751, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 2064713751, new Object[0]);
			return;
		}

        // The receiver is set up first, then the fragments; every position-based method reads the
        // list that initFragments fills.
        registerLoginReceiver();
        initFragments();
	}

    /**
     * An inner, non-static class because onReceive finishes the outer presenter's activity.
     */
    public class MainReceiver extends BroadcastReceiver {
        static LedeIncementalChange $ledeIncementalChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1006950490, new Object[]{context, intent})) {
                $ledeIncementalChange.accessDispatch(this, 1006950490, new Object[]{context, intent});
                return;
            }

            // Matches the one action the filter registered, so any such broadcast closes the
            // screen.
            if (intent.getAction().toString().equals("com.netease.evvilix.action.trade_login_status_change")) {
                activity.finish();
            }
        }
    }
}
