/*
 * Order tab fragment backed by DeliveryOrderPresenter, set up in the same order as the other order
 * tabs: presenter, base init, then adapter setup. setAdapter stores the adapter in mAdapter and
 * puts it on mListView.
 */
package com.netease.plugintrade.trade.order.fragment;

import android.widget.BaseExpandableListAdapter;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.order.presenter.DeliveryOrderPresenter;

public class DeliveryOrderFragment extends BaseOrderFragment {
	static LedeIncementalChange $ledeIncementalChange;

    @Override
    public Object _access$super(Object instance, int methodId, Object[] arguments) {
        // Lets patched code reach the superclass init through this id; other ids return null
        // without acting.
        if (methodId == 267248023) {
            super.init();
            return null;
        }

        return null;
    }

    @Override
	protected void init() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
			return;
		}

		mPresenter = new DeliveryOrderPresenter(this);
		super.init();
        // Passing null means no divider is drawn between rows; among the order tabs, only this one
        // does this. It runs after the base init and before the adapter is built.
        mListView.setDivider(null);
		mPresenter.setupAdapter();
	}

    @Override
    public void setAdapter(BaseExpandableListAdapter adapter) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -587301502, new Object[]{adapter})) {
			$ledeIncementalChange.accessDispatch(this, -587301502, new Object[]{adapter});
			return;
		}

		this.mAdapter = adapter;
		mListView.setAdapter(mAdapter);
	}
}
