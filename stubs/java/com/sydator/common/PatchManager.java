// Stand-in for the host's hot-patch loader (plain state: records what it was asked to load; loads no patch).
package com.sydator.common;

import java.util.ArrayList;
import java.util.List;

public class PatchManager {
    private static final PatchManager instance = new PatchManager();

    /** "packageName:patchId" of each loadPatch call. */
    public final List<String> requests = new ArrayList<>();

    public static PatchManager getInstance() {
        return instance;
    }

    public void loadPatch(ClassLoader classLoader, String packageName, String patchId, String patchInfoClass) {
        requests.add(packageName + ":" + patchId);
    }
}
