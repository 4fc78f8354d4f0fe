/*
 * Holds the partner id, bill number and ware id for cancelling a condition order, and turns them
 * into a request map with toMap. The fields are public, and the no-arg constructor leaves all
 * three null until they are assigned.
 */
package com.netease.plugintrade.service.param;

import java.util.HashMap;
import java.util.Map;

public class CancelConditionOrderParam {
    
    public String partnerId;
    public String billNo;   //委托单号 - 条件单
    public String wareId;   //商品代码

    public CancelConditionOrderParam() {
    }

    public CancelConditionOrderParam(String partnerId, String billNo, String wareId) {
        this.partnerId = partnerId;
        this.billNo = billNo;
        this.wareId = wareId;
    }

    /**
     * Each call builds a new map with three keys named after the fields; null fields go in as null
     * values.
     */
    public Map<String, Object> toMap(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        params.put("billNo", billNo);
        params.put("wareId", wareId);
        return params;
    }
}
