/*
 * Receives hold-position results: the position total when it is loaded or refreshed, and a single
 * goods detail with an int position.
 */
package com.netease.plugintrade.trade.view.position.hht;

import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;

public interface HoldPositionCallback {

	public void onPositionLoaded(HHTHoldPositionTotalResult data);

	public void onPositionDetailLoaded(HHTHoldPositionTotalResult data, HHTGoodsDetail detail, int position);

	public void onPositionRefreshed(HHTHoldPositionTotalResult totalResult);
}
