/*
 * Keeps the running Application in a static field that onCreate sets, so code with no Context of
 * its own can reach one.
 */
package com.belnorex.qiaoqiaohua;

import android.app.Application;
import android.content.Context;

/**
 * The application; the utils take their Context from it.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }
}
