/*
 * Drives a notice bar view from a status code, a text, a url and a code fetched per plan type.
 * queryTabInfo asks TradeService2 for the tab info and, on a successful response with a result,
 * passes it to update. update stores the values, then sets the view's indicator, auto-dismiss
 * timing and text. onClick later reads the stored status, url and code to open a page, so nothing
 * opens on a click until update has run. The presenter registers itself as the view's click
 * listener when it is built.
 */
package com.netease.plugintrade.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.ntespmmvp.view.NtespmMvpActivity;
import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.QueryTradeTabInfo;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.response.QueryTradeTabInfoResponse;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.CustomTopNoticeView;

public class TopNoticePresenter implements View.OnClickListener {
    static LedeIncementalChange $ledeIncementalChange;

    private final Context context;
    private final CustomTopNoticeView view;
    private final TradeService2 service;

    /**
     * Holds the last status passed to update and starts at 0. Status 1 counts as closed, and
     * statuses 0, 2, 3, 4 and 6 make a click navigate.
     */
    private int status;
    private String desc;
    private String url;
    private int openAccount;
    private String code;


    public TopNoticePresenter(Context context, CustomTopNoticeView view) {
        this.context = context;
        this.view = view;
        service = TradeService2.getInstance();

        this.view.setOnClickListener(this);
    }

    /**
     * Maps a status to the duration passed to the view. Status 2 or 3 gives 300000, 4 gives 15000,
     * and 1, 5, 6 and any other value give 5000.
     */
    private int getDismissDuration(int status) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 371650966, new Object[]{new Integer(status)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 371650966, new Object[]{new Integer(status)})).intValue();
        }
        switch (status) {
            case 2:
            case 3:
                return 300 * 1000;
            case 4:
                return 15 * 1000;
            case 1:
            case 5:
            case 6:
            default:
                return 5 * 1000;
        }
    }

    /**
     * True when at least one of url or code is non-empty.
     */
    private boolean hasContent(String url, String code) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1314226343, new Object[]{url, code})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 1314226343, new Object[]{url, code})).booleanValue();
        }
        return Tools.isNotEmpty(url) || Tools.isNotEmpty(code);
    }

    /**
     * Statuses 1 and 6 return false, so the view is told not to auto-dismiss; every other status
     * returns true.
     */
    private boolean shouldAutoDismiss(int status) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 394507183, new Object[]{new Integer(status)})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 394507183, new Object[]{new Integer(status)})).booleanValue();
        }
        if (status == 1 || status == 6) {
            return false;
        }
        return true;
    }

    public void dismiss(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1373052399, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1373052399, new Object[0]);
        } else {
            view.dismissNotice();
        }
    }

    public void update(int status, String desc, String url, String code){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1785604822, new Object[]{new Integer(status), desc, url, code})) {
            $ledeIncementalChange.accessDispatch(this, -1785604822, new Object[]{new Integer(status), desc, url, code});
            return;
        }
        // The fields are stored before the empty-desc check. A call with an empty desc therefore
        // still changes what a later click does, but leaves the shown notice untouched.
        this.status = status;
        this.desc = desc;
        this.url = url;
        this.code = code;

        if (Tools.isEmpty(desc)) {
            return;
        }

        // The indicator shows only when there is a target and the status is one that onClick
        // navigates for. For example, status 4 with a url shows the indicator with a 15000
        // duration and auto-dismiss on. Status 1 with a url hides the indicator and turns
        // auto-dismiss off.
        boolean hasContent = hasContent(url, code)
                && (status == 0 || status == 2 || status == 3 || status == 4 || status == 6);
        if (hasContent) {
            view.showIndicator();
        } else {
            view.hideIndicator();
        }
        view.setAutoDissmissDuration(getDismissDuration(this.status));
        view.setAutoDismiss(shouldAutoDismiss(status));
        view.showNotice(desc);
    }

    public void queryTabInfo(NtespmMvpActivity activity, String planType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1555572353, new Object[]{activity, planType})) {
            $ledeIncementalChange.accessDispatch(this, 1555572353, new Object[]{activity, planType});
        } else {
            // Only a successful response with a non-null result reaches update. Failures and empty
            // results leave the notice as it was.
            service.queryTradeTabInfo(planType, new NPMService.NPMHttpServiceListener<QueryTradeTabInfoResponse>() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onServiceHttpRequestComplete(QueryTradeTabInfoResponse response) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                        $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                        return;
                    }
                    handleResponse(response);
                }

                public void handleResponse(QueryTradeTabInfoResponse response) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2097238180, new Object[]{response})) {
                        $ledeIncementalChange.accessDispatch(this, -2097238180, new Object[]{response});
                    } else if (response.isSuccess()) {
                        QueryTradeTabInfo ret = response.getRet();
                        if (ret != null) {
                            TopNoticePresenter.this.update(ret.getStatus(), ret.getDesc(), ret.getUrl(), ret.getCode());
                        }
                    }
                }
            });
        }
    }

    public void queryTabInfo(EVVILIXBaseFragment fragment, String planType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2104504458, new Object[]{fragment, planType})) {
            $ledeIncementalChange.accessDispatch(this, 2104504458, new Object[]{fragment, planType});
        } else if (fragment != null && (fragment.getActivity() instanceof NtespmMvpActivity)) {
            queryTabInfo((NtespmMvpActivity) fragment.getActivity(), planType);
        }
    }

    public boolean isShowing() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1299112673, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1299112673, new Object[0])).booleanValue();
        }
        return view.isNoticeShown();
    }

    /**
     * Reflects the last status passed to update, so it is false before any update.
     */
    public boolean isStatusClosed() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1748171235, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1748171235, new Object[0])).booleanValue();
        } else if (status == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // When the monitor claims the click, the handler stops there. Every exit path calls
        // onViewClickEnd once.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }

        if (openAccount == 1) {
            Galaxy.doEvent("OPEN_ACCOUNT", "黄条");
        }

        switch (status) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
                // 直接跳url
                if (Tools.isNotEmpty(url)) {
                    // The bundle carries the url again under WebViewLoadUrl, with empty title and
                    // contents and sharing turned off.
                    Bundle bundle = new Bundle();
                    bundle.putString("WebViewLoadUrl", url);
                    bundle.putString("news_contents", "");
                    bundle.putString("news_title", "");
                    bundle.putBoolean("news_share", false);
                    bundle.putString("news_share_title", "");

                    ServiceHub.getUIBusService().openUri(url, bundle);
                } else if (Tools.isNotEmpty(code)) {
                    ServiceHub.getUIBusService().openUri(code, null);
                }
                break;
            // A closed notice ignores clicks: it returns early but still ends the monitor call.
            case 1:
                // closed status
                Monitor.onViewClickEnd(null);
                return;
            default:
                break;
        }
        Monitor.onViewClickEnd(null);
    }
}
