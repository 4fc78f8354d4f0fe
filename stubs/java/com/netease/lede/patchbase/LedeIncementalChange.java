// Stand-in for the host's hot-patch dispatcher interface (no patches are loaded, so the fields stay null).
package com.netease.lede.patchbase;

public interface LedeIncementalChange {
    boolean isNeedPatch(Object target, int methodId, Object[] args);

    Object accessDispatch(Object target, int methodId, Object[] args);
}
