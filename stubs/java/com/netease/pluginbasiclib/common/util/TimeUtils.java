// Working replacement for the host library's TimeUtils: formats millisecond timestamps with a pattern, in the
// device's time zone, or for HHT server times in the exchange's zone (Beijing time, GMT+8).
package com.netease.pluginbasiclib.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static String timeStampToDate(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeStamp));
    }

    public static String hhtTimeStampToDate(long timeStamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(timeStamp));
    }
}
