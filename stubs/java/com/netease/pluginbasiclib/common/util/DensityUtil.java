// Working replacement for the host library's DensityUtil: screen width from the display metrics.
package com.netease.pluginbasiclib.common.util;

import android.content.Context;

public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
