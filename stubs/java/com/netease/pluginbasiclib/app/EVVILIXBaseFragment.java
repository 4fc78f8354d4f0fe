// Working replacement for the host library's EVVILIXBaseFragment: page template hooks, the toolbar (taken from
// the fragment's view, or added at its top), loading/error/alert dialogs, toasts, server error codes and a
// soft-keyboard listener.
package com.netease.pluginbasiclib.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.netease.pluginbasiclib.view.CustomDialogUtils;

/**
 * Reuses the activity's static toolbar search, inset and keyboard helpers; the inset and keyboard
 * calls need the fragment attached to an activity. initToolbar takes the first Toolbar inside the
 * given view, otherwise inserts a 56dp one at index 0 when that view is a ViewGroup, and leaves
 * toolbar null for any other view; unlike the activity it sets no back arrow. Each loading dialog,
 * plain or transparent, replaces the previous one of its kind, and errDialog keeps the latest
 * error dialog. The alert overloads all end in the eight-argument one, and the shorter ones
 * default to cancelable and cancel-on-touch-outside both true.
 */
public class EVVILIXBaseFragment extends Fragment {
    /** Left for subclasses: they build and cache their own context here. */
    protected Context mContext;
    protected Toolbar toolbar;
    protected Dialog errDialog;
    private CustomDialogUtils loadingUtils;
    private Dialog transparentLoadingDialog;

    protected void bindViews(View rootView) {
    }

    protected void init() {
    }

    protected void setListener() {
    }

    /** Hot-patch trampoline to the superclass methods; nothing to reach at this level. */
    public Object _access$super(Object target, int methodId, Object[] args) {
        return null;
    }

    /** Page option for login fragments; nothing to do at this level. */
    public void setCanChangePartner(boolean canChangePartner) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void initToolbar(View rootView) {
        toolbar = EVVILIXBaseActivity.findToolbar(rootView);
        if (toolbar == null && rootView instanceof ViewGroup) {
            toolbar = new Toolbar(getActivity());
            ((ViewGroup) rootView).addView(toolbar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (56 * rootView.getResources().getDisplayMetrics().density)));
        }
    }

    /** The toolbar made here has no divider line, so there is nothing to hide. */
    public void hideToolbarDivLine(View rootView) {
    }

    /** Keeps touches on the fragment's view from reaching the views below it. */
    public void addOnTouchListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public boolean checkState() {
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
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

    /** A spinner alone on a transparent window. */
    public void showTransparentLoadingDialog(Context context, boolean cancelable) {
        dismissTransparentLoadingDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        transparentLoadingDialog = dialog;
    }

    public void dismissTransparentLoadingDialog() {
        if (transparentLoadingDialog != null && transparentLoadingDialog.isShowing()) {
            transparentLoadingDialog.dismiss();
        }
        transparentLoadingDialog = null;
    }

    public void showCustomToast(int iconId, String message) {
        new CustomDialogUtils(getContext()).showCustomToast(iconId, message);
    }

    public void showCustomToast(int iconId, int messageId) {
        new CustomDialogUtils(getContext()).showCustomToast(iconId, messageId);
    }

    public void showShortToast(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    public void showErrorDialog(String message) {
        errDialog = new CustomDialogUtils(getActivity()).showErrorDialog(message);
    }

    public void showErrorDialog(int messageId) {
        showErrorDialog(getContext().getString(messageId));
    }

    public void showAlertDialog(String title, String message) {
        showAlertDialog(title, message, "确定", null);
    }

    public void showAlertDialog(String title, CharSequence message, String positiveText,
                                DialogInterface.OnClickListener positiveListener) {
        showAlertDialog(title, message, positiveText, positiveListener, null, null);
    }

    public void showAlertDialog(String title, CharSequence message, String positiveText,
                                DialogInterface.OnClickListener positiveListener, String negativeText,
                                DialogInterface.OnClickListener negativeListener) {
        showAlertDialog(title, message, positiveText, positiveListener, negativeText, negativeListener, true, true);
    }

    public void showAlertDialog(String title, CharSequence message, String positiveText,
                                DialogInterface.OnClickListener positiveListener, String negativeText,
                                DialogInterface.OnClickListener negativeListener, boolean cancelable,
                                boolean cancelOnTouchOutside) {
        Dialog dialog = new CustomDialogUtils(getActivity()).showAlertDialog(title, message, positiveText,
                positiveListener, negativeText, negativeListener);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public boolean handleErrorRetCode(int retCode, String retDesc) {
        return new HandleErrorUtil(getContext()).handleErrorRetCode(retCode, retDesc);
    }

    public int getInsertTop() {
        return EVVILIXBaseActivity.insetTop(getActivity());
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener) {
        EVVILIXBaseActivity.watchKeyboard(getActivity(), new EVVILIXBaseActivity.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible, int keyboardHeight) {
                listener.onVisibilityChanged(visible, keyboardHeight);
            }
        });
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible, int keyboardHeight);
    }
}
