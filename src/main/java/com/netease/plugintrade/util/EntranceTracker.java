/*
 * Lazily holds one shared tracker and reports a fixed order-entrance event through Galaxy, passing
 * the given page as the event's value. Every method first checks the static change hook, and when
 * the hook claims the call it runs the hook's result instead of the body.
 */
package com.netease.plugintrade.util;

import com.netease.galaxy.Galaxy;
import com.netease.lede.patchbase.LedeIncementalChange;

public class EntranceTracker {
    static LedeIncementalChange $ledeIncementalChange;

    private static EntranceTracker instance;

    private EntranceTracker() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static EntranceTracker getInstance() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1992412577, new Object[0])) {
            return (EntranceTracker) $ledeIncementalChange.accessDispatch(null, -1992412577, new Object[0]);
        }
        if (instance == null) {
            instance = new EntranceTracker();
        }
        return instance;
    }

    public void trackEvent(String planType, String jumpPage) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1239698256, new Object[]{planType, jumpPage})) {
            $ledeIncementalChange.accessDispatch(this, -1239698256, new Object[]{planType, jumpPage});
            return;
        }
        if ("njs".equals(planType)) {
        }
        // The event name never changes; only jumpPage differs between calls.
        Galaxy.doEvent("EVENT_ORDER_ENTRANCE_NJS", jumpPage);
    }
}
