/*
 * Wraps one string, params, and returns it from toMap as a single-entry map. The static
 * $ledeIncementalChange may intercept the call.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class UpdateRemindInfoParam {

	static LedeIncementalChange $ledeIncementalChange;

	public String params;

	public UpdateRemindInfoParam() {

	}

	public UpdateRemindInfoParam(String params) {
		this.params = params;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The string is put in as is, under the key params, with no parsing or splitting here; a
		// null value still yields the key.
		map.put("params", params);
		return map;
	}

}
