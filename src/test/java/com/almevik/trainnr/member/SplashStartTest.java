package com.almevik.trainnr.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.splashintro.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    /** A guest (no auth token) is sent from the splash screen to the landing screen. */
    @Test
    public void guestLaunchOpensLandingScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits 500 ms before it routes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent started = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LandingScreenActivity.class.getName(), started.getComponent().getClassName());
    }
}
