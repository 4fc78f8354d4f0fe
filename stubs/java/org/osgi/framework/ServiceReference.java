// Stand-in for the host framework's ServiceReference (the plug-in framework's Android variant of the OSGi API).
package org.osgi.framework;

public interface ServiceReference {
}
