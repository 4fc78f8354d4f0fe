/*
 * Pairs a partnerId with a wareId for a position query and converts them into a two-key map. toMap
 * gives way to the static $ledeIncementalChange when it claims the call.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class QueryPositionParam {

	static LedeIncementalChange $ledeIncementalChange;

	public String partnerId;
	public String wareId;

	public QueryPositionParam() {

	}

	public QueryPositionParam(String partnerId, String wareId) {
		this.partnerId = partnerId;
		this.wareId = wareId;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		// A new map each call with both keys present, even if a value is null, for example from
		// the no-argument constructor.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("partnerId", partnerId);
		map.put("wareId", wareId);
		return map;
	}

}
