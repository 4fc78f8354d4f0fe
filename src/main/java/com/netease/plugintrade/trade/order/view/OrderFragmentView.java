/*
 * Fragment-host view contract adding action-bar resets, share visibility and a list of fragments
 * to show, on top of BaseView.
 */
package com.netease.plugintrade.trade.order.view;

import android.support.v4.app.Fragment;

import java.util.List;

public interface OrderFragmentView extends BaseView {

    void resetActionBar();
    void resetActionBar(boolean isOnHome, int flag);

    void setVisivilityShare(int visivility);

	void setAdapter(List<Fragment> list);
}
