/*
 * Wraps one HHTQueryMarket market detail as the payload of an NPMServiceResponse. getRet and
 * setRet hand the call to accessDispatch when the static $ledeIncementalChange hook is set and
 * isNeedPatch accepts their keys, and use the field otherwise.
 */
package com.netease.plugintrade.service.response.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.hht.HHTQueryMarket;

/**
 * ********************************************************************
 * <br/>类描述:查询市场行情详情响应对象
 * ********************************************************************
 */

public class HHTQueryMarketResponse extends NPMServiceResponse {
    static LedeIncementalChange $ledeIncementalChange;
    
    /**
     * Unlike the list-based responses, no default is assigned, so getRet returns null until setRet
     * is called.
     */
    private HHTQueryMarket ret;

    public HHTQueryMarket getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -307108718, new Object[0]) ? (HHTQueryMarket)$ledeIncementalChange.accessDispatch(this, -307108718, new Object[0]) : ret;
    }

    public void setRet( HHTQueryMarket ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -724518060, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -724518060, new Object[]{ret});
        }else {
            this.ret = ret;
        }
    }
}
