/*
 * Holds one set of eighteen text values mapped from JSON with Jackson, each setter annotated to
 * bind one uppercase key and each getter returning the stored text. Every accessor first consults
 * the shared static hook: if it is set and isNeedPatch accepts the instance, the method's own
 * integer id and its arguments, accessDispatch handles the call and the field is bypassed.
 * Otherwise the method reads or writes its field directly. Values are never parsed, so numbers,
 * rates and dates all stay as the strings received, and a key absent from the input leaves its
 * field null.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class TradeQueryFund {
    // Hot-patch hook: when set, each accessor may be redirected to the patch by its method id.
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * The key that fills each field comes from the setter annotations, not from these private
     * field names, so renaming a field alone leaves the mapping intact, while changing an
     * annotation string changes which key fills it.
     */
    private String ASSETNETVALUE;
    private String ASSETTOTALVALUE;
    private String BAILMONEY;
    private String BAILRATE;
    private String BALANCEMONEY;
    private String DFINANCING;
    private String DFREEZEMONEY;
    private String DINMONEY;
    private String DOUTMONEY;
    private String ENABLEMONEY;
    private String ENABLEOUTMONEY;
    private String FDATE;
    private String FINANMARKETVAL;
    private String FLOATSURPLUS;
    private String PICKGOODVALUE;
    private String POSITIONNETVALUE;
    private String POSITIONSURPLUS;
    private String RISKRATE;

    /**
     * Jackson needs this no-argument constructor to create the object before calling the annotated
     * setters; it sets nothing, so every field begins null.
     */
    public TradeQueryFund() {
    }

    /**
     * With a hook installed, the value returned is whatever accessDispatch yields, cast to String;
     * a non-String result throws ClassCastException here, null is returned as is, and the field is
     * not read at all.
     */
    public String getASSETNETVALUE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1651616117, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -1651616117, new Object[0]))
                : ASSETNETVALUE);
    }

    public String getASSETTOTALVALUE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -634286094, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -634286094, new Object[0]))
                : ASSETTOTALVALUE);
    }

    public String getBAILMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -860842415, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -860842415, new Object[0]))
                : BAILMONEY);
    }

    public String getBAILRATE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1354274015, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -1354274015, new Object[0]))
                : BAILRATE);
    }

    public String getBALANCEMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 519480703, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 519480703, new Object[0]))
                : BALANCEMONEY);
    }

    /**
     * Each getter and setter carries its own distinct id; the getter's id here is not the one in
     * setDFINANCING, and the hook sees only the id and the argument array.
     */
    public String getDFINANCING() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 212314256, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 212314256, new Object[0]))
                : DFINANCING);
    }

    public String getDFREEZEMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1924619742, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 1924619742, new Object[0]))
                : DFREEZEMONEY);
    }

    public String getDINMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 300681708, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 300681708, new Object[0]))
                : DINMONEY);
    }

    public String getDOUTMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 616385305, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 616385305, new Object[0]))
                : DOUTMONEY);
    }

    public String getENABLEMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -122958478, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -122958478, new Object[0]))
                : ENABLEMONEY);
    }

    public String getENABLEOUTMONEY() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -2103543218, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -2103543218, new Object[0]))
                : ENABLEOUTMONEY);
    }

    /**
     * FDATE is stored as raw text like the rest; no format is checked, so whatever the input held
     * is returned unchanged.
     */
    public String getFDATE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -2036618661, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -2036618661, new Object[0]))
                : FDATE);
    }

    public String getFINANMARKETVAL() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 315290390, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 315290390, new Object[0]))
                : FINANMARKETVAL);
    }

    public String getFLOATSURPLUS() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -628716267, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -628716267, new Object[0]))
                : FLOATSURPLUS);
    }

    public String getPICKGOODVALUE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 907188988, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 907188988, new Object[0]))
                : PICKGOODVALUE);
    }

    public String getPOSITIONNETVALUE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -269066394, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, -269066394, new Object[0]))
                : POSITIONNETVALUE);
    }

    public String getPOSITIONSURPLUS() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 760045422, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 760045422, new Object[0]))
                : POSITIONSURPLUS);
    }

    /**
     * Returns text, so any numeric comparison needs parsing by the caller; null comes back when
     * the key was missing from the JSON, was null there, or the setter was redirected before any
     * value was stored.
     */
    public String getRISKRATE() {
        return (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 102711956, new Object[0])))
                ? ((String) $ledeIncementalChange.accessDispatch(this, 102711956, new Object[0]))
                : RISKRATE);
    }

    /**
     * The annotation binds the exact key ASSETNETVALUE to this setter; without it Jackson would
     * derive the property name from the method, lowering its leading capitals, and this uppercase
     * key would no longer reach the setter.
     */
    @JsonProperty("ASSETNETVALUE")
    public void setASSETNETVALUE(String ASSETNETVALUE) {
        // If the hook takes over during deserialization, Jackson still sees the call complete, but
        // the field is left as before unless the patch writes it, and the patch's return value is
        // discarded.
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1222401203, new Object[]{ASSETNETVALUE})))) {
            $ledeIncementalChange.accessDispatch(this, 1222401203, new Object[]{ASSETNETVALUE});
        } else {
            // Stores the reference as given, with no copy, trim or check; an explicit JSON null
            // clears the field.
            this.ASSETNETVALUE = ASSETNETVALUE;
        }
    }

    @JsonProperty("ASSETTOTALVALUE")
    public void setASSETTOTALVALUE(String ASSETTOTALVALUE) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 640172844, new Object[]{ASSETTOTALVALUE})))) {
            $ledeIncementalChange.accessDispatch(this, 640172844, new Object[]{ASSETTOTALVALUE});
        } else {
            this.ASSETTOTALVALUE = ASSETTOTALVALUE;
        }
    }

    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String BAILMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1268772781, new Object[]{BAILMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, 1268772781, new Object[]{BAILMONEY});
        } else {
            this.BAILMONEY = BAILMONEY;
        }
    }

    /**
     * As with every setter here, the annotation string matches the field name letter for letter; a
     * new value needs a field, an annotated setter with its key and a getter to stay in the same
     * pattern.
     */
    @JsonProperty("BAILRATE")
    public void setBAILRATE(String BAILRATE) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -998026379, new Object[]{BAILRATE})))) {
            $ledeIncementalChange.accessDispatch(this, -998026379, new Object[]{BAILRATE});
        } else {
            this.BAILRATE = BAILRATE;
        }
    }

    @JsonProperty("BALANCEMONEY")
    public void setBALANCEMONEY(String BALANCEMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1350336215, new Object[]{BALANCEMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, 1350336215, new Object[]{BALANCEMONEY});
        } else {
            this.BALANCEMONEY = BALANCEMONEY;
        }
    }

    @JsonProperty("DFINANCING")
    public void setDFINANCING(String DFINANCING) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -13176602, new Object[]{DFINANCING})))) {
            $ledeIncementalChange.accessDispatch(this, -13176602, new Object[]{DFINANCING});
        } else {
            this.DFINANCING = DFINANCING;
        }
    }

    /**
     * Both hook calls get their own one-element array holding the same argument, so the patch sees
     * the incoming value, null included, before deciding and again when handling it.
     */
    @JsonProperty("DFREEZEMONEY")
    public void setDFREEZEMONEY(String DFREEZEMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1959973464, new Object[]{DFREEZEMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, 1959973464, new Object[]{DFREEZEMONEY});
        } else {
            this.DFREEZEMONEY = DFREEZEMONEY;
        }
    }

    @JsonProperty("DINMONEY")
    public void setDINMONEY(String DINMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1234006518, new Object[]{DINMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, -1234006518, new Object[]{DINMONEY});
        } else {
            this.DINMONEY = DINMONEY;
        }
    }

    @JsonProperty("DOUTMONEY")
    public void setDOUTMONEY(String DOUTMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -181808155, new Object[]{DOUTMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, -181808155, new Object[]{DOUTMONEY});
        } else {
            this.DOUTMONEY = DOUTMONEY;
        }
    }

    @JsonProperty("ENABLEMONEY")
    public void setENABLEMONEY(String ENABLEMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 881135532, new Object[]{ENABLEMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, 881135532, new Object[]{ENABLEMONEY});
        } else {
            this.ENABLEMONEY = ENABLEMONEY;
        }
    }

    @JsonProperty("ENABLEOUTMONEY")
    public void setENABLEOUTMONEY(String ENABLEOUTMONEY) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -503516952, new Object[]{ENABLEOUTMONEY})))) {
            $ledeIncementalChange.accessDispatch(this, -503516952, new Object[]{ENABLEOUTMONEY});
        } else {
            this.ENABLEOUTMONEY = ENABLEOUTMONEY;
        }
    }

    /**
     * The date text is not validated; malformed or empty input is stored exactly as received.
     */
    @JsonProperty("FDATE")
    public void setFDATE(String FDATE) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -105761053, new Object[]{FDATE})))) {
            $ledeIncementalChange.accessDispatch(this, -105761053, new Object[]{FDATE});
        } else {
            this.FDATE = FDATE;
        }
    }

    @JsonProperty("FINANMARKETVAL")
    public void setFINANMARKETVAL(String FINANMARKETVAL) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1465880864, new Object[]{FINANMARKETVAL})))) {
            $ledeIncementalChange.accessDispatch(this, 1465880864, new Object[]{FINANMARKETVAL});
        } else {
            this.FINANMARKETVAL = FINANMARKETVAL;
        }
    }

    /**
     * The hook is static, so installing or clearing it affects this setter on every instance from
     * the next call on, including objects already built.
     */
    @JsonProperty("FLOATSURPLUS")
    public void setFLOATSURPLUS(String FLOATSURPLUS) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 115968513, new Object[]{FLOATSURPLUS})))) {
            $ledeIncementalChange.accessDispatch(this, 115968513, new Object[]{FLOATSURPLUS});
        } else {
            this.FLOATSURPLUS = FLOATSURPLUS;
        }
    }

    @JsonProperty("PICKGOODVALUE")
    public void setPICKGOODVALUE(String PICKGOODVALUE) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, -1059019166, new Object[]{PICKGOODVALUE})))) {
            $ledeIncementalChange.accessDispatch(this, -1059019166, new Object[]{PICKGOODVALUE});
        } else {
            this.PICKGOODVALUE = PICKGOODVALUE;
        }
    }

    @JsonProperty("POSITIONNETVALUE")
    public void setPOSITIONNETVALUE(String POSITIONNETVALUE) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1259871184, new Object[]{POSITIONNETVALUE})))) {
            $ledeIncementalChange.accessDispatch(this, 1259871184, new Object[]{POSITIONNETVALUE});
        } else {
            this.POSITIONNETVALUE = POSITIONNETVALUE;
        }
    }

    @JsonProperty("POSITIONSURPLUS")
    public void setPOSITIONSURPLUS(String POSITIONSURPLUS) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 914776880, new Object[]{POSITIONSURPLUS})))) {
            $ledeIncementalChange.accessDispatch(this, 914776880, new Object[]{POSITIONSURPLUS});
        } else {
            this.POSITIONSURPLUS = POSITIONSURPLUS;
        }
    }

    /**
     * The last setter; like the others it returns nothing, so neither Jackson nor a caller can
     * tell whether the value was stored here or handled by the patch.
     */
    @JsonProperty("RISKRATE")
    public void setRISKRATE(String RISKRATE) {
        if (($ledeIncementalChange != null && ($ledeIncementalChange.isNeedPatch(this, 1218865762, new Object[]{RISKRATE})))) {
            // Only the dispatch runs on this path; a getRISKRATE call that is not patched
            // afterwards returns the earlier value.
            $ledeIncementalChange.accessDispatch(this, 1218865762, new Object[]{RISKRATE});
        } else {
            this.RISKRATE = RISKRATE;
        }
    }
}
