/*
 * Response wrapper whose ret is a list of FundBankTransfer records. Its accessors let the static
 * hook handle the call when it reports a patch.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.FundBankTransfer;

import java.util.List;

public class NPMFundBankTransferResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private List<FundBankTransfer> ret;

    public List<FundBankTransfer> getRet() {
        // These keys match those in GetRemindInfoResponse's accessors; only the instance passed as
        // this differs.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -584228971, new Object[0])) {
            return (List) $ledeIncementalChange.accessDispatch(this, -584228971, new Object[0]);
        }
        return ret;
    }

    public void setRet(List<FundBankTransfer> ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1184330025, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -1184330025, new Object[]{ret});
        } else {
            // Keeps the caller's list reference.
            this.ret = ret;
        }
    }
}
