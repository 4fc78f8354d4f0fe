/*
 * Response wrapper whose ret holds a FundPassword result. The getter and setter defer to the
 * static hook when it reports a patch, and otherwise use the field directly.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.FundPassword;

public class NPMFundPasswordCheckResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private FundPassword ret;

    public FundPassword getRet() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -653442243, new Object[0])) {
            // When patched, the hook's object is returned in place of the field.
            return (FundPassword) $ledeIncementalChange.accessDispatch(this, -653442243, new Object[0]);
        }
        return ret;
    }

    public void setRet(FundPassword ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 5371647, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, 5371647, new Object[]{ret});
        } else {
            // The field is written only when no patch applies.
            this.ret = ret;
        }
    }
}
