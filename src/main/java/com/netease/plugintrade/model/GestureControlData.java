/*
 * Stores ten values (four strings, three ints and three longs), each behind a getter and a setter,
 * with no JSON annotations. Every accessor first checks this class's static hook; when isNeedPatch
 * agrees, accessDispatch handles the call and the field is left alone. Primitive values cross the
 * hook boxed: setters wrap them in Integer or Long, and getters unwrap whatever Number comes back.
 * String fields start as empty strings and numbers as zero, so a fresh instance reads without
 * nulls.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

public class GestureControlData {

    /**
     * Leaves every field at its declared initial value, so all four strings read as empty and all
     * numbers as zero.
     */
    public GestureControlData() {
    }

    /**
     * Writes the field directly instead of calling setUrsName, so the hook is not consulted during
     * construction; passing null replaces the empty-string default with null.
     */
    public GestureControlData(String ursName) {
        this.ursName = ursName;
    }

    /**
     * The hook's result is cast to Number and narrowed with intValue, so any Number works. A Long
     * of 4294967297 would come back as 1, and a null result would throw NullPointerException.
     */
    public int getLeftChoiceA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1377117571, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1377117571, new Object[0])).intValue();
        }
        return leftChoiceA;
    }

    public int getLeftChoiceB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1376194050, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1376194050, new Object[0])).intValue();
        }
        return leftChoiceB;
    }

    /**
     * Returns the empty string, not null, until a setter stores something else.
     */
    public String getLockPattern() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1002869674, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1002869674,
                    new Object[0]);
        }
        return lockPattern;
    }

    public String getPsdHHT() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1424431440, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1424431440,
                    new Object[0]);
        }
        return psdHHT;
    }

    public String getPsdNJS() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1593854003, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1593854003,
                    new Object[0]);
        }
        return psdNJS;
    }

    /**
     * longValue means an Integer from the hook widens without loss, while a Double such as 2.9 is
     * truncated to 2.
     */
    public long getResetTime() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -142792831, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -142792831, new Object[0])).longValue();
        }
        return resetTime;
    }

    /**
     * Same Number cast as getResetTime; the field defaults to zero.
     */
    public long getShitTimeA() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1029008249, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1029008249, new Object[0])).longValue();
        }
        return shitTimeA;
    }

    public long getShitTimeB() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1029931770, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1029931770, new Object[0])).longValue();
        }
        return shitTimeB;
    }

    /**
     * status is a plain int, with no range or set of allowed values enforced in this class.
     */
    public int getStatus() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -50936990, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -50936990, new Object[0])).intValue();
        }
        return status;
    }

    public String getUrsName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -627590418, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -627590418,
                    new Object[0]);
        }
        return ursName;
    }

    public void setLeftChoiceA(int leftChoiceA) {
        // The int is boxed with new Integer because the argument array holds Objects; since the
        // array is built twice, an intercepted call boxes the value twice.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1284669755, new Object[]{new Integer(leftChoiceA)})) {
            $ledeIncementalChange.accessDispatch(this, -1284669755, new Object[]{new Integer(leftChoiceA)});
            return;
        }
        this.leftChoiceA = leftChoiceA;
    }

    public void setLeftChoiceB(int leftChoiceB) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1256040604, new Object[]{new Integer(leftChoiceB)})) {
            $ledeIncementalChange.accessDispatch(this, -1256040604, new Object[]{new Integer(leftChoiceB)});
            return;
        }
        this.leftChoiceB = leftChoiceB;
    }

    /**
     * Accepts null, which overwrites the empty-string default, so getLockPattern can then return
     * null.
     */
    public void setLockPattern(String lockPattern) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1422069876, new Object[]{lockPattern})) {
            $ledeIncementalChange.accessDispatch(this, 1422069876, new Object[]{lockPattern});
            return;
        }
        this.lockPattern = lockPattern;
    }

    public void setPsdHHT(String psdHHT) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1471012038, new Object[]{psdHHT})) {
            $ledeIncementalChange.accessDispatch(this, 1471012038, new Object[]{psdHHT});
            return;
        }
        this.psdHHT = psdHHT;
    }

    public void setPsdNJS(String psdNJS) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 513879881, new Object[]{psdNJS})) {
            $ledeIncementalChange.accessDispatch(this, 513879881, new Object[]{psdNJS});
            return;
        }
        this.psdNJS = psdNJS;
    }

    /**
     * Boxes with new Long for the same reason the int setters use new Integer; no range check is
     * applied to the value.
     */
    public void setResetTime(long resetTime) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1071732509, new Object[]{new Long(resetTime)})) {
            $ledeIncementalChange.accessDispatch(this, -1071732509, new Object[]{new Long(resetTime)});
            return;
        }
        this.resetTime = resetTime;
    }

    public void setShitTimeA(long shitTimeA) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 894362603, new Object[]{new Long(shitTimeA)})) {
            $ledeIncementalChange.accessDispatch(this, 894362603, new Object[]{new Long(shitTimeA)});
            return;
        }
        this.shitTimeA = shitTimeA;
    }

    /**
     * Last setter; as with the others, an intercepted call returns before the field is written.
     */
    public void setShitTimeB(long shitTimeB) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 922991754, new Object[]{new Long(shitTimeB)})) {
            $ledeIncementalChange.accessDispatch(this, 922991754, new Object[]{new Long(shitTimeB)});
            return;
        }
        this.shitTimeB = shitTimeB;
    }

    public void setStatus(int status) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 944214248, new Object[]{new Integer(status)})) {
            $ledeIncementalChange.accessDispatch(this, 944214248, new Object[]{new Integer(status)});
            return;
        }
        this.status = status;
    }

    /**
     * Unlike the one-argument constructor, this path goes through the hook check before writing
     * ursName.
     */
    public void setUrsName(String ursName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2137205680, new Object[]{ursName})) {
            $ledeIncementalChange.accessDispatch(this, 2137205680, new Object[]{ursName});
            return;
        }
        this.ursName = ursName;
    }

    // Hot-patch hook; when set, accessor calls are dispatched through it.
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Numeric fields rely on Java's zero default; only the four strings have explicit
     * initializers.
     */
    private int leftChoiceA;
    private int leftChoiceB;
    private String lockPattern = "";
    private String psdHHT = "";
    private String psdNJS = "";
    private long resetTime;
    private long shitTimeA;
    private long shitTimeB;
    private int status;
    private String ursName = "";

}
