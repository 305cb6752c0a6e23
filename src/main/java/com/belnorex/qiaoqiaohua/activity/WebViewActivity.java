/*
 * start packs the address and title into the intent's "url" and "title" extras. onCreate reads
 * them back and builds a vertical layout in code, with the title above a WebView.
 */
package com.belnorex.qiaoqiaohua.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a web page under a title.
 */
public class WebViewActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 48, 24, 24);
        // The title comes only from the intent, so these key names must match the ones start
        // writes.
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
        layout.addView(title);
        // MATCH_PARENT in both directions lets the WebView take all the space left under the
        // title.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
    }
}
