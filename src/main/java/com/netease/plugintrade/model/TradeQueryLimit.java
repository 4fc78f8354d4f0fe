/*
 * Holds one limit-order query row whose upper-case field names match the JSON keys it is bound
 * from, each with a getter, an annotated setter and no validation. Every accessor first checks the
 * static $ledeIncementalChange hook. When the hook is set and isNeedPatch agrees for this
 * instance, the method's id and its arguments, accessDispatch handles the call and the field is
 * not touched. The Jackson 1 @JsonProperty on each setter names the key that deserialization feeds
 * into it, so the object is filled through these setter calls during mapping.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Field names are upper case to mirror the keys named in the setter annotations, which sets this
 * type apart from the camel-case row types in this package.
 */
public class TradeQueryLimit {
    /** 委托编号 */
    private String BILLNO;

    /** 委托方向标志 */
    private String BUYORSAL;

    /** 撤单时间 */
    private String CANCELTIME;

    /** 委托价格(降) */
    private String DOWNPRICE;

    /** 执行时间 */
    private String EXECTIME;

    /** 可选字段，剩余数量 */
    private String NUM;

    /** 备注 */
    private String REMARK;

    /** 合同号 */
    private String SERIALNO;

    /**
     * SERIALNUM sits beside SERIALNO as a separate field with its own getter and setter; the two
     * are never copied into each other here.
     */
    private String SERIALNUM;

    /** 委托时间(yyyymmdd) */
    private String SETTIME;

    /** 定单状态 */
    private String STATE;

    /** 委托价格(升) */
    private String UPPRICE;

    /** 证券交易代码 */
    private String WAREID;

    /**
     * Static, shared by all instances and null until set elsewhere; while it is null each accessor
     * below is a plain read or write of its field.
     */
    static LedeIncementalChange $ledeIncementalChange;

