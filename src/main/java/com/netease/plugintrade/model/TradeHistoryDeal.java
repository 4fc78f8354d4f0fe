/*
 * Holds one record of a user's trade history. Jackson 1.x fills it from a JSON object with
 * uppercase keys, such as the sample above, through the @JsonProperty setters, and the rest of the
 * program reads it through the TradeDealOrder getters. Before touching its field, every getter and
 * setter asks the static $ledeIncementalChange hook whether to hand the call over; only when the
 * hook is absent or declines does the plain field access run. Setting DATE also fills the numeric
 * date, so that string and number stay paired. Money, price and quantity stay as the strings
 * received, and parsing them is left to the reader.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 交易历史（个人交易所的盈亏等等）
 * <p/>
 * {"BIDRATIO":10,"CONTNO":"12","BAILMONEY":"0.00","WAREID":"AU","TRADETYPEDESC":"开仓","DATE":"20140624","CONPRICE":"264.8","TMPMONEY":"26068.00","WARENAME":"黄金T+D","TIME":"111702","FORCEFLAG":-1,"CONTNUM":"6102401806975","BUYORSAL":1,"TRADETYPE":1,"SERIALNO":"6102401806976","CONTQTY":"0.98"}
 */
public class TradeHistoryDeal implements TradeDealOrder {
    /**
     * Shared by all instances and checked on every accessor call. While it is null, each method
     * simply reads or writes its field. Once it is set, its isNeedPatch answer decides whether
     * accessDispatch produces the result instead. Each method passes its own fixed integer key and
     * its arguments in an Object array.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * 保证金
     */
    private String BAILMONEY;
    /**
     * 申报比例
     */
    private int BIDRATIO;
    /**
     * 买卖方向（1 买入 2 卖出）
     */
    private String BUYORSAL;
    /**
     * 成交均价
     */
    private String CONPRICE;
    /**
     * 合同编号
     */
    private String CONTNO;
    /**
     * 成交编号
     */
    private String CONTNUM;
    /**
     * 成交数量
     */
    private String CONTQTY;
    /**
     * 交易日期
     */
    private String DATE;
    /**
     * DATE日期，数字型
     */
    @JsonIgnore
    private long date;
    /**
     * 是否是今天的成交
     */
    private boolean isThisDay;
    /**
     * 强平标志 -1定时 0人工 1穿仓
     */
    private int FORCEFLAG = -1;
    /**
     * 本合同流水号
     */
    private String SERIALNO;
    /**
     * 交易时间
     */
    private String TIME;
    /**
     * 交易资金
     */
    private String TMPMONEY;
    /**
     * 交易类型，1开仓2平仓
     */
    private int TRADETYPE;
    /**
     * 交易类型描述
     */
    private String TRADETYPEDESC;
    /**
     * 代号
     */
    private String WAREID;
    /**
     * 代号描述
     */
    private String WARENAME;

