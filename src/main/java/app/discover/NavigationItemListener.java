/*
 * Forwards bottom-navigation selections to LandingScreenActivity's static onMenuItemSelected with
 * the host and item id. It returns that boolean, which BottomNavigationView uses to decide whether
 * the tapped item shows as selected.
 */
package app.discover;

import android.view.MenuItem;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final LandingScreenActivity host;

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return LandingScreenActivity.onMenuItemSelected(host, menuItem.getItemId());
    }

    public NavigationItemListener(LandingScreenActivity host) {
        this.host = host;
    }
}
