/*
 * Screen that shows a title and loads a page taken from the extras of the intent that started it,
 * under the WebURLTitle and WebURL keys the help listener fills. On each resume, the title extra
 * is compared with the FAQ, privacy policy and terms strings to pick an analytics screen name.
 * That name is set as a default event parameter and logged with a screen_view event carrying the
 * user id or guest_user. A title matching none of the three logs nothing.
 */
package com.almevik.trainnr.member.view.help;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.binding.ViewIds;
import app.session.SessionManager2;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends app.base.ui.BaseActivity {
    /**
     * Filled lazily by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        // Each extra is optional; without the title extra the layout's own text stays.
        if (this.getIntent().hasExtra("WebURLTitle")) {
            TextView webViewTitle = (TextView) this.findCachedViewById(ViewIds.web_view_title);
            webViewTitle.setText(this.getIntent().getStringExtra("WebURLTitle"));
        }

        if (this.getIntent().hasExtra("WebURL")) {
            WebView webContent = (WebView) this.findCachedViewById(ViewIds.web_content);
            String url = this.getIntent().getStringExtra("WebURL");
            // A URL extra that is present but null becomes an empty string before loading.
            if (url == null) {
                url = "";
            }

            webContent.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Matching relies on the caller passing the exact resource text, as the help listener does
        // with getString.
        String title = this.getIntent().getStringExtra("WebURLTitle");
        // areEqual handles null, so a missing title matches none of the branches and nothing is
        // logged.
        if (Intrinsics.areEqual(title, this.getString(R.string.faq))) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "FAQ");
            // Firebase attaches default parameters to later events from this analytics instance as
            // well, until they are replaced.
            mFirebaseAnalytics.setDefaultEventParameters(bundle);
            ParametersBuilder faqParams = new ParametersBuilder();
            int faqUserId = SessionManager2.instance.getAuthUserId();
            // The session returns -1 when no user is signed in.
            String faqUser = faqUserId != -1 ? String.valueOf(faqUserId) : "guest_user";
            faqParams.param("userId", faqUser);
            faqParams.param("program_id", "not_applicable ");
            faqParams.param("program_name", "not_applicable ");
            // The event bundle gives FAQ as both screen name and screen class.
            mFirebaseAnalytics.logEvent("screen_view", StringHelpers.buildAnalyticsBundle(faqParams, "screen_name", "FAQ", "screen_class", "FAQ"));
        } else if (Intrinsics.areEqual(title, this.getString(R.string.privacy_policy))) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Privacy_Policy");
            mFirebaseAnalytics.setDefaultEventParameters(bundle);
            ParametersBuilder privacyParams = new ParametersBuilder();
            int privacyUserId = SessionManager2.instance.getAuthUserId();
            String privacyUser = privacyUserId != -1 ? String.valueOf(privacyUserId) : "guest_user";
            privacyParams.param("userId", privacyUser);
            privacyParams.param("program_id", "not_applicable ");
            privacyParams.param("program_name", "not_applicable ");
            mFirebaseAnalytics.logEvent("screen_view", StringHelpers.buildAnalyticsBundle(privacyParams, "screen_name", "Privacy_Policy", "screen_class", "Privacy_Policy"));
        } else if (Intrinsics.areEqual(title, this.getString(R.string.terms_and_condition))) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Terms_Conditions");
            mFirebaseAnalytics.setDefaultEventParameters(bundle);
            ParametersBuilder termsParams = new ParametersBuilder();
            int termsUserId = SessionManager2.instance.getAuthUserId();
            String termsUser = termsUserId != -1 ? String.valueOf(termsUserId) : "guest_user";
            termsParams.param("userId", termsUser);
            termsParams.param("program_id", "not_applicable ");
            termsParams.param("program_name", "not_applicable ");
            mFirebaseAnalytics.logEvent("screen_view", StringHelpers.buildAnalyticsBundle(termsParams, "screen_name", "Terms_Conditions", "screen_class", "Terms_Conditions"));
        }
    }

    // Looks a view up once and keeps it by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A lookup that finds nothing stores null, and get then returns null again, so a later
        // call with the same id retries findViewById.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
