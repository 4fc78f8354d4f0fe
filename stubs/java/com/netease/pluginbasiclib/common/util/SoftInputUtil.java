// Working replacement for the host library's SoftInputUtil: shows or hides the soft keyboard for a view (or, when
// none is given, for the focused view of the context's activity).
package com.netease.pluginbasiclib.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {
    private final Context context;
    private final View view;

    public SoftInputUtil(Context context) {
        this(context, null);
    }

    public SoftInputUtil(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void collapseSoftInputMethod() {
        View target = targetView();
        if (target != null) {
            inputMethodManager().hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public void showSoftInputMethod() {
        View target = targetView();
        if (target != null) {
            target.requestFocus();
            inputMethodManager().showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private View targetView() {
        if (view == null && context instanceof Activity) {
            return ((Activity) context).getCurrentFocus();
        }
        return view;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
