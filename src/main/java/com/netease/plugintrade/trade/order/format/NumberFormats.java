/*
 * Formats a double as text with exactly one, two or three decimal places, building a new
 * DecimalFormat on each call. Each method first offers the call to the static patch hook and
 * formats only when no patch takes it.
 */
package com.netease.plugintrade.trade.order.format;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.text.DecimalFormat;

public class NumberFormats {
	/**
	 * Patch hook read by all three methods; while it is null every call runs its own formatting
	 * body.
	 */
	static LedeIncementalChange $ledeIncementalChange;

    public static String formatOneDecimal(double number) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -443842545, new Object[]{new Double(number)})) {
            return (String) $ledeIncementalChange.accessDispatch(null, -443842545, new Object[]{new Double(number)});
        }

        // DecimalFormat rounds half-even and uses the default locale's symbols, so 3.14159 gives
        // "3.1" and 7 gives "7.0"; the leading 0 keeps 0.5 as "0.5" rather than ".5".
        return new DecimalFormat("0.0").format(number);
    }

    public static String formatTwoDecimals(double number) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1014694773, new Object[]{new Double(number)})) {
            return (String) $ledeIncementalChange.accessDispatch(null, 1014694773, new Object[]{new Double(number)});
        }

        return new DecimalFormat("0.00").format(number);
    }

    public static String formatThreeDecimals(double number) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -951947961, new Object[]{new Double(number)})) {
            return (String) $ledeIncementalChange.accessDispatch(null, -951947961, new Object[]{new Double(number)});
        }

        return new DecimalFormat("0.000").format(number);
    }
}
