/*
 * Holds the fields of an order request and flattens them into a string-keyed map through toMap:
 * five values inherited from BaseOrderParam and four declared here. Each getter, setter and toMap
 * first asks the shared static $ledeIncementalChange whether it will handle the call. When it
 * does, its result replaces the local body.
 */
package com.netease.plugintrade.service.param;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class PlaceOrderParam extends BaseOrderParam {

	/**
	 * Shared by all instances and never assigned in this class; while it is null, every guarded
	 * method simply runs its own body.
	 */
	static LedeIncementalChange $ledeIncementalChange;

	public String amount;
	public String serialNo;
	public String prodCode;
	public String exchType;

	public PlaceOrderParam() {

	}

	/**
	 * Fills all nine fields in one step with no checks, so nulls or blank strings are stored
	 * exactly as given.
	 */
	public PlaceOrderParam(String partnerId, String wareId, String buyOrSale, String price, String num, String amount, String serialNo, String prodCode, String exchType) {
		this.partnerId = partnerId;
		this.wareId = wareId;
		this.buyOrSale = buyOrSale;
		this.price = price;
		this.num = num;
		this.amount = amount;
		this.serialNo = serialNo;
		this.prodCode = prodCode;
		this.exchType = exchType;
	}
	
	public String getAmount() {
		// isNeedPatch receives this instance, a per-method int and the argument array. On true,
		// accessDispatch's value is cast to String and returned without reading the field.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 313423979, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 313423979, new Object[0]);
		}
		return amount;
	}

	public String getExchType() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 83651281, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 83651281, new Object[0]);
		}
		return exchType;
	}

	public String getProdCode() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1252742177, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, -1252742177, new Object[0]);
		}
		return prodCode;
	}

	public String getSerialNo() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 376652686, new Object[0])) {
			return (String) $ledeIncementalChange.accessDispatch(this, 376652686, new Object[0]);
		}
		return serialNo;
	}

	public void setAmount(String amount) {
		// When the hook takes the call, the return below skips the assignment, so the field keeps
		// its old value unless accessDispatch changes it.
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -490044821, new Object[]{amount})) {
			$ledeIncementalChange.accessDispatch(this, -490044821, new Object[]{amount});
			return;
		}
		this.amount = amount;
	}

	public void setExchType(String exchType) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 627984837, new Object[]{exchType})) {
			$ledeIncementalChange.accessDispatch(this, 627984837, new Object[]{exchType});
			return;
		}
		this.exchType = exchType;
	}

	public void setProdCode(String prodCode) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2145506697, new Object[]{prodCode})) {
			$ledeIncementalChange.accessDispatch(this, -2145506697, new Object[]{prodCode});
			return;
		}
		this.prodCode = prodCode;
	}

	public void setSerialNo(String serialNo) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1121093800, new Object[]{serialNo})) {
			$ledeIncementalChange.accessDispatch(this, 1121093800, new Object[]{serialNo});
			return;
		}
		this.serialNo = serialNo;
	}

	/**
	 * Without the hook, a new HashMap is built on every call, so a caller that edits the result
	 * does not change this object.
	 */
	public Map<String, Object> toMap() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
			return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Keys equal the field names. HashMap accepts null values, so an unset field still appears
		// as a key mapped to null, giving nine entries every time.
		map.put("partnerId", partnerId);
		map.put("wareId", wareId);
		map.put("buyOrSale", buyOrSale);
		map.put("price", price);
		map.put("num", num);
		
		map.put("amount", amount);
		map.put("serialNo", serialNo);
		map.put("prodCode", prodCode);
		map.put("exchType", exchType);
		return map;
	}

}
