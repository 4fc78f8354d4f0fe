// Stand-in for the host app's type of the product-page trade bar that the trade plug-in supplies.
package com.netease.plugin.trade.service;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class IProductTradeToolbar extends FrameLayout {
    public IProductTradeToolbar(Context context) {
        super(context);
    }

    public IProductTradeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void initProduct(String partnerId, String partnerName, String wareId, String wareName);
}
