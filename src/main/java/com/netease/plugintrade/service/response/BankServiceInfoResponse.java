/*
 * Response wrapper whose ret payload holds bank service details, with the other response fields
 * coming from NPMServiceResponse. Both accessors first let the static hook handle the call when it
 * reports a patch for their key.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.BankServiceInfoModel;

public class BankServiceInfoResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private BankServiceInfoModel ret;

    public BankServiceInfoModel getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1046756283, new Object[0]) ?
                (BankServiceInfoModel) $ledeIncementalChange.accessDispatch(this, 1046756283, new Object[0]) :
                this.ret;
    }

    public void setRet(BankServiceInfoModel ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -678018307, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -678018307, new Object[]{ret});
        } else {
            // This line runs only on the unpatched path. A patched setter leaves ret unchanged
            // unless the hook writes it.
            this.ret = ret;
        }
    }
}
