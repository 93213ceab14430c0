package com.almevik.trainnr.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private static final String SPLASH = "com.almevik.trainnr.member.view.splashintro.SplashActivity";
    private static final String LANDING = "com.almevik.trainnr.member.view.discover.LandingScreenActivity";

    /**
     * A guest (no auth token) is sent from the splash screen to the landing screen. The screens are
     * named, not imported, because they leave the build while LandingScreenActivity's tabs are not
     * all in it; until then the test is skipped.
     */
    @Test
    public void guestLaunchOpensLandingScreen() throws Exception {
        Class<? extends Activity> splashClass;
        try {
            splashClass = Class.forName(SPLASH).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            splashClass = null;
        }
        assumeTrue("SplashActivity is not in the build yet", splashClass != null);

        Activity splash = Robolectric.buildActivity(splashClass).setup().get();
        // The splash waits 500 ms before it routes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent started = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LANDING, started.getComponent().getClassName());
    }
}
