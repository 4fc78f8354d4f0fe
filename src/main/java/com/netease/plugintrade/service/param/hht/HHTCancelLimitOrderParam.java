/*
 * Holds the same fields as the plain cancel parameters plus billNo and cancelType. toMap flattens
 * them into a six-entry map unless the static hook takes over the call.
 */
package com.netease.plugintrade.service.param.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class HHTCancelLimitOrderParam {

    static LedeIncementalChange $ledeIncementalChange;

    public String partnerId;
    public String serialNo;
    public String wareId;
    public String clientSerialNo;
    public String billNo;
    public String cancelType;

    public Map<String, Object> toMap() {
        // Every toMap shown here passes key 769249565. The hook also receives this, which is the
        // only argument that differs between the classes.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
        } else {
            // A new map is built on each call, so changing fields afterwards leaves maps returned
            // earlier as they were.
            HashMap paramsMap = new HashMap();
            paramsMap.put("partnerId", this.partnerId);
            paramsMap.put("serialNo", this.serialNo);
            paramsMap.put("wareId", this.wareId);
            paramsMap.put("clientSerialNo", this.clientSerialNo);
            paramsMap.put("billNo", this.billNo);
            paramsMap.put("cancelType", this.cancelType);
            return paramsMap;
        }
    }
}
