/*
 * Gives a view pager two ChallengesFragment pages and tells each one its page through the
 * "position_challenge" argument. The title list sets both the page count and the tab titles, so
 * one more title means one more page.
 */
package app.challenges;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengesPagerAdapter extends FragmentPagerAdapter {

    public final List<String> pageTitles = CollectionsKt.listOf(new String[]{"WEEKLY", "MONTHLY"});

    public ChallengesPagerAdapter(FragmentManager fragmentManager) {
        // Flag 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, so only the
        // visible page reaches the resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position != 0 ? new ChallengesFragment() : new ChallengesFragment();
        Bundle bundle = new Bundle();

        // Position 0 stores 0, and every other position stores 1.
        if (position == 0) {
            bundle.putInt("position_challenge", 0);
            fragment.setArguments(bundle);
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("position_challenge", 1);
            fragment.setArguments(bundle1);
        }

        return fragment;

    }


    @Override
    public int getCount() {
        return pageTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid positions are 0 and 1. Any other position throws from the list lookup.
        return pageTitles.get(position);
    }
}
