/*
 * Pairs a goodsId with a partnerId for a real-time price request and hands them to callers as a
 * two-key map. The static $ledeIncementalChange may answer toMap instead.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

/**
 * 实时价格param
 *
 */
public class TradeQueryRealtimePriceParam {

	static LedeIncementalChange $ledeIncementalChange;

	public String goodsId;
	public String partnerId;

	public TradeQueryRealtimePriceParam() {

	}

	/**
	 * goodsId comes first here. Swapping the two arguments at a call site still compiles but sends
	 * each value under the other's key.
	 */
	public TradeQueryRealtimePriceParam(String goodsId, String partnerId) {
		this.goodsId = goodsId;
		this.partnerId = partnerId;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		// Both keys are always present on this path, even when a value is null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsId", goodsId);
		map.put("partnerId", partnerId);
		return map;
	}

}
