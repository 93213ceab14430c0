/*
 * Builds the challenges screen: a back button, a non-swipeable pager filled by
 * ChallengesPagerAdapter and a tab strip linked to that pager. Views are looked up through
 * findCachedView, which fills a per-activity map on first use so repeated lookups of the same id
 * skip findViewById. Each time the screen comes to the front, onResume logs a Firebase
 * "screen_view" event tagged with the signed-in user id or a guest marker.
 */
package com.almevik.trainnr.member.view.challenges;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.components.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.util.StringHelpers;
import app.binding.ViewIds;
import app.session.SessionManager2;
import app.base.ui.BaseActivity;
import app.challenges.ChallengesBackClickListener;
import app.challenges.ChallengesPagerAdapter;

import java.util.HashMap;

public final class ChallengesActivity extends BaseActivity {

    /**
     * Keyed by view id; stays null until the first findCachedView call creates it.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);

        ((ImageView) findCachedView(ViewIds.challenges_back_btn)).setOnClickListener(new ChallengesBackClickListener(this));

        // The offscreen page limit is set to the adapter's page count, so once created, every
        // tab's page is kept alive while switching tabs.
        final ChallengesPagerAdapter adapter = new ChallengesPagerAdapter(getSupportFragmentManager());
        ((NonSwipeableViewPager) findCachedView(ViewIds.challenges_pager)).setAdapter(adapter);
        ((TabLayout) findCachedView(ViewIds.challenges_tab_layout))
                .setupWithViewPager((NonSwipeableViewPager) findCachedView(ViewIds.challenges_pager), true);
        ((NonSwipeableViewPager) findCachedView(ViewIds.challenges_pager)).setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        final ParametersBuilder builder = StringHelpers.setDefaultAnalyticsParam(firebaseAnalytics,
                "FirebaseAnalytics.getInstance(this)", "screen_name", "Challenges");
        // An id of -1 is taken to mean no signed-in user: for example, 42 is logged as "42" and -1
        // as "guest_user".
        final int authUserId = SessionManager2.getUserId();
        builder.param("userId",( authUserId != -1) ? String.valueOf(authUserId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        firebaseAnalytics.logEvent("screen_view",
                StringHelpers.buildAnalyticsBundle(builder, "screen_name", "Challenges", "screen_class", "Challenges"));
    }

    // Looks a view up by id once and caches it.
    public View findCachedView(final int key) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = (View) _$_findViewCache.get(key);
        // A missing view is stored as null, so the next call for that id misses the cache and
        // calls findViewById again.
        if (view == null) {
            view = findViewById(key);
            _$_findViewCache.put(key, view);
        }

        return view;
    }

    // Shows the loader while a tab's challenge request runs (the first weekly load and a save);
    // the tab's result handlers dismiss it again (ChallengesFragment.resetActivity).
    public void navigateBack() {
        showLoader(null);
    }

}
