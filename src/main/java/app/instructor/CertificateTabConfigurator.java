/*
 * Shared tab strategy for the certification pop-up pager: TabLayoutMediator calls it for each page
 * and it configures nothing, so the tabs only mark position.
 */
package app.instructor;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class CertificateTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final CertificateTabConfigurator INSTANCE = new CertificateTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tabs are left without text or icon
    }
}
