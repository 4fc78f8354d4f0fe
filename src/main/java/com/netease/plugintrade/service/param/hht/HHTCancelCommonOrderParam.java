/*
 * Carries the four fields needed to cancel an ordinary order and flattens them into a map through
 * toMap. When the static hook is set and reports that toMap needs a patch, the hook's result is
 * returned instead of the map built here.
 */
package com.netease.plugintrade.service.param.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class HHTCancelCommonOrderParam {

    static LedeIncementalChange $ledeIncementalChange;

    public String partnerId;
    public String serialNo;
    public String wareId;
    public String clientSerialNo;

    public Map<String, Object> toMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
        } else {
            // Fields left unset still appear as keys, mapped to null.
            HashMap paramsMap = new HashMap();
            paramsMap.put("partnerId", this.partnerId);
            paramsMap.put("serialNo", this.serialNo);
            paramsMap.put("wareId", this.wareId);
            paramsMap.put("clientSerialNo", this.clientSerialNo);
            return paramsMap;
        }
    }
}
