// Stand-in for the host framework's ServiceRegistration (the plug-in framework's Android variant of the OSGi API).
package org.osgi.framework;

public interface ServiceRegistration {
    ServiceReference getReference();
}
