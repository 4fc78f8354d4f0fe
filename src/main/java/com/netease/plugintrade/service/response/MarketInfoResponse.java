/*
 * Response wrapper for full market info in ret, plus getYestclose, which derives the previous
 * close as a double from ret's last close price. Every method first offers the call to the static
 * hook under its own key.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.NPMFullMarketInfo;

public class MarketInfoResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private NPMFullMarketInfo ret;

    public NPMFullMarketInfo getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2062784437, new Object[0]) ?
                (NPMFullMarketInfo) $ledeIncementalChange.accessDispatch(this, 2062784437, new Object[0]) :
                this.ret;
    }

    public void setRet(NPMFullMarketInfo ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2001812691, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -2001812691, new Object[]{ret});
        } else {
            this.ret = ret;
        }
    }

    /**
     * ret must be set first: with ret null, the plain branch throws NullPointerException. A
     * patched result is read through Number.doubleValue.
     */
    public double getYestclose() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -107789590, new Object[0]) ?
                ((Number) $ledeIncementalChange.accessDispatch(this, -107789590, new Object[0])).doubleValue() :
                Double.valueOf(this.ret.getLastClosePrice()).doubleValue();
    }
}
