/*
 * Search screen whose layout is bound through data binding as a TabPagerBinding: a ViewPager
 * filled by ProgramPagerAdapter with a tab layout attached to it. onResume sets "Discover_Search"
 * as a default Firebase event parameter and then logs a "screen_view" event carrying the user id
 * or a guest marker.
 */
package com.almevik.trainnr.member.view.common.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.util.StringHelpers;
import app.session.SessionManager2;
import app.ui.binding.TabPagerBinding;
import app.base.ui.BaseActivity;
import app.program.tabs.ProgramPagerAdapter;

public final class OverAllSearchActivity extends BaseActivity {

    public TabPagerBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_over_all_search);
        // The cast relies on the binding generated for activity_over_all_search being a
        // TabPagerBinding; any other binding type throws ClassCastException.
        this.binding = (TabPagerBinding) contentView;

        // With a lifecycle owner set, LiveData used in the layout updates the views while this
        // activity is active.
        binding.setLifecycleOwner(this);
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final ProgramPagerAdapter adapter = new ProgramPagerAdapter(supportFragmentManager);
        ViewPager viewPager= binding.pager;
        viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.pager, true);
        ViewPager viewPager2= binding.pager;

        // A limit equal to the page count keeps every tab's page in memory once created.
        viewPager2.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle.putString("screen_name", "Discover_Search");
        // Firebase attaches default event parameters to events logged after this call, including
        // those from other screens, until they are replaced.
        firebaseAnalytics.setDefaultEventParameters(bundle);


        final ParametersBuilder builder = new ParametersBuilder();
        final int authUserId = SessionManager2.getUserId();
        // -1 marks a signed-out user, so 42 is logged as "42" and -1 as "guest_user".
        builder.param("userId",( authUserId != -1) ? String.valueOf(authUserId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        firebaseAnalytics.logEvent("screen_view", StringHelpers.putParams(builder, "screen_name",
                "Discover_Search", "screen_class", "Discover_Search"));
    }
}
