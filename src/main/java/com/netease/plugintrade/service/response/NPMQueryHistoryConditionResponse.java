/*
 * Response for the condition order history query, carrying its result as a list of
 * TradeQueryHistoryCondition in ret, which stays null until setRet is called.
 */
package com.netease.plugintrade.service.response;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryHistoryCondition;

import java.util.List;

/**
 * @Description: 条件委托历史查询
 */
public class NPMQueryHistoryConditionResponse extends NPMServiceResponse {

    private List<TradeQueryHistoryCondition> ret;

    public List<TradeQueryHistoryCondition> getRet() {
        return ret;
    }

    public void setRet(List<TradeQueryHistoryCondition> ret) {
        this.ret = ret;
    }
}
