/*
 * Order tab fragment backed by HHTOrderPresenter. init creates the presenter, runs the base init,
 * then has the presenter set up its adapter. setAdapter stores the adapter in mAdapter and
 * attaches it to mListView.
 */
package com.netease.plugintrade.trade.order.fragment;

import android.widget.BaseExpandableListAdapter;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.order.presenter.HHTOrderPresenter;

public class LimitOrderFragment extends BaseOrderFragment {
	static LedeIncementalChange $ledeIncementalChange;

    @Override
    public Object _access$super(Object instance, int methodId, Object[] arguments) {
        // Patched code reaches the superclass init through this id; any other id returns null and
        // does nothing.
        if (methodId == 267248023) {
            super.init();
            return null;
        }

        return null;
    }

    @Override
	protected void init() {

        // When the hook claims init, the patch runs in place of the whole body, including
        // presenter creation.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
			return;
		}

		mPresenter = new HHTOrderPresenter(this);

		super.init();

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
