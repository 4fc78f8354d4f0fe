/*
 * Entrusted-orders tab fragment driven by EntrustOrderPresenter. Its init follows the same order
 * as the other order tabs: presenter, base init, adapter setup. setAdapter stores the adapter and
 * puts it on mListView.
 */
package com.netease.plugintrade.trade.order.fragment;

import android.widget.BaseExpandableListAdapter;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.order.presenter.EntrustOrderPresenter;

/**
 * 我的委托
 */
public class MyEntrustedOrdersFragment extends BaseOrderFragment {
	static LedeIncementalChange $ledeIncementalChange;

    @Override
    public Object _access$super(Object instance, int methodId, Object[] arguments) {
        // Only this id is routed to the superclass init for patched code; other ids return null.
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

		mPresenter = new EntrustOrderPresenter(this);
		super.init();
		mPresenter.setupAdapter();
	}

	@Override
	public void setAdapter(BaseExpandableListAdapter adapter) {
        // A claimed patch replaces both the field update and the list view update.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -587301502, new Object[]{adapter})) {
			$ledeIncementalChange.accessDispatch(this, -587301502, new Object[]{adapter});
			return;
		}

		this.mAdapter = adapter;
		mListView.setAdapter(mAdapter);
	}
}
