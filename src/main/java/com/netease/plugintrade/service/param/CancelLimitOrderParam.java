/*
 * Holds the partner id, bill number and ware id for cancelling a limit order. toMap produces the
 * same three keys as CancelConditionOrderParam, so a request map is the only thing passed along.
 * Fields start null under the no-arg constructor.
 */
package com.netease.plugintrade.service.param;

import java.util.HashMap;
import java.util.Map;

public class CancelLimitOrderParam {
    
    public String partnerId;
    public String billNo;   //委托单号
    public String wareId;   //商品代码

    public CancelLimitOrderParam() {
    }

    public CancelLimitOrderParam(String partnerId, String billNo, String wareId) {
        this.partnerId = partnerId;
        this.billNo = billNo;
        this.wareId = wareId;
    }

    /**
     * Returns a fresh map on each call, so changing it does not affect this object's fields.
     */
    public Map<String, Object> toMap(){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("partnerId", partnerId);
        params.put("billNo", billNo);
        params.put("wareId", wareId);
        return params;
    }
}
