// Working replacement for the host library's DateUtil: today's and yesterday's date in a SimpleDateFormat pattern.
package com.netease.pluginbasiclib.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(Calendar.getInstance().getTime());
    }

    public static String getPreDay(String pattern) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(pattern, Locale.US).format(day.getTime());
    }
}
