// Stand-in for the host app's contract of the public service that the trade plug-in exports.
package com.netease.plugin.trade.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

/**
 * Declares toolbar, quick-trade, fragment, URI and share-bitmap entry points; holds no logic.
 */
public interface NPMTradePublicService {
    ILiveProductTradeToolbar getLiveProductTradeToolbar(Context context);

    ILiveProductTradeToolbar getLiveProductTradeToolbar(Context context, String platform);

    IProductTradeToolbar getProductTradeToolbar(Context context);

    IProductTradeToolbar getProductTradeToolbar(Context context, String platform);

    IQuickTrade getQuickTrade(Context context);

    Fragment getTradePluginFragment();

    void handleUri(Context context, Intent intent);

    Bitmap getmShareOrderBitmap();

    void recycleShareOrderBitmap();
}
