/*
 * Response wrapper carrying a FundCanNotTransferInfo payload in ret. It is read and written
 * through accessors that hand the call to the static hook whenever the hook reports a patch for
 * their key.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.FundCanNotTransferInfo;

public class FundCanNotTransferResponse extends NPMServiceResponse{

    static LedeIncementalChange $ledeIncementalChange;

    private FundCanNotTransferInfo ret; //看FundCanNotTransferInfo 的定义

    public FundCanNotTransferInfo getRet() {
        // With no hook set, this is a plain read that returns null while ret is unset.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 728342012, new Object[0]) ?
                (FundCanNotTransferInfo) $ledeIncementalChange.accessDispatch(this, 728342012, new Object[0]) :
                this.ret;
    }

    public void setRet(FundCanNotTransferInfo ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1940013122, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -1940013122, new Object[]{ret});
        } else {
            // Only the unpatched branch stores the argument.
            this.ret = ret;
        }
    }
}
