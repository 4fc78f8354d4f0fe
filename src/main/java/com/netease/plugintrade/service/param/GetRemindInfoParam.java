/*
 * Holds a ware id and a partner id in public fields and copies them into a two-entry map under
 * wareId and partnerId through toMap. The static $ledeIncementalChange hook can replace toMap.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class GetRemindInfoParam {
	static LedeIncementalChange $ledeIncementalChange;
	/**
	 * Public fields with no accessors, so writes never pass through the hook.
	 */
	public String wareId;
	public String partnerId;
	
	public GetRemindInfoParam() {
		
	}

	public GetRemindInfoParam(String wareId, String partnerId) {
		this.wareId = wareId;
		this.partnerId = partnerId;
	}

	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("wareId", wareId);
			params.put("partnerId", partnerId);
			return params;
		}
	}
}
