/*
 * Wraps one HHTOrderRet order result as the payload of an NPMServiceResponse. getRet and setRet
 * defer to accessDispatch when the static $ledeIncementalChange hook is set and isNeedPatch
 * accepts their key.
 */
package com.netease.plugintrade.service.response.hht;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.hht.HHTOrderRet;

public class NPMHHTQueryOrderRetResponse extends NPMServiceResponse {
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * No default is assigned, so getRet returns null until setRet runs.
     */
    private HHTOrderRet ret;

    public HHTOrderRet getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1151465229, new Object[0]) ? (HHTOrderRet)$ledeIncementalChange.accessDispatch(this, 1151465229, new Object[0]) : ret;
    }

    public void setRet(HHTOrderRet ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1611762501, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, 1611762501, new Object[]{ret});
        }else {
            this.ret = ret;
        }
    }
}
