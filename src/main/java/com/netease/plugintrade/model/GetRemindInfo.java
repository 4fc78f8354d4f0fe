/*
 * Holds seven strings, each with a getter and a setter. The class declares no constructor, so
 * instances come from the default no-argument one with every field null. Each accessor first
 * checks the class's static hook: when isNeedPatch agrees, accessDispatch takes the call and the
 * field is neither read nor written; otherwise the field is used directly. No value is parsed or
 * validated, times and numbers included.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class GetRemindInfo {


    /**
     * The dispatch result is cast to String; a hook returning another type would throw
     * ClassCastException at this cast.
     */
    public String getDirection() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2044214736, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 2044214736,
                    new Object[0]);
        }
        return direction;
    }

    public String getPartnerId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -2144654388,
                    new Object[0]);
        }
        return partnerId;
    }

    public String getRemindId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1782479427, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1782479427,
                    new Object[0]);
        }
        return remindId;
    }

    /**
     * Returns the raw text; no fixed set of types is enforced, so callers must compare the string
     * themselves.
     */
    public String getType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 333833545, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 333833545,
                    new Object[0]);
        }
        return type;
    }

    /**
     * The time stays text; nothing here parses it or checks its format, so any conversion to a
     * date is left to callers.
     */
    public String getUpdateTime() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1680013133, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1680013133,
                    new Object[0]);
        }
        return updateTime;
    }

    /**
     * Returned as a string even when it holds a number; callers must convert it.
     */
    public String getValue() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1393076766, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1393076766,
                    new Object[0]);
        }
        return value;
    }

    public String getWareId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1805177781,
                    new Object[0]);
        }
        return wareId;
    }

    /**
     * An intercepted call returns before the assignment, so direction keeps its old value.
     */
    public void setDirection(String direction) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1131231246, new Object[]{direction})) {
            $ledeIncementalChange.accessDispatch(this, 1131231246, new Object[]{direction});
            return;
        }
        this.direction = direction;
    }

    /**
     * partnerId and wareId are stored independently; nothing links them or checks either against
     * the other.
     */
    public void setPartnerId(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})) {
            $ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
            return;
        }
        this.partnerId = partnerId;
    }

    public void setRemindId(String remindId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1752049811, new Object[]{remindId})) {
            $ledeIncementalChange.accessDispatch(this, 1752049811, new Object[]{remindId});
            return;
        }
        this.remindId = remindId;
    }

    /**
     * Any string, null or empty included, is stored as is.
     */
    public void setType(String type) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -44694451, new Object[]{type})) {
            $ledeIncementalChange.accessDispatch(this, -44694451, new Object[]{type});
            return;
        }
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1759151671, new Object[]{updateTime})) {
            $ledeIncementalChange.accessDispatch(this, -1759151671, new Object[]{updateTime});
            return;
        }
        this.updateTime = updateTime;
    }

    /**
     * Same intercept-or-store order as the other setters; value is not trimmed or converted.
     */
    public void setValue(String value) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1159385216, new Object[]{value})) {
            $ledeIncementalChange.accessDispatch(this, -1159385216, new Object[]{value});
            return;
        }
        this.value = value;
    }

    /**
     * Last setter; it writes wareId only when the hook is absent or declines.
     */
    public void setWareId(String wareId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
            return;
        }
        this.wareId = wareId;
    }

    // Hot-patch hook; when set, accessor calls are dispatched through it.
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * All seven fields are private and reached only through the accessors above.
     */
    private String direction;
    private String partnerId;
    private String remindId;
    private String type;
    private String updateTime;
    private String value;
    private String wareId;

}
