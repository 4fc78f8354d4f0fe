// Working replacement for the host library's SystemBarHelper: status bar colour (darkened by an alpha overlay),
// dark status bar icons, and top padding of the status bar's height for views drawn under it.
package com.netease.pluginbasiclib.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarHelper {
    /** alpha 0 keeps the colour as given, 1 makes it black. */
    public static void tintStatusBar(Window window, int color, float alpha) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - alpha;
        window.setStatusBarColor(Color.argb(Color.alpha(color), (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setPadding(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
