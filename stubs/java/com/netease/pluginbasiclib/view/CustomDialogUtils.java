// Working replacement for the host library's CustomDialogUtils: shows and dismisses a loading dialog, error and
// alert dialogs (CustomAlertDialog) and icon toasts for one context.
package com.netease.pluginbasiclib.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CustomDialogUtils {
    private final Context context;
    private Dialog loadingDialog;

    public CustomDialogUtils(Context context) {
        this.context = context;
    }

    public Dialog showLoadingDialog(int messageId) {
        return showLoadingDialog(context.getString(messageId), true);
    }

    public Dialog showLoadingDialog(int messageId, boolean cancelable) {
        return showLoadingDialog(context.getString(messageId), cancelable);
    }

    public Dialog showLoadingDialog(int messageId, boolean cancelable, boolean cancelOnTouchOutside) {
        Dialog dialog = showLoadingDialog(context.getString(messageId), cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    public Dialog showLoadingDialog(String message, boolean cancelable) {
        dismissLoadingDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
        return dialog;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void showCustomToast(int iconId, int messageId) {
        showCustomToast(iconId, context.getString(messageId));
    }

    public void showCustomToast(int iconId, String message) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconId);
        box.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        Toast toast = new Toast(context);
        toast.setView(box);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public Dialog showErrorDialog(String message) {
        return showAlertDialog(null, message, "确定", null);
    }

    public Dialog showAlertDialog(String title, CharSequence message, String positiveText,
                                  DialogInterface.OnClickListener positiveListener) {
        return showAlertDialog(title, message, positiveText, positiveListener, null, null);
    }

    public Dialog showAlertDialog(String title, CharSequence message, String positiveText,
                                  DialogInterface.OnClickListener positiveListener, String negativeText,
                                  DialogInterface.OnClickListener negativeListener) {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }
}
