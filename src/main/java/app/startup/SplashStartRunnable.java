/*
 * Defers the splash screen's start-up navigation: when posted and run, it calls
 * SplashActivity.navigateOnStart for the activity it was given.
 */
package app.startup;

import com.almevik.trainnr.member.view.splashintro.SplashActivity;

public final class SplashStartRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.navigateOnStart(this.activity);
    }
}
