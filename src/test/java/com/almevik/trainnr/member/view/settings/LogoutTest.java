/*
 * A Robolectric test that logs out from SettingActivity. It clicks Log out and confirms in the
 * dialog that appears. It then waits until the app starts SplashActivity and checks that
 * SessionManager2 no longer reports a login.
 */
package com.almevik.trainnr.member.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;

import app.session.SessionManager2;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.splashintro.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Settings: Log out, confirmed, signs out on the backend and locally and restarts at the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void logoutFromSettingsReachesTheStartScreen() {
        session.registerAndLogin("logout.user@example.com", "secret12");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // The confirmation is the most recent dialog shown, since clicking Log out is what opened
        // it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.err_ok_btn).performClick();

        // Reads started activities from the application's shadow and polls with awaitValue,
        // because the splash screen is launched only after the logout request completes.
        Intent started = BackendSession.awaitValue(
                () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The local session must be cleared as well, not just the server-side one.
        assertFalse(SessionManager2.INSTANCE.isLoggedIn());
    }
}
