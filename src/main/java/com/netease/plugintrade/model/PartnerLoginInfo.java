/*
 * Holds partner login values that Jackson 1.x binds by annotation: the SETPROTOCOL,
 * HHT_CUSTOMER_LEVEL and HHT_MARGIN_RATE strings, plus two String-keyed maps. @JsonProperty on the
 * accessors pins the exact upper-case JSON keys. This includes HHT_CUSTOMER_LEVEL, whose getter
 * and setter are named with LEVER. As in the other models, each accessor and toString first checks
 * the static $ledeIncementalChange hook. _access$super gives a diverted toString a route back to
 * the inherited Object version.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.model.hht.HHTGoodsUserLevelInfo;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class PartnerLoginInfo {
    static LedeIncementalChange $ledeIncementalChange;

    private String SETPROTOCOL;
    private String HHT_CUSTOMER_LEVEL;
    private String HHT_MARGIN_RATE;
    /**
     * The setter stores the caller's map reference without copying, so later changes the caller
     * makes to the map show through the getter.
     */
    private Map<String, HHTGoodsUserLevelInfo> HHT_GOODS_INFO_MAP;
    private Map<String, String> HHT_MARGIN_RATE_MAP;

    // Lets a patch reach the superclass implementation of toString()
    public Object _access$super(Object instance, int methodHash, Object[] args) {
        // Only the constant that toString passes to the hook is recognised, and any other value
        // yields null. The instance and args parameters are ignored, and super is bound to this
        // object.
        return methodHash == -2128160755 ? (String) super.toString() : null;
    }

    /**
     * Reads the HHT_CUSTOMER_LEVEL field even though the method name differs from the field name.
     */
    public String getHHT_CUSTOMER_LEVER() {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, -176757937, new Object[0])) {
            return (String) PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, -176757937, new Object[0]);
        }
        return HHT_CUSTOMER_LEVEL;
    }

    public Map<String, HHTGoodsUserLevelInfo> getHHT_GOODS_INFO_MAP() {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 1723662961, new Object[0])) {
            // The cast to Map is checked but its type arguments are not, so a map holding the
            // wrong value type fails only when its entries are read.
            return (Map<String, HHTGoodsUserLevelInfo>) PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 1723662961, new Object[0]);
        }
        return HHT_GOODS_INFO_MAP;
    }

    public String getHHT_MARGIN_RATE() {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, -154915159, new Object[0])) {
            return (String) PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, -154915159, new Object[0]);
        }
        return HHT_MARGIN_RATE;
    }

    /**
     * On this property the annotation sits on the getter, and the setter below carries none; the
     * other annotated properties put it on the setter.
     */
    @JsonProperty("HHT_MARGIN_RATE_MAP")
    public Map<String, String> getHHT_MARGIN_RATE_MAP() {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 757377033, new Object[0])) {
            return (Map<String, String>) PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 757377033, new Object[0]);
        }
        return HHT_MARGIN_RATE_MAP;
    }

    public String getSETPROTOCOL() {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 711325109, new Object[0])) {
            return (String) PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 711325109, new Object[0]);
        }
        return SETPROTOCOL;
    }

    /**
     * Binds the JSON key HHT_CUSTOMER_LEVEL to this setter, whose own name would not produce that
     * key.
     */
    @JsonProperty("HHT_CUSTOMER_LEVEL")
    public void setHHT_CUSTOMER_LEVER(String HHT_CUSTOMER_LEVEL) {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 490160647, new Object[]{HHT_CUSTOMER_LEVEL})) {
            PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 490160647, new Object[]{HHT_CUSTOMER_LEVEL});
            return;
        }
        this.HHT_CUSTOMER_LEVEL = HHT_CUSTOMER_LEVEL;
    }

    @JsonProperty("HHT_GOODS_INFO_MAP")
    public void setHHT_GOODS_INFO_MAP(Map<String, HHTGoodsUserLevelInfo> HHT_GOODS_INFO_MAP) {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 2114731325, new Object[]{HHT_GOODS_INFO_MAP})) {
            PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 2114731325, new Object[]{HHT_GOODS_INFO_MAP});
            return;
        }
        this.HHT_GOODS_INFO_MAP = HHT_GOODS_INFO_MAP;
    }

    @JsonProperty("HHT_MARGIN_RATE")
    public void setHHT_MARGIN_RATE(String HHT_MARGIN_RATE) {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, -1679197355, new Object[]{HHT_MARGIN_RATE})) {
            PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, -1679197355, new Object[]{HHT_MARGIN_RATE});
            return;
        }
        this.HHT_MARGIN_RATE = HHT_MARGIN_RATE;
    }

    public void setHHT_MARGIN_RATE_MAP(Map<String, String> HHT_MARGIN_RATE_MAP) {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 112460861, new Object[]{HHT_MARGIN_RATE_MAP})) {
            PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 112460861, new Object[]{HHT_MARGIN_RATE_MAP});
            return;
        }
        this.HHT_MARGIN_RATE_MAP = HHT_MARGIN_RATE_MAP;
    }

    @JsonProperty("SETPROTOCOL")
    public void setSETPROTOCOL(String SETPROTOCOL) {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, 974122953, new Object[]{SETPROTOCOL})) {
            PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, 974122953, new Object[]{SETPROTOCOL});
            return;
        }
        this.SETPROTOCOL = SETPROTOCOL;
    }

    @Override
    public String toString() {
        if (PartnerLoginInfo.$ledeIncementalChange != null && PartnerLoginInfo.$ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0])) {
            return (String) PartnerLoginInfo.$ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]);
        }
        // Lists four fields and leaves out HHT_MARGIN_RATE_MAP, and only SETPROTOCOL is quoted.
        // With SETPROTOCOL "1" and everything else null, the output is
        // PartnerLoginInfo{SETPROTOCOL='1', HHT_CUSTOMER_LEVER=null, HHT_MARGIN_RATE=null,
        // HHT_GOODS_INFO_MAP=null}.
        return "PartnerLoginInfo{" +
                "SETPROTOCOL='" + SETPROTOCOL + '\'' +
                ", HHT_CUSTOMER_LEVER=" + HHT_CUSTOMER_LEVEL +
                ", HHT_MARGIN_RATE=" + HHT_MARGIN_RATE +
                ", HHT_GOODS_INFO_MAP=" + HHT_GOODS_INFO_MAP +
                '}';
    }
}
