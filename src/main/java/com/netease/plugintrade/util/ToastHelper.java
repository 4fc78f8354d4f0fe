/*
 * Shows toasts either as standard system toasts or, when useCustomToast is set, with a padded
 * TextView that is reused across calls. showToast and showToastWithFlag choose the long or short
 * duration and send the toast to one of these two styles. Each toast here is shown through
 * Monitor.showToast.
 */
package com.netease.plugintrade.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;

/**
 * 弹出Toast提示
 */
public class ToastHelper {
    /**
     * Weakly held, so the cache alone keeps neither the view nor its context alive; once the view
     * is collected, a new one is built.
     */
    private static WeakReference<TextView> cachedToastView;

    /**
     * A global switch read on each showToastWithFlag call; when false, Toast.makeText is used.
     */
    public static boolean useCustomToast = false;
    
    /**
     * Always uses the long duration.
     */
    public static void showToast(Context context, String text) {
    	showToastWithFlag(context, text, true);
    }
    
    /**
     * 用于显示自定义时间的toast
     */
    public static void showToastWithDuration(Context context, String text, int duration) {
        // Any exception while building or showing the toast is swallowed, so a failure simply
        // shows nothing.
        try {
            TextView textView;
            // A reused view keeps the padding, colour and context from when it was first built;
            // only its text is replaced below.
            if (cachedToastView != null && cachedToastView.get() != null) {
                textView = cachedToastView.get();
            } else {
                textView = new TextView(context);
                int vertical = Tools.getPixelByDip(context, 8);
                int horizontal = Tools.getPixelByDip(context, 15);
                textView.setPadding(horizontal, vertical, horizontal, vertical);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setMinHeight(Tools.getPixelByDip(context, 30));
                textView.setText(text);
                // The text colour comes from the plugin application resources, not from the
                // context passed in.
                textView.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.white));
                cachedToastView = new WeakReference<>(textView);
            }
            Toast toast = new Toast(context);
            textView.setText(text);
            toast.setView(textView);
            toast.setDuration(duration);
            Monitor.showToast(toast);
        } catch (Exception e) {
        }
    }
    
    public static void showToastWithFlag(Context context, String text, boolean isLongTime) {

        int duration = Toast.LENGTH_SHORT;
        // isLongTime true selects Toast.LENGTH_LONG and false selects LENGTH_SHORT.
        if (isLongTime) {
            duration = Toast.LENGTH_LONG;
        }
        
        if (useCustomToast) {
            showToastWithDuration(context, text, duration);
        } else {
            Toast toast = Toast.makeText(context, text, duration);
            Monitor.showToast(toast);
        }

    }
}
