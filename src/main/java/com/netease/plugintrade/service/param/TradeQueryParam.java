/*
 * Holds a trade query's type, ware, single date and date range, and flattens them into a
 * field-named map. Two constructors fill either the first two values or all six. toMap defers to
 * the static $ledeIncementalChange when it asks to.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class TradeQueryParam {

	static LedeIncementalChange $ledeIncementalChange;

	public String partnerId;
	public String queryType;
	public String wareId;
	public String tradeDate;
	public String beginDate;
	public String endDate;

	public TradeQueryParam() {

	}

	/**
	 * Short form: wareId, tradeDate, beginDate and endDate stay null, but toMap still emits them
	 * as keys mapped to null.
	 */
	public TradeQueryParam(String partnerId, String queryType) {
		this.partnerId = partnerId;
		this.queryType = queryType;
	}
	
	public TradeQueryParam(String partnerId, String queryType, String wareId, String tradeDate, String beginDate, String endDate) {
		this.partnerId = partnerId;
		this.queryType = queryType;
		this.wareId = wareId;
		this.tradeDate = tradeDate;
		this.beginDate = beginDate;
		this.endDate = endDate;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		// Six entries on every local call, whichever constructor was used, in a map that is newly
		// built each time.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("partnerId", partnerId);
		map.put("queryType", queryType);
		map.put("wareId", wareId);
		map.put("tradeDate", tradeDate);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		return map;
	}

}
