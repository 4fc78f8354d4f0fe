/*
 * Order tab fragment backed by HistoryOrderPresenter. init creates the presenter, runs the base
 * init, then has the presenter set up its adapter. setAdapter keeps the given adapter in mAdapter
 * and attaches it to mListView.
 */
package com.netease.plugintrade.trade.order.fragment;

import android.widget.BaseExpandableListAdapter;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.order.presenter.HistoryOrderPresenter;

public class ClosePositionFragment extends BaseOrderFragment {
	static LedeIncementalChange $ledeIncementalChange;

    @Override
    public Object _access$super(Object instance, int methodId, Object[] arguments) {
        // Gives patched code a way to call the superclass init for this id; any other id does
        // nothing and returns null.
        if (methodId == 267248023) {
            super.init();
            return null;
        }

        return null;
    }

    @Override
	protected void init() {

        // A patch that claims init replaces the whole body, presenter creation included, and
        // returns early.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
			return;
		}

		mPresenter = new HistoryOrderPresenter(this);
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
