/*
 * Response for the position or close position query, carrying a single TradeQueryPosition result
 * in ret on top of NPMServiceResponse.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryPosition;

/**
 * @Description: 查询持仓/平仓
 */
public class NPMQueryPositionResponse extends NPMServiceResponse {
    private TradeQueryPosition ret;

    public TradeQueryPosition getRet() {
        return ret;
    }

    public void setRet(TradeQueryPosition ret) {
        this.ret = ret;
    }
}
