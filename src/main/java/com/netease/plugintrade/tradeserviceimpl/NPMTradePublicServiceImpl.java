/*
 * Implements the public trade service as a factory plus a set of forwarders. Each getter builds a
 * new toolbar, quick-trade object or fragment on every call, so callers own what they receive. The
 * platform string picks the variant: "hht" selects the Hht toolbar classes and any other value
 * selects the default ones, while the overloads without a platform pass "njs". URI handling goes
 * to TradeSchemeHandler, and the share-order bitmap calls go to the BitmapHolder singleton.
 */
package com.netease.plugintrade.tradeserviceimpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.netease.plugin.trade.service.ILiveProductTradeToolbar;
import com.netease.plugin.trade.service.IProductTradeToolbar;
import com.netease.plugin.trade.service.IQuickTrade;
import com.netease.plugin.trade.service.NPMTradePublicService;
import com.netease.plugintrade.trade.quicktrade.QuickTradeImpl;
import com.netease.plugintrade.trade.view.plugin.HhtLiveProductTradeToolbar;
import com.netease.plugintrade.trade.view.plugin.HhtProductTradeToolbar;
import com.netease.plugintrade.trade.view.plugin.LiveProductTradeToolbar;
import com.netease.plugintrade.trade.view.plugin.ProductTradeToolbar;
import com.netease.plugintrade.trade.view.plugin.TradePluginFragment;
import com.netease.plugintrade.util.BitmapHolder;
import com.netease.plugintrade.util.TradeSchemeHandler;

public class NPMTradePublicServiceImpl implements NPMTradePublicService {

    @Override
    public ILiveProductTradeToolbar getLiveProductTradeToolbar(Context context) {
        return getLiveProductTradeToolbar(context, "njs");
    }

    @Override
    public ILiveProductTradeToolbar getLiveProductTradeToolbar(Context context, String platform) {
        // The comparison is called on platform itself, so a null platform throws
        // NullPointerException rather than falling through to the default toolbar.
        if (platform.equals("hht")) {
            return new HhtLiveProductTradeToolbar(context);
        }
        return new LiveProductTradeToolbar(context);
    }

    @Override
    public IProductTradeToolbar getProductTradeToolbar(Context context) {
        return getProductTradeToolbar(context, "njs");
    }

    @Override
    public IProductTradeToolbar getProductTradeToolbar(Context context, String platform) {
        // Same rule as the live toolbar: "hht" gives HhtProductTradeToolbar, while "njs" or any
        // other string gives ProductTradeToolbar.
        if (platform.equals("hht")) {
            HhtProductTradeToolbar toolBar = new HhtProductTradeToolbar(context);
            return toolBar;
        }
        return new ProductTradeToolbar(context);
    }

    @Override
    public IQuickTrade getQuickTrade(final Context context) {
        return new QuickTradeImpl(context);
    }

    @Override
    public Fragment getTradePluginFragment() {
        return new TradePluginFragment();
    }

    @Override
    public void handleUri(Context context, Intent intent) {
        TradeSchemeHandler.handleTradeUri(context, intent);
    }

    @Override
    public Bitmap getmShareOrderBitmap() {
        // Reads the same BitmapHolder back bitmap that recycleShareOrderBitmap acts on.
        return BitmapHolder.getInstance().getBackBitmap();
    }

    @Override
    public void recycleShareOrderBitmap() {
        BitmapHolder.getInstance().recycleBackBitmap();
    }
}
