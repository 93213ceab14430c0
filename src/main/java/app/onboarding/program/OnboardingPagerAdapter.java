/*
 * Supplies three onboarding pages in a fixed order: interests, then expertise, then goals.
 */
package app.onboarding.program;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {

    public OnboardingPagerAdapter(FragmentManager fragmentManager) {
        // The value 1 is the FragmentPagerAdapter mode in which only the current page's fragment
        // is resumed.
        super(fragmentManager, 1);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new YourInterestFragment();
            case 1:
                return new YourExpertiseFragment();
            // Any position other than 0 or 1 yields the goals page, and getCount keeps positions
            // within 0 to 2.
            default:
                return new YourGoalsFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
