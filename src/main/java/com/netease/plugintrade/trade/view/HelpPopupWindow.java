/*
 * Handles taps on the popup's three entries. The second entry opens the feedback page through
 * ServiceHub's UI bus, with an entrance label chosen by brokerType, and the third opens a help
 * page only when brokerType is "hht". Each tap that reaches the entry logic then dismisses the
 * popup through Monitor. Before that, every click passes through Monitor and the patch hook, and
 * either one can end it early.
 */
package com.netease.plugintrade.trade.view;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

public class HelpPopupWindow extends PopupWindow implements View.OnClickListener {
    static LedeIncementalChange $ledeIncementalChange;
    private String brokerType;

    @TransformedDCSDK
    @Override
    public void onClick(View v) {
        // When Monitor.onViewClick returns true, the click is closed with onViewClickEnd and none
        // of the entry logic runs.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        // If a patch object is installed and claims this method, it runs in place of the body
        // below, and the popup is not dismissed here.
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
        } else {
            int id = v.getId();
            if (id == R.id.tv_1) {
                if ("hht".equals(brokerType)) {
                }
            } else if (id == R.id.tv_2) {
                if ("hht".equals(brokerType)) {
                }
                // The entrance value starts empty and is filled only for the two broker types
                // handled below.
                String referer = "";
                Bundle data = new Bundle();
                data.putBoolean("data_show_faq", true);

                // For any brokerType other than "njs" and "hht", no event is logged and referer
                // stays empty, so the opened URI ends with an empty entrance value.
                if ("njs".equals(brokerType)) {
                    Galaxy.doEvent("FEEDBACK", "\u5357\u4ea4\u6240\u4ea4\u6613\u4e3b\u754c\u9762");
                    data.putString("data_referer", "\u5357\u4ea4\u6240\u4ea4\u6613");
                    referer = "\u5357\u4ea4\u6240\u4ea4\u6613";
                } else if ("hht".equals(brokerType)) {
                    Galaxy.doEvent("FEEDBACK", "\u9f99\u5546\u534e\u6cf0\u4ea4\u6613");
                    data.putString("data_referer", "\u9f99\u5546\u534e\u6cf0\u4ea4\u6613");
                    referer = "\u9f99\u5546\u534e\u6cf0\u4ea4\u6613";
                }
                ServiceHub.getUIBusService().openUri("ntesfa://feedback?entrance=" + referer, null);
            } else if (id == R.id.tv_3) {
                if ("hht".equals(brokerType)) {
                    ServiceHub.getUIBusService().openUri("http://trade-help.example/help/wapdetail/hhtothers", null);
                }
            }
            // This runs for every id, including ids that match none of the three entries, so any
            // such tap closes the popup.
            Monitor.dismissPopupWindow(this);
            Monitor.onViewClickEnd(null);
        }
    }
}
