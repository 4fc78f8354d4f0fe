/*
 * Carries the three values of a condition-order detail query and turns them into a map keyed by
 * field name. toMap defers to the static $ledeIncementalChange whenever that object asks to handle
 * the call.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class QueryDetailForConditionOrderPrarm {

	static LedeIncementalChange $ledeIncementalChange;

	public String partnerId;
	public String billNo;
	public String state;

	public QueryDetailForConditionOrderPrarm() {

	}

	public QueryDetailForConditionOrderPrarm(String partnerId, String billNo, String state) {
		this.partnerId = partnerId;
		this.billNo = billNo;
		this.state = state;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		// On the local path the fresh map always holds exactly three keys, with null values kept
		// rather than dropped.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("partnerId", partnerId);
		map.put("billNo", billNo);
		map.put("state", state);
		return map;
	}

}
