/*
 * Holds one record of thirteen string fields, among them trigger price, order price, state, and
 * set, execution and cancel times. Jackson fills the fields through the @JsonProperty setters, and
 * callers read them through the getters. Each accessor first asks the static hook whether to take
 * over, using a fixed integer id and the call's arguments. It falls back to the plain field when
 * the hook is null or declines. Values are never parsed, so ordering, comparison and state checks
 * all happen in the code that reads the record.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * There is no equals or hashCode, so two records with the same BILLNO are distinct keys in a hash
 * set; compare getBILLNO values to match records.
 */
public class TradeQueryCondition {

	public String getBILLNO() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -485601573, new Object[0])) {
	        // The returned Object is cast to String, so a hook result of any other type fails at
	        // this line with ClassCastException.
	        return (String) $ledeIncementalChange.accessDispatch(this, -485601573, new Object[0]);
	    } else {
	        return BILLNO;
	    }
	}

	public String getBUYORSAL() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -28390866, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -28390866, new Object[0]);
	    } else {
	        return BUYORSAL;
	    }
	}

	public String getCANCELTIME() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1149413636, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1149413636, new Object[0]);
	    } else {
	        return CANCELTIME;
	    }
	}

	public String getCONDITION() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1191329356, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1191329356, new Object[0]);
	    } else {
	        // The value is returned untouched. No set of allowed values is enforced, so callers
	        // testing it must handle null and unexpected text.
	        return CONDITION;
	    }
	}

	public String getEXECTIME() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1188531387, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1188531387, new Object[0]);
	    } else {
	        // EXECTIME, SETTIME and CANCELTIME are independent strings. Nothing makes one time
	        // follow another or keeps their formats consistent.
	        return EXECTIME;
	    }
	}

	public String getNUM() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1219766441, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 1219766441, new Object[0]);
	    } else {
	        return NUM;
	    }
	}

	public String getPRICE() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -964794042, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -964794042, new Object[0]);
	    } else {
	        return PRICE;
	    }
	}

	public String getREMARK() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 797487715, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 797487715, new Object[0]);
	    } else {
	        return REMARK;
	    }
	}

	public String getSERIALNO() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1072493618, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1072493618, new Object[0]);
	    } else {
	        return SERIALNO;
	    }
	}

	public String getSETTIME() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 242652832, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 242652832, new Object[0]);
	    } else {
	        return SETTIME;
	    }
	}

	public String getSTATE() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -508972290, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -508972290, new Object[0]);
	    } else {
	        // The state comes back as raw text, so a caller mapping it to an enum or a switch
	        // needs a default branch for null and unknown values.
	        return STATE;
	    }
	}

	public String getTOUCHPRICE() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 245050809, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 245050809, new Object[0]);
	    } else {
	        // TOUCHPRICE and PRICE must be compared as numbers: as strings "10.5" sorts before
	        // "9.8" because '1' precedes '9', even though 10.5 is larger.
	        return TOUCHPRICE;
	    }
	}

	public String getWAREID() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
	    } else {
	        return WAREID;
	    }
	}

	// 订单ID
	@JsonProperty("BILLNO")
	public void setBILLNO(String BILLNO) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 509966843, new Object[]{BILLNO})) {
	        // When the hook claims this id, BILLNO is not assigned and the dispatch result is
	        // thrown away, so the earlier value remains unless the patch writes it.
	        $ledeIncementalChange.accessDispatch(this, 509966843, new Object[]{BILLNO});
	    } else {
	        this.BILLNO = BILLNO;
	    }
	}

	// 买卖方向
	@JsonProperty("BUYORSAL")
	public void setBUYORSAL(String BUYORSAL) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1449645576, new Object[]{BUYORSAL})) {
	        $ledeIncementalChange.accessDispatch(this, 1449645576, new Object[]{BUYORSAL});
	    } else {
	        this.BUYORSAL = BUYORSAL;
	    }
	}

	// 撤单时间
	@JsonProperty("CANCELTIME")
	public void setCANCELTIME(String CANCELTIME) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 722931706, new Object[]{CANCELTIME})) {
	        $ledeIncementalChange.accessDispatch(this, 722931706, new Object[]{CANCELTIME});
	    } else {
	        this.CANCELTIME = CANCELTIME;
	    }
	}

	/**
	 * The key CONDITION must match exactly. If the JSON key is absent, the setter is never called
	 * and the field stays null.
	 */
	@JsonProperty("CONDITION")
	public void setCONDITION(String CONDITION) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -386387798, new Object[]{CONDITION})) {
	        $ledeIncementalChange.accessDispatch(this, -386387798, new Object[]{CONDITION});
	    } else {
	        this.CONDITION = CONDITION;
	    }
	}

	// 执行时间
	@JsonProperty("EXECTIME")
	public void setEXECTIME(String EXECTIME) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -154972207, new Object[]{EXECTIME})) {
	        $ledeIncementalChange.accessDispatch(this, -154972207, new Object[]{EXECTIME});
	    } else {
	        this.EXECTIME = EXECTIME;
	    }
	}

	// 委托数量
	@JsonProperty("NUM")
	public void setNUM(String NUM) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1134702763, new Object[]{NUM})) {
	        $ledeIncementalChange.accessDispatch(this, -1134702763, new Object[]{NUM});
	    } else {
	        this.NUM = NUM;
	    }
	}

	// 委托价格
	@JsonProperty("PRICE")
	public void setPRICE(String PRICE) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1238936232, new Object[]{PRICE})) {
	        $ledeIncementalChange.accessDispatch(this, -1238936232, new Object[]{PRICE});
	    } else {
	        this.PRICE = PRICE;
	    }
	}

	/**
	 * Text is stored as given, including empty strings and surrounding whitespace, with no length
	 * limit applied here.
	 */
	@JsonProperty("REMARK")
	public void setREMARK(String REMARK) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1631029107, new Object[]{REMARK})) {
	        $ledeIncementalChange.accessDispatch(this, 1631029107, new Object[]{REMARK});
	    } else {
	        this.REMARK = REMARK;
	    }
	}

	@JsonProperty("SERIALNO")
	public void setSERIALNO(String SERIALNO) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -852768664, new Object[]{SERIALNO})) {
	        $ledeIncementalChange.accessDispatch(this, -852768664, new Object[]{SERIALNO});
	    } else {
	        this.SERIALNO = SERIALNO;
	    }
	}

	// 设置时间
	@JsonProperty("SETTIME")
	public void setSETTIME(String SETTIME) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -950024642, new Object[]{SETTIME})) {
	        $ledeIncementalChange.accessDispatch(this, -950024642, new Object[]{SETTIME});
	    } else {
	        this.SETTIME = SETTIME;
	    }
	}

	// 订单状态
	@JsonProperty("STATE")
	public void setSTATE(String STATE) {
	    // The hook test runs before the assignment, so when the hook claims this id the state
	    // field keeps its previous value.
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 6636192, new Object[]{STATE})) {
	        $ledeIncementalChange.accessDispatch(this, 6636192, new Object[]{STATE});
	    } else {
	        this.STATE = STATE;
	    }
	}

	// 触发价格
	@JsonProperty("TOUCHPRICE")
	public void setTOUCHPRICE(String TOUCHPRICE) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1001656541, new Object[]{TOUCHPRICE})) {
	        $ledeIncementalChange.accessDispatch(this, 1001656541, new Object[]{TOUCHPRICE});
	    } else {
	        this.TOUCHPRICE = TOUCHPRICE;
	    }
	}

	// 商品代码
	@JsonProperty("WAREID")
	public void setWAREID(String WAREID) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{WAREID})) {
	        // This id is shared with setWAREID in the other models, so a patch for it receives
	        // instances of several classes and must handle the receiver's type.
	        $ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{WAREID});
	    } else {
	        this.WAREID = WAREID;
	    }
	}


	/**
	 * All thirteen fields default to null and change only through the setters or dispatched code,
	 * so any subset may be present after deserialization.
	 */
	private String BILLNO;
	private String BUYORSAL;
	private String CANCELTIME;
	private String CONDITION;
	private String EXECTIME;
	private String NUM;
	private String PRICE;
	private String REMARK;
	private String SERIALNO;
	private String SETTIME;
	private String STATE;
	private String TOUCHPRICE;
	private String WAREID;

	/**
	 * This class has its own static hook, read on every accessor call; it is null by default, so
	 * the plain field path runs until something assigns it.
	 */
	static LedeIncementalChange $ledeIncementalChange;
}
