/*
 * Holds six money-related strings: position share, total assets, transferable amount, margin,
 * minimum retained funds and goods margin, none of them parsed. Every accessor and toString first
 * asks the shared static $ledeIncementalChange hook about its own integer id, and forwards to
 * accessDispatch when the hook reports a replacement. _access$super pairs with that hook through
 * the same ids. Under the id that this class's toString override passes, it answers with the
 * inherited Object implementation instead.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class FundCanNotTransferInfo {
    /**
     * Static and shared by all instances; while it is null, every method uses its local body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private String position; //持仓占比
    private String assetMoney; //资产总额
    private String enableOutMoney; //可转出金额
    private String bailMoney; //保证金
    private String minMoney; //最小保留资金
    private String goodsBailMoney; //商品保证金

    // gives a patch access to the superclass implementations
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Only -2128160755, the id toString passes to the hook, is answered. It yields Object's
        // toString, which is the class name, "@" and the hex hash code, not the field listing of
        // the override below. Every other id gets null.
        return methodId == -2128160755 ? (String) super.toString() : null;
    }
    /**
     * The getters return the stored string as is, so whatever format the sender used reaches the
     * caller unchanged.
     */
    public String getAssetMoney() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -728645869, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -728645869,
                    new Object[0]);
        }
        return assetMoney;
    }
    public String getBailMoney() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1477845617, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1477845617,
                    new Object[0]);
        }
        return bailMoney;
    }
    public String getEnableOutMoney() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -72486354, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -72486354,
                    new Object[0]);
        }
        return enableOutMoney;
    }
    public String getGoodsBailMoney() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1186411323, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1186411323,
                    new Object[0]);
        }
        return goodsBailMoney;
    }
    public String getMinMoney() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -417067403, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -417067403,
                    new Object[0]);
        }
        return minMoney;
    }
    public String getPosition() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 560923066, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 560923066,
                    new Object[0]);
        }
        return position;
    }
    /**
     * Setters accept null and any text. A redirected call returns before assigning, so the field
     * keeps its previous value.
     */
    public void setAssetMoney(String assetMoney) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 881830595, new Object[] { assetMoney })) {
            $ledeIncementalChange.accessDispatch(this, 881830595,
                    new Object[] { assetMoney });
            return;
        }
        this.assetMoney = assetMoney;
    }
    public void setBailMoney(String bailMoney) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 753657741, new Object[] { bailMoney })) {
            $ledeIncementalChange.accessDispatch(this, 753657741,
                    new Object[] { bailMoney });
            return;
        }
        this.bailMoney = bailMoney;
    }
    public void setEnableOutMoney(String enableOutMoney) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1965263608, new Object[] { enableOutMoney })) {
            $ledeIncementalChange.accessDispatch(this, -1965263608,
                    new Object[] { enableOutMoney });
            return;
        }
        this.enableOutMoney = enableOutMoney;
    }
    public void setGoodsBailMoney(String goodsBailMoney) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1594141285, new Object[] { goodsBailMoney })) {
            $ledeIncementalChange.accessDispatch(this, -1594141285,
                    new Object[] { goodsBailMoney });
            return;
        }
        this.goodsBailMoney = goodsBailMoney;
    }
    /**
     * minMoney is stored on its own; nothing here compares it with assetMoney or enableOutMoney.
     */
    public void setMinMoney(String minMoney) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -2009392479, new Object[] { minMoney })) {
            $ledeIncementalChange.accessDispatch(this, -2009392479,
                    new Object[] { minMoney });
            return;
        }
        this.minMoney = minMoney;
    }
    public void setPosition(String position) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1756459012, new Object[] { position })) {
            $ledeIncementalChange.accessDispatch(this, -1756459012,
                    new Object[] { position });
            return;
        }
        this.position = position;
    }
    /**
     * This override and _access$super both use -2128160755, so changing the id in one without the
     * other would break their pairing.
     */
    @Override
    public String toString() {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -2128160755, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2128160755,
                    new Object[0]);
        }
        // Plain concatenation prints unset fields as "null". A fresh instance gives
        // "FundCanNotTransferInfo [position=null, assetMoney=null, enableOutMoney=null,
        // bailMoney=null, minMoney=null, goodsBailMoney=null]".
        return "FundCanNotTransferInfo [position=" + position + ", assetMoney="
                + assetMoney + ", enableOutMoney=" + enableOutMoney + ", bailMoney="
                + bailMoney + ", minMoney=" + minMoney + ", goodsBailMoney="
                + goodsBailMoney + "]";
    }
}
