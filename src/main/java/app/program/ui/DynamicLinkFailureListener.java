/*
 * Handles a failed lookup of a pending Firebase dynamic link on the program screen by falling back
 * to the normal startup path. No program id is taken from a link on this path; the check below
 * decides between loading subscription status and resetting program state to defaults.
 */
package app.program.ui;

import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {

    public final ProgramActivity activity;

    public DynamicLinkFailureListener(ProgramActivity o) {
        this.activity = o;
    }

    @Override
    public final void onFailure(Exception e) {
        // Subscription status loads only with a network connection, a logged-in session and no
        // pending programs (null or empty); otherwise program state is refreshed with default
        // values.
        if (NetworkErrorHelper.INSTANCE.isNetworkAvailable() && SessionManager2.INSTANCE.isLoggedIn() && (LandingScreenActivity.COMPANION.getPendingPrograms(activity) == null || LandingScreenActivity.COMPANION.getPendingPrograms(activity).isEmpty())) {
            ProgramActivity.loadSubscriptionStatus(activity);
        } else {
            ProgramActivity.refreshProgramStateDefaults(activity, false, false, 0f, 6);
        }
    }
}
