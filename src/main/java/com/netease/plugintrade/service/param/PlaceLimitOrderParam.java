/*
 * Holds a partner id, a ware id, upper and lower price limits and num in public fields. toMap
 * copies them into a five-entry map under the field names, unless the static $ledeIncementalChange
 * hook claims that call.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class PlaceLimitOrderParam {
	static LedeIncementalChange $ledeIncementalChange;
	public String partnerId;
	public String wareId;
	public String upPrice; // 上限价格
	public String downPrice; // 下限
	public String num;

	public PlaceLimitOrderParam() {
	}

	public PlaceLimitOrderParam(String partnerId, String wareId,
			String upPrice, String downPrice, String num) {
		this.partnerId = partnerId;
		this.wareId = wareId;
		this.upPrice = upPrice;
		this.downPrice = downPrice;
		this.num = num;
	}

	/**
	 * The strings are put as given, without comparing downPrice with upPrice or parsing num. A
	 * fresh HashMap with all five keys, nulls included, is returned on the plain path.
	 */
	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			params.put("wareId", wareId);
			params.put("upPrice", upPrice);
			params.put("downPrice", downPrice);
			params.put("num", num);
			return params;
		}
	}
}
