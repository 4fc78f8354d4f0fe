/*
 * Response wrapper whose ret holds a TradeQueryDetailCondition. It is read and written through
 * accessors that hand the call to the static hook when it reports a patch for their key.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.TradeQueryDetailCondition;

public class NPMQueryDetailConditionResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private TradeQueryDetailCondition ret;

    public TradeQueryDetailCondition getRet() {
        // Returns null while ret is unset and no patch applies.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1970130771, new Object[0]) ?
                (TradeQueryDetailCondition) $ledeIncementalChange.accessDispatch(this, 1970130771, new Object[0]) :
                this.ret;
    }

    public void setRet(TradeQueryDetailCondition ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 996470859, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, 996470859, new Object[]{ret});
        } else {
            // Stores the argument only on the unpatched path.
            this.ret = ret;
        }
    }
}
