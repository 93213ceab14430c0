/*
 * Shows the calendar page named by the MY_CALENDAR_URL string resource in one WebView with
 * JavaScript and DOM storage enabled, after clearing its cache. The page can close the screen by
 * calling backButtonPress on the object registered as mobile, while the system back button is
 * ignored unless allowBack is true. Every resume logs a screen_view event for My_Calendar with the
 * user id and placeholder program fields.
 */
package com.almevik.trainnr.member.view.more;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.calendar.CalendarWebViewClient;
import app.session.SessionManager2;
import app.util.StringHelpers;

import java.util.HashMap;

public final class MyCalendarActivity extends BaseActivity {
    public HashMap viewCache;
    /**
     * Defaults to false and nothing in this class sets it, so the hardware back button does
     * nothing here and leaving goes through the page's bridge call.
     */
    public boolean allowBack;

    @Override
    public void onBackPressed() {
        if (allowBack)
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_calendar);
        // The loader is shown before the page starts loading; this class never dismisses it
        // itself, and the activity is passed to CalendarWebViewClient.
        showLoader(null);
        WebView jsWebView = (WebView) findCachedViewById(ViewIds.my_calendar_webview);
        WebSettings jsSettings = jsWebView.getSettings();
        jsSettings.setJavaScriptEnabled(true);
        WebView storageWebView = (WebView) findCachedViewById(ViewIds.my_calendar_webview);
        WebSettings storageSettings = storageWebView.getSettings();
        storageSettings.setDomStorageEnabled(true);

        ((WebView) findCachedViewById(ViewIds.my_calendar_webview)).clearCache(true);
        ((WebView) findCachedViewById(ViewIds.my_calendar_webview)).loadUrl(getString(R.string.MY_CALENDAR_URL));
        WebView bridgeWebView = (WebView) findCachedViewById(ViewIds.my_calendar_webview);
        bridgeWebView.addJavascriptInterface(new MyCalendarActivity.CalendarBridge(this), "mobile");
        WebView clientWebView = (WebView) findCachedViewById(ViewIds.my_calendar_webview);
        clientWebView.setWebViewClient(new CalendarWebViewClient(this));
    }

    public static final class CalendarBridge {
        public final MyCalendarActivity activity;

        public CalendarBridge(MyCalendarActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public final void backButtonPress() {
            activity.finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another screen_view.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

        ParametersBuilder builder = StringHelpers.setDefaultAnalyticsParam(analytics,
                "FirebaseAnalytics.getInstance(this)", FirebaseAnalytics.Param.SCREEN_NAME, "My_Calendar");
        int userId = SessionManager2.INSTANCE.getAuthUserId();
        // An id of -1 from getAuthUserId means no signed-in user and is reported as guest_user.
        builder.param("userId", userId != -1 ? String.valueOf(userId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                StringHelpers.buildAnalyticsBundle(builder, FirebaseAnalytics.Param.SCREEN_NAME, "My_Calendar",
                FirebaseAnalytics.Param.SCREEN_CLASS, "My_Calendar"));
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
