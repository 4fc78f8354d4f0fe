// Stand-in for the host app's type of the live-page trade bar that the trade plug-in supplies.
package com.netease.plugin.trade.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ILiveProductTradeToolbar extends FrameLayout {
    public ILiveProductTradeToolbar(Context context) {
        super(context);
    }

    public ILiveProductTradeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void initProduct(String partnerId, String partnerName, String wareId, String wareName);

    /** The view that the quick trade sheet opens over. */
    public abstract void setAnchorView(View anchorView);
}
