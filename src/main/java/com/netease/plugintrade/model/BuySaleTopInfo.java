/*
 * Carries one price and amount pair as strings, with no parsing or formatting. Accessors hand the
 * call to the shared static $ledeIncementalChange hook when it reports a replacement for their id,
 * and otherwise read or write the field.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class BuySaleTopInfo {
    static LedeIncementalChange $ledeIncementalChange;
    private String price;
    private String amount;
    
    /**
     * Leaves price and amount null until the setters run.
     */
    public BuySaleTopInfo() {
        super();
    }
    /**
     * Assigns both fields directly, without the dispatch check the accessors use.
     */
    public BuySaleTopInfo(String price, String amount) {
        super();
        this.price = price;
        this.amount = amount;
    }
    public String getAmount() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 313423979, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 313423979, new Object[0]);
        }
        return amount;
    }
    public String getPrice() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -475766458, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -475766458, new Object[0]);
        }
        return price;
    }
    /**
     * Any string is accepted, including null and text that is not a number.
     */
    public void setAmount(String amount) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -490044821, new Object[] { amount })) {
            $ledeIncementalChange.accessDispatch(this, -490044821, new Object[] { amount });
            return;
        }
        this.amount = amount;
    }
    public void setPrice(String price) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1036016984, new Object[] { price })) {
            $ledeIncementalChange.accessDispatch(this, 1036016984, new Object[] { price });
            return;
        }
        this.price = price;
    }
}
