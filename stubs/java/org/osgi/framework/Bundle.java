// Stand-in for the host framework's Bundle (the plug-in framework's Android variant of the OSGi API).
package org.osgi.framework;

import java.util.Map;

public interface Bundle {
    /** 16 = started. */
    int getState();

    void start();

    String getMainActivity();

    String getPackageName();

    String getVersion();

    Map<String, String> getHeaders();
}
