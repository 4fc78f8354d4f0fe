// Working replacement for the host library's Arith: exact decimal arithmetic (each double goes through its
// decimal text into a BigDecimal) and number formatting for display (rounding half up, '.' as decimal point).
package com.netease.pluginbasiclib.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Arith {
    /** Scale of div(double, double). */
    private static final int DIV_SCALE = 10;

    private static BigDecimal decimal(double value) {
        return new BigDecimal(Double.toString(value));
    }

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1.trim()).multiply(new BigDecimal(v2.trim())).doubleValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DIV_SCALE);
    }

    public static double div(double v1, double v2, int scale) {
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int compare(double v1, double v2) {
        return decimal(v1).compareTo(decimal(v2));
    }

    /** Fixed number of decimals, e.g. (3.14159, 2) gives "3.14". */
    public static String formatDoubleString(double value, int scale) {
        return decimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Two decimals, e.g. 1.005 gives "1.01" and 0 gives "0.00". */
    public static String getFormatDoubleString(double value) {
        return formatDoubleString(value, 2);
    }

    public static String getFormatDoubleString(String value) {
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** DecimalFormat pattern, e.g. (12.6, "#0") gives "13". */
    public static String getFormatDoubleString(double value, String pattern) {
        return format(decimal(value), pattern);
    }

    public static String getFormatDoubleString(String value, String pattern) {
        return format(new BigDecimal(value.trim()), pattern);
    }

    /** No decimals, rounded half up: 3199.5 gives "3200". */
    public static String getFormatDoubleString0(double value) {
        return decimal(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** No decimals, rounded toward zero: 3199.9 gives "3199". */
    public static String getFormatDoubleStringDown0(double value) {
        return decimal(value).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** No decimals, rounded away from zero: 3199.1 gives "3200". */
    public static String getFormatDoubleStringUp0(double value) {
        return decimal(value).setScale(0, RoundingMode.UP).toPlainString();
    }

    /** Two decimals for the HHT (PMEC) figures. */
    public static String getFormatDoubleStringPmec2(double value) {
        return formatDoubleString(value, 2);
    }

    private static String format(BigDecimal value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
