/*
 * Holds the details of a trade query condition record as plain strings, with one getter and one
 * setter per field. There is no validation, parsing or JSON annotation, so every field is null
 * until set, and any value, including an empty or malformed one, is kept exactly as given.
 */
package com.netease.plugintrade.model;

public class TradeQueryDetailCondition {
	private String buyOrSal;
	private String cancelTime;
	private String condDesc;
	private String condition;
	private String execTime;
	private String num;
	/**
	 * Prices and quantities are kept as text, so callers must parse them themselves; nothing here
	 * checks that they are numeric.
	 */
	private String price;
	private String remark;
	private String serialNo;
	/**
	 * Because the field is named setTime, its bean accessors are getSetTime and setSetTime.
	 */
	private String setTime;
	private String touchPrice;
	private String wareId;
	private String wareName;

	public String getBuyOrSal() {
		return buyOrSal;
	}

	public String getCancelTime() {
		return cancelTime;
	}

	public String getCondDesc() {
		return condDesc;
	}

	public String getCondition() {
		return condition;
	}

	public String getExecTime() {
		return execTime;
	}

	public String getNum() {
		return num;
	}

	public String getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getSetTime() {
		return setTime;
	}

	public String getTouchPrice() {
		return touchPrice;
	}

	public String getWareId() {
		return wareId;
	}

	public String getWareName() {
		return wareName;
	}

	public void setBuyOrSal(String buyOrSal) {
		this.buyOrSal = buyOrSal;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}

	public void setCondDesc(String condDesc) {
		this.condDesc = condDesc;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setExecTime(String execTime) {
		this.execTime = execTime;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
	}

	public void setTouchPrice(String touchPrice) {
		this.touchPrice = touchPrice;
	}

	public void setWareId(String wareId) {
		this.wareId = wareId;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

}
