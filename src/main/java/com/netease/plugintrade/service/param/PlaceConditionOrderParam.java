/*
 * Holds seven string inputs for a condition order in public fields: partnerId, wareId, touchPrice,
 * buyOrSale, price, num and condition. toMap copies them into a map under their own field names,
 * deferring to the static $ledeIncementalChange hook when the hook claims the call.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class PlaceConditionOrderParam {
	static LedeIncementalChange $ledeIncementalChange;
	public String partnerId;
	public String wareId;
	public String touchPrice;
	public String buyOrSale;
	public String price;
	public String num;
	public String condition;

	public PlaceConditionOrderParam() {
	}

	public PlaceConditionOrderParam(String partnerId, String wareId,
			String touchPrice, String buyOrSale, String price, String num,
			String condition) {
		this.partnerId = partnerId;
		this.wareId = wareId;
		this.touchPrice = touchPrice;
		this.buyOrSale = buyOrSale;
		this.price = price;
		this.num = num;
		this.condition = condition;
	}

	/**
	 * All seven keys are put on each plain call, with null for any field left unset. The values go
	 * out as given, with no parsing of price, touchPrice or num.
	 */
	public Map<String,Object> toMap() {
		if($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[]{})){
			return (Map<String,Object>) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[]{});
		}else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("partnerId", partnerId);
			params.put("wareId", wareId);
			params.put("touchPrice", touchPrice);
			params.put("buyOrSale", buyOrSale);
			params.put("price", price);
			params.put("num", num);
			params.put("condition", condition);
			return params;
		}
	}
}
