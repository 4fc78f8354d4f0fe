/*
 * Response for the trade tab query, holding one QueryTradeTabInfo in ret alongside the
 * NPMServiceResponse fields.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.QueryTradeTabInfo;

public class QueryTradeTabInfoResponse extends NPMServiceResponse {
    private QueryTradeTabInfo ret;

    public QueryTradeTabInfo getRet() {
        return ret;
    }

    public void setRet(QueryTradeTabInfo ret) {
        this.ret = ret;
    }
}
