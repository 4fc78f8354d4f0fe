/*
 * Extends the base position contract with list setup from HHTHoldPositionTotalResult items and
 * has-position or no-position switching.
 */
package com.netease.plugintrade.trade.position.view;

import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;

import java.util.List;

public interface HHTPositionView extends BasePositionView {
    void initPositionListView(List<HHTHoldPositionTotalResult> list);

    void showHasPositionView();

    void showNoPositionView();
}
