/*
 * Holds one row of condition-order history as plain strings, with a getter and setter per field
 * and no validation, parsing or cross-field rules. Every accessor first consults the shared static
 * hook $ledeIncementalChange. When that hook is non-null and its isNeedPatch answers true for this
 * instance, the method's integer id and its arguments, the call goes to accessDispatch and the
 * field is neither read nor written. With the hook left null, each method is a direct field
 * access, so fields not yet set read back as null.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * Instances enforce no relationship between fields; for example touchPrice can be set while
 * condition stays null, and nothing here checks that the two agree.
 */
public class TradeQueryHistoryCondition {
    /** 委托编号 */
    private String billNo;

    /** 买卖方向 */
    private String buyOrSal;

    /** 条件描述 */
    private String condDesc;

    /** '可选字段，如：price（买卖价格）, ','+touchprice（触发价格）cond（触发条件）' */
    private String condition;

    /** 委托数量 */
    private String contNum;

    /** '可选字段，如：num（已经成交数量）, ','+trdPrice（成交均价）' */
    private String num;

    /** 委托价格 */
    private String price;

    /** 委托时间（yyyymmdd） */
    private String setTime;

    /** 委托状态 */
    private String state;

    /** 委托状态描述 */
    private String stateDesc;

    /** 条件委托触发价格 */
    private String touchPrice;

    /** 证券交易代码 */
    private String wareId;

    /** 证券名称 */
    private String wareName;

    /**
     * Shared by all instances and never assigned in this class, so it starts null and the plain
     * field path runs until it is set from outside; one assignment changes the routing for every
     * object of this type at once.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * The same integer literal goes to both isNeedPatch and accessDispatch, and the empty argument
     * array stands for a call with no arguments; keep the two literals equal when editing, since
     * the check and the dispatch are keyed by the same value here.
     */
    public String getBillNo() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -181697893, new Object[0])) {
            // The dispatched result is cast to String, so a hook that returns another type raises
            // ClassCastException here instead of falling back to billNo.
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -181697893, new Object[0]);
        }
        return billNo;
    }

    /**
     * Returns the direction value exactly as stored; no mapping between codes and labels happens
     * in this class.
     */
    public String getBuyOrSal() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -544871858, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -544871858, new Object[0]);
        }
        return buyOrSal;
    }

    public String getCondDesc() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2004932528, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -2004932528, new Object[0]);
        }
        return condDesc;
    }

    /**
     * Returns the optional-fields text unparsed; any splitting of its parts is left to callers.
     */
    public String getCondition() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 2139992500, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 2139992500, new Object[0]);
        }
        return condition;
    }

    public String getContNum() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1485056261, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1485056261, new Object[0]);
        }
        return contNum;
    }

    public String getNum() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1604232361, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1604232361, new Object[0]);
        }
        return num;
    }

    /**
     * Prices are kept as strings, so precision and formatting are whatever the setter received;
     * comparing two prices requires parsing them outside this class.
     */
    public String getPrice() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -475766458, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -475766458, new Object[0]);
        }
        return price;
    }

    /**
     * Returns setTime unchanged; the yyyymmdd form in its note is not checked anywhere here, so a
     * malformed value passes straight through.
     */
    public String getSetTime() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 182413952, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 182413952, new Object[0]);
        }
        return setTime;
    }

    /**
     * state and stateDesc are independent fields; setting one never updates the other, so callers
     * must set both to keep them in step.
     */
    public String getState() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -19944706, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -19944706, new Object[0]);
        }
        return state;
    }

    public String getStateDesc() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1407776365, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1407776365, new Object[0]);
        }
        return stateDesc;
    }

    public String getTouchPrice() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1349112391, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1349112391, new Object[0]);
        }
        return touchPrice;
    }

    public String getWareId() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
        }
        return wareId;
    }

    public String getWareName() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }
        return wareName;
    }

    /**
     * Setters wrap the new value in a one-element array for the hook check and the dispatch; when
     * the call is dispatched, the early return skips the assignment and billNo keeps its previous
     * value.
     */
    public void setBillNo(String billNo) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1341046331, new Object[]{billNo})){
            $ledeIncementalChange.accessDispatch(this, 1341046331, new Object[] {billNo});
            return ;
        }
        this.billNo = billNo;
    }

    public void setBuyOrSal(String buyOrSal) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1676363288, new Object[]{buyOrSal})){
            $ledeIncementalChange.accessDispatch(this, -1676363288, new Object[] {buyOrSal});
            return ;
        }
        this.buyOrSal = buyOrSal;
    }

    public void setCondDesc(String condDesc) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 306396198, new Object[]{condDesc})){
            $ledeIncementalChange.accessDispatch(this, 306396198, new Object[] {condDesc});
            return ;
        }
        this.condDesc = condDesc;
    }

    /**
     * Accepts null or empty strings without complaint; a null stored here makes getCondition
     * return null later unless the hook intercepts that read.
     */
    public void setCondition(String condition) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -194625366, new Object[]{condition})){
            $ledeIncementalChange.accessDispatch(this, -194625366, new Object[] {condition});
            return ;
        }
        this.condition = condition;
    }

    public void setContNum(String contNum) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1325568323, new Object[]{contNum})){
            $ledeIncementalChange.accessDispatch(this, 1325568323, new Object[] {contNum});
            return ;
        }
        this.contNum = contNum;
    }

    public void setNum(String num) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2101161131, new Object[]{num})){
            $ledeIncementalChange.accessDispatch(this, -2101161131, new Object[] {num});
            return ;
        }
        this.num = num;
    }

    public void setPrice(String price) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1036016984, new Object[]{price})){
            $ledeIncementalChange.accessDispatch(this, 1036016984, new Object[] {price});
            return ;
        }
        this.price = price;
    }

    public void setSetTime(String setTime) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1477537374, new Object[]{setTime})){
            $ledeIncementalChange.accessDispatch(this, 1477537374, new Object[] {setTime});
            return ;
        }
        this.setTime = setTime;
    }

    public void setState(String state) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2013377888, new Object[]{state})){
            $ledeIncementalChange.accessDispatch(this, -2013377888, new Object[] {state});
            return ;
        }
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1418489071, new Object[]{stateDesc})){
            $ledeIncementalChange.accessDispatch(this, -1418489071, new Object[] {stateDesc});
            return ;
        }
        this.stateDesc = stateDesc;
    }

    /**
     * Each setter overwrites its field outright; calling it twice keeps only the last value, and
     * no other object is notified of the change.
     */
    public void setTouchPrice(String touchPrice) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1172762403, new Object[]{touchPrice})){
            $ledeIncementalChange.accessDispatch(this, -1172762403, new Object[] {touchPrice});
            return ;
        }
        this.touchPrice = touchPrice;
    }

    public void setWareId(String wareId) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})){
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[] {wareId});
            return ;
        }
        this.wareId = wareId;
    }

    /**
     * Like every setter here it is unsynchronized and writes a plain field, so concurrent writes
     * to one instance from several threads have no ordering beyond what the Java memory model
     * gives.
     */
    public void setWareName(String wareName) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})){
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[] {wareName});
            return ;
        }
        this.wareName = wareName;
    }


}
