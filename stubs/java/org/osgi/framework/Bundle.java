// Stand-in for the host framework's Bundle (the plug-in framework's Android variant of the OSGi API).
package org.osgi.framework;

import java.util.Map;

public interface Bundle {
    /** The OSGi state of a started bundle. */
    int ACTIVE = 32;

    int getState();

    void start();

    String getMainActivity();

    String getPackageName();

    String getVersion();

    Map<String, String> getHeaders();
}
