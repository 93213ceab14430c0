/*
 * Shared tab strategy that does nothing for each tab, used where TabLayoutMediator tabs only need
 * to follow the selected page.
 */
package app.instructor;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final NoOpTabConfigurator INSTANCE = new NoOpTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tabs are left without text or icon
    }
}
