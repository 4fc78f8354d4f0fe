/*
 * Response for the detail limit query, holding its result as a single TradeQueryDetailLimit in ret
 * alongside the fields inherited from NPMServiceResponse.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryDetailLimit;

/**
 * @Description: 明细限额
 */
public class NPMQueryDetailLimitResponse extends NPMServiceResponse {
    
	private TradeQueryDetailLimit ret;

    public TradeQueryDetailLimit getRet() {
        return ret;
    }

    public void setRet(TradeQueryDetailLimit ret) {
        this.ret = ret;
    }
}
