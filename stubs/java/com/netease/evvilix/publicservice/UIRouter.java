// Stand-in for the host app's URI router contract, as the plug-in's router offers it.
package com.netease.evvilix.publicservice;

import android.net.Uri;
import android.os.Bundle;

public interface UIRouter {
    boolean verifyUri(Uri uri);

    boolean openUri(Uri uri, Bundle extras);
}
