/*
 * Holds the state of a stop-loss and take-profit entry: two entered price strings and four boolean
 * flags, paired on the loss and profit sides. There are no JSON annotations, so values come and go
 * only through the getters, setters and boolean is-accessors. Every accessor checks the shared
 * static $ledeIncementalChange hook first. It touches its field directly only when the hook is
 * null or isNeedPatch returns false; otherwise accessDispatch receives the method id and
 * arguments. Booleans are boxed into Boolean to enter that call and unboxed with booleanValue when
 * returned.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

public class PositionLimitOrderDetailState {
    /**
     * Null by default for every instance, which leaves all accessors on the direct field path.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Starts false like the other three flags; setCbLossPricePush and isCbLossPricePush are its
     * accessors in this class.
     */
    private boolean cbLossPricePush;
    /**
     * The profit-side counterpart of cbLossPricePush, with the same accessor pattern and a default
     * of false.
     */
    private boolean cbProfitPricePush;
    /**
     * 止损价
     */
    private String inputLossPrice;
    /**
     * 止盈价
     */
    private String inputProfitPrice;
    /**
     * The loss and profit range flags are set independently; nothing in this class keeps them
     * consistent with each other or with the price strings.
     */
    private boolean tvLossRange;
    private boolean tvProfitRange;

    public String getInputLossPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // Returns the stored string as is, so an unset price comes back null; no parsing or
        // validation happens here.
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1190916615, new Object[0])) ? this.inputLossPrice : (String) ledeIncementalChange.accessDispatch(this, 1190916615, new Object[0]);
    }

    public String getInputProfitPrice() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1657809688, new Object[0])) ? this.inputProfitPrice : (String) ledeIncementalChange.accessDispatch(this, -1657809688, new Object[0]);
    }

    public boolean isCbLossPricePush() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // The dispatched value is cast to Boolean and unboxed, so accessDispatch must return a
        // non-null Boolean on this path.
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1302630530, new Object[0])) ? this.cbLossPricePush : ((Boolean) ledeIncementalChange.accessDispatch(this, 1302630530, new Object[0])).booleanValue();
    }

    public boolean isCbProfitPricePush() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 482663745, new Object[0])) ? this.cbProfitPricePush : ((Boolean) ledeIncementalChange.accessDispatch(this, 482663745, new Object[0])).booleanValue();
    }

    public boolean isTvLossRange() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 296107385, new Object[0])) ? this.tvLossRange : ((Boolean) ledeIncementalChange.accessDispatch(this, 296107385, new Object[0])).booleanValue();
    }

    public boolean isTvProfitRange() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1274545784, new Object[0])) ? this.tvProfitRange : ((Boolean) ledeIncementalChange.accessDispatch(this, 1274545784, new Object[0])).booleanValue();
    }

    public void setCbLossPricePush(boolean cbLossPricePush) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // The flag is boxed into a Boolean so it fits the Object[] passed to isNeedPatch, and
        // boxed again for accessDispatch.
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1380444850, new Object[]{new Boolean(cbLossPricePush)})) {
            this.cbLossPricePush = cbLossPricePush;
        } else {
            // When patched, cbLossPricePush is not written by this setter.
            ledeIncementalChange.accessDispatch(this, -1380444850, new Object[]{new Boolean(cbLossPricePush)});
        }
    }

    public void setCbProfitPricePush(boolean cbProfitPricePush) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 934638191, new Object[]{new Boolean(cbProfitPricePush)})) {
            this.cbProfitPricePush = cbProfitPricePush;
        } else {
            ledeIncementalChange.accessDispatch(this, 934638191, new Object[]{new Boolean(cbProfitPricePush)});
        }
    }

    public void setInputLossPrice(String inputLossPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // Any string, including null or an empty one, is stored unchanged, with no numeric check.
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1454477233, new Object[]{inputLossPrice})) {
            this.inputLossPrice = inputLossPrice;
        } else {
            ledeIncementalChange.accessDispatch(this, -1454477233, new Object[]{inputLossPrice});
        }
    }

    public void setInputProfitPrice(String inputProfitPrice) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1158502030, new Object[]{inputProfitPrice})) {
            this.inputProfitPrice = inputProfitPrice;
        } else {
            ledeIncementalChange.accessDispatch(this, 1158502030, new Object[]{inputProfitPrice});
        }
    }

    public void setTvLossRange(boolean tvLossRange) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -988912841, new Object[]{new Boolean(tvLossRange)})) {
            this.tvLossRange = tvLossRange;
        } else {
            ledeIncementalChange.accessDispatch(this, -988912841, new Object[]{new Boolean(tvLossRange)});
        }
    }

    public void setTvProfitRange(boolean tvProfitRange) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // Same pattern as setTvLossRange; the two setters pass different method ids, so the hook
        // receives distinct calls for the loss and profit flags.
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 182635544, new Object[]{new Boolean(tvProfitRange)})) {
            this.tvProfitRange = tvProfitRange;
        } else {
            ledeIncementalChange.accessDispatch(this, 182635544, new Object[]{new Boolean(tvProfitRange)});
        }
    }
}
