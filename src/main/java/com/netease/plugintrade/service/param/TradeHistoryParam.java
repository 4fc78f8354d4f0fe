/*
 * Bundles the six values of a trade-history request, including a date range and paging, into a map
 * keyed by field name. toMap first lets the static $ledeIncementalChange handle the call.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class TradeHistoryParam {

	static LedeIncementalChange $ledeIncementalChange;

	public String partnerId;
	public String queryType;
	public String beginDate;
	public String endDate;
	public String pageNum;
	public String recordPerPage;

	public TradeHistoryParam() {

	}

	/**
	 * Dates, page number and page size are kept as strings exactly as passed. Nothing here parses
	 * them, orders beginDate before endDate, or range-checks the paging values.
	 */
	public TradeHistoryParam(String partnerId, String queryType, String beginDate, String endDate, String pageNum, String recordPerPage) {
		this.partnerId = partnerId;
		this.queryType = queryType;
		this.beginDate = beginDate;
		this.endDate = endDate;
		this.pageNum = pageNum;
		this.recordPerPage = recordPerPage;
	}

	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		// Always six keys on this path, one per field, with null values kept.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("partnerId", partnerId);
		map.put("queryType", queryType);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		map.put("pageNum", pageNum);
		map.put("recordPerPage", recordPerPage);
		return map;
	}

}
