/*
 * Parameters for placing an order on a held position, flattened into an eight-entry map by toMap.
 * When the static hook reports a patch for toMap, the map it returns is used instead.
 */
package com.netease.plugintrade.service.param.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class HHTPlacePositionOrderParam {

    static LedeIncementalChange $ledeIncementalChange;

    public String partnerId;
    public String wareId;
    public String price;
    public String num;
    public String clientSerialNo;
    public String exchType;
    /**
     * This defaults to 0 when never set, and that 0 is still written into the map.
     */
    public int tradeRange;
    public String holdPositionID;

    public Map<String, Object> toMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
        } else {
            HashMap paramsMap = new HashMap();
            paramsMap.put("partnerId", this.partnerId);
            paramsMap.put("wareId", this.wareId);
            paramsMap.put("price", this.price);
            paramsMap.put("num", this.num);
            paramsMap.put("clientSerialNo", this.clientSerialNo);
            paramsMap.put("exchType", this.exchType);
            // The int is autoboxed to Integer here, where HHTPlaceOrderParam calls
            // Integer.valueOf. Both give the same boxed value.
            paramsMap.put("tradeRange", this.tradeRange);
            paramsMap.put("holdPositionID", this.holdPositionID);
            return paramsMap;
        }
    }
}
