/*
 * Holds one position entry of a trade query as seventeen text fields, each with a plain getter and
 * setter. Every accessor consults the shared static $ledeIncementalChange hook first. If the hook
 * is null, or isNeedPatch returns false for that accessor's constant and arguments, the accessor
 * reads or writes its own field. Otherwise the accessor hands the call to accessDispatch and does
 * not touch the field. Unlike TradeQueryNotDeal, these setters carry no @JsonProperty, so any
 * Jackson binding uses the camel-case names derived from the accessor names, such as bbPrice for
 * setBbPrice.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class TradeQueryPosition {
    /**
     * The hook is static, so one hook is shared by every TradeQueryPosition. Installing or
     * clearing it changes how all instances' accessors behave at once.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * All seventeen fields are strings, including prices, limits and counts. No accessor parses or
     * range-checks them, so conversions and their failures belong to the caller.
     */
    private String bbPrice;
    private String buyOrSal;
    private String chargeRate;
    private String closeRemark;
    private String consultFlat;
    private String currentPrice;
    private String flatScale;
    private String holdTime;
    /**
     * limitDown and limitUp are stored independently. Nothing here checks that one is below the
     * other, or that price lies between them.
     */
    private String limitDown;
    private String limitRemark;
    private String limitUp;
    /**
     * Nothing in this class compares num with maxCloseNum or maxExecNum. Any bound these values
     * express has to be enforced by whoever reads them.
     */
    private String maxCloseNum;
    private String maxExecNum;
    private String num;
    private String price;
    private String wareId;
    private String wareName;

    /**
     * A getter returns the field directly when no hook is installed. When a hook is installed, the
     * getter asks it first and returns the field only if the answer is false.
     */
    public String getBbPrice() {
        // The empty Object array is the argument list for a method with no parameters. The same
        // constant is passed to isNeedPatch here and to accessDispatch below, so both calls refer
        // to this getter.
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1238100954, new Object[0])) {
            return this.bbPrice;
        }
        // The dispatched result comes back as Object and is cast to String. A hook returning
        // another type would make this line throw ClassCastException.
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1238100954, new Object[0]);
    }

    public String getBuyOrSal() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -544871858, new Object[0])) {
            return this.buyOrSal;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -544871858, new Object[0]);
    }

    public String getChargeRate() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1641964657, new Object[0])) {
            return this.chargeRate;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1641964657, new Object[0]);
    }

    public String getCloseRemark() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1364105769, new Object[0])) {
            return this.closeRemark;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1364105769, new Object[0]);
    }

    public String getConsultFlat() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1709499914, new Object[0])) {
            return this.consultFlat;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 1709499914, new Object[0]);
    }

    /**
     * currentPrice and price are separate fields, and neither is recomputed from the other. A
     * caller that relies on both must set both.
     */
    public String getCurrentPrice() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -574157581, new Object[0])) {
            return this.currentPrice;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -574157581, new Object[0]);
    }

    public String getFlatScale() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -153051330, new Object[0])) {
            return this.flatScale;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -153051330, new Object[0]);
    }

    public String getHoldTime() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1733912215, new Object[0])) {
            return this.holdTime;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 1733912215, new Object[0]);
    }

    public String getLimitDown() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1080226066, new Object[0])) {
            return this.limitDown;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 1080226066, new Object[0]);
    }

    public String getLimitRemark() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1217366476, new Object[0])) {
            return this.limitRemark;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1217366476, new Object[0]);
    }

    public String getLimitUp() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -862236807, new Object[0])) {
            return this.limitUp;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -862236807, new Object[0]);
    }

    public String getMaxCloseNum() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1519166019, new Object[0])) {
            return this.maxCloseNum;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1519166019, new Object[0]);
    }

    public String getMaxExecNum() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 734594610, new Object[0])) {
            return this.maxExecNum;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 734594610, new Object[0]);
    }

    public String getNum() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1604232361, new Object[0])) {
            return this.num;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 1604232361, new Object[0]);
    }

    public String getPrice() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -475766458, new Object[0])) {
            return this.price;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -475766458, new Object[0]);
    }

    public String getWareId() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
            return this.wareId;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
    }

    public String getWareName() {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
            return this.wareName;
        }
        return (String) this.$ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
    }

    public void setBbPrice(String bbPrice) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 391248248, new Object[]{bbPrice})) {
            // The assignment runs only on the non-dispatch branch. If isNeedPatch returns true,
            // bbPrice keeps its previous value unless the hook changes it.
            this.bbPrice = bbPrice;
        } else {
            // The new value travels in the argument array, the same way it did in the isNeedPatch
            // call. Whatever accessDispatch returns is discarded because the setter is void.
            this.$ledeIncementalChange.accessDispatch(this, 391248248, new Object[]{bbPrice});
        }
    }

    public void setBuyOrSal(String buyOrSal) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1676363288, new Object[]{buyOrSal})) {
            this.buyOrSal = buyOrSal;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1676363288, new Object[]{buyOrSal});
        }
    }

    public void setChargeRate(String chargeRate) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1661248057, new Object[]{chargeRate})) {
            this.chargeRate = chargeRate;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1661248057, new Object[]{chargeRate});
        }
    }

    public void setCloseRemark(String closeRemark) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1060275175, new Object[]{closeRemark})) {
            this.closeRemark = closeRemark;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1060275175, new Object[]{closeRemark});
        }
    }

    public void setConsultFlat(String consultFlat) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1852770836, new Object[]{consultFlat})) {
            this.consultFlat = consultFlat;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1852770836, new Object[]{consultFlat});
        }
    }

    public void setCurrentPrice(String currentPrice) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1807287779, new Object[]{currentPrice})) {
            this.currentPrice = currentPrice;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1807287779, new Object[]{currentPrice});
        }
    }

    public void setFlatScale(String flatScale) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1735459936, new Object[]{flatScale})) {
            this.flatScale = flatScale;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1735459936, new Object[]{flatScale});
        }
    }

    /**
     * holdTime is text as well, and no date or duration parsing happens here. A malformed value is
     * stored and returned without complaint.
     */
    public void setHoldTime(String holdTime) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 246466239, new Object[]{holdTime})) {
            this.holdTime = holdTime;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 246466239, new Object[]{holdTime});
        }
    }

    public void setLimitDown(String limitDown) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1312353548, new Object[]{limitDown})) {
            this.limitDown = limitDown;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1312353548, new Object[]{limitDown});
        }
    }

    public void setLimitRemark(String limitRemark) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1314225962, new Object[]{limitRemark})) {
            this.limitRemark = limitRemark;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1314225962, new Object[]{limitRemark});
        }
    }

    public void setLimitUp(String limitUp) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -841865083, new Object[]{limitUp})) {
            this.limitUp = limitUp;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -841865083, new Object[]{limitUp});
        }
    }

    public void setMaxCloseNum(String maxCloseNum) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 548374721, new Object[]{maxCloseNum})) {
            this.maxCloseNum = maxCloseNum;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 548374721, new Object[]{maxCloseNum});
        }
    }

    public void setMaxExecNum(String maxExecNum) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1002354812, new Object[]{maxExecNum})) {
            this.maxExecNum = maxExecNum;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1002354812, new Object[]{maxExecNum});
        }
    }

    /**
     * num accepts any string, including null or empty. getNum then returns that same reference
     * unless the hook dispatches the read.
     */
    public void setNum(String num) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -2101161131, new Object[]{num})) {
            this.num = num;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -2101161131, new Object[]{num});
        }
    }

    public void setPrice(String price) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, 1036016984, new Object[]{price})) {
            this.price = price;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1036016984, new Object[]{price});
        }
    }

    public void setWareId(String wareId) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
            this.wareId = wareId;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
        }
    }

    /**
     * This is the last of the seventeen setters and follows the same guard. A new field should be
     * added with both accessors in this form so that the hook can intercept it like the others.
     */
    public void setWareName(String wareName) {
        if (this.$ledeIncementalChange == null || !this.$ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
            this.wareName = wareName;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
        }
    }
}