    public String getBILLNO() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -485601573, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -485601573, new Object[0]);
        }
        return BILLNO;
    }

    public String getBUYORSAL() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -28390866, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -28390866, new Object[0]);
        }
        return BUYORSAL;
    }

    /**
     * CANCELTIME, EXECTIME and SETTIME are all raw strings; nothing here orders them or checks
     * that a cancel time follows the set time.
     */
    public String getCANCELTIME() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1149413636, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1149413636, new Object[0]);
        }
        return CANCELTIME;
    }

    public String getDOWNPRICE() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1035486312, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1035486312, new Object[0]);
        }
        return DOWNPRICE;
    }

    public String getEXECTIME() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1188531387, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1188531387, new Object[0]);
        }
        return EXECTIME;
    }

    /**
     * NUM is optional and comes back null when it was never set.
     */
    public String getNUM() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1219766441, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1219766441, new Object[0]);
        }
        return NUM;
    }

    public String getREMARK() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 797487715, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 797487715, new Object[0]);
        }
        return REMARK;
    }

    /**
     * The cast to String on the dispatched result throws ClassCastException if the hook returns
     * another type, rather than falling back to SERIALNO.
     */
    public String getSERIALNO() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1072493618, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1072493618, new Object[0]);
        }
        return SERIALNO;
    }

    public String getSERIALNUM() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -85875171, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -85875171, new Object[0]);
        }
        return SERIALNUM;
    }

    public String getSETTIME() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 242652832, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 242652832, new Object[0]);
        }
        return SETTIME;
    }

    public String getSTATE() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -508972290, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -508972290, new Object[0]);
        }
        return STATE;
    }

    public String getUPPRICE() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1893628577, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1893628577, new Object[0]);
        }
        return UPPRICE;
    }

    public String getWAREID() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
        }
        return WAREID;
    }

    /**
     * The annotation fixes the key to "BILLNO"; Jackson's default naming from setBILLNO would give
     * a lower-case name that does not match upper-case input keys.
     */
    @JsonProperty("BILLNO")
    public void setBILLNO(String bILLNO) {
        // The parameter name differs from the field only in its first letter, so the assignment
        // below needs no this qualifier.
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 509966843, new Object[]{bILLNO})){
            $ledeIncementalChange.accessDispatch(this, 509966843, new Object[] {bILLNO});
            return ;
        }
        BILLNO = bILLNO;
    }

    /**
     * If the hook handles this call, the early return leaves BUYORSAL unassigned, so the object
     * keeps its earlier value even though deserialization invoked the setter.
     */
    @JsonProperty("BUYORSAL")
    public void setBUYORSAL(String bUYORSAL) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1449645576, new Object[]{bUYORSAL})){
            $ledeIncementalChange.accessDispatch(this, 1449645576, new Object[] {bUYORSAL});
            return ;
        }
        BUYORSAL = bUYORSAL;
    }

    @JsonProperty("CANCELTIME")
    public void setCANCELTIME(String cANCELTIME) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 722931706, new Object[]{cANCELTIME})){
            $ledeIncementalChange.accessDispatch(this, 722931706, new Object[] {cANCELTIME});
            return ;
        }
        CANCELTIME = cANCELTIME;
    }

    @JsonProperty("DOWNPRICE")
    public void setDOWNPRICE(String dOWNPRICE) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -74578826, new Object[]{dOWNPRICE})){
            $ledeIncementalChange.accessDispatch(this, -74578826, new Object[] {dOWNPRICE});
            return ;
        }
        DOWNPRICE = dOWNPRICE;
    }

    @JsonProperty("EXECTIME")
    public void setEXECTIME(String eXECTIME) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -154972207, new Object[]{eXECTIME})){
            $ledeIncementalChange.accessDispatch(this, -154972207, new Object[] {eXECTIME});
            return ;
        }
        EXECTIME = eXECTIME;
    }

    /**
     * Maps key "NUM"; a JSON null for that key stores null here, and getNUM returns it unchanged.
     */
    @JsonProperty("NUM")
    public void setNUM(String nUM) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1134702763, new Object[]{nUM})){
            $ledeIncementalChange.accessDispatch(this, -1134702763, new Object[] {nUM});
            return ;
        }
        NUM = nUM;
    }

    @JsonProperty("REMARK")
    public void setREMARK(String rEMARK) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1631029107, new Object[]{rEMARK})){
            $ledeIncementalChange.accessDispatch(this, 1631029107, new Object[] {rEMARK});
            return ;
        }
        REMARK = rEMARK;
    }

    /**
     * SERIALNO and SERIALNUM have separate keys, so input carrying only one of them leaves the
     * other null.
     */
    @JsonProperty("SERIALNO")
    public void setSERIALNO(String sERIALNO) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -852768664, new Object[]{sERIALNO})){
            $ledeIncementalChange.accessDispatch(this, -852768664, new Object[] {sERIALNO});
            return ;
        }
        SERIALNO = sERIALNO;
    }

    @JsonProperty("SERIALNUM")
    public void setSERIALNUM(String sERIALNUM) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -477046431, new Object[]{sERIALNUM})){
            $ledeIncementalChange.accessDispatch(this, -477046431, new Object[] {sERIALNUM});
            return ;
        }
        SERIALNUM = sERIALNUM;
    }

    /**
     * SETTIME is stored as the raw input string with no check against the yyyymmdd form, so a
     * wrong format passes through to getSETTIME.
     */
    @JsonProperty("SETTIME")
    public void setSETTIME(String sETTIME) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -950024642, new Object[]{sETTIME})){
            $ledeIncementalChange.accessDispatch(this, -950024642, new Object[] {sETTIME});
            return ;
        }
        SETTIME = sETTIME;
    }

    /**
     * Setters overwrite unconditionally, so if the same key is applied twice, whichever value was
     * applied last remains.
     */
    @JsonProperty("STATE")
    public void setSTATE(String sTATE) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 6636192, new Object[]{sTATE})){
            $ledeIncementalChange.accessDispatch(this, 6636192, new Object[] {sTATE});
            return ;
        }
        STATE = sTATE;
    }

    @JsonProperty("UPPRICE")
    public void setUPPRICE(String uPPRICE) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1309384099, new Object[]{uPPRICE})){
            $ledeIncementalChange.accessDispatch(this, -1309384099, new Object[] {uPPRICE});
            return ;
        }
        UPPRICE = uPPRICE;
    }

    @JsonProperty("WAREID")
    public void setWAREID(String wAREID) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{wAREID})){
            $ledeIncementalChange.accessDispatch(this, 1721697867, new Object[] {wAREID});
            return ;
        }
        WAREID = wAREID;
    }


}
