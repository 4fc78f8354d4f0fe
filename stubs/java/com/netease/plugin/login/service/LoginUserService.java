// Stand-in for the host app's user login service.
package com.netease.plugin.login.service;

/**
 * User only wraps a fixed user name.
 */
public interface LoginUserService {
    boolean hasUserLogin();

    User getUser();

    String getLoginId();

    String getLoginToken();

    void launchLogin(LoginCallbackListener listener);

    class User {
        private final String userName;

        public User(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
