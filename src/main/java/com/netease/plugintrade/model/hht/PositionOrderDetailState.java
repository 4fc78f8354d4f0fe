/*
 * Holds the state of an order entry: the entered amount and price-range text as strings, plus a
 * boolean flag and an int, each with accessors. Each accessor copies the static
 * $ledeIncementalChange hook into a local. It uses the field directly when the hook is null or
 * isNeedPatch declines, and otherwise passes the method id and arguments to accessDispatch. The
 * int and the boolean are boxed to enter that call and unboxed from Number and Boolean when
 * returned.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

public class PositionOrderDetailState {
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Defaults to false and is read through isCbTradeRange, following the bean convention for
     * boolean getters.
     */
    private boolean cbTradeRange;
    /**
     * 委托数量
     */
    private String inputAmount;
    /**
     * An int that defaults to 0, unlike the two text fields, which default to null.
     */
    private int quickAmountView;
    /**
     * 委托价格区间
     */
    private String tvPriceRange;

    public String getInputAmount() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // The amount is returned as the raw string held, with no conversion to a number.
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 67486445, new Object[0])) ? this.inputAmount : (String) ledeIncementalChange.accessDispatch(this, 67486445, new Object[0]);
    }

    public int getQuickAmountView() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // A dispatched result is cast to Number and converted with intValue, which drops the
        // fractional part of a non-integer value such as a Double.
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1843253970, new Object[0])) ? this.quickAmountView : ((Number) ledeIncementalChange.accessDispatch(this, -1843253970, new Object[0])).intValue();
    }

    public String getTvPriceRange() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1009790573, new Object[0])) ? this.tvPriceRange : (String) ledeIncementalChange.accessDispatch(this, 1009790573, new Object[0]);
    }

    public boolean isCbTradeRange() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1570855373, new Object[0])) ? this.cbTradeRange : ((Boolean) ledeIncementalChange.accessDispatch(this, 1570855373, new Object[0])).booleanValue();
    }

    public void setCbTradeRange(boolean cbTradeRange) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -232375821, new Object[]{new Boolean(cbTradeRange)})) {
            this.cbTradeRange = cbTradeRange;
        } else {
            ledeIncementalChange.accessDispatch(this, -232375821, new Object[]{new Boolean(cbTradeRange)});
        }
    }

    public void setInputAmount(String inputAmount) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1805006447, new Object[]{inputAmount})) {
            this.inputAmount = inputAmount;
        } else {
            ledeIncementalChange.accessDispatch(this, -1805006447, new Object[]{inputAmount});
        }
    }

    public void setQuickAmountView(int quickAmountView) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 746003508, new Object[]{new Integer(quickAmountView)})) {
            // Stores the int as given; no range is enforced, so negative values are kept.
            this.quickAmountView = quickAmountView;
        } else {
            ledeIncementalChange.accessDispatch(this, 746003508, new Object[]{new Integer(quickAmountView)});
        }
    }

    public void setTvPriceRange(String tvPriceRange) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -629926999, new Object[]{tvPriceRange})) {
            // On the direct path the new string, null included, replaces the previous price-range
            // text outright.
            this.tvPriceRange = tvPriceRange;
        } else {
            ledeIncementalChange.accessDispatch(this, -629926999, new Object[]{tvPriceRange});
        }
    }
}
