// Working replacement for the host library's RefreshListenerAdapter: RefreshView's callbacks, empty by default.
package com.netease.pluginbasiclib.view.pulltorefreshview;

public abstract class RefreshListenerAdapter {

    public void onRefresh() {
    }

    public void onLoadMore() {
    }
}
