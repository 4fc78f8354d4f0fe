// Working replacement for the host library's LoadMoreBottom: the "loading more" row that RefreshView shows
// under its content while a load-more runs.
package com.netease.pluginbasiclib.view.pulltorefreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreBottom extends LinearLayout {

    public LoadMoreBottom(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载…");
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }
}
