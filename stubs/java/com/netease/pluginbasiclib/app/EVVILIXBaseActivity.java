// Working replacement for the host library's EVVILIXBaseActivity: page template hooks, the toolbar (taken from
// the layout, or added above it), loading/error/alert dialogs, toasts, server error codes and a soft-keyboard
// listener.
package com.netease.pluginbasiclib.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.netease.pluginbasiclib.view.CustomDialogUtils;

/**
 * The toolbar is set up once, on the first createToolbar or initToolbar call: a depth-first search
 * of the content view takes the first Toolbar found, otherwise a 56dp toolbar is stacked above the
 * first content child, which gets the remaining height; either way its back arrow runs
 * onBackPressed, which calls onBack before the default back handling. Each showLoadingDialog first
 * dismisses the previous one, so only one is tracked. The keyboard watcher compares root height
 * minus the visible frame's bottom with 100dp: at density 3, 900 hidden pixels exceed 300, so it
 * reports shown once, until the state flips.
 */
public class EVVILIXBaseActivity extends FragmentActivity {
    private Toolbar toolbar;
    private CustomDialogUtils loadingUtils;

    protected void bindViews() {
    }

    protected void init() {
    }

    protected void setListener() {
    }

    /** Called when the user leaves the page with the back key or the toolbar's back arrow. */
    protected void onBack() {
    }

    @Override
    public void onBackPressed() {
        onBack();
        super.onBackPressed();
    }

    protected void createToolbar() {
        setUpToolbar();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void initToolbar(int titleId) {
        setUpToolbar().setTitle(titleId);
    }

    public void initToolbar(String title, int menuId) {
        setUpToolbar().setTitle(title);
        toolbar.inflateMenu(menuId);
    }

    private Toolbar setUpToolbar() {
        if (toolbar == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            toolbar = findToolbar(content);
            if (toolbar == null) {
                toolbar = new Toolbar(this);
                View page = content.getChildAt(0);
                LinearLayout column = new LinearLayout(this);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(toolbar, ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (56 * getResources().getDisplayMetrics().density));
                if (page != null) {
                    content.removeView(page);
                    column.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                }
                content.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        return toolbar;
    }

    static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setStatusStyleResource(int colorId) {
        getWindow().setStatusBarColor(getResources().getColor(colorId));
    }

    public int getInsertTop() {
        return insetTop(this);
    }

    static int insetTop(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public void showLoadingDialog(Context context, int messageId) {
        showLoadingDialog(context, context.getString(messageId), true);
    }

    public void showLoadingDialog(Context context, int messageId, boolean cancelable) {
        showLoadingDialog(context, context.getString(messageId), cancelable);
    }

    public void showLoadingDialog(Context context, String message, boolean cancelable) {
        dismissLoadingDialog();
        loadingUtils = new CustomDialogUtils(context);
        loadingUtils.showLoadingDialog(message, cancelable);
    }

    public void dismissLoadingDialog() {
        if (loadingUtils != null) {
            loadingUtils.dismissLoadingDialog();
            loadingUtils = null;
        }
    }

    public void showCustomToast(int iconId, String message) {
        new CustomDialogUtils(this).showCustomToast(iconId, message);
    }

    public void showCustomToast(int iconId, int messageId) {
        new CustomDialogUtils(this).showCustomToast(iconId, messageId);
    }

    public void showShortToast(int messageId) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showErrorDialog(String message) {
        new CustomDialogUtils(this).showErrorDialog(message);
    }

    public void showErrorDialog(int messageId) {
        showErrorDialog(getString(messageId));
    }

    public void showAlertDialog(String title, CharSequence message, String positiveText,
                                DialogInterface.OnClickListener positiveListener, String negativeText,
                                DialogInterface.OnClickListener negativeListener) {
        new CustomDialogUtils(this).showAlertDialog(title, message, positiveText, positiveListener,
                negativeText, negativeListener);
    }

    public boolean handleErrorRetCode(int retCode, String retDesc) {
        return new HandleErrorUtil(this).handleErrorRetCode(retCode, retDesc);
    }

    public boolean handleErrorRetCode(int retCode, String retDesc, HandleErrorUtil.HandleTradeStatusInvalidCallBack callBack) {
        return new HandleErrorUtil(this).handleErrorRetCode(retCode, retDesc, callBack);
    }

    public void setKeyboardListener(OnKeyboardVisibilityListener listener) {
        watchKeyboard(this, listener);
    }

    /** Reports each change of the soft keyboard's state: shown when it hides more than 100dp of the window. */
    static void watchKeyboard(Activity activity, final OnKeyboardVisibilityListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int hidden = content.getRootView().getHeight() - visible.bottom;
                boolean nowShown = hidden > 100 * content.getResources().getDisplayMetrics().density;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onVisibilityChanged(nowShown, hidden);
                }
            }
        });
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible, int keyboardHeight);
    }
}
