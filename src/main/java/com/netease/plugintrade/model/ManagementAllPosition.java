/*
 * Turns either of two trade query records into one holding row of code, name and position type, so
 * both kinds of record can be read through the same getters. Each getter and setter first asks the
 * static $ledeIncementalChange hook whether to divert the call. When the hook is null or declines,
 * the accessor reads or writes the field directly.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * 全部持仓 数据模型
 */
public class ManagementAllPosition {
    /**
     * Null unless something assigns it; while it is null, no accessor in this class diverts.
     */
    static LedeIncementalChange $ledeIncementalChange;

    // 商品代码
    private String wareId;
    // 商品名称
    private String wareIdDesc;
    // 持仓类型
    private String positionType;

    /**
     * Copies three values from the delay-position record. A null item throws NullPointerException,
     * and the constructors never consult the hook.
     */
    public ManagementAllPosition(TradeQueryDayDelayPosition item) {
        this.wareId = item.getProdCode();
        this.wareIdDesc = item.getWareName();
        this.positionType = item.getPositionType();
    }

    /**
     * Hold records supply no position type, so positionType stays null for rows built here, and
     * getPositionType returns null unless it is set later.
     */
    public ManagementAllPosition(TradeQueryHold item) {
        this.wareId = item.getWAREID();
        this.wareIdDesc = item.getWAREIDDESC();
    }

    public String getPositionType() {
        // The same constant goes to isNeedPatch and to accessDispatch. The dispatcher's result is
        // cast to String, so it must return a String or null.
        if (ManagementAllPosition.$ledeIncementalChange != null && ManagementAllPosition.$ledeIncementalChange.isNeedPatch(this, -153013728, new Object[0])) {
            return (String) ManagementAllPosition.$ledeIncementalChange.accessDispatch(this, -153013728, new Object[0]);
        }
        return positionType;
    }

    public String getWareId() {
        if (ManagementAllPosition.$ledeIncementalChange != null && ManagementAllPosition.$ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
            return (String) ManagementAllPosition.$ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
        }
        return wareId;
    }

    public String getWareIdDesc() {
        if (ManagementAllPosition.$ledeIncementalChange != null && ManagementAllPosition.$ledeIncementalChange.isNeedPatch(this, 1679100218, new Object[0])) {
            return (String) ManagementAllPosition.$ledeIncementalChange.accessDispatch(this, 1679100218, new Object[0]);
        }
        return wareIdDesc;
    }

    public void setPositionType(String positionType) {
        if (ManagementAllPosition.$ledeIncementalChange != null && ManagementAllPosition.$ledeIncementalChange.isNeedPatch(this, 1977845334, new Object[]{positionType})) {
            ManagementAllPosition.$ledeIncementalChange.accessDispatch(this, 1977845334, new Object[]{positionType});
            // Returning here skips the assignment, so a diverted setter leaves the field as it was
            // unless the dispatcher changes it.
            return;
        }
        this.positionType = positionType;
    }

    public void setWareId(String wareId) {
        if (ManagementAllPosition.$ledeIncementalChange != null && ManagementAllPosition.$ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
            ManagementAllPosition.$ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
            return;
        }
        this.wareId = wareId;
    }

    public void setWareIdDesc(String wareIdDesc) {
        if (ManagementAllPosition.$ledeIncementalChange != null && ManagementAllPosition.$ledeIncementalChange.isNeedPatch(this, -1787452036, new Object[]{wareIdDesc})) {
            ManagementAllPosition.$ledeIncementalChange.accessDispatch(this, -1787452036, new Object[]{wareIdDesc});
            return;
        }
        this.wareIdDesc = wareIdDesc;
    }
}
