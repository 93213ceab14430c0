/*
 * Marks onboarding as complete in the shared preferences, then opens the landing screen. It
 * finishes the program type activity so that activity is dropped from the back stack.
 */
package app.onboarding.program;

import android.content.Intent;

import app.session.Preferences;
import app.session.SessionManager2;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity;

public final class NavigateToLandingRunnable implements Runnable {
    public final ProgramTypeActivity activity;

    public NavigateToLandingRunnable(ProgramTypeActivity programTypeActivity) {
        this.activity = programTypeActivity;
    }

    @Override
    public final void run() {
        Preferences prefs = SessionManager2.prefs;
        // SessionManager2.prefs must be set before this runs; otherwise it throws, and no flag is
        // written and no navigation happens.
        if (prefs == null) {
            throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
        }
        prefs.putBoolean("isOnBoardingComplete", true);
        activity.startActivity(new Intent(this.activity, LandingScreenActivity.class));
        this.activity.finish();
    }
}
