/*
 * Holds the fields of a quick-trade order on top of those inherited from BaseOrderParam. Every
 * getter and setter first asks the static $ledeIncementalChange hook whether it wants the call. If
 * the hook is null or isNeedPatch returns false, the accessor reads or assigns its field directly.
 * Otherwise accessDispatch runs instead, and a setter then leaves the field unassigned. The fields
 * are also public, so code that touches them directly never consults the hook.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.service.param.BaseOrderParam;

public class QuickTradeOrderInfo extends BaseOrderParam {
    // Hot-patch dispatcher; when set, it may take over any accessor below.
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Public fields: reading or writing them directly skips the hook checks that the accessors
     * perform.
     */
    public String quickOrdernum;
    public int orderType;
    public int range;
    public String serialNo;
    public String amount;

    public String getAmount() {
        // Each accessor passes its own fixed integer id and its arguments, so the hook can tell
        // which member was called; an empty array means the accessor takes no arguments.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 313423979, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, 313423979, new Object[0]);
        }
        return this.amount;
    }

    public int getOrderType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 25976940, new Object[0])) {
            // The dispatch result is cast to Number and unboxed, so a patched int getter must
            // return a Number. A null result throws NullPointerException, and any other type
            // throws ClassCastException.
            return ((Number) this.$ledeIncementalChange.accessDispatch(this, 25976940, new Object[0])).intValue();
        }
        return this.orderType;
    }

    public String getQuickOrdernum() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1668738166, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -1668738166, new Object[0]);
        }
        return this.quickOrdernum;
    }

    public int getRange() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -762427263, new Object[0])) {
            return ((Number) this.$ledeIncementalChange.accessDispatch(this, -762427263, new Object[0])).intValue();
        }
        return this.range;
    }

    public String getSerialNo() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 376652686, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, 376652686, new Object[0]);
        }
        return this.serialNo;
    }

    public void setAmount(String amount) {
        // The test is the reverse of the getters' test: the plain assignment runs unless the hook
        // exists and claims this call.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -490044821, new Object[]{amount})) {
            this.amount = amount;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -490044821, new Object[]{amount});
        }
    }

    public void setOrderType(int orderType) {
        // The int is boxed so it can travel in the Object[] given to both isNeedPatch and
        // accessDispatch. A separate box is made for each of the two calls, but both hold the same
        // value.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -134837834, new Object[]{new Integer(orderType)})) {
            this.orderType = orderType;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -134837834, new Object[]{new Integer(orderType)});
        }
    }

    public void setQuickOrdernum(String quickOrdernum) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 691617684, new Object[]{quickOrdernum})) {
            this.quickOrdernum = quickOrdernum;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 691617684, new Object[]{quickOrdernum});
        }
    }

    public void setRange(int range) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1386247615, new Object[]{new Integer(range)})) {
            this.range = range;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1386247615, new Object[]{new Integer(range)});
        }
    }

    public void setSerialNo(String serialNo) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1121093800, new Object[]{serialNo})) {
            this.serialNo = serialNo;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1121093800, new Object[]{serialNo});
        }
    }
}
