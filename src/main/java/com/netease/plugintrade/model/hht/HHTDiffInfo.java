/*
 * Holds three integer values, a default, a maximum and a minimum, each reached through a getter
 * and setter that first defer to the static patch hook when it claims the method id. Each setter
 * stores its value as given, independent of the other two, and all three start at 0.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

public class HHTDiffInfo {
    /**
     * Static patch hook; while it is null every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private int defaultDiff;
    private int maxDiff;
    private int minDiff;

    // Gives patch code access to the superclass implementation of toString
    public Object _access$super(Object instance, int methodId, Object[] args) {
        // Hands back Object's toString for the id that toString checks, and null for any other id.
        return methodId == -2128160755 ? (String) super.toString() : null;
    }

    public int getDefaultDiff() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1436500266, new Object[0]))) {
            // The dispatch result is unboxed through Number, so a patch may return any numeric
            // type.
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1436500266, new Object[0])).intValue();
        }
        return this.defaultDiff;
    }

    public int getMaxDiff() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1293791821, new Object[0]))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1293791821, new Object[0])).intValue();
        }
        return this.maxDiff;
    }

    public int getMinDiff() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 616359227, new Object[0]))) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 616359227, new Object[0])).intValue();
        }
        return this.minDiff;
    }

    public void setDefaultDiff(int defaultDiff) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 38137272, new Object[]{new Integer(defaultDiff)}))) {
            $ledeIncementalChange.accessDispatch(this, 38137272, new Object[]{new Integer(defaultDiff)});
            // When patched, the return leaves the field unchanged.
            return;
        }
        this.defaultDiff = defaultDiff;
    }

    public void setMaxDiff(int maxDiff) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1931344139, new Object[]{new Integer(maxDiff)}))) {
            $ledeIncementalChange.accessDispatch(this, -1931344139, new Object[]{new Integer(maxDiff)});
            return;
        }
        this.maxDiff = maxDiff;
    }

    public void setMinDiff(int minDiff) {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1456918073, new Object[]{new Integer(minDiff)}))) {
            $ledeIncementalChange.accessDispatch(this, -1456918073, new Object[]{new Integer(minDiff)});
            return;
        }
        this.minDiff = minDiff;
    }

    @Override
    public String toString() {
        if (($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2128160755, new Object[0]))) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2128160755, new Object[0]);
        }
        // Prints max, min, then default, which differs from field order, with no class name or
        // braces; for example max 5, min 1, default 3 gives "maxDiff = 5, minDiff = 1, defaultDiff
        // = 3".
        return "maxDiff = " + this.maxDiff + ", minDiff = " + this.minDiff + ", defaultDiff = " + this.defaultDiff;
    }
}