    /**
     * Pattern for every getter: if the hook exists and isNeedPatch returns true for this method's
     * key, return whatever accessDispatch returns, cast to the return type. Otherwise return the
     * field. With no hook, the result is just the stored JSON value, or null if that key never
     * appeared.
     */
    @Override
    public String getBAILMONEY() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -860842415, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -860842415, new Object[0]);
        }
        return BAILMONEY;
    }

    @Override
    public int getBIDRATIO() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1716573438, new Object[0])) {
            // The dispatched value is read as a Number and narrowed with intValue, so the hook may
            // return any Number subclass. A null return would throw a NullPointerException here
            // when unboxed.
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1716573438, new Object[0])).intValue();
        }
        return BIDRATIO;
    }

    @Override
    public String getBUYORSAL() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -28390866, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -28390866, new Object[0]);
        }
        return BUYORSAL;
    }

    @Override
    public String getCONPRICE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 482451644, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 482451644, new Object[0]);
        }
        return CONPRICE;
    }

    @Override
    public String getCONTNO() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 266625872, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 266625872, new Object[0]);
        }
        return CONTNO;
    }

    @Override
    public String getCONTNUM() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1522843941, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1522843941, new Object[0]);
        }
        return CONTNUM;
    }

    @Override
    public String getCONTQTY() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1655500373, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1655500373, new Object[0]);
        }
        return CONTQTY;
    }

    @Override
    public String getDATE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1033519755, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1033519755, new Object[0]);
        }
        return DATE;
    }

    @Override
    public long getDateImpl() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -408342817, new Object[0])) {
            // Same unboxing rule as the int getters, but widened with longValue so that an 8-digit
            // date such as 20140624 survives.
            return ((Number) $ledeIncementalChange.accessDispatch(this, -408342817, new Object[0])).longValue();
        }
        return date;
    }

    /**
     * Returns -1 when the JSON had no FORCEFLAG key, because of the field initializer. Any value
     * the JSON supplies replaces it.
     */
    @Override
    public int getFORCEFLAG() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1260849691, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1260849691, new Object[0])).intValue();
        }
        return FORCEFLAG;
    }

    /**
     * Reads the same TIME field as getTIME, so both return the same string, for example "111702"
     * from the sample. Only the hook key differs.
     */
    @Override
    public String getFTIME() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1571700580, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1571700580, new Object[0]);
        }
        return TIME;
    }

    @Override
    public String getSERIALNO() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1072493618, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1072493618, new Object[0]);
        }
        return SERIALNO;
    }

    @Override
    public String getTIME() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -568601674, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -568601674, new Object[0]);
        }
        return TIME;
    }

    @Override
    public String getTMPMONEY() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -590311174, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -590311174, new Object[0]);
        }
        return TMPMONEY;
    }

    @Override
    public int getTRADETYPE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -167911326, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -167911326, new Object[0])).intValue();
        }
        return TRADETYPE;
    }

    @Override
    public String getTRADETYPEDESC() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1052814816, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1052814816, new Object[0]);
        }
        return TRADETYPEDESC;
    }

    @Override
    public String getWAREID() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
        }
        return WAREID;
    }

    /**
     * Returns WARENAME, the same value as getWARENAME, under its own hook key.
     */
    @Override
    public String getWAREIDDESC() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 941317530, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 941317530, new Object[0]);
        }
        return WARENAME;
    }

    @Override
    public String getWARENAME() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -241101349, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -241101349, new Object[0]);
        }
        return WARENAME;
    }

    /**
     * Not filled from JSON by any annotated setter. It is false until some caller invokes
     * setThisDay.
     */
    @Override
    public boolean isThisDay() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1794067937, new Object[0])) {
            // The hook's result must be a non-null Boolean, since booleanValue is called on it
            // directly.
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1794067937, new Object[0])).booleanValue();
        }
        return isThisDay;
    }

    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String BAILMONEY) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 1268772781, new Object[]{BAILMONEY})) {
            this.BAILMONEY = BAILMONEY;
        } else {
            $ledeIncementalChange.accessDispatch(this, 1268772781, new Object[]{BAILMONEY});
        }
    }

    @JsonProperty("BIDRATIO")
    public void setBIDRATIO(int BIDRATIO) {
        // The int argument is boxed into the Object array so the hook can inspect it. The same
        // boxing is used for the other primitive setters.
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -157243956, new Object[]{new Integer(BIDRATIO)})) {
            this.BIDRATIO = BIDRATIO;
        } else {
            $ledeIncementalChange.accessDispatch(this, -157243956, new Object[]{new Integer(BIDRATIO)});
        }
    }

    @JsonProperty("BUYORSAL")
    public void setBUYORSAL(String BUYORSAL) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 1449645576, new Object[]{BUYORSAL})) {
            this.BUYORSAL = BUYORSAL;
        } else {
            $ledeIncementalChange.accessDispatch(this, 1449645576, new Object[]{BUYORSAL});
        }
    }

    @JsonProperty("CONPRICE")
    public void setCONPRICE(String CONPRICE) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 105894202, new Object[]{CONPRICE})) {
            this.CONPRICE = CONPRICE;
        } else {
            $ledeIncementalChange.accessDispatch(this, 105894202, new Object[]{CONPRICE});
        }
    }

    @JsonProperty("CONTNO")
    public void setCONTNO(String CONTNO) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -1940786138, new Object[]{CONTNO})) {
            this.CONTNO = CONTNO;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1940786138, new Object[]{CONTNO});
        }
    }

    @JsonProperty("CONTNUM")
    public void setCONTNUM(String CONTNUM) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 154150243, new Object[]{CONTNUM})) {
            this.CONTNUM = CONTNUM;
        } else {
            $ledeIncementalChange.accessDispatch(this, 154150243, new Object[]{CONTNUM});
        }
    }

    @JsonProperty("CONTQTY")
    public void setCONTQTY(String CONTQTY) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 336768147, new Object[]{CONTQTY})) {
            this.CONTQTY = CONTQTY;
        } else {
            $ledeIncementalChange.accessDispatch(this, 336768147, new Object[]{CONTQTY});
        }
    }

    /**
     * Bound to the JSON "DATE" key. Besides the string, it keeps the numeric date in step.
     */
    @JsonProperty("DATE")
    public void setDATE(String DATE) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 517026209, new Object[]{DATE})) {
            // The string is stored before parsing. If parsing fails, DATE keeps the new text while
            // date keeps its previous value.
            this.DATE = DATE;
            // Long.parseLong turns "20140624" into 20140624L. A null, empty or non-digit DATE
            // throws NumberFormatException out of the setter, and Jackson then fails the whole
            // record. The call goes through setDateImpl, so that method's own hook check also
            // applies.
            setDateImpl(Long.parseLong(DATE));
        } else {
            $ledeIncementalChange.accessDispatch(this, 517026209, new Object[]{DATE});
        }
    }

    /**
     * Also callable directly, without touching the DATE string. After that, the two can disagree.
     */
    @Override
    public void setDateImpl(long date) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -1605137491, new Object[]{new Long(date)})) {
            this.date = date;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1605137491, new Object[]{new Long(date)});
        }
    }

    /**
     * Annotated both as an interface override and as the binding for the JSON "FORCEFLAG" key. A
     * value present in JSON replaces the -1 default.
     */
    @Override
    @JsonProperty("FORCEFLAG")
    public void setFORCEFLAG(int FORCEFLAG) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -508488217, new Object[]{new Integer(FORCEFLAG)})) {
            this.FORCEFLAG = FORCEFLAG;
        } else {
            $ledeIncementalChange.accessDispatch(this, -508488217, new Object[]{new Integer(FORCEFLAG)});
        }
    }

    @JsonProperty("SERIALNO")
    public void setSERIALNO(String SERIALNO) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -852768664, new Object[]{SERIALNO})) {
            this.SERIALNO = SERIALNO;
        } else {
            $ledeIncementalChange.accessDispatch(this, -852768664, new Object[]{SERIALNO});
        }
    }

    /**
     * Bound to the JSON "TIME" key. The single field it writes backs both getTIME and getFTIME.
     */
    @Override
    @JsonProperty("TIME")
    public void setTIME(String TIME) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 2044584832, new Object[]{TIME})) {
            this.TIME = TIME;
        } else {
            $ledeIncementalChange.accessDispatch(this, 2044584832, new Object[]{TIME});
        }
    }

    @JsonProperty("TMPMONEY")
    public void setTMPMONEY(String TMPMONEY) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 1209985212, new Object[]{TMPMONEY})) {
            this.TMPMONEY = TMPMONEY;
        } else {
            $ledeIncementalChange.accessDispatch(this, 1209985212, new Object[]{TMPMONEY});
        }
    }

    /**
     * Bound to the JSON "TRADETYPE" key as an int. TRADETYPEDESC is set separately from its own
     * key, and nothing here keeps the two consistent.
     */
    @JsonProperty("TRADETYPE")
    public void setTRADETYPE(int TRADETYPE) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -1850406784, new Object[]{new Integer(TRADETYPE)})) {
            this.TRADETYPE = TRADETYPE;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1850406784, new Object[]{new Integer(TRADETYPE)});
        }
    }

    @JsonProperty("TRADETYPEDESC")
    public void setTRADETYPEDESC(String TRADETYPEDESC) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -1689594946, new Object[]{TRADETYPEDESC})) {
            this.TRADETYPEDESC = TRADETYPEDESC;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1689594946, new Object[]{TRADETYPEDESC});
        }
    }

    @Override
    public void setThisDay(boolean isThisDay) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -777855151, new Object[]{new Boolean(isThisDay)})) {
            this.isThisDay = isThisDay;
        } else {
            $ledeIncementalChange.accessDispatch(this, -777855151, new Object[]{new Boolean(isThisDay)});
        }
    }

    /**
     * Bound to the JSON "WAREID" key. The getter hands this code back unchanged.
     */
    @JsonProperty("WAREID")
    public void setWAREID(String WAREID) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{WAREID})) {
            this.WAREID = WAREID;
        } else {
            $ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{WAREID});
        }
    }

    /**
     * Bound to the JSON "WARENAME" key. This single field backs both getWARENAME and
     * getWAREIDDESC.
     */
    @Override
    @JsonProperty("WARENAME")
    public void setWARENAME(String WARENAME) {
        if (null == $ledeIncementalChange || !$ledeIncementalChange.isNeedPatch(this, -849412101, new Object[]{WARENAME})) {
            this.WARENAME = WARENAME;
        } else {
            $ledeIncementalChange.accessDispatch(this, -849412101, new Object[]{WARENAME});
        }
    }
}
