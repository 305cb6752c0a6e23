/*
 * Gives every screen a toast, a loading dialog and membership in one static list of open screens.
 * A screen joins the list in onCreate and leaves it in onDestroy. While it is in the list, any
 * screen can close all the others through finishOtherActivities.
 */
package com.belnorex.qiaoqiaohua.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens, so that one of them can finish all the others, and gives each screen a
 * toast and a loading view.
 */
public class BaseActivity extends Activity {
    /**
     * Static, so all screens share it, and it holds only screens between their onCreate and
     * onDestroy.
     */
    private static final List<BaseActivity> openActivities = new ArrayList<>();
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the window goes away.
        hideLoading();
        openActivities.remove(this);
        super.onDestroy();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(Context context) {
        // The dialog is built once per screen, from the first context passed in, and later calls
        // only show it again.
        if (loading == null) {
            loading = new ProgressDialog(context);
            loading.setMessage("加载中…");
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Finishes every open screen but the one given.
     */
    public static void finishOtherActivities(BaseActivity keep) {
        // Iterates over a copy, so the list can change while screens finish without breaking the
        // loop.
        for (BaseActivity activity : new ArrayList<>(openActivities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
