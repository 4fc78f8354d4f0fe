/*
 * Holds one record of fourteen string fields, among them cancel time, order time, price, quantity
 * and margin. The record is filled from JSON through the @JsonProperty setters and read back
 * through the getters. Each accessor first offers the call to the static hook with a fixed integer
 * id. The stored field is used only when the hook is null or its isNeedPatch returns false.
 * Nothing is parsed or validated, so every check and conversion is left to the code that reads the
 * record.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * BUYORSAL, CANCELTIME, NUM, PRICE, SERIALNO and WAREID also appear in TradeQueryCondition, and
 * WAREID and WAREIDDESC in TradeQueryAllProduct, with the same JSON keys and accessor ids. The
 * classes share no supertype, so moving data between them means copying field by field.
 */
public class TradeQueryCancel {

	public String getBAILMONEY() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -860842415, new Object[0])) {
	        // A dispatched result that is not a String makes this cast throw ClassCastException,
	        // not return a value.
	        return (String) $ledeIncementalChange.accessDispatch(this, -860842415, new Object[0]);
	    } else {
	        // BAILMONEY stays text, so a caller adding up margins must parse each value and decide
	        // how to treat null when the key was missing.
	        return BAILMONEY;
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
	        // The time string is returned exactly as received. No format is enforced, so comparing
	        // two times needs parsing by the caller.
	        return CANCELTIME;
	    }
	}

	public String getCGENERATEFLAG() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 164133163, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 164133163, new Object[0]);
	    } else {
	        return CGENERATEFLAG;
	    }
	}

	public String getCONTNUM() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1522843941, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1522843941, new Object[0]);
	    } else {
	        return CONTNUM;
	    }
	}

	public String getCSTATUS() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -718440838, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -718440838, new Object[0]);
	    } else {
	        return CSTATUS;
	    }
	}

	public String getFDATE() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2036618661, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -2036618661, new Object[0]);
	    } else {
	        return FDATE;
	    }
	}

	public String getNUM() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1219766441, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 1219766441, new Object[0]);
	    } else {
	        // NUM and PRICE are separate strings, and any derived amount is left to the caller:
	        // NUM "10" and PRICE "3.5" parse to 10 and 3.5, giving 35.0.
	        return NUM;
	    }
	}

	public String getORDERTIME() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -809931852, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -809931852, new Object[0]);
	    } else {
	        return ORDERTIME;
	    }
	}

	public String getPRICE() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -964794042, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -964794042, new Object[0]);
	    } else {
	        return PRICE;
	    }
	}

	public String getSERIALNO() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1072493618, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -1072493618, new Object[0]);
	    } else {
	        // Keeping SERIALNO as a string preserves leading zeros that a numeric field would
	        // drop; for example "007" stays "007" through deserialization and back.
	        return SERIALNO;
	    }
	}

	public String getTMPMONEY() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -590311174, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -590311174, new Object[0]);
	    } else {
	        // TMPMONEY is returned as stored. Like BAILMONEY it is not summed or combined with any
	        // other field here.
	        return TMPMONEY;
	    }
	}

	public String getWAREID() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
	    } else {
	        return WAREID;
	    }
	}

	public String getWAREIDDESC() {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 941317530, new Object[0])) {
	        return (String) $ledeIncementalChange.accessDispatch(this, 941317530, new Object[0]);
	    } else {
	        return WAREIDDESC;
	    }
	}

	// 保证金
	@JsonProperty("BAILMONEY")
	public void setBAILMONEY(String BAILMONEY) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1268772781, new Object[]{BAILMONEY})) {
	        // If isNeedPatch returns true, accessDispatch runs in place of the assignment and its
	        // return value is discarded, so BAILMONEY keeps its earlier value unless the
	        // dispatched code writes it.
	        $ledeIncementalChange.accessDispatch(this, 1268772781, new Object[]{BAILMONEY});
	    } else {
	        this.BAILMONEY = BAILMONEY;
	    }
	}

	// 买入卖出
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

	// 自动生成标志
	@JsonProperty("CGENERATEFLAG")
	public void setCGENERATEFLAG(String CGENERATEFLAG) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1676054035, new Object[]{CGENERATEFLAG})) {
	        $ledeIncementalChange.accessDispatch(this, 1676054035, new Object[]{CGENERATEFLAG});
	    } else {
	        this.CGENERATEFLAG = CGENERATEFLAG;
	    }
	}

	/**
	 * Like every setter here, this one is found by its exact upper-case key. Under Jackson's
	 * default settings, a JSON key with no matching setter makes deserialization fail unless the
	 * mapper is configured otherwise.
	 */
	@JsonProperty("CONTNUM")
	public void setCONTNUM(String CONTNUM) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 154150243, new Object[]{CONTNUM})) {
	        $ledeIncementalChange.accessDispatch(this, 154150243, new Object[]{CONTNUM});
	    } else {
	        this.CONTNUM = CONTNUM;
	    }
	}

	// 状态
	@JsonProperty("CSTATUS")
	public void setCSTATUS(String CSTATUS) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -679157340, new Object[]{CSTATUS})) {
	        $ledeIncementalChange.accessDispatch(this, -679157340, new Object[]{CSTATUS});
	    } else {
	        this.CSTATUS = CSTATUS;
	    }
	}

	/**
	 * The value is stored as the text received, with no format check, so an empty string and a
	 * well-formed value are treated alike.
	 */
	@JsonProperty("FDATE")
	public void setFDATE(String FDATE) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -105761053, new Object[]{FDATE})) {
	        $ledeIncementalChange.accessDispatch(this, -105761053, new Object[]{FDATE});
	    } else {
	        this.FDATE = FDATE;
	    }
	}

	// 委托数量
	@JsonProperty("NUM")
	public void setNUM(String NUM) {
	    // A null argument is stored as null and an empty string as empty. Neither is rejected, so
	    // a later getNUM can return either one.
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1134702763, new Object[]{NUM})) {
	        $ledeIncementalChange.accessDispatch(this, -1134702763, new Object[]{NUM});
	    } else {
	        this.NUM = NUM;
	    }
	}

	// 委托时间
	@JsonProperty("ORDERTIME")
	public void setORDERTIME(String ORDERTIME) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1447967062, new Object[]{ORDERTIME})) {
	        $ledeIncementalChange.accessDispatch(this, -1447967062, new Object[]{ORDERTIME});
	    } else {
	        this.ORDERTIME = ORDERTIME;
	    }
	}

	// 价格
	@JsonProperty("PRICE")
	public void setPRICE(String PRICE) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1238936232, new Object[]{PRICE})) {
	        $ledeIncementalChange.accessDispatch(this, -1238936232, new Object[]{PRICE});
	    } else {
	        this.PRICE = PRICE;
	    }
	}

	// 委托编号
	@JsonProperty("SERIALNO")
	public void setSERIALNO(String SERIALNO) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -852768664, new Object[]{SERIALNO})) {
	        // The hook is checked before the write on every call, so a hook installed later also
	        // intercepts setters on records created earlier.
	        $ledeIncementalChange.accessDispatch(this, -852768664, new Object[]{SERIALNO});
	    } else {
	        this.SERIALNO = SERIALNO;
	    }
	}

	// 委托手续费
	@JsonProperty("TMPMONEY")
	public void setTMPMONEY(String TMPMONEY) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1209985212, new Object[]{TMPMONEY})) {
	        $ledeIncementalChange.accessDispatch(this, 1209985212, new Object[]{TMPMONEY});
	    } else {
	        this.TMPMONEY = TMPMONEY;
	    }
	}

	// 品种
	@JsonProperty("WAREID")
	public void setWAREID(String WAREID) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{WAREID})) {
	        // The id here matches setWAREID in the other two models. Only the instance passed as
	        // this separates these calls when they reach the hook.
	        $ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{WAREID});
	    } else {
	        this.WAREID = WAREID;
	    }
	}

	// 商品名称
	@JsonProperty("WAREIDDESC")
	public void setWAREIDDESC(String WAREIDDESC) {
	    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1111088412, new Object[]{WAREIDDESC})) {
	        $ledeIncementalChange.accessDispatch(this, 1111088412, new Object[]{WAREIDDESC});
	    } else {
	        this.WAREIDDESC = WAREIDDESC;
	    }
	}


	/**
	 * All fields start null and are written only by the setters or by dispatched code. No
	 * constructor or check links them, so a record can hold a price without a quantity.
	 */
	private String BAILMONEY;
	private String BUYORSAL;
	private String CANCELTIME;
	private String CGENERATEFLAG;
	private String CONTNUM;
	private String CSTATUS;
	private String FDATE;
	private String NUM;
	private String ORDERTIME;
	private String PRICE;
	private String SERIALNO;
	private String TMPMONEY;
	private String WAREID;
	private String WAREIDDESC;

	/**
	 * This hook is separate from the static hook in the other model classes, so installing one
	 * affects this class only.
	 */
	static LedeIncementalChange $ledeIncementalChange;
}
