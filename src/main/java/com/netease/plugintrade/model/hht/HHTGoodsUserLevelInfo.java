/*
 * Holds one commodity's settings: an id, open and hold limits, a text fee rate, a point value, a
 * nested HHTDiffInfo and three int diff values, all behind getters and setters. Every accessor and
 * toString first consults the static $ledeIncementalChange hook. When the hook is set and
 * isNeedPatch returns true for the method's numeric id and arguments, the call goes to
 * accessDispatch instead of touching the field. With the hook null, the class acts as a plain bean
 * whose fields start at zero or null.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

public class HHTGoodsUserLevelInfo {
    /**
     * Shared by all instances, and null means nothing is redirected. Each method reads it on every
     * call, so assigning it changes the behaviour of existing objects at once.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private int customerHoldLimit;
    private String commodityId;
    private int customerOpenLimit;
    /**
     * Kept as a String rather than a number, so no parsing or rounding happens in this class.
     */
    private String customerFeeRate;
    private int point;
    /**
     * Held by reference: setDiff stores the given instance as is, and toString prints it through
     * that object's own toString.
     */
    private HHTDiffInfo diff;
    private int slDiff;
    private int tpDiff;
    private int limitDiff;

    // Lets patch code reach the superclass implementation by its method hash.
    public Object _access$super(Object o, int i, Object[] os) {
        // This id is the same one toString dispatches under, so a redirected toString can still
        // reach Object's version through this method. Any other id returns null.
        return i == -2128160755 ? (String) super.toString() : null;
    }

    public String getCommodityId() {
        // Getters pass an empty argument array with their own id. The dispatcher's result is cast
        // and returned only when isNeedPatch agrees; otherwise the field is read directly.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 424913479, new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this, 424913479, new Object[0]) : this.commodityId;
    }

    public String getCustomerFeeRate() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 551399591, new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this, 551399591, new Object[0]) : this.customerFeeRate;
    }

    public int getCustomerHoldLimit() {
        // Int getters unbox through Number.intValue, so the dispatcher may return any Number type;
        // a Long of 5, for example, yields 5. A null result would throw on unboxing.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -773175358, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, -773175358, new Object[0])).intValue() : this.customerHoldLimit;
    }

    public int getCustomerOpenLimit() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -674323817, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, -674323817, new Object[0])).intValue() : this.customerOpenLimit;
    }

    public HHTDiffInfo getDiff() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2005012029, new Object[0]) ? (HHTDiffInfo) $ledeIncementalChange.accessDispatch(this, 2005012029, new Object[0]) : this.diff;
    }

    public int getLimitDiff() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1225033508, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, 1225033508, new Object[0])).intValue() : this.limitDiff;
    }

    public int getPoint() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1553728340, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, 1553728340, new Object[0])).intValue() : this.point;
    }

    public int getSlDiff() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 907855726, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, 907855726, new Object[0])).intValue() : this.slDiff;
    }

    public int getTpDiff() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2071458961, new Object[0]) ? ((Number) $ledeIncementalChange.accessDispatch(this, 2071458961, new Object[0])).intValue() : this.tpDiff;
    }

    public void setCommodityId(String commodityId) {
        // The new value goes to both isNeedPatch and accessDispatch, so the hook can decide per
        // value. When dispatch is taken, this setter leaves the field unassigned.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 685297015, new Object[]{commodityId})) {
            this.commodityId = commodityId;
        } else {
            $ledeIncementalChange.accessDispatch(this, 685297015, new Object[]{commodityId});
        }
    }

    public void setCustomerFeeRate(String customerFeeRate) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1258276585, new Object[]{customerFeeRate})) {
            this.customerFeeRate = customerFeeRate;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1258276585, new Object[]{customerFeeRate});
        }
    }

    public void setCustomerHoldLimit(int customerHoldLimit) {
        // Int arguments are boxed into new Integer objects twice, once for the check and again for
        // the dispatch.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1650278112, new Object[]{new Integer(customerHoldLimit)})) {
            this.customerHoldLimit = customerHoldLimit;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1650278112, new Object[]{new Integer(customerHoldLimit)});
        }
    }

    public void setCustomerOpenLimit(int customerOpenLimit) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1414119659, new Object[]{new Integer(customerOpenLimit)})) {
            this.customerOpenLimit = customerOpenLimit;
        } else {
            $ledeIncementalChange.accessDispatch(this, 1414119659, new Object[]{new Integer(customerOpenLimit)});
        }
    }

    public void setDiff(HHTDiffInfo diff) {
        // A null diff is stored unchanged, since nothing here validates the argument.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1582737475, new Object[]{diff})) {
            this.diff = diff;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1582737475, new Object[]{diff});
        }
    }

    public void setLimitDiff(int limitDiff) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1618789890, new Object[]{new Integer(limitDiff)})) {
            this.limitDiff = limitDiff;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1618789890, new Object[]{new Integer(limitDiff)});
        }
    }

    public void setPoint(int point) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1695099342, new Object[]{new Integer(point)})) {
            this.point = point;
        } else {
            $ledeIncementalChange.accessDispatch(this, 1695099342, new Object[]{new Integer(point)});
        }
    }

    public void setSlDiff(int slDiff) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 602017372, new Object[]{new Integer(slDiff)})) {
            this.slDiff = slDiff;
        } else {
            $ledeIncementalChange.accessDispatch(this, 602017372, new Object[]{new Integer(slDiff)});
        }
    }

    public void setTpDiff(int tpDiff) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1980988007, new Object[]{new Integer(tpDiff)})) {
            this.tpDiff = tpDiff;
        } else {
            $ledeIncementalChange.accessDispatch(this, -1980988007, new Object[]{new Integer(tpDiff)});
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Joins name = value pairs with commas in a fixed order, and null String or diff fields
        // print as the text null, for example commodityId = null. When the hook redirects, the
        // dispatcher's String is returned instead.
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0])) ? "commodityId = " + this.commodityId + ", customerOpenLimit = " + this.customerOpenLimit + ", customerHoldLimit = " + this.customerHoldLimit + ", customerFeeRate = " + this.customerFeeRate + ", point = " + this.point + ", diff = " + this.diff + ", tpDiff = " + this.tpDiff + ", slDiff = " + this.slDiff : (String) $ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]);
    }
}
