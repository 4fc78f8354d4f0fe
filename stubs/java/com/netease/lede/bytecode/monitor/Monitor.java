// Working replacement for the host's UI monitor hooks: the show/dismiss hooks do the real show and dismiss that
// the rewritten code left to them; click and touch hooks consume nothing and record nothing.
package com.netease.lede.bytecode.monitor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Each boolean hook returns false and each void click hook is empty, so calls pass straight
 * through; onFragmentViewCreated hands back its view and ignores the other arguments, and the
 * popup, toast and web view hooks forward to the matching Android call with the same arguments.
 */
public class Monitor {
    /** True would mean the click is consumed; clicks always go through. */
    public static boolean onViewClick(View view) {
        return false;
    }

    public static void onViewClickEnd(View view) {
    }

    public static void onViewLongClick(View view) {
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    public static void onDialogClickEnd(DialogInterface dialog, int which) {
    }

    public static boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    public static void onItemClickEnd(AdapterView<?> parent, View view, int position, long id) {
    }

    public static boolean onCheckedChanged(CompoundButton button, boolean isChecked) {
        return false;
    }

    public static boolean onCheckedChanged(RadioGroup group, int checkedId) {
        return false;
    }

    public static boolean onTouchEvent(View view, MotionEvent event) {
        return false;
    }

    public static View onFragmentViewCreated(View view, Object fragment, String fragmentName,
            Object arg1, Object arg2, Object arg3) {
        return view;
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void dismissPopupWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
