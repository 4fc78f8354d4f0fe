/*
 * Holds two string values bound from the JSON keys COMPENABLEMONEY and COMPOUTMONEY, each with a
 * getter and a setter. Every accessor first reads the static $ledeIncementalChange hook. When the
 * hook is null, or its isNeedPatch returns false for this object, method id and arguments, the
 * field is read or written directly. Otherwise the same id and arguments go to accessDispatch, and
 * its result takes the place of the field value.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class HHTQueryMarket {
    /**
     * Shared by every instance and null by default, so until something assigns it, all accessors
     * act on the fields alone.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Jackson binds the JSON key named in the annotation to this private field, so the key in the
     * data must match that name.
     */
    @JsonProperty("COMPENABLEMONEY")
    private String COMPENABLEMONEY;
    @JsonProperty("COMPOUTMONEY")
    private String COMPOUTMONEY;

    public String getCOMPENABLEMONEY() {
        // The static is copied into a local once, so the null check, isNeedPatch and
        // accessDispatch all use the same reference even if the static is reassigned mid-call.
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        // The integer passed to both calls identifies this method; each getter and setter in the
        // class passes a different one.
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -2137268863, new Object[0])) ? this.COMPENABLEMONEY : (String) ledeIncementalChange.accessDispatch(this, -2137268863, new Object[0]);
    }

    public String getCOMPOUTMONEY() {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        return (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, -1573184830, new Object[0])) ? this.COMPOUTMONEY : (String) ledeIncementalChange.accessDispatch(this, -1573184830, new Object[0]);
    }

    public void setCOMPENABLEMONEY(String compEnableMoney) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 1292347261, new Object[]{compEnableMoney})) {
            this.COMPENABLEMONEY = compEnableMoney;
        } else {
            // On this path the field is not assigned here; whether it changes depends on
            // accessDispatch.
            ledeIncementalChange.accessDispatch(this, 1292347261, new Object[]{compEnableMoney});
        }
    }

    public void setCOMPOUTMONEY(String compOutMoney) {
        LedeIncementalChange ledeIncementalChange = $ledeIncementalChange;
        if (ledeIncementalChange == null || !ledeIncementalChange.isNeedPatch(this, 902214132, new Object[]{compOutMoney})) {
            this.COMPOUTMONEY = compOutMoney;
        } else {
            ledeIncementalChange.accessDispatch(this, 902214132, new Object[]{compOutMoney});
        }
    }
}
