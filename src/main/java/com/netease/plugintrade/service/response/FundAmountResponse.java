/*
 * Response wrapper whose ret payload is a TransferTimeModel. The getter and setter defer to the
 * static hook when it reports a patch for their key, and otherwise read or write the field
 * directly.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TransferTimeModel;

public class FundAmountResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private TransferTimeModel ret;

    public TransferTimeModel getRet() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1546028904, new Object[0])) {
            // The early return replaces the ternary used in the other wrappers, with the same
            // result.
            return (TransferTimeModel) $ledeIncementalChange.accessDispatch(this, 1546028904, new Object[0]);
        }
        return ret;
    }

    public void setRet(TransferTimeModel ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -387673568, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -387673568, new Object[]{ret});
        } else {
            // ret is written only when no patch applies.
            this.ret = ret;
        }
    }

}
