/*
 * Before each test, starts the API server on port 0 so the system picks a free port, and writes
 * that address into apiUrl so every presenter request reaches it. After each test, the server is
 * stopped. launchController finds the launcher activity through the package manager rather than
 * naming a class. click, idle and await drive Robolectric's main looper, where answers posted from
 * presenter threads wait until it is idled.
 */
package com.belnorex.qiaoqiaohua.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

import com.belnorex.qiaoqiaohua.util.PropertiesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Starts the app as its launcher does, against the API stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = ApiServer.start(0);
        // Written before any launch, because BasePresenter reads apiUrl on each request; the
        // trailing slash is needed because paths are appended directly.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.apiUrl,
                "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The manifest's launcher activity, started with the given extras. */
    protected ActivityController<? extends Activity> launchController(Intent extras) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first match; a manifest with no launcher activity throws
        // IndexOutOfBoundsException here.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> type =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when it is returned.
        return Robolectric.buildActivity(type, main.putExtras(extras)).setup();
    }

    protected LoginActivity launch() throws Exception {
        return (LoginActivity) launchController(new Intent()).get();
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so a missing handler
        // fails the test; idle then runs whatever the click posted.
        assertTrue(view.performClick());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the API's answer has arrived. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to ten seconds. Each pass idles the looper so the runOnUiThread
        // callback from the worker thread can run and change the condition.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            idle();
        }
    }
}
