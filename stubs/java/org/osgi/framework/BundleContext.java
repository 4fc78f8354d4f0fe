// Stand-in for the host framework's BundleContext (the plug-in framework's Android variant of the OSGi API).
package org.osgi.framework;

import android.content.Context;

import java.util.Dictionary;

public interface BundleContext {
    Context getAPKContext();

    Bundle getBundle();

    /** Returns null when no bundle of that name is installed. */
    Bundle loadBundle(String name);

    /** Returns null when no service is registered under the name. */
    ServiceReference getServiceReference(String name);

    Object getService(ServiceReference reference);

    boolean ungetService(ServiceReference reference);

    ServiceRegistration registerService(String name, Object service, Dictionary properties);
}
