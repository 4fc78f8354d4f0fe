/*
 * Holds a default contract choice as three Strings: partner id, contract id and contract name. It
 * can be made empty and filled through setters, or filled at once by the three-argument
 * constructor. Accessors consult the static hook first, like TradeConfirmBO, and reuse the same
 * method ids for the same-named accessors.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class TradeDefaultProduct {
    /**
     * Shared by all instances; while it is null each accessor falls straight through to the field.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * 合约
     */
    private String wareId;
    private String wareName;
    private String partnerId;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public TradeDefaultProduct(){

    }

    /**
     * Arguments come in the order partnerId, wareId, wareName, and the fields are assigned
     * directly, so this constructor never consults the hook.
     */
    public TradeDefaultProduct(String partnerId, String wareId , String wareName){
        this.partnerId = partnerId;
        this.wareId = wareId;
        this.wareName = wareName;
    }

    public String getPartnerId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[]{});
        } else {
            return partnerId;
        }
    }

    public String getWareId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[]{});
        } else {
            return wareId;
        }
    }

    public String getWareName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[]{});
        } else {
            return wareName;
        }
    }

    public void setPartnerId(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})) {
            $ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
        } else {
            this.partnerId = partnerId;
        }
    }

    public void setWareId(String wareId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
        } else {
            this.wareId = wareId;
        }
    }

    public void setWareName(String wareName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
        } else {
            this.wareName = wareName;
        }
    }
}
