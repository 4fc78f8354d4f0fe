// Stand-in for the host app's login result callback.
package com.netease.plugin.login.service;

public interface LoginCallbackListener {
    /** 1 = logged in. */
    void callback(int statusCode);
}
