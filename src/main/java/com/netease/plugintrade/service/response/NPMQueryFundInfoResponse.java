/*
 * Response for the fund query; the result is one QueryFundInfoModel stored in ret, next to the
 * status fields of NPMServiceResponse.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.QueryFundInfoModel;

/**
 * @Description: 资金查询
 */
public class NPMQueryFundInfoResponse extends NPMServiceResponse {

    private QueryFundInfoModel ret;

    public QueryFundInfoModel getRet() {
        return ret;
    }

    public void setRet(QueryFundInfoModel ret) {
        this.ret = ret;
    }
}
