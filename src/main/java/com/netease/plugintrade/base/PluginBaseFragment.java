/*
 * Gives fragments a context that wraps the host activity but takes the layout inflater and
 * resources from the plugin's application context held by AppContextHolder, so views inflate with
 * the plugin's own resources.
 */
package com.netease.plugintrade.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.plugintrade.trade.framework.AppContextHolder;

/**
 * 基础的Fragment
 */
public abstract class PluginBaseFragment extends EVVILIXBaseFragment {

    @Override
    public Context getContext() {
        // The wrapper is built once and cached in mContext, so later calls return the same object,
        // still wrapping the activity seen on the first call.
        if (mContext == null) {
            mContext = new ContextWrapper(getActivity()) {
                @Override
                public Object getSystemService(String name) {
                    // Only the inflater is redirected; every other system service still comes from
                    // the wrapped activity.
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
}
