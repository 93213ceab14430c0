/*
 * Supplies three pager tabs titled Trial, Subscribed and Expired, each backed by a BradeToFragment
 * built from its tab index; the page count and the titles both come from tabTitles.
 */
package app.bradeto;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPagerAdapter extends FragmentPagerAdapter {

    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{"Trial", "Subscribed", "Expired"});

    public SubscriptionPagerAdapter(FragmentManager supportFragmentManager) {
        // Behavior flag 1 makes FragmentPagerAdapter resume only the visible fragment, keeping the
        // other pages no further than started.
        super(supportFragmentManager, 1);
        Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");

    }

    @Override
    public final Fragment getItem(int position) {
        Fragment    fragment = null ;
        switch (position) {
            case 0: {
                fragment = BradeToFragment.newInstance(0);
                break;
            }
            case 1: {
                fragment = BradeToFragment.newInstance(1);
                break;
            }
            // Any position other than 0 or 1 lands here and yields the page built with index 2,
            // whose title is Expired.
            default: {

                fragment = BradeToFragment.newInstance(2);
                break;
            }
        }

        return fragment;
    }

    public final int getCount() {
        return this.tabTitles.size();
    }

    public final CharSequence getPageTitle(int position) {
        return (CharSequence)this.tabTitles.get(position);
    }
}
