// Stand-in for the host's plug-in framework entry (plain state: the system bundle context the host sets; no real
// bundle loading).
package org.elteria.apkplug.framework;

import org.osgi.framework.BundleContext;

public class FrameworkFactory {
    private static final FrameworkFactory instance = new FrameworkFactory();

    private final Framework framework = new Framework();

    public static FrameworkFactory getInstance() {
        return instance;
    }

    public Framework getFramework() {
        return framework;
    }

    /** The stand-in framework keeps running, so later lookups still find the host's services. */
    public void stop() {
    }

    public static class Framework {
        private BundleContext systemBundleContext;

        public BundleContext getSystemBundleContext() {
            return systemBundleContext;
        }

        public void setSystemBundleContext(BundleContext systemBundleContext) {
            this.systemBundleContext = systemBundleContext;
        }
    }
}
