/*
 * Holds one deal record from a trade query. It is filled from JSON whose keys are the uppercase
 * names in each setter's @JsonProperty, and it is read back through the TradeDealOrder getters.
 * Every getter and setter first asks the shared static $ledeIncementalChange whether it should
 * take over the call for that method's integer key. If that object is null or declines, the method
 * reads or writes its own field; otherwise accessDispatch supplies the result or handles the
 * write. setDATE is the only setter with a side effect: it also parses the date string into a long
 * through setDateImpl.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class TradeQueryDeal implements TradeDealOrder {
    /**
     * Static, so one instance is shared by every TradeQueryDeal even though each method reaches it
     * through this. While it is null, each accessor below is a plain field read or write.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Money, price, quantity, date and time values keep the raw strings from the JSON. Assigning
     * them checks no number format, so callers parse them if they need numbers.
     */
    private String BAILMONEY;
    private int BIDRATIO;
    private String BUYORSAL;
    private String CGENERATEFLAG;
    private String CONPRICE;
    private String CONTNO;
    private String CONTNUM;
    private String CONTQTY;
    private String DATE;
    @JsonIgnore
    private long date;
    /**
     * The constructor sets this to -1, so a record whose JSON has no FORCEFLAG key reads back -1
     * rather than Java's default 0. That lets callers tell "not sent" apart from an explicit 0.
     */
    private int FORCEFLAG;
    private String FTIME;
    private boolean isThisDay;
    private String SERIALNO;
    private String TIME;
    private String TMPMONEY;
    private int TRADETYPE;
    private String TRADETYPEDESC;
    private String WAREID;
    private String WAREIDDESC;
    private String WARENAME;

    public TradeQueryDeal() {
        this.FORCEFLAG = -1;
    }

    @Override
    public int getBIDRATIO() {
        // The pattern shared by every getter: the check runs first with an empty argument array.
        // Only a missing handler or a false answer falls through to the field. Each method passes
        // the same integer key to isNeedPatch and accessDispatch, and each method's key differs
        // from every other method's.
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1716573438, new Object[0])) {
            return this.BIDRATIO;
        }
        // The dispatched result is cast to Number and narrowed with intValue, so any Number
        // subtype is accepted. A null result throws NullPointerException here, and a non-Number
        // result throws ClassCastException.
        return ((Number) this.$ledeIncementalChange.accessDispatch(this, 1716573438, new Object[0])).intValue();
    }

    @JsonProperty("BIDRATIO")
    public void setBIDRATIO(int bidRatio) {
        // Setters box primitive arguments into the array so isNeedPatch sees the incoming value,
        // which means its answer can depend on the value as well as on the method.
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -157243956, new Object[]{new Integer(bidRatio)})) {
            this.BIDRATIO = bidRatio;
        } else {
            // When the handler takes the call, the BIDRATIO field is not written here; any change
            // to it is left to accessDispatch.
            this.$ledeIncementalChange.accessDispatch(this, -157243956, new Object[]{new Integer(bidRatio)});
        }
    }

    @Override
    public String getTRADETYPEDESC() {
        // String getters cast the dispatched result to String, so a handler returning another type
        // throws ClassCastException instead of yielding a value.
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1052814816, new Object[0])) {
            return this.TRADETYPEDESC;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1052814816, new Object[0]);
    }

    @JsonProperty("TRADETYPEDESC")
    public void setTRADETYPEDESC(String tradeTypeDesc) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1689594946, new Object[]{tradeTypeDesc})) {
            // Stored as given; a null or empty description is kept and returned unchanged by
            // getTRADETYPEDESC.
            this.TRADETYPEDESC = tradeTypeDesc;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1689594946, new Object[]{tradeTypeDesc});
        }
    }

    @Override
    public String getCONTNO() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 266625872, new Object[0])) {
            return this.CONTNO;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 266625872, new Object[0]);
    }

    @JsonProperty("CONTNO")
    public void setCONTNO(String contNo) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1940786138, new Object[]{contNo})) {
            // No trimming or validation, so whatever the JSON held under CONTNO is what getCONTNO
            // returns.
            this.CONTNO = contNo;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1940786138, new Object[]{contNo});
        }
    }

    @Override
    public String getCONPRICE() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 482451644, new Object[0])) {
            return this.CONPRICE;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 482451644, new Object[0]);
    }

    @JsonProperty("CONPRICE")
    public void setCONPRICE(String conPrice) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 105894202, new Object[]{conPrice})) {
            // The price stays text, so formatting such as leading zeros or trailing decimals
            // survives exactly as received.
            this.CONPRICE = conPrice;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 105894202, new Object[]{conPrice});
        }
    }

    @Override
    public String getWAREIDDESC() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 941317530, new Object[0])) {
            return this.WAREIDDESC;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 941317530, new Object[0]);
    }

    @JsonProperty("WAREIDDESC")
    public void setWAREIDDESC(String wareIdDesc) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1111088412, new Object[]{wareIdDesc})) {
            // Plain assignment with the same null-tolerant behaviour as the other string setters.
            this.WAREIDDESC = wareIdDesc;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1111088412, new Object[]{wareIdDesc});
        }
    }

    @Override
    public String getSERIALNO() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1072493618, new Object[0])) {
            return this.SERIALNO;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1072493618, new Object[0]);
    }

    @JsonProperty("SERIALNO")
    public void setSERIALNO(String serialNo) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -852768664, new Object[]{serialNo})) {
            // SERIALNO is stored as text; nothing here requires it to be unique across records.
            this.SERIALNO = serialNo;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -852768664, new Object[]{serialNo});
        }
    }

    @Override
    public String getFTIME() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1571700580, new Object[0])) {
            return this.FTIME;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1571700580, new Object[0]);
    }

    @JsonProperty("FTIME")
    public void setFTIME(String fTime) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1421797570, new Object[]{fTime})) {
            // FTIME is separate from TIME; each setter writes only its own field.
            this.FTIME = fTime;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1421797570, new Object[]{fTime});
        }
    }

    @Override
    public String getBUYORSAL() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -28390866, new Object[0])) {
            return this.BUYORSAL;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -28390866, new Object[0]);
    }

    @JsonProperty("BUYORSAL")
    public void setBUYORSAL(String buyOrSal) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1449645576, new Object[]{buyOrSal})) {
            // Any string is accepted; the setter does not restrict it to particular buy or sell
            // codes.
            this.BUYORSAL = buyOrSal;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1449645576, new Object[]{buyOrSal});
        }
    }

    @Override
    public String getTMPMONEY() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -590311174, new Object[0])) {
            return this.TMPMONEY;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -590311174, new Object[0]);
    }

    @JsonProperty("TMPMONEY")
    public void setTMPMONEY(String tmpMoney) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1209985212, new Object[]{tmpMoney})) {
            this.TMPMONEY = tmpMoney;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1209985212, new Object[]{tmpMoney});
        }
    }

    @Override
    public String getDATE() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1033519755, new Object[0])) {
            return this.DATE;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1033519755, new Object[0]);
    }

    @JsonProperty("DATE")
    public void setDATE(String dateString) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 517026209, new Object[]{dateString})) {
            // DATE is assigned before parsing. If parsing then throws NumberFormatException, this
            // field already holds the new string while date keeps its previous value.
            this.DATE = dateString;
            // Long.parseLong accepts only an optional sign followed by decimal digits. For
            // example, "12345" yields date 12345, while null, an empty string or text containing
            // separators throws NumberFormatException out of this setter and out of JSON binding.
            // Calling setDateImpl rather than assigning the field means the dispatch check for
            // setDateImpl also runs.
            setDateImpl(Long.parseLong(dateString));
            // This early return replaces the else used by the other setters. The dispatch below
            // runs only when the handler claims this call, and in that case neither DATE nor date
            // is touched here.
            return;
        }
        this.$ledeIncementalChange.accessDispatch(this, 517026209, new Object[]{dateString});
    }

    @Override
    public String getTIME() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -568601674, new Object[0])) {
            return this.TIME;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -568601674, new Object[0]);
    }

    @Override
    @JsonProperty("TIME")
    public void setTIME(String time) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 2044584832, new Object[]{time})) {
            this.TIME = time;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 2044584832, new Object[]{time});
        }
    }

    @Override
    public String getBAILMONEY() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -860842415, new Object[0])) {
            return this.BAILMONEY;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -860842415, new Object[0]);
    }

    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String bailMoney) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1268772781, new Object[]{bailMoney})) {
            // The margin amount stays a string, like the other money fields, and is never combined
            // with TMPMONEY here.
            this.BAILMONEY = bailMoney;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1268772781, new Object[]{bailMoney});
        }
    }

    @Override
    public String getWAREID() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
            return this.WAREID;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
    }

    @JsonProperty("WAREID")
    public void setWAREID(String wareId) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{wareId})) {
            // WAREID, WAREIDDESC and WARENAME are independent fields; setting one never fills the
            // others.
            this.WAREID = wareId;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{wareId});
        }
    }

    @Override
    public String getCONTQTY() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1655500373, new Object[0])) {
            return this.CONTQTY;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1655500373, new Object[0]);
    }

    @JsonProperty("CONTQTY")
    public void setCONTQTY(String contQty) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 336768147, new Object[]{contQty})) {
            // CONTQTY and CONTNUM are stored separately, and nothing keeps them consistent with
            // each other.
            this.CONTQTY = contQty;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 336768147, new Object[]{contQty});
        }
    }

    @Override
    public String getCONTNUM() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1522843941, new Object[0])) {
            return this.CONTNUM;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1522843941, new Object[0]);
    }

    @JsonProperty("CONTNUM")
    public void setCONTNUM(String contNum) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 154150243, new Object[]{contNum})) {
            this.CONTNUM = contNum;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 154150243, new Object[]{contNum});
        }
    }

    public String getCGENERATEFLAG() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 164133163, new Object[0])) {
            return this.CGENERATEFLAG;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 164133163, new Object[0]);
    }

    @JsonProperty("CGENERATEFLAG")
    public void setCGENERATEFLAG(String cGenerateFlag) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1676054035, new Object[]{cGenerateFlag})) {
            this.CGENERATEFLAG = cGenerateFlag;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1676054035, new Object[]{cGenerateFlag});
        }
    }

    @Override
    public int getTRADETYPE() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -167911326, new Object[0])) {
            return this.TRADETYPE;
        }
        // The result is narrowed to int the same way getBIDRATIO does it, so the same null and
        // type rules apply.
        return ((Number) this.$ledeIncementalChange.accessDispatch(this, -167911326, new Object[0])).intValue();
    }

    @JsonProperty("TRADETYPE")
    public void setTRADETYPE(int tradeType) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1850406784, new Object[]{new Integer(tradeType)})) {
            // The trade type is stored as the raw int code; TRADETYPEDESC is set independently and
            // is not derived from it.
            this.TRADETYPE = tradeType;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1850406784, new Object[]{new Integer(tradeType)});
        }
    }

    @Override // com.netease.plugintrade.model.TradeDealOrder
    public int getFORCEFLAG() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1260849691, new Object[0])) {
            return this.FORCEFLAG;
        }
        return ((Number) this.$ledeIncementalChange.accessDispatch(this, 1260849691, new Object[0])).intValue();
    }

    @Override // com.netease.plugintrade.model.TradeDealOrder
    @JsonProperty("FORCEFLAG")
    public void setFORCEFLAG(int forceFlag) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -508488217, new Object[]{new Integer(forceFlag)})) {
            // An explicit value, including 0, overwrites the -1 default set by the constructor.
            this.FORCEFLAG = forceFlag;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -508488217, new Object[]{new Integer(forceFlag)});
        }
    }

    @Override
    public long getDateImpl() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -408342817, new Object[0])) {
            // Returns the value parsed by setDATE, or one set directly through setDateImpl, or 0
            // if neither has run.
            return this.date;
        }
        return ((Number) this.$ledeIncementalChange.accessDispatch(this, -408342817, new Object[0])).longValue();
    }

    @Override
    public void setDateImpl(long date) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1605137491, new Object[]{new Long(date)})) {
            // This writes only the long field. Called directly, it leaves DATE unchanged, so
            // getDATE and getDateImpl can then disagree.
            this.date = date;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1605137491, new Object[]{new Long(date)});
        }
    }

    @Override
    public boolean isThisDay() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1794067937, new Object[0])) {
            return this.isThisDay;
        }
        // The dispatched result must be a Boolean; booleanValue throws NullPointerException on
        // null.
        return ((Boolean) this.$ledeIncementalChange.accessDispatch(this, -1794067937, new Object[0])).booleanValue();
    }

    @Override
    public void setThisDay(boolean thisDay) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -777855151, new Object[]{new Boolean(thisDay)})) {
            // This is the only way the shown code sets the flag; it is never derived from DATE or
            // date.
            this.isThisDay = thisDay;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -777855151, new Object[]{new Boolean(thisDay)});
        }
    }

    @Override // com.netease.plugintrade.model.TradeDealOrder
    public String getWARENAME() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -241101349, new Object[0])) {
            // Part of TradeDealOrder, returned as received with no fallback to WAREIDDESC when it
            // is null.
            return this.WARENAME;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -241101349, new Object[0]);
    }

    @Override // com.netease.plugintrade.model.TradeDealOrder
    @JsonProperty("WARENAME")
    public void setWARENAME(String wareName) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -849412101, new Object[]{wareName})) {
            // This last setter follows the same pattern, with no side effect on any other field.
            this.WARENAME = wareName;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -849412101, new Object[]{wareName});
        }
    }
}
