/*
 * Starts the app from the manifest's launcher intent and follows the activities it launches until
 * an expected screen is built. It covers a guest, a signed-in member before onboarding, and a
 * device with no active network. launchUntil builds each started activity in turn, while idle and
 * waitFor move the main looper's clock forward so delayed work runs. The last test taps the Today
 * tab as a guest and checks that a bottom sheet with a sign-in button appears while Discover stays
 * selected.
 */
package com.almevik.trainnr.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.discover.DiscoverFragment;

import com.almevik.trainnr.member.view.common.NetworkErrorActivity;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's start as a user meets it: the launcher activity of the manifest, then each screen the
 * app itself starts, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void guestLaunchReachesDiscover() throws Exception {
        Activity reached = launchUntil(LandingScreenActivity.class);
        BottomNavigationView nav = reached.findViewById(R.id.bottom_nav_bar);
        // Discover counts as reached only when its tab is selected and its fragment is attached
        // under the DiscoverFragment tag.
        waitFor(() -> nav.getSelectedItemId() == R.id.discover
                && ((FragmentActivity) reached).getSupportFragmentManager().findFragmentByTag("DiscoverFragment") instanceof DiscoverFragment);
        // Discover shows its sections as rows, not only an adapter that holds them.
        RecyclerView rows = reached.findViewById(R.id.programs_list);
        waitFor(() -> rows.getChildCount() > 0);
        System.out.println("Screen reached: " + reached.getClass().getName());
        Screens.saveScreenshot(reached, "start-screen");
    }

    @Test
    public void signedInLaunchBeforeOnboardingOpensProgramTypes() throws Exception {
        // A freshly registered member has not gone through onboarding, so the start is expected to
        // end on the program type screen.
        session.registerAndLogin("start.user@example.com", "secret12");
        assertTrue(launchUntil(ProgramTypeActivity.class) instanceof ProgramTypeActivity);
    }

    @Test
    public void offlineGuestLaunchShowsNetworkError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at all, the start must end on the network error screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(launchUntil(NetworkErrorActivity.class) instanceof NetworkErrorActivity);
    }

    @Test
    public void guestTappingTodayGetsTheSignInSheet() {
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        BottomNavigationView nav = landing.findViewById(R.id.bottom_nav_bar);
        // The tabs take taps once the app config has loaded and Discover is shown.
        waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("DiscoverFragment") != null);
        nav.findViewById(R.id.today).performClick();
        idle();
        // Other dialogs (the Discover tab's loader) may open meanwhile: look for the guest sheet.
        Dialog sheet = null;
        // Every shown dialog is checked and the last bottom sheet in the list wins, since the
        // loader dialog may be among them too.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof BottomSheetDialog) {
                sheet = shown;
            }
        }
        assertNotNull("no bottom sheet shown", sheet);
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.sign_in_button));
        // The tap must not switch tabs: Discover stays selected.
        assertEquals(R.id.discover, nav.getSelectedItemId());
    }

    /**
     * Builds the manifest's launcher activity, then every activity the app starts next (from an
     * activity or from the application context), until one of class [target] is built.
     */
    private Activity launchUntil(Class<? extends Activity> target) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity current = build(intent);
        // A 15 s wall-clock deadline covers the whole chain and is checked between steps.
        long end = System.currentTimeMillis() + 15_000;
        while (!target.isInstance(current) && System.currentTimeMillis() < end) {
            idle();
            // An intent started from the current activity is taken first; if there is none, one
            // started from the application context is taken.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            // When nothing has been started yet, the loop idles again until the deadline.
            if (next != null) {
                current = build(next);
            }
        }
        // On timeout, the message names the screen that was actually reached.
        assertTrue("reached " + current.getClass().getName() + ", not " + target.getName(), target.isInstance(current));
        return current;
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here: an implicit one has no component, and
        // getComponent().getClassName() then throws NullPointerException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper's due tasks, moving its clock on by 100 ms. */
    private static void idle() {
        // idleFor moves the looper clock on by 100 ms and runs the tasks that become due, so
        // delayed posts fire as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            // The short real sleep lets background network threads post their responses to the
            // looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Each pass takes at least 20 ms of real time, so at most about 500 passes run, moving the
        // looper clock on by up to about 50 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
        // Checked once more after the loop, so a timeout fails here with this message.
        assertTrue("not reached within 10 s", condition.getAsBoolean());
    }
}
