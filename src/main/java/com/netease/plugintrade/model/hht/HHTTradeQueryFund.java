/*
 * Carries four values bound from uppercase JSON keys, three doubles and one int, each with a
 * getter and a setter. Every accessor routes through the shared static $ledeIncementalChange hook
 * in the same way. With no hook, or when isNeedPatch declines, it touches the field directly;
 * otherwise accessDispatch receives the method id and arguments. Because the fields are
 * primitives, values are boxed on the way into the hook and unboxed from Number on the way out,
 * and a field absent from the JSON keeps its default of 0.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class HHTTradeQueryFund {
    /**
     * Null unless assigned elsewhere, which keeps every accessor on the direct field path.
     */
    static LedeIncementalChange $ledeIncementalChange;

    @JsonProperty("ASSETNETVALUE")
    private double assetNetValue;
    @JsonProperty("ENABLEMONEY")
    private double enableMoney;
    @JsonProperty("POSITIONSURPLUS")
    private double positionSurplus;
    /**
     * Unlike the other three values this one is an int, so its getter converts a dispatched result
     * with intValue rather than doubleValue.
     */
    @JsonProperty("RISKRATE")
    private int riskRate;

    public double getAssetNetValue() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // The dispatched result is cast to Number rather than Double, so any numeric type from
        // accessDispatch is accepted and converted with doubleValue; a null result would throw
        // when unboxed.
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -689517917, new Object[0])) ? this.assetNetValue : ((Number) ledeIncementalChange.accessDispatch(this, -689517917, new Object[0])).doubleValue();
    }

    public double getEnableMoney() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -107440964, new Object[0])) ? this.enableMoney : ((Number) ledeIncementalChange.accessDispatch(this, -107440964, new Object[0])).doubleValue();
    }

    public double getPositionSurplus() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -410195136, new Object[0])) ? this.positionSurplus : ((Number) ledeIncementalChange.accessDispatch(this, -410195136, new Object[0])).doubleValue();
    }

    public int getRiskRate() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1301838913, new Object[0])) ? this.riskRate : ((Number) ledeIncementalChange.accessDispatch(this, -1301838913, new Object[0])).intValue();
    }

    public void setAssetNetValue(double assetNetValue) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // The double is boxed into a Double only to fit the Object[] argument list; isNeedPatch
        // and accessDispatch each get their own array holding the same value.
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1658950091, new Object[]{new Double(assetNetValue)})) {
            this.assetNetValue = assetNetValue;
        } else {
            // On the patched path this setter does not assign assetNetValue itself.
            ledeIncementalChange.accessDispatch(this, -1658950091, new Object[]{new Double(assetNetValue)});
        }
    }

    public void setEnableMoney(double enableMoney) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -579405252, new Object[]{new Double(enableMoney)})) {
            this.enableMoney = enableMoney;
        } else {
            ledeIncementalChange.accessDispatch(this, -579405252, new Object[]{new Double(enableMoney)});
        }
    }

    public void setPositionSurplus(double positionSurplus) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -2073817544, new Object[]{new Double(positionSurplus)})) {
            this.positionSurplus = positionSurplus;
        } else {
            ledeIncementalChange.accessDispatch(this, -2073817544, new Object[]{new Double(positionSurplus)});
        }
    }

    public void setRiskRate(int riskRate) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // Boxed as an Integer for the argument array, the counterpart of the intValue conversion
        // in getRiskRate.
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 761253675, new Object[]{new Integer(riskRate)})) {
            this.riskRate = riskRate;
        } else {
            ledeIncementalChange.accessDispatch(this, 761253675, new Object[]{new Integer(riskRate)});
        }
    }
}
