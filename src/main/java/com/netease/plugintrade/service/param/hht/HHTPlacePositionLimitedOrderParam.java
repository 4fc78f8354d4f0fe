/*
 * Parameters for placing a limited order against a held position, identified by holdPositionID and
 * bounded by upPrice and downPrice. toMap flattens them into a seven-entry map unless the static
 * hook takes over the call.
 */
package com.netease.plugintrade.service.param.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.HashMap;
import java.util.Map;

public class HHTPlacePositionLimitedOrderParam {

    static LedeIncementalChange $ledeIncementalChange;

    public String partnerId;
    public String wareId;
    public String price;
    public String clientSerialNo;
    public String holdPositionID;
    public String upPrice;
    public String downPrice;

    public Map<String, Object> toMap() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 769249565, new Object[0])) {
            return (Map) $ledeIncementalChange.accessDispatch(this, 769249565, new Object[0]);
        } else {
            // Unlike the plain position order, there is no num entry here. Each key maps to its
            // field, or to null when the field is unset.
            HashMap paramsMap = new HashMap();
            paramsMap.put("partnerId", this.partnerId);
            paramsMap.put("wareId", this.wareId);
            paramsMap.put("price", this.price);
            paramsMap.put("clientSerialNo", this.clientSerialNo);
            paramsMap.put("holdPositionID", this.holdPositionID);
            paramsMap.put("upPrice", this.upPrice);
            paramsMap.put("downPrice", this.downPrice);
            return paramsMap;
        }
    }
}
