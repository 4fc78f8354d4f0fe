// Working replacement for the host library's SwipeBackHelper: keeps each page's swipe-back settings; no swipe
// gesture is offered, so the settings change nothing on screen.
package com.netease.pluginbasiclib.swipbackhelper;

import android.app.Activity;

public class SwipeBackHelper {

    public static SwipeBackPage getCurrentPage(Activity activity) {
        return new SwipeBackPage();
    }

    public static class SwipeBackPage {
        private boolean swipeBackEnable = true;
        private boolean nonConvertion;

        public SwipeBackPage setSwipeBackEnable(boolean enable) {
            swipeBackEnable = enable;
            return this;
        }

        public SwipeBackPage setNonConvertion(boolean nonConvertion) {
            this.nonConvertion = nonConvertion;
            return this;
        }
    }
}
