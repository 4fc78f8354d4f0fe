/*
 * Carries the contract statistics query result as a list of HHTOperationPosition entries on top of
 * NPMServiceResponse. Both accessors route through accessDispatch when the static
 * $ledeIncementalChange hook is set and isNeedPatch accepts the method key. Otherwise they read or
 * write ret directly.
 */
package com.netease.plugintrade.service.response.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.hht.HHTOperationPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * ********************************************************************
 * <br/>类描述:合约统计查询接口响应对象
 * ********************************************************************
 */

public class HHTOperationPositionResponse extends NPMServiceResponse {
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Initialised empty, so getRet yields null only after setRet has been given null.
     */
    private List<HHTOperationPosition> ret = new ArrayList<HHTOperationPosition>();

    public List<HHTOperationPosition> getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -584228971, new Object[0]) ? (List<HHTOperationPosition>)$ledeIncementalChange.accessDispatch(this, -584228971, new Object[0]) : ret;
    }

    public void setRet( List<HHTOperationPosition> ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1184330025, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -1184330025, new Object[]{ret});
        }else {
            this.ret = ret;
        }
    }
}
