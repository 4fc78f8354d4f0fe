// Working replacement for the host library's Tools: empty checks, lenient parsing with defaults, dp/sp to pixels,
// screen size, configuration values (the host's online settings, read here from the System property of the same
// name), client serial numbers, view capture and bitmap saving, URI query parsing and small text helpers.
package com.netease.pluginbasiclib.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.netease.pluginbasiclib.common.context.NPMRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Tools {
    private static final AtomicInteger serialCounter = new AtomicInteger();

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPixelByDip(Context context, float dip) {
        return dip2px(context, dip);
    }

    public static int getPixelBySp(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getConfigParam(String key) {
        return System.getProperty(key);
    }

    /** firmId, the current time in milliseconds and a running number: unique within the process. */
    public static String getClientSerialNo(String firmId) {
        return firmId + System.currentTimeMillis() + serialCounter.incrementAndGet();
    }

    public static String getSerialNo(String firmId) {
        return getClientSerialNo(firmId);
    }

    /** A new file path for a share picture in the app's pictures folder. */
    public static String getSharePath(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        return new File(folder, "share_" + System.currentTimeMillis() + ".png").getAbsolutePath();
    }

    public static boolean isAppOnForeground() {
        return isAppOnForeground(NPMRepository.getContext());
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** True when the whole text is a run of consecutive digits, rising or falling, e.g. "123456" or "654321". */
    public static boolean isContinusDig(String text) {
        if (text.length() < 2) {
            return false;
        }
        int step = text.charAt(1) - text.charAt(0);
        if (step != 1 && step != -1) {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i)) || text.charAt(i) - text.charAt(i - 1) != step) {
                return false;
            }
        }
        return Character.isDigit(text.charAt(0));
    }

    /** True when the text has the same character three or more times in a row, e.g. "120008". */
    public static boolean isConitnusDigFor3(String text) {
        for (int i = 2; i < text.length(); i++) {
            if (text.charAt(i) == text.charAt(i - 1) && text.charAt(i) == text.charAt(i - 2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) NPMRepository.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The view drawn into a bitmap of its current size; null when it has no size yet. */
    public static Bitmap loadBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** Also reads a number with grouping commas, e.g. "+1,175.25". */
    public static double parseDouble(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text) {
        return parseFloat(text, 0f);
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    /** The whole part of a decimal number, e.g. 99 for "99.9". */
    public static int parseInt(String text, int defaultValue) {
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static HashMap<String, String> parseParams(Uri uri) {
        HashMap<String, String> params = new HashMap<String, String>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /** Groups the integer digits by thousands: "-1234567.89" gives "-1,234,567.89". */
    public static String splitNumber(String number) {
        int start = number.startsWith("-") || number.startsWith("+") ? 1 : 0;
        int end = number.indexOf('.');
        if (end < 0) {
            end = number.length();
        }
        StringBuilder result = new StringBuilder(number);
        for (int i = end - 3; i > start; i -= 3) {
            result.insert(i, ',');
        }
        return result.toString();
    }

    /** Half-width characters to full-width (space to U+3000, '!'..'~' to U+FF01..U+FF5E), so text wraps evenly. */
    public static String toDBC(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > ' ' && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }

    /** True when price is at or above the reference price. */
    public static boolean compare(double price, double referencePrice) {
        return Double.compare(price, referencePrice) >= 0;
    }
}
