/*
 * Carries two strings, NEEDFLAG and PASSTYPE, which Jackson fills through setters annotated with
 * those upper-case keys. Each of the four accessors first asks this class's own static hook,
 * separate from the hook fields of the sibling classes, whether to take over. If isNeedPatch
 * agrees, accessDispatch handles the call; otherwise the field is read or written directly.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

public class FundPassword {
    public String getNEEDFLAG() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1687814239, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1687814239,
                    new Object[0]);
        }
        return NEEDFLAG;
    }

    public String getPASSTYPE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1149144712, new Object[0])) {
            return (java.lang.String) $ledeIncementalChange.accessDispatch(this, -1149144712,
                    new Object[0]);
        }
        return PASSTYPE;
    }

    @JsonProperty("NEEDFLAG")
    public void setNEEDFLAG(String needflag) {
        // When the hook takes the call, the early return leaves NEEDFLAG unchanged.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1547128565, new Object[]{needflag})) {
            $ledeIncementalChange.accessDispatch(this, 1547128565, new Object[]{needflag});
            return;
        }
        this.NEEDFLAG = needflag;
    }

    @JsonProperty("PASSTYPE")
    public void setPASSTYPE(String passtype) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1066014718, new Object[]{passtype})) {
            $ledeIncementalChange.accessDispatch(this, 1066014718, new Object[]{passtype});
            return;
        }
        this.PASSTYPE = passtype;
    }

    // Hot-patch hook; when set, accessor calls are dispatched through it.
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Both fields start null and accept any string, empty or null included.
     */
    private String NEEDFLAG;
    private String PASSTYPE;
}
