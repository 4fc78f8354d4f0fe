/*
 * Gives lazily loaded fragments the same plugin-resource context wrapper as PluginBaseFragment,
 * plus checks of whether a commodity is supported. The three isCommoditySupported overloads share
 * one commodity service, fetched from ServiceHub on first use. They report true when no service
 * can be obtained, and differ only in how they get the partner and ware ids.
 */
package com.netease.plugintrade.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.netease.evvilix.publicservice.Goods;
import com.netease.evvilix.publicservice.NPMCommodityService;
import com.netease.pluginbasiclib.app.LazyLoadBaseFragment;
import com.netease.plugintrade.model.TradeQueryAllProduct;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;

/**
 * 基础可见懒加载的Fragment
 */
public abstract class PluginLazyLoadBaseFragment extends LazyLoadBaseFragment {

    @Override
    public Context getContext() {
        // Built on the first call and then reused; inflater and resources come from the plugin
        // application context, and everything else comes from the activity.
        if (mContext == null) {
            mContext = new ContextWrapper(getActivity()) {
                @Override
                public Object getSystemService(String name) {
                    if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                        return AppContextHolder.getInstance().getContext().getSystemService(name);

                    }
                    return super.getSystemService(name);
                }

                @Override
                public Resources getResources() {
                    return AppContextHolder.getInstance().getContext().getResources();
                }

            };
        }

        return mContext;
    }

    /**
     * Filled on the first check. While ServiceHub returns null it stays null, so each later check
     * asks ServiceHub again.
     */
    private NPMCommodityService mNPMCommodityService;

    /***
     * @return true: 当前版本支持该商品，或者不能获取到商品资源，此时按照老版本处理
     */
    protected boolean isCommoditySupported(Goods goods) {
        if (mNPMCommodityService == null) {
            mNPMCommodityService = ServiceHub.getCommodityService();
        }

        // With no service the ware counts as supported, so callers fall back to old-version
        // behaviour instead of hiding it.
        if (mNPMCommodityService == null) {
            return true;
        } else {
            // goods must be non-null, because its partner and goods ids are read directly.
            return mNPMCommodityService.isCommoditySupported(goods.getPartnerId(), goods.getGoodsId());
        }
    }

    /***
     * @return true: 当前版本支持该商品，或者不能获取到商品资源，此时按照老版本处理
     */
    protected boolean isCommoditySupported(TradeQueryAllProduct wareId) {
        if (mNPMCommodityService == null) {
            mNPMCommodityService = ServiceHub.getCommodityService();
        }

        if (mNPMCommodityService == null) {
            return true;
        } else {
            // The partner id is fixed to "njs" for this product type, and only the ware id comes
            // from the argument.
            return mNPMCommodityService.isCommoditySupported("njs", wareId.getWAREID());
        }
    }

    /**
     * Takes both ids as given, with the same caching and the same fallback to true as the other
     * overloads.
     */
    protected boolean isCommoditySupported(String partnerId, String wareId) {
        if (mNPMCommodityService == null) {
            mNPMCommodityService = ServiceHub.getCommodityService();
        }

        if (mNPMCommodityService == null) {
            return true;
        } else {
            return mNPMCommodityService.isCommoditySupported(partnerId, wareId);
        }
    }
}
