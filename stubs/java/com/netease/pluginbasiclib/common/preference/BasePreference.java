// Working replacement for the host library's BasePreference: SharedPreferences (file named after the subclass)
// opened lazily from the context given with setContext; writes apply() when mUseApply, else commit().
package com.netease.pluginbasiclib.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreference {
    protected SharedPreferences prefs;
    protected boolean mUseApply = true;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
        prefs = null;
    }

    protected void checkPrefs() {
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
        }
    }

    protected void save(String key, String value) {
        checkPrefs();
        if (prefs != null) {
            finish(prefs.edit().putString(key, value));
        }
    }

    protected void save(String key, int value) {
        checkPrefs();
        if (prefs != null) {
            finish(prefs.edit().putInt(key, value));
        }
    }

    protected void save(String key, boolean value) {
        checkPrefs();
        if (prefs != null) {
            finish(prefs.edit().putBoolean(key, value));
        }
    }

    protected String getString(String key) {
        checkPrefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    protected int getInt(String key, int defaultValue) {
        checkPrefs();
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    protected boolean getBoolean(String key, boolean defaultValue) {
        checkPrefs();
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    private void finish(SharedPreferences.Editor editor) {
        if (mUseApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}
