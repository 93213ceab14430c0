/*
 * Feeds a two-page pager. The title list fixes the count at 2 and supplies the tab titles.
 * Position 0 builds an OverAllProgramSearchFragment and every other position builds an
 * InstructorSearchFragment.
 */
package app.program.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ProgramPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles = CollectionsKt.listOf(new String[]{"Program", "Instructor"});

    public ProgramPagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed
        // lifecycle state; the other pages go no further than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position != 0 ? new InstructorSearchFragment() : new OverAllProgramSearchFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
