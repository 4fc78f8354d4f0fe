/*
 * Response wrapper for partner login: ret holds PartnerLoginInfo, and btnText and btnUrl carry a
 * button label and link. Every accessor and toString first offers the call to the static hook
 * under its own key. _access$super lets patched code reach the inherited toString. toString prints
 * all three fields on one line.
 */
package com.netease.plugintrade.service.response;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.PartnerLoginInfo;

public class NPMPartnerLoginResponse extends NPMServiceResponse {

    static LedeIncementalChange $ledeIncementalChange;

    private PartnerLoginInfo ret;

    /**
     * Both may be null, in which case toString prints them as 'null'.
     */
    private String btnText;
    private String btnUrl;

    // Lets a patch reach the superclass toString()
    public Object _access$super(Object o, int i, Object[] os) {
        // The key checked here matches the one toString passes. Any other key yields null, so no
        // other superclass method is reachable this way.
        return i == -2128160755 ? (String) super.toString() : null;
    }

    /**
     * Each getter returns its field directly when the hook is null or declines.
     */
    public String getBtnText() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2140618598, new Object[0]) ?
                (String) $ledeIncementalChange.accessDispatch(this, 2140618598, new Object[0]) :
                this.btnText;
    }

    public String getBtnUrl() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1227306544, new Object[0]) ?
                (String) $ledeIncementalChange.accessDispatch(this, 1227306544, new Object[0]) :
                this.btnUrl;
    }

    public PartnerLoginInfo getRet() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -446187314, new Object[0]) ?
                (PartnerLoginInfo) $ledeIncementalChange.accessDispatch(this, -446187314, new Object[0]) :
                this.ret;
    }

    /**
     * Setters store their argument only on the unpatched path. A patch must set the field itself
     * if the value should change.
     */
    public void setBtnText(String btnText) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2052339256, new Object[]{btnText})) {
            $ledeIncementalChange.accessDispatch(this, 2052339256, new Object[]{btnText});
        } else {
            this.btnText = btnText;
        }
    }

    public void setBtnUrl(String btnUrl) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2070510918, new Object[]{btnUrl})) {
            $ledeIncementalChange.accessDispatch(this, 2070510918, new Object[]{btnUrl});
        } else {
            this.btnUrl = btnUrl;
        }
    }

    public void setRet(PartnerLoginInfo ret) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -261133872, new Object[]{ret})) {
            $ledeIncementalChange.accessDispatch(this, -261133872, new Object[]{ret});
        } else {
            this.ret = ret;
        }
    }

    @Override
    public String toString() {
        // Example: with ret null, btnText "Open" and btnUrl null, this gives
        // NPMPartnerLoginResponse{ret=null, btnText='Open', btnUrl='null'}. ret is printed through
        // its own toString.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0]) ?
                (String) $ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]) :
                "NPMPartnerLoginResponse{ret=" + this.ret + ", btnText=\'" + this.btnText + '\'' + ", btnUrl=\'" + this.btnUrl + '\'' + '}';
    }
}
