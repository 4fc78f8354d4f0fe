package com.netease.plugintrade.trade.framework;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.elteria.apkplug.framework.FrameworkFactory;
import org.elteria.apkplug.service.StartActivityService;

/**
 * Framework helper class, help runtime apk plug to use framework infrastructure.
 *
 */
public class FrameworkHelper {
    /**
     * Get service from framework.
     *
     * @param name
     *            service name to get.
     * @return the service, or null if it is not registered.
     */
    public static Object getService(String name) {
        // Lookups always go through the system bundle context, so the result does not depend on
        // the calling bundle. Returns null when nothing is registered under the name.
        BundleContext context = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        ServiceReference ref = context.getServiceReference(name);
        Object service = null;
        if (ref != null) {
            service = context.getService(ref);
        }
        return service;
    }

    /**
     * start bundle, optionally starting its main activity.
     *
     * @param bundleName
     *            bundle name to start.
     * @param activity
     *            whether should start bundle's main activity
     * @return the loaded bundle, or null if loading or starting it failed.
     */
    public static Bundle startBundle(Context context, String bundleName, boolean activity, android.os.Bundle extras) {
        BundleContext bcontext = FrameworkFactory.getInstance().getFramework().getSystemBundleContext();
        Bundle bundle = null;

        // Only a RuntimeException from loading or starting becomes a null return. The bundle is
        // started only when its state is not ACTIVE.
        try {
            bundle = bcontext.loadBundle(bundleName);
            // ACTIVE: bundle already started
            if (bundle != null && bundle.getState() != Bundle.ACTIVE) {
                bundle.start();
            }
        } catch (RuntimeException e) {
            return null;
        }

        // start bundle main activity
        if (bundle != null && activity && context != null
                && !TextUtils.isEmpty(bundle.getMainActivity())) {
            // This second start() is outside the try, so a failure here reaches the caller. The
            // StartActivityService reference is released after the launch.
            bundle.start();
            ServiceReference ref = bcontext
                    .getServiceReference(StartActivityService.class.getName());
            try {
            StartActivityService service = (StartActivityService) bcontext
                    .getService(ref);
            Intent intent = new Intent();
            intent.setClassName(context, bundle.getMainActivity());
            if (extras != null) {
                intent.putExtras(extras);
            }
            service.StartActivity(bundleName, intent);
            } finally {
                bcontext.ungetService(ref);
            }
        }
        return bundle;
    }

}
