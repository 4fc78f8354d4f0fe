/*
 * Carries fourteen private trade values, strings and ints, behind getters and setters that all
 * route through the static $ledeIncementalChange hook. Each accessor checks the hook first. With
 * no hook, or a false answer from isNeedPatch, it reads or assigns its own field; otherwise
 * accessDispatch handles the call, and a getter returns the dispatch result in place of the field.
 * Because the hook is static, installing it changes behaviour for every instance at once. Getters
 * and setters ask the hook separately, so a claimed setter paired with an unclaimed getter can
 * make a stored value look unchanged. No method validates its input, so nulls and any int pass
 * straight through.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class TradeBO {
    // Hot-patch dispatcher; when set, it may take over any accessor below.
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Unlike the String amount in QuickTradeOrderInfo, this amount is an int: it starts at 0, and
     * a patched getAmount must yield a Number.
     */
    private int amount;
    /**
     * Price and money values are kept as strings; nothing in this class parses or compares them,
     * so their format is left to callers.
     */
    private String downPrice;
    private String inGoldHint;
    private String inGoldResult;
    private String inGoldResultUrl;
    private String money;
    /**
     * needCheck and transferTab are plain ints that read 0 until set; nothing here limits their
     * range.
     */
    private int needCheck;
    private String partnerId;
    private String price;
    private String tab;
    private int transferTab;
    private String upPrice;
    private String wareID;
    private String wareName;

    public int getAmount() {
        // Worked case: with the hook null, setAmount(5) followed by getAmount() returns 5. If the
        // hook claims only setAmount's id, the field keeps 0 and getAmount() still returns 0.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1723817784, new Object[0])) {
            // Any Number subtype is accepted and narrowed by intValue, so a Long 4294967297 from
            // the hook would come back as 1.
            return ((Number) this.$ledeIncementalChange.accessDispatch(this, -1723817784, new Object[0])).intValue();
        }
        return this.amount;
    }

    public String getDownPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -920792952, new Object[0])) {
            // String getters cast the dispatch result. A patch may return null, which is then
            // returned in place of the field, but any non-String object throws ClassCastException.
            return (String) this.$ledeIncementalChange.accessDispatch(this, -920792952, new Object[0]);
        }
        return this.downPrice;
    }

    public String getInGoldHint() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 312726775, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, 312726775, new Object[0]);
        }
        return this.inGoldHint;
    }

    public String getInGoldResult() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1487933471, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -1487933471, new Object[0]);
        }
        return this.inGoldResult;
    }

    public String getInGoldResultUrl() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1736265506, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, 1736265506, new Object[0]);
        }
        // Returns null until setInGoldResultUrl has stored a value, unless a patch supplies one.
        return this.inGoldResultUrl;
    }

    public String getMoney() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1415909935, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, 1415909935, new Object[0]);
        }
        return this.money;
    }

    public int getNeedCheck() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -53526058, new Object[0])) {
            // Same unboxing as getAmount: a null result from the hook throws NullPointerException
            // on intValue.
            return ((Number) this.$ledeIncementalChange.accessDispatch(this, -53526058, new Object[0])).intValue();
        }
        return this.needCheck;
    }

    public String getPartnerId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -2144654388, new Object[0]);
        }
        return this.partnerId;
    }

    public String getPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -475766458, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -475766458, new Object[0]);
        }
        // The raw string is returned without trimming or conversion; any numeric handling is up to
        // the caller.
        return this.price;
    }

    public String getTab() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1274478598, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -1274478598, new Object[0]);
        }
        return this.tab;
    }

    public int getTransferTab() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -564300562, new Object[0])) {
            return ((Number) this.$ledeIncementalChange.accessDispatch(this, -564300562, new Object[0])).intValue();
        }
        // Returns 0 for a fresh instance whose setTransferTab was never called or was always
        // claimed by the hook.
        return this.transferTab;
    }

    public String getUpPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1205433663, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -1205433663, new Object[0]);
        }
        return this.upPrice;
    }

    public String getWareID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1011885973, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, -1011885973, new Object[0]);
        }
        // The getter's id differs from setWareID's id, so the hook can claim one of them without
        // the other.
        return this.wareID;
    }

    public String getWareName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
            return (String) this.$ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }
        return this.wareName;
    }

    public void setAmount(int amount) {
        // The argument is boxed once for isNeedPatch and again for accessDispatch, so the hook
        // sees two Integer objects holding the same value.
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 624517186, new Object[]{new Integer(amount)})) {
            this.amount = amount;
        } else {
            // When the hook claims the call, this class does not assign the field: whatever
            // accessDispatch does is the only effect, and its return value is discarded.
            this.$ledeIncementalChange.accessDispatch(this, 624517186, new Object[]{new Integer(amount)});
        }
    }

    public void setDownPrice(String downPrice) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -589693866, new Object[]{downPrice})) {
            // A null downPrice is stored as is and later returned by getDownPrice.
            this.downPrice = downPrice;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -589693866, new Object[]{downPrice});
        }
    }

    public void setInGoldHint(String inGoldHint) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1195355809, new Object[]{inGoldHint})) {
            this.inGoldHint = inGoldHint;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1195355809, new Object[]{inGoldHint});
        }
    }

    public void setInGoldResult(String inGoldResult) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -749961035, new Object[]{inGoldResult})) {
            this.inGoldResult = inGoldResult;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -749961035, new Object[]{inGoldResult});
        }
    }

    public void setInGoldResultUrl(String inGoldResultUrl) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1112828412, new Object[]{inGoldResultUrl})) {
            // The new value replaces the old one outright; a second call with a different string
            // overwrites the first.
            this.inGoldResultUrl = inGoldResultUrl;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1112828412, new Object[]{inGoldResultUrl});
        }
    }

    public void setMoney(String money) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -451556977, new Object[]{money})) {
            // No check ties money to price or amount, so the three can be set in any order and may
            // disagree.
            this.money = money;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -451556977, new Object[]{money});
        }
    }

    public void setNeedCheck(int needCheck) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1695536524, new Object[]{new Integer(needCheck)})) {
            // Any int is stored, including negatives; callers decide what values of needCheck
            // mean.
            this.needCheck = needCheck;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1695536524, new Object[]{new Integer(needCheck)});
        }
    }

    public void setPartnerId(String partnerId) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})) {
            this.partnerId = partnerId;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
        }
    }

    public void setPrice(String price) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1036016984, new Object[]{price})) {
            // As with the other setters, a patched call may leave price at its previous value,
            // which getPrice then returns if it is not also patched.
            this.price = price;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1036016984, new Object[]{price});
        }
    }

    public void setTab(String tab) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1146887644, new Object[]{tab})) {
            this.tab = tab;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1146887644, new Object[]{tab});
        }
    }

    public void setTransferTab(int transferTab) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1857146252, new Object[]{new Integer(transferTab)})) {
            // Boxing follows the same pattern as setAmount, so a hook sees an Integer argument for
            // transferTab.
            this.transferTab = transferTab;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -1857146252, new Object[]{new Integer(transferTab)});
        }
    }

    public void setUpPrice(String upPrice) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1403934269, new Object[]{upPrice})) {
            this.upPrice = upPrice;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1403934269, new Object[]{upPrice});
        }
    }

    public void setWareID(String wareID) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1375019627, new Object[]{wareID})) {
            // wareID and wareName are set independently; nothing keeps them consistent with each
            // other.
            this.wareID = wareID;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, 1375019627, new Object[]{wareID});
        }
    }

    public void setWareName(String wareName) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
            // Last of the setters; like the rest, it assigns only when the hook is absent or
            // declines this id.
            this.wareName = wareName;
        } else {
            this.$ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
        }
    }
}
