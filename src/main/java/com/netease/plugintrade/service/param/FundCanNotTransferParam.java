/*
 * Wraps a single partner id and exposes it as a one-entry map under the key partnerId through
 * toMap. The getter, setter and toMap can each be replaced through the static
 * $ledeIncementalChange hook.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class FundCanNotTransferParam {
	static LedeIncementalChange $ledeIncementalChange;
	private String partnerId;

	public String getPartnerId() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[]{})){
			return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[]{});
		}else {
			return partnerId;
		}
	}

	public void setPartnerId(String partnerId) {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})){
			$ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
		}else {
			this.partnerId = partnerId;
		}
	}


	/**
	 * The only constructor, so every instance starts with a partner id, which may still be null;
	 * the assignment skips the hook.
	 */
	public FundCanNotTransferParam(String partnerId) {
		this.partnerId = partnerId;
	}

	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			return params;
		}
	}
}
