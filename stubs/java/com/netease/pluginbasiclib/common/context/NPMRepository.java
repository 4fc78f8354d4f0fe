// Working replacement for the host library's NPMRepository: the application context the host gives with
// setContext, the app's version name and the device id (Settings.Secure.ANDROID_ID), all read from that context.
package com.netease.pluginbasiclib.common.context;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class NPMRepository {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static class DeviceInfo {
        private final String deviceId;

        DeviceInfo(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
