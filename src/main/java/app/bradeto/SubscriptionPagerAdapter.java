package app.bradeto;

import androidx.fragment.app.Fragment;

import com.vimeo.stag.generated.Stag;

import java.util.List;

import k0.o.d.p;
import k0.o.d.w;

import q0.s.c.Intrinsics;

public final class SubscriptionPagerAdapter extends w {

    /**
     * The order here is the fragment index used in a(): 0 Trial, 1 Subscribed, 2 Expired. The page
     * count follows this list's size.
     */
    public final List<String> tabTitles = Stag.e1(new String[]{"Trial", "Subscribed", "Expired"});

    public SubscriptionPagerAdapter(p supportFragmentManager) {
        super(supportFragmentManager, 1);
        Intrinsics.e(supportFragmentManager, "fragmentManager");

    }

    @Override
    public final Fragment a(int position) {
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
            // Any position other than 0 or 1 gets index 2.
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
