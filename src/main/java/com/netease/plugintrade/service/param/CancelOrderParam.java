/*
 * Holds the partner id, serial number and ware id needed to cancel an order, and exposes them as a
 * request map through toMap. Unlike the other cancel params, it identifies the order by serialNo
 * rather than billNo.
 */
package com.netease.plugintrade.service.param;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderParam {
    
    public String partnerId;
    public String serialNo;
    public String wareId;

    public CancelOrderParam() {
    }

    public CancelOrderParam(String partnerId, String serialNo, String wareId) {
        this.partnerId = partnerId;
        this.serialNo = serialNo;
        this.wareId = wareId;
    }

    /**
     * Each call builds a new three-entry map; the key serialNo takes the place of billNo.
     */
    public Map<String, Object> toMap(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        params.put("serialNo", serialNo);
        params.put("wareId", wareId);
        return params;
    }
}
