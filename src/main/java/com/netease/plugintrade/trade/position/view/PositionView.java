/*
 * Adds to the base contract a position list built from TradeQueryHold records and has-position or
 * no-position switching.
 */
package com.netease.plugintrade.trade.position.view;

import com.netease.plugintrade.model.TradeQueryHold;

import java.util.List;

public interface PositionView extends BasePositionView {
    void initPositionListView(List<TradeQueryHold> list);

    void showHasPositionView();

    void showNoPositionView();
}
