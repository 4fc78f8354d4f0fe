/*
 * Converts pixel values to scale-independent units and density-independent values to pixels, using
 * the display metrics of the context held by AppContextHolder. Each method first lets the static
 * patch hook take over the call.
 */
package com.netease.plugintrade.trade.view.passwordEdittext;

import android.content.Context;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.AppContextHolder;

public class DisplayUtil {
    /**
     * Null unless a patch is installed; while null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    public static int pxToSp(Context context, float pxValue) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(null, -960854151, new Object[]{context, new Float(pxValue)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(null, -960854151,
                    new Object[]{context, new Float(pxValue)})).intValue();
        }
        final float fontScale = AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to nearest for positive input: 45px at
        // scaledDensity 2.0 gives 22.5 + 0.5 = 23.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int dpToPx(Context context, int dpValue) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(null, 440989475, new Object[]{context, new Integer(dpValue)})) {
            return ((Number) $ledeIncementalChange.accessDispatch(null, 440989475,
                    new Object[]{context, new Integer(dpValue)})).intValue();
        }
        final float scale = AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics().density;
        // The 0.5 is a double literal, so this sum is done in double: 10dp at density 1.5 gives
        // 15.0 + 0.5 = 15.5, truncated to 15.
        return (int) (scale * dpValue + 0.5);
    }
}
