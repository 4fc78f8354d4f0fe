/*
 * Pairs a String key with an int num. Its accessors first ask the static hook, like the other
 * models.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class QuickTradeDefaultNumBO {
    static LedeIncementalChange $ledeIncementalChange;

    private String key;
    private int num;

    /**
     * Leaves key null and num 0 until the setters run.
     */
    public QuickTradeDefaultNumBO() {

    }

    /**
     * Assigns both fields directly without consulting the hook, and does not check for an empty
     * key or a negative num.
     */
    public QuickTradeDefaultNumBO(String key, int num) {
        this.key = key;
        this.num = num;
    }

    public String getKey() {
        if (QuickTradeDefaultNumBO.$ledeIncementalChange != null && QuickTradeDefaultNumBO.$ledeIncementalChange.isNeedPatch(this, 382018416, new Object[0])) {
            return (String) QuickTradeDefaultNumBO.$ledeIncementalChange.accessDispatch(this, 382018416, new Object[0]);
        }
        return key;
    }

    public int getNum() {
        if (QuickTradeDefaultNumBO.$ledeIncementalChange != null && QuickTradeDefaultNumBO.$ledeIncementalChange.isNeedPatch(this, -965265206, new Object[0])) {
            // The hook must return a non-null Number; a Double such as 2.9 becomes 2 after
            // intValue.
            return (int) ((Number) QuickTradeDefaultNumBO.$ledeIncementalChange.accessDispatch(this, -965265206, new Object[0])).intValue();
        }
        return num;
    }

    public void setKey(String key) {
        if (QuickTradeDefaultNumBO.$ledeIncementalChange != null && QuickTradeDefaultNumBO.$ledeIncementalChange.isNeedPatch(this, -1335087762, new Object[]{key})) {
            QuickTradeDefaultNumBO.$ledeIncementalChange.accessDispatch(this, -1335087762, new Object[]{key});
            return;
        }
        this.key = key;
    }

    public void setNum(int num) {
        // num is boxed into the Object[], and if the hook takes the call, num is not assigned
        // here.
        if (QuickTradeDefaultNumBO.$ledeIncementalChange != null && QuickTradeDefaultNumBO.$ledeIncementalChange.isNeedPatch(this, 52999704, new Object[]{num})) {
            QuickTradeDefaultNumBO.$ledeIncementalChange.accessDispatch(this, 52999704, new Object[]{num});
            return;
        }
        this.num = num;
    }
}
