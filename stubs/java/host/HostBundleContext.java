// Stand-in for the host framework's bundle and bundle context (plain state: a service registry by name, the
// bundle's headers, version, package name and main activity, and the installed bundles; no real loading).
// The host's own services go straight into the registry; stopping the bundle unregisters those it registered.
package host;

import android.content.Context;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HostBundleContext implements BundleContext, Bundle {
    public Context apkContext;
    public final Map<String, Object> services = new HashMap<>();
    /** Names of the services that the bundle registered. */
    private final Set<String> registered = new HashSet<>();
    public final Map<String, String> headers = new HashMap<>();
    public String version;
    public String packageName;
    public String mainActivity;
    public int state;
    /** name -> bundle, for loadBundle. */
    public final Map<String, Bundle> bundles = new HashMap<>();

    public HostBundleContext(Context apkContext, String packageName, String version) {
        this.apkContext = apkContext;
        this.packageName = packageName;
        this.version = version;
    }

    @Override
    public Context getAPKContext() {
        return apkContext;
    }

    @Override
    public Bundle getBundle() {
        return this;
    }

    @Override
    public Bundle loadBundle(String name) {
        return bundles.get(name);
    }

    @Override
    public ServiceReference getServiceReference(String name) {
        return services.containsKey(name) ? new Reference(name) : null;
    }

    @Override
    public Object getService(ServiceReference reference) {
        return services.get(((Reference) reference).name);
    }

    /** Releases the reference only; the service stays registered. */
    @Override
    public boolean ungetService(ServiceReference reference) {
        return services.containsKey(((Reference) reference).name);
    }

    @Override
    public ServiceRegistration registerService(String name, Object service, Dictionary properties) {
        services.put(name, service);
        registered.add(name);
        return new Reference(name);
    }

    /** Stops the bundle as the host's framework does: its activator's onStop, then its services are unregistered. */
    public void stop(BundleActivator activator) {
        activator.onStop(this);
        services.keySet().removeAll(registered);
        registered.clear();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void start() {
        state = ACTIVE;
    }

    @Override
    public String getMainActivity() {
        return mainActivity;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    private static class Reference implements ServiceReference, ServiceRegistration {
        final String name;

        Reference(String name) {
            this.name = name;
        }

        @Override
        public ServiceReference getReference() {
            return this;
        }
    }
}
