// Working replacement for the host library's NoMoreFooterView: a list footer saying that there is no more data.
package com.netease.pluginbasiclib.view.pulltorefreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoMoreFooterView extends LinearLayout {
    private final TextView tvShowMsg;

    public NoMoreFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tvShowMsg = new TextView(context);
        tvShowMsg.setPadding(pad, pad, pad, pad);
        addView(tvShowMsg);
    }

    public void setTvShowMsg(String message) {
        tvShowMsg.setText(message);
    }
}
