/*
 * Response wrapper whose ret is a list of GetRemindInfo entries. The list is read and replaced
 * through accessors that defer to the static hook when it reports a patch.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.GetRemindInfo;

import java.util.List;

public class GetRemindInfoResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private List<GetRemindInfo> ret;

    public List<GetRemindInfo> getRet() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -584228971, new Object[0])) {
            // This is a raw List cast, so element types are not checked here. A wrong type only
            // surfaces when entries are later read as GetRemindInfo.
            return (List) $ledeIncementalChange.accessDispatch(this, -584228971, new Object[0]);
        }
        return ret;
    }

    public void setRet(List<GetRemindInfo> ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1184330025, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -1184330025, new Object[]{ret});
        } else {
            // Stores the list reference as given.
            this.ret = ret;
        }
    }
}
