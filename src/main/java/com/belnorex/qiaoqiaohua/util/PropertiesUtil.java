/*
 * One shared instance reads and writes the private preferences file "config" through App's
 * Context. Each setting is stored under its SpKey's enum name. Writes use apply, so they are
 * queued to disk without blocking the caller.
 */
package com.belnorex.qiaoqiaohua.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnorex.qiaoqiaohua.App;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class PropertiesUtil {
    public enum SpKey {
        isFirst,
        /** The API server's address, ending in a slash. */
        apiUrl
    }

    /**
     * BasePresenter uses this whenever apiUrl is unset; the tests set apiUrl to their server's
     * address instead.
     */
    public static final String DEFAULT_API_URL = "http://localhost:8080/";

    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void setBoolean(SpKey key, boolean value) {
        // The stored key is key.name(), so renaming an enum constant loses the values already
        // saved under the old name.
        prefs().edit().putBoolean(key.name(), value).apply();
    }

    public String getString(SpKey key, String defaultValue) {
        return prefs().getString(key.name(), defaultValue);
    }

    public void setString(SpKey key, String value) {
        prefs().edit().putString(key.name(), value).apply();
    }
}
