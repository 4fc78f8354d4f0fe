// Stand-in for the host app's strategy view type shown above the quick-trade panel.
package com.netease.plugin.trade.service;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class IStrategyInfoView extends FrameLayout {
    public IStrategyInfoView(Context context) {
        super(context);
    }

    public abstract void startAnimInView();

    public abstract int getmTargetY();

    public abstract String getStrategyId();

    public abstract String getStrategyUpPrice();

    public abstract String getStrategyDownPrice();
}
