/*
 * Holds one bank transfer record. Jackson fills its fields from JSON through setters annotated
 * with the exact upper-case key names, and getters read them back, all as strings. Each accessor
 * first checks the shared static $ledeIncementalChange hook for a replacement under its own
 * integer id, and forwards to accessDispatch when one exists. Only the amount getter does more
 * than return its field: it strips a sign from the stored amount and writes the result back, so
 * reading it changes the object's state.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class FundBankTransfer {
    /**
     * Shared by all instances and null unless it is set from elsewhere; while it is null, every
     * method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private String BUSINTYPE;
    private String CHANGEMONEY;
    private String CHECKSTATE;
    private String MONEYSTY;
    private String MONEYTYPE;
    private String TRADEDATE;
    private String TRADESTART;
    private String TRADETIME;
    private String TRADETYPE;
    private String WATERSTATE;
    

    public String getBUSINTYPE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -609189648, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -609189648, new Object[0]);
        }
        return BUSINTYPE;
    }

    /**
     * The dispatch check runs before the field is touched, so a redirected call leaves CHANGEMONEY
     * as it was. The local path calls contains on the field directly, so it expects CHANGEMONEY to
     * have been set before this getter runs.
     */
    public String getCHANGEMONEY() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1501549217, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1501549217, new Object[0]);
        }
        // drops the leading sign of negative amounts
        if (CHANGEMONEY.contains("-")) {
            // substring(1) removes the first character, so "-120.50" becomes "120.50". That
            // shortened value replaces the field, so a second call finds no "-" and returns
            // "120.50" unchanged, and later readers see only the unsigned amount.
            CHANGEMONEY = CHANGEMONEY.substring(1,CHANGEMONEY.length());
        }
        return CHANGEMONEY;
    }

    public String getCHECKSTATE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -661822470, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -661822470, new Object[0]);
        }
        return CHECKSTATE;
    }

    public String getMONEYSTY() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1968608021, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1968608021, new Object[0]);
        }
        return MONEYSTY;
    }

    /**
     * MONEYTYPE and the getters after it return the field untouched; the amount getter is the only
     * one that rewrites its field.
     */
    public String getMONEYTYPE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1715056693, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1715056693, new Object[0]);
        }
        return MONEYTYPE;
    }

    public String getTRADEDATE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1818931171, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1818931171, new Object[0]);
        }
        return TRADEDATE;
    }

    public String getTRADESTART() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2082524635, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2082524635, new Object[0]);
        }
        return TRADESTART;
    }

    public String getTRADETIME() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1354013090, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1354013090, new Object[0]);
        }
        return TRADETIME;
    }

    public String getTRADETYPE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1308172305, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1308172305, new Object[0]);
        }
        return TRADETYPE;
    }

    public String getWATERSTATE() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1418477385, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1418477385, new Object[0]);
        }
        return WATERSTATE;
    }

    /**
     * The annotation ties this setter to the JSON key "BUSINTYPE" exactly. Each setter below
     * carries the same annotation for its own upper-case key.
     */
    @JsonProperty("BUSINTYPE")
    public void setBUSINTYPE(String BUSINTYPE) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 480073966, new Object[] { BUSINTYPE })) {
            $ledeIncementalChange.accessDispatch(this, 480073966, new Object[] { BUSINTYPE });
            return;
        }
        this.BUSINTYPE = BUSINTYPE;
    }

    /**
     * Stores the amount as received, sign included; only the getter strips the sign.
     */
    @JsonProperty("CHANGEMONEY")
    public void setCHANGEMONEY(String CHANGEMONEY) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1094495583, new Object[] { CHANGEMONEY })) {
            $ledeIncementalChange.accessDispatch(this, 1094495583, new Object[] { CHANGEMONEY });
            return;
        }
        this.CHANGEMONEY = CHANGEMONEY;
    }

    @JsonProperty("CHECKSTATE")
    public void setCHECKSTATE(String CHECKSTATE) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1341611332, new Object[] { CHECKSTATE })) {
            $ledeIncementalChange.accessDispatch(this, -1341611332, new Object[] { CHECKSTATE });
            return;
        }
        this.CHECKSTATE = CHECKSTATE;
    }

    @JsonProperty("MONEYSTY")
    public void setMONEYSTY(String MONEYSTY) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1432455915, new Object[] { MONEYSTY })) {
            $ledeIncementalChange.accessDispatch(this, 1432455915, new Object[] { MONEYSTY });
            return;
        }
        this.MONEYSTY = MONEYSTY;
    }

    @JsonProperty("MONEYTYPE")
    public void setMONEYTYPE(String MONEYTYPE) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -482733495, new Object[] { MONEYTYPE })) {
            $ledeIncementalChange.accessDispatch(this, -482733495, new Object[] { MONEYTYPE });
            return;
        }
        this.MONEYTYPE = MONEYTYPE;
    }

    /**
     * Date and time arrive as separate strings in TRADEDATE and TRADETIME and are stored without
     * any parsing or validation.
     */
    @JsonProperty("TRADEDATE")
    public void setTRADEDATE(String TRADEDATE) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1632792417, new Object[] { TRADEDATE })) {
            $ledeIncementalChange.accessDispatch(this, 1632792417, new Object[] { TRADEDATE });
            return;
        }
        this.TRADEDATE = TRADEDATE;
    }

    @JsonProperty("TRADESTART")
    public void setTRADESTART(String TRADESTART) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, 1861261809, new Object[] { TRADESTART })) {
            $ledeIncementalChange.accessDispatch(this, 1861261809, new Object[] { TRADESTART });
            return;
        }
        this.TRADESTART = TRADESTART;
    }

    @JsonProperty("TRADETIME")
    public void setTRADETIME(String TRADETIME) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1134616256, new Object[] { TRADETIME })) {
            $ledeIncementalChange.accessDispatch(this, -1134616256, new Object[] { TRADETIME });
            return;
        }
        this.TRADETIME = TRADETIME;
    }

    @JsonProperty("TRADETYPE")
    public void setTRADETYPE(String TRADETYPE) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -211247635, new Object[] { TRADETYPE })) {
            $ledeIncementalChange.accessDispatch(this, -211247635, new Object[] { TRADETYPE });
            return;
        }
        this.TRADETYPE = TRADETYPE;
    }

    /**
     * Like the other setters, a redirected call returns before the field is assigned, so
     * WATERSTATE keeps its earlier value unless the dispatched code sets it.
     */
    @JsonProperty("WATERSTATE")
    public void setWATERSTATE(String WATERSTATE) {
        if (null != $ledeIncementalChange && $ledeIncementalChange
                .isNeedPatch(this, -1276825267, new Object[] { WATERSTATE })) {
            $ledeIncementalChange.accessDispatch(this, -1276825267, new Object[] { WATERSTATE });
            return;
        }
        this.WATERSTATE = WATERSTATE;
    }
}
