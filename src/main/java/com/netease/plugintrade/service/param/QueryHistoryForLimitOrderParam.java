/*
 * Wraps one partnerId for a limit-order history query and returns it as a one-entry map from
 * toMap. The static $ledeIncementalChange can intercept that call first.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class QueryHistoryForLimitOrderParam {

	static LedeIncementalChange $ledeIncementalChange;

	public String partnerId;

	public QueryHistoryForLimitOrderParam() {

	}

	public QueryHistoryForLimitOrderParam(String partnerId) {
		this.partnerId = partnerId;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Always one entry on this path, including when partnerId was never set and holds null.
		map.put("partnerId", partnerId);
		return map;
	}

}
