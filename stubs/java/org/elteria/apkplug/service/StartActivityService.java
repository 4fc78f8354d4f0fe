// Stand-in for the host framework's StartActivityService: starts the intent on the host's context.
package org.elteria.apkplug.service;

import android.content.Context;
import android.content.Intent;

public class StartActivityService {
    private final Context context;

    public StartActivityService(Context context) {
        this.context = context;
    }

    public void StartActivity(String bundleName, Intent intent) {
        // Started from the host's application context, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
