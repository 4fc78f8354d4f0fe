// Working replacement for the host library's HandleErrorUtil: handles the server codes common to all pages
// (-100 network failure; 411 and 436 trade login no longer valid) and reports whether it did.
package com.netease.pluginbasiclib.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class HandleErrorUtil {
    private final Context context;

    public HandleErrorUtil(Context context) {
        this.context = context;
    }

    public boolean handleErrorRetCode(int retCode, String retDesc) {
        return handleErrorRetCode(retCode, retDesc, null);
    }

    public boolean handleErrorRetCode(int retCode, String retDesc, Object extra1, Object extra2) {
        return handleErrorRetCode(retCode, retDesc, null);
    }

    public boolean handleErrorRetCode(int retCode, String retDesc, HandleTradeStatusInvalidCallBack callBack) {
        switch (retCode) {
            case -100:
                toast(retDesc, "网络错误，请检查网络设置");
                return true;
            case 411:
            case 436:
                toast(retDesc, "交易登录已失效，请重新登录");
                if (callBack != null) {
                    callBack.onTradeStatusInvalid();
                }
                return true;
            default:
                return false;
        }
    }

    private void toast(String text, String fallback) {
        Toast.makeText(context, TextUtils.isEmpty(text) ? fallback : text, Toast.LENGTH_SHORT).show();
    }

    public interface HandleTradeStatusInvalidCallBack {
        void onTradeStatusInvalid();
    }
}
