/*
 * Response for the limit history query; ret holds a list of TradeQueryHistoryLimit and is null
 * until a value is set through setRet.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryHistoryLimit;

import java.util.List;

/**
 * @Description: 限额查询
 */
public class NPMQueryHistoryLimitResponse extends NPMServiceResponse {
    private List<TradeQueryHistoryLimit> ret;

    public List<TradeQueryHistoryLimit> getRet() {
        return ret;
    }

    public void setRet(List<TradeQueryHistoryLimit> ret) {
        this.ret = ret;
    }
}
