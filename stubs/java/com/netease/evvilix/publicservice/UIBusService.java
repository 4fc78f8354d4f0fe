// Stand-in for the host app's URI bus service.
package com.netease.evvilix.publicservice;

import android.os.Bundle;

public interface UIBusService {
    boolean openUri(String uri, Bundle extras);

    void register(UIRouter router);

    void unregister(UIRouter router);
}
