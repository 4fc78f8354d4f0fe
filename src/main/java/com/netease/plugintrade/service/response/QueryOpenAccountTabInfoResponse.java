/*
 * Response for the open account tab query, holding one QueryOpenAccountTabInfo in ret beside the
 * fields inherited from NPMServiceResponse.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.QueryOpenAccountTabInfo;

public class QueryOpenAccountTabInfoResponse extends NPMServiceResponse {
    private QueryOpenAccountTabInfo ret;

    public QueryOpenAccountTabInfo getRet() {
        return ret;
    }

    public void setRet(QueryOpenAccountTabInfo ret) {
        this.ret = ret;
    }
}
