// Stand-in for the charts plug-in's price thumbnail view type.
package com.netease.plugin.charts.interfaces;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class IChartThumbnail extends FrameLayout {
    public IChartThumbnail(Context context) {
        super(context);
    }

    public abstract void init(String partnerId, String wareId);

    public abstract void stopRefresh();
}
