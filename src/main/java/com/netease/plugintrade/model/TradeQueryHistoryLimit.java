/*
 * Holds one row of limit-order history as plain strings, one private field per value with a getter
 * and setter each, and no checks or conversions. Each accessor first asks the static
 * $ledeIncementalChange hook whether to reroute. If the hook is set and isNeedPatch agrees for
 * this instance, method id and arguments, accessDispatch produces the result or performs the store
 * instead of the field access. Accessors whose names also appear in TradeQueryHistoryCondition,
 * such as getBillNo and setWareName, use the same integer literals in both classes.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * Instances start with every field null, since there is only the default constructor and no field
 * initializers.
 */
public class TradeQueryHistoryLimit {
    /** 委托编号 */
    private String billNo;

    /** 委托数量 */
    private String contNum;

    /** 委托价格(降） */
    private String downPrice;

    /** 可选字段，成交数量 */
    private String num;

    /** 成交编号 */
    private String serialNum;

    /** 委托时间（yyyymmdd） */
    private String setTime;

    /** 定单状态 */
    private String state;

    /** 委托状态描述 */
    private String stateDesc;

    /** 委托价格(升) */
    private String upPrice;

    /** 证券交易代码 */
    private String wareId;

    /** 证券名称 */
    private String wareName;

    /**
     * Static and initially null, so until it is assigned from outside every getter and setter
     * takes the direct field path; the hook is shared across instances, not held per object.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * With the hook null, && short-circuits, so isNeedPatch is never called and its argument array
     * is never allocated; the getter then reduces to returning billNo.
     */
    public String getBillNo() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -181697893, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -181697893, new Object[0]);
        }
        return billNo;
    }

    public String getContNum() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1485056261, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1485056261, new Object[0]);
        }
        return contNum;
    }

    /**
     * downPrice and upPrice are opaque strings; which one is the lower bound is not checked, and
     * no numeric conversion happens here.
     */
    public String getDownPrice() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -920792952, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -920792952, new Object[0]);
        }
        return downPrice;
    }

    public String getNum() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1604232361, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1604232361, new Object[0]);
        }
        return num;
    }

    /**
     * serialNum is read the same way as every other field; when it was never set the getter
     * returns null rather than an empty string.
     */
    public String getSerialNum() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1094695485, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 1094695485, new Object[0]);
        }
        return serialNum;
    }

    public String getSetTime() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 182413952, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, 182413952, new Object[0]);
        }
        return setTime;
    }

    /**
     * Returns the stored state code only; stateDesc must be read separately and may disagree with
     * it, since the setters never update the two together.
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

    /**
     * The dispatched value is cast to String; a hook that returns another type causes
     * ClassCastException at this cast.
     */
    public String getUpPrice() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1205433663, new Object[0])) {
            return (java.lang.String)$ledeIncementalChange.accessDispatch(this, -1205433663, new Object[0]);
        }
        return upPrice;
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
     * When the hook handles the call, the early return skips the assignment, so billNo keeps
     * whatever it held before; the hook receives the new value in a one-element array.
     */
    public void setBillNo(String billNo) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1341046331, new Object[]{billNo})){
            $ledeIncementalChange.accessDispatch(this, 1341046331, new Object[] {billNo});
            return ;
        }
        this.billNo = billNo;
    }

    public void setContNum(String contNum) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1325568323, new Object[]{contNum})){
            $ledeIncementalChange.accessDispatch(this, 1325568323, new Object[] {contNum});
            return ;
        }
        this.contNum = contNum;
    }

    /**
     * Stores downPrice as given; an empty string and null are both accepted and kept distinct.
     */
    public void setDownPrice(String downPrice) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -589693866, new Object[]{downPrice})){
            $ledeIncementalChange.accessDispatch(this, -589693866, new Object[] {downPrice});
            return ;
        }
        this.downPrice = downPrice;
    }

    public void setNum(String num) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2101161131, new Object[]{num})){
            $ledeIncementalChange.accessDispatch(this, -2101161131, new Object[] {num});
            return ;
        }
        this.num = num;
    }

    /**
     * Overwrites serialNum with no duplicate or format check, so two rows may end up holding the
     * same value.
     */
    public void setSerialNum(String serialNum) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1760905537, new Object[]{serialNum})){
            $ledeIncementalChange.accessDispatch(this, 1760905537, new Object[] {serialNum});
            return ;
        }
        this.serialNum = serialNum;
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
     * Setting upPrice does not touch downPrice; a caller updating both prices must call both
     * setters.
     */
    public void setUpPrice(String upPrice) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1403934269, new Object[]{upPrice})){
            $ledeIncementalChange.accessDispatch(this, 1403934269, new Object[] {upPrice});
            return ;
        }
        this.upPrice = upPrice;
    }

    public void setWareId(String wareId) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})){
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[] {wareId});
            return ;
        }
        this.wareId = wareId;
    }

    /**
     * Like every setter here it is unsynchronized and writes a plain field, so one instance shared
     * for writing across threads needs outside locking.
     */
    public void setWareName(String wareName) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})){
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[] {wareName});
            return ;
        }
        this.wareName = wareName;
    }


}
