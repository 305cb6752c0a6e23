/*
 * Builds its whole layout in code: one padded title TextView set as the content view.
 * BaseActivity's onCreate runs first, so the screen joins the open-screen list.
 */
package com.belnorex.qiaoqiaohua.activity;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The first step of resetting a forgotten password. Its flow is not written yet: the screen only
 * opens.
 */
public class ForgetPasswordOneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 48, 24, 24);
        title.setText("忘记密码");
        setContentView(title);
    }
}
