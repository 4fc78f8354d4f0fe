// Stand-in for the host framework's BundleActivator (the plug-in framework's Android variant of the OSGi API).
package org.osgi.framework;

public interface BundleActivator {
    void onStart(BundleContext context);

    void onStop(BundleContext context);
}
