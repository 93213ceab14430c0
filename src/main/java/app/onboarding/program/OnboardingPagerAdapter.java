package app.onboarding.program;

import androidx.fragment.app.Fragment;

import k0.o.d.p;
import k0.o.d.w;

/**
 * Three onboarding pages in a fixed order: interests, expertise, goals.
 */
public final class OnboardingPagerAdapter extends w {

    public OnboardingPagerAdapter(p fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public Fragment a(int position) {
        // Any position above 1 returns the goals page, so getCount must stay at 3 to keep a single
        // goals page.
        switch (position) {
            case 0:
                return new YourInterestFragment();
            case 1:
                return new YourExpertiseFragment();
            default:
                return new YourGoalsFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
