/*
 * Holds one record of a trade query as thirteen text fields, filled from JSON through the
 * annotated setters and read back through the plain getters. Every accessor first checks the
 * shared static $ledeIncementalChange hook. When the hook is null, or its isNeedPatch answers
 * false for that accessor's constant, the accessor reads or writes its own field. Otherwise the
 * call goes to accessDispatch and the accessor does not touch the field. No accessor checks, trims
 * or converts a value, so a getter returns exactly the string that was last set, including null.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class TradeQueryNotDeal {
    /**
     * Because this field is static, one hook serves every instance even though the accessors read
     * it through this. While it stays null, every getter and setter below is a plain field access
     * and the dispatch branch is never taken.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Every value is kept as the string received, including those whose names suggest numbers,
     * such as NUM and PRICE. Any numeric or date handling has to happen in the caller.
     */
    private String BAILMONEY;
    private String BUYORSAL;
    private String CGENERATEFLAG;
    private String CONTNUM;
    private String CSTATUS;
    private String DATE;
    private String NUM;
    private String PRICE;
    private String SERIALNO;
    private String TIME;
    private String TMPMONEY;
    private String WAREID;
    private String WAREIDDESC;

    /**
     * Each getter follows the same two-way pattern. It returns the field directly unless the hook
     * exists and isNeedPatch asks for dispatch. isNeedPatch is given this object, the getter's
     * integer constant and an empty argument array, since a getter has no parameters.
     */
    public String getBAILMONEY() {
        // The null test comes first so that the short-circuiting || never calls isNeedPatch on a
        // missing hook. Without it, every getter would throw NullPointerException whenever no hook
        // is installed.
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -860842415, new Object[0])) {
            return this.BAILMONEY;
        }
        // accessDispatch returns Object, so the result is cast here. A non-String result would
        // fail at this line with ClassCastException instead of reaching the caller.
        return (String) this.$ledeIncementalChange.accessDispatch(this, -860842415, new Object[0]);
    }

    public String getBUYORSAL() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -28390866, new Object[0])) {
            return this.BUYORSAL;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -28390866, new Object[0]);
    }

    public String getCGENERATEFLAG() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 164133163, new Object[0])) {
            return this.CGENERATEFLAG;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 164133163, new Object[0]);
    }

    public String getCONTNUM() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1522843941, new Object[0])) {
            return this.CONTNUM;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1522843941, new Object[0]);
    }

    public String getCSTATUS() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -718440838, new Object[0])) {
            return this.CSTATUS;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -718440838, new Object[0]);
    }

    /**
     * DATE and TIME are separate strings. Nothing here joins, orders or validates them, so a
     * caller that needs a full timestamp must read both.
     */
    public String getDATE() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1033519755, new Object[0])) {
            return this.DATE;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1033519755, new Object[0]);
    }

    public String getNUM() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1219766441, new Object[0])) {
            return this.NUM;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 1219766441, new Object[0]);
    }

    public String getPRICE() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -964794042, new Object[0])) {
            return this.PRICE;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -964794042, new Object[0]);
    }

    public String getSERIALNO() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1072493618, new Object[0])) {
            return this.SERIALNO;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1072493618, new Object[0]);
    }

    public String getTIME() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -568601674, new Object[0])) {
            return this.TIME;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -568601674, new Object[0]);
    }

    public String getTMPMONEY() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -590311174, new Object[0])) {
            return this.TMPMONEY;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -590311174, new Object[0]);
    }

    public String getWAREID() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
            return this.WAREID;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
    }

    public String getWAREIDDESC() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 941317530, new Object[0])) {
            return this.WAREIDDESC;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 941317530, new Object[0]);
    }

    /**
     * With Jackson's default bean naming, setBAILMONEY would map to a lower-cased name rather than
     * the key BAILMONEY, because leading capitals are lower-cased. The explicit name binds the
     * uppercase JSON key to this setter, and every setter below does the same for its own key.
     */
    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String bailMoney) {
        // The argument is wrapped into the array passed to isNeedPatch, so the hook sees the value
        // being set as well as the object.
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1268772781, new Object[]{bailMoney})) {
            this.BAILMONEY = bailMoney;
        } else {
            // On dispatch this method does not assign the field. What accessDispatch does with the
            // value takes the place of the plain assignment, and its return value is ignored.
            this.$ledeIncementalChange.accessDispatch(this, 1268772781, new Object[]{bailMoney});
        }
    }

    @JsonProperty("BUYORSAL")
    public void setBUYORSAL(String buyOrSal) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1449645576, new Object[]{buyOrSal})) {
            this.BUYORSAL = buyOrSal;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1449645576, new Object[]{buyOrSal});
        }
    }

    @JsonProperty("CGENERATEFLAG")
    public void setCGENERATEFLAG(String generateFlag) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1676054035, new Object[]{generateFlag})) {
            this.CGENERATEFLAG = generateFlag;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1676054035, new Object[]{generateFlag});
        }
    }

    @JsonProperty("CONTNUM")
    public void setCONTNUM(String contNum) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 154150243, new Object[]{contNum})) {
            this.CONTNUM = contNum;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 154150243, new Object[]{contNum});
        }
    }

    @JsonProperty("CSTATUS")
    public void setCSTATUS(String status) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -679157340, new Object[]{status})) {
            this.CSTATUS = status;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -679157340, new Object[]{status});
        }
    }

    @JsonProperty("DATE")
    public void setDATE(String date) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 517026209, new Object[]{date})) {
            this.DATE = date;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 517026209, new Object[]{date});
        }
    }

    @JsonProperty("NUM")
    public void setNUM(String num) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1134702763, new Object[]{num})) {
            this.NUM = num;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1134702763, new Object[]{num});
        }
    }

    /**
     * PRICE is stored as given. A null, empty or non-numeric string is accepted, and getPRICE
     * later returns it unchanged.
     */
    @JsonProperty("PRICE")
    public void setPRICE(String price) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1238936232, new Object[]{price})) {
            this.PRICE = price;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1238936232, new Object[]{price});
        }
    }

    @JsonProperty("SERIALNO")
    public void setSERIALNO(String serialNo) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -852768664, new Object[]{serialNo})) {
            this.SERIALNO = serialNo;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -852768664, new Object[]{serialNo});
        }
    }

    @JsonProperty("TIME")
    public void setTIME(String time) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 2044584832, new Object[]{time})) {
            this.TIME = time;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 2044584832, new Object[]{time});
        }
    }

    @JsonProperty("TMPMONEY")
    public void setTMPMONEY(String tmpMoney) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1209985212, new Object[]{tmpMoney})) {
            this.TMPMONEY = tmpMoney;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1209985212, new Object[]{tmpMoney});
        }
    }

    @JsonProperty("WAREID")
    public void setWAREID(String wareId) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{wareId})) {
            this.WAREID = wareId;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{wareId});
        }
    }

    /**
     * This is the last of the thirteen setters. A new field needs a getter and an annotated setter
     * in this same hook-guarded form so that it behaves like the rest.
     */
    @JsonProperty("WAREIDDESC")
    public void setWAREIDDESC(String wareIdDesc) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1111088412, new Object[]{wareIdDesc})) {
            this.WAREIDDESC = wareIdDesc;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1111088412, new Object[]{wareIdDesc});
        }
    }
}
