/*
 * Holds sixteen string values for one record, each with a getter and a setter. The setters carry
 * @JsonProperty annotations that tie them to upper-case JSON keys of the same spelling, so Jackson
 * can fill an instance from such a payload. Every accessor first consults the static hook shared
 * by all instances. When the hook is set and its isNeedPatch answers true for this object, id and
 * arguments, the call goes to accessDispatch and the field is neither read nor written. With no
 * hook assigned, each getter simply returns its field, which is null until its setter runs.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class FundLoginInfo {

    /**
     * The null test comes before isNeedPatch, so with no hook assigned the cost is one static read
     * and the field is returned. When the hook claims the call, its accessDispatch result is cast
     * to String, and any other type would throw ClassCastException here.
     */
    public String getBANKID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1511277076, new Object[0])) {
            // The same constant and a freshly built empty argument array go to both isNeedPatch
            // and accessDispatch, so a getter with no parameters still passes a non-null array.
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1511277076,
                    new Object[0]);
        }
        // Reached when the hook is absent or declines; yields null if setBANKID was never called
        // or was given null.
        return BANKID;
    }

    /**
     * Follows the same hook-then-field order as getBANKID, with its own constant that differs from
     * every other accessor's constant in this class.
     */
    public String getBANKNAME() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1276705028, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1276705028,
                    new Object[0]);
        }
        return BANKNAME;
    }

    public String getBANKTYPE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1271072173, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1271072173,
                    new Object[0]);
        }
        return BANKTYPE;
    }

    public String getCOMPID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1626789817, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1626789817,
                    new Object[0]);
        }
        return COMPID;
    }

    /**
     * Returns the stored text as is, with no masking or trimming, so whatever value was set, or
     * whatever the hook returns, reaches the caller unchanged.
     */
    public String getCUSTBANKACCTNO() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 618641120, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 618641120,
                    new Object[0]);
        }
        return CUSTBANKACCTNO;
    }

    public String getCUSTTRADEID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1569577507, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1569577507,
                    new Object[0]);
        }
        return CUSTTRADEID;
    }

    public String getIFRATE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 800768646, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 800768646,
                    new Object[0]);
        }
        return IFRATE;
    }

    /**
     * The value stays a raw string and nothing here turns it into a boolean, so callers must
     * compare the text themselves; null means it was never set.
     */
    public String getINNEEDPWD() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1996439309, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1996439309,
                    new Object[0]);
        }
        return INNEEDPWD;
    }

    public String getLOGOURL() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -106816501, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -106816501,
                    new Object[0]);
        }
        return LOGOURL;
    }

    public String getMONEYTYPE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1715056693, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1715056693,
                    new Object[0]);
        }
        return MONEYTYPE;
    }

    public String getOUTNEEDPWD() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 138273450, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 138273450,
                    new Object[0]);
        }
        return OUTNEEDPWD;
    }

    public String getQUERYNEEDPWD() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 613245604, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 613245604,
                    new Object[0]);
        }
        return QUERYNEEDPWD;
    }

    /**
     * Returns the string last stored by setSIGN; nothing in this class computes it or checks it
     * against the other fields.
     */
    public String getSIGN() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1467317958, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1467317958,
                    new Object[0]);
        }
        return SIGN;
    }

    public String getTRADEFUNCLIST() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1169290729, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 1169290729,
                    new Object[0]);
        }
        return TRADEFUNCLIST;
    }

    /**
     * Returns the stored string unchanged, like getINNEEDPWD; the class never derives one flag
     * from another.
     */
    public String getTRADEFUNCPWD() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 154003822, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, 154003822,
                    new Object[0]);
        }
        return TRADEFUNCPWD;
    }

    /**
     * The URL is kept as a plain string, and no parsing or validation happens here or in setURL,
     * so a malformed value passes through unchanged.
     */
    public String getURL() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -945517984, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -945517984,
                    new Object[0]);
        }
        return URL;
    }

    /**
     * Jackson matches the JSON key by the name given here, exactly as spelled in upper case, so
     * renaming the method or its parameter does not change which key fills BANKID.
     */
    @JsonProperty("BANKID")
    public void setBANKID(String bankid) {
        // The new value travels in the argument array, so the hook sees what would have been
        // stored.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1221202678, new Object[]{bankid})) {
            $ledeIncementalChange.accessDispatch(this, -1221202678, new Object[]{bankid});
            // Returning here means the field keeps its previous value when the hook takes the
            // call; a later getBANKID that is not intercepted still sees the old string.
            return;
        }
        // Stores the argument as given, null and empty string included, with no validation.
        this.BANKID = bankid;
    }

    /**
     * The parameter is spelled banknume, but only the annotation key decides which JSON entry
     * arrives here.
     */
    @JsonProperty("BANKNAME")
    public void setBANKNAME(String banknume) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1406612218, new Object[]{banknume})) {
            $ledeIncementalChange.accessDispatch(this, 1406612218, new Object[]{banknume});
            return;
        }
        this.BANKNAME = banknume;
    }

    @JsonProperty("BANKTYPE")
    public void setBANKTYPE(String banktype) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1216673175, new Object[]{banktype})) {
            $ledeIncementalChange.accessDispatch(this, -1216673175, new Object[]{banktype});
            return;
        }
        this.BANKTYPE = banktype;
    }

    @JsonProperty("COMPID")
    public void setCOMPID(String compid) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1569590493, new Object[]{compid})) {
            $ledeIncementalChange.accessDispatch(this, 1569590493, new Object[]{compid});
            return;
        }
        this.COMPID = compid;
    }

    /**
     * Same intercept-or-store order as setBANKID; the account string is stored as received,
     * without any format or length check.
     */
    @JsonProperty("CUSTBANKACCTNO")
    public void setCUSTBANKACCTNO(String custbankacctno) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2015148394, new Object[]{custbankacctno})) {
            $ledeIncementalChange.accessDispatch(this, -2015148394, new Object[]{custbankacctno});
            return;
        }
        this.CUSTBANKACCTNO = custbankacctno;
    }

    @JsonProperty("CUSTTRADEID")
    public void setCUSTTRADEID(String custtradeid) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1810143515, new Object[]{custtradeid})) {
            $ledeIncementalChange.accessDispatch(this, 1810143515, new Object[]{custtradeid});
            return;
        }
        this.CUSTTRADEID = custtradeid;
    }

    @JsonProperty("IFRATE")
    public void setIFRATE(String ifrate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1732737968, new Object[]{ifrate})) {
            $ledeIncementalChange.accessDispatch(this, 1732737968, new Object[]{ifrate});
            return;
        }
        this.IFRATE = ifrate;
    }

    /**
     * Accepts any string, not just a fixed set of flag values, because the field is typed String
     * and nothing checks the content.
     */
    @JsonProperty("INNEEDPWD")
    public void setINNEEDPWD(String inneedpwd) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -349806991, new Object[]{inneedpwd})) {
            $ledeIncementalChange.accessDispatch(this, -349806991, new Object[]{inneedpwd});
            return;
        }
        this.INNEEDPWD = inneedpwd;
    }

    @JsonProperty("LOGOURL")
    public void setLOGOURL(String logourl) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1101327923, new Object[]{logourl})) {
            $ledeIncementalChange.accessDispatch(this, 1101327923, new Object[]{logourl});
            return;
        }
        this.LOGOURL = logourl;
    }

    @JsonProperty("MONEYTYPE")
    public void setMONEYTYPE(String moneytype) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -482733495, new Object[]{moneytype})) {
            $ledeIncementalChange.accessDispatch(this, -482733495, new Object[]{moneytype});
            return;
        }
        this.MONEYTYPE = moneytype;
    }

    @JsonProperty("OUTNEEDPWD")
    public void setOUTNEEDPWD(String outneedpwd) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1986525708, new Object[]{outneedpwd})) {
            $ledeIncementalChange.accessDispatch(this, 1986525708, new Object[]{outneedpwd});
            return;
        }
        this.OUTNEEDPWD = outneedpwd;
    }

    @JsonProperty("QUERYNEEDPWD")
    public void setQUERYNEEDPWD(String queryneedpwd) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -37919150, new Object[]{queryneedpwd})) {
            $ledeIncementalChange.accessDispatch(this, -37919150, new Object[]{queryneedpwd});
            return;
        }
        this.QUERYNEEDPWD = queryneedpwd;
    }

    /**
     * Stores the string unchanged; this class does not compute or verify it.
     */
    @JsonProperty("SIGN")
    public void setSIGN(String sign) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 733583984, new Object[]{sign})) {
            $ledeIncementalChange.accessDispatch(this, 733583984, new Object[]{sign});
            return;
        }
        this.SIGN = sign;
    }

    @JsonProperty("TRADEFUNCLIST")
    public void setTRADEFUNCLIST(String tradefunclist) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1523799787, new Object[]{tradefunclist})) {
            $ledeIncementalChange.accessDispatch(this, -1523799787, new Object[]{tradefunclist});
            return;
        }
        this.TRADEFUNCLIST = tradefunclist;
    }

    @JsonProperty("TRADEFUNCPWD")
    public void setTRADEFUNCPWD(String tradefuncpwd) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1389512504, new Object[]{tradefuncpwd})) {
            $ledeIncementalChange.accessDispatch(this, -1389512504, new Object[]{tradefuncpwd});
            return;
        }
        this.TRADEFUNCPWD = tradefuncpwd;
    }

    /**
     * Last of the sixteen setters; like the rest, it either hands the call to the hook or writes
     * the field, never both.
     */
    @JsonProperty("URL")
    public void setURL(String url) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 460956798, new Object[]{url})) {
            $ledeIncementalChange.accessDispatch(this, 460956798, new Object[]{url});
            return;
        }
        this.URL = url;
    }

    // Hot-patch hook; when set, accessor calls are dispatched through it.
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * All sixteen fields are private and start as null, and within this class they are reached
     * only through the accessors above, which keeps every read and write behind the hook check.
     */
    private String BANKID;
    private String BANKNAME;
    private String BANKTYPE;
    private String COMPID;
    private String CUSTBANKACCTNO;
    private String CUSTTRADEID;
    private String IFRATE;
    private String INNEEDPWD;
    private String LOGOURL;
    private String MONEYTYPE;
    private String OUTNEEDPWD;
    private String QUERYNEEDPWD;
    private String SIGN;
    private String TRADEFUNCLIST;
    private String TRADEFUNCPWD;
    private String URL;

}
