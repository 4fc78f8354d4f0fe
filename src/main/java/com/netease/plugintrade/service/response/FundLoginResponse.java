/*
 * Response wrapper whose ret holds a FundLoginInfo. The getter and setter route to the static hook
 * when it asks for a patch, and otherwise use the field directly.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.FundLoginInfo;

public class FundLoginResponse extends NPMServiceResponse{
    static LedeIncementalChange $ledeIncementalChange;

    private FundLoginInfo ret;

    public FundLoginInfo getRet() {
        // A hook result of another type fails the cast with ClassCastException.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1842206521, new Object[0]) ?
                (FundLoginInfo) $ledeIncementalChange.accessDispatch(this, -1842206521, new Object[0]) :
                this.ret;
    }

    public void setRet(FundLoginInfo ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1238615359, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, 1238615359, new Object[]{ret});
        } else {
            // The payload is stored only when the hook is absent or declines.
            this.ret = ret;
        }
    }
}
