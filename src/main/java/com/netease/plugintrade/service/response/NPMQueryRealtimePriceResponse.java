/*
 * Response for the realtime price query; ret holds a list of TradeQueryRealtimePrice and stays
 * null until setRet assigns it.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryRealtimePrice;

import java.util.List;

/**
 * @Description: 实时价格查询
 */
public class NPMQueryRealtimePriceResponse extends NPMServiceResponse {
    private List<TradeQueryRealtimePrice> ret;

    public List<TradeQueryRealtimePrice> getRet() {
        return ret;
    }

    public void setRet(List<TradeQueryRealtimePrice> ret) {
        this.ret = ret;
    }
}
