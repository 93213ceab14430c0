/*
 * Displays a web page under a heading, both taken from intent extras: "WebURLTitle" sets the title
 * text and "WebURL" is loaded into the WebView, each only when that extra is present.
 */
package com.almevik.trainnr.member.view.loginregistration;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.almevik.trainnr.member.R;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;

import java.util.HashMap;

public final class WebViewActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Without the title extra the title view keeps its layout text.
        if (getIntent().hasExtra("WebURLTitle"))
        {
            TextView title = (TextView) findCachedViewById(ViewIds.web_view_title);
            title.setText(getIntent().getStringExtra("WebURLTitle"));
        }
        if (getIntent().hasExtra("WebURL"))
        {
            WebView content = (WebView) findCachedViewById(ViewIds.web_content);
            String url = getIntent().getStringExtra("WebURL");
            // An extra that exists but holds null is passed to loadUrl as an empty string instead.
            content.loadUrl(url == null ? "" : url);
        }
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
