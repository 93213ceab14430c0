/*
 * Abstract base for a layout that pairs a TabLayout with a ViewPager. It stores both views once,
 * in the constructor, so a subclass and its callers can wire them together.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ViewPager pager;

    public final TabLayout tabLayout;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ViewPager pager, TabLayout tabLayout, TabItem subs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
