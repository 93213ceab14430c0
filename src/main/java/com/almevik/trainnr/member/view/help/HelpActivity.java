/*
 * Help menu screen that shows the app's version name and wires four rows to one listener class,
 * giving each row its own position number. Each time the screen resumes, it logs a screen_view
 * analytics event for Help with the signed-in user's id, or guest_user when the session reports
 * -1.
 */
package com.almevik.trainnr.member.view.help;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ViewIds;
import app.session.SessionManager2;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import java.util.HashMap;

public final class HelpActivity extends app.base.ui.BaseActivity {
    /**
     * Filled lazily by findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help);
        PackageInfo pInfo;
        try {
            // A NameNotFoundException is rethrown unchanged through sneakyThrow. The throw keyword
            // in front satisfies the compiler, since sneakyThrow never returns.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 1);
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        String version = pInfo.versionName;
        // This view is looked up directly, outside the cache.
        TextView appVersionText = (TextView) this.findViewById(R.id.app_version_txt);
        // The label reads "Version " plus versionName. The rows wired next each get a listener
        // whose position, 0 to 3, must match a case in the listener's switch.
        appVersionText.setText("Version " + version);
        ((RelativeLayout) this.findCachedViewById(ViewIds.faq_layout)).setOnClickListener(new HelpItemClickListener(0, this));
        ((RelativeLayout) this.findCachedViewById(ViewIds.privacy_policy_layout)).setOnClickListener(new HelpItemClickListener(1, this));
        ((RelativeLayout) this.findCachedViewById(ViewIds.contact_us_layout)).setOnClickListener(new HelpItemClickListener(2, this));
        ((RelativeLayout) this.findCachedViewById(ViewIds.terms_and_conditions)).setOnClickListener(new HelpItemClickListener(3, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The helper takes the analytics instance, a label string and the screen_name pair, and
        // returns the builder that the user and program params are added to.
        ParametersBuilder parametersBuilder = StringHelpers.setDefaultAnalyticsParam(mFirebaseAnalytics, "FirebaseAnalytics.getInstance(this)", "screen_name", "Help");
        int userId = SessionManager2.instance.getAuthUserId();
        // The session returns -1 when no user is signed in.
        String loggedInUserID = userId != -1 ? String.valueOf(userId) : "guest_user";
        parametersBuilder.param("userId", loggedInUserID);
        parametersBuilder.param("program_id", "not_applicable ");
        parametersBuilder.param("program_name", "not_applicable ");
        // The event bundle gives Help as both screen name and screen class.
        mFirebaseAnalytics.logEvent("screen_view", StringHelpers.buildAnalyticsBundle(parametersBuilder, "screen_name", "Help", "screen_class", "Help"));
    }

    // Looks a view up once and keeps it by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates as is
        // and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
