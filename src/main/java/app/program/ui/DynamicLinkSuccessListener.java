/*
 * Reads the program id from a pending Firebase dynamic link and then starts the program screen's
 * load. With a usable id, or with no link at all, it applies the same gate as the failure
 * listener. That gate loads subscription status when online, logged in and with no pending
 * programs, and otherwise refreshes program state with defaults.
 */
package app.program.ui;

import android.net.Uri;

import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;

import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class DynamicLinkSuccessListener<TResult> implements OnSuccessListener {

    public final ProgramActivity activity;

    public DynamicLinkSuccessListener(ProgramActivity o) {
        this.activity = o;
    }

    @Override
    public void onSuccess(Object obj) {
        Uri deepLink = null;
        // The task result is either null or pending link data, so a null result leads to the
        // no-link branch below.
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) obj;
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
        }
        if (deepLink != null) {
            try {
                // The last path segment must be a number: a segment "42" gives programId 42, while
                // a missing or non-numeric segment makes parseInt throw, and the catch sets
                // programId to -1.
                activity.programId = Integer.parseInt(deepLink.getLastPathSegment());
                if (activity.programId > 0) {
                    // Marks the launch as coming from a link before the load starts.
                    activity.isFirstLaunch = true;
                    if (NetworkErrorHelper.INSTANCE.isNetworkAvailable() && SessionManager2.INSTANCE.isLoggedIn() && (LandingScreenActivity.COMPANION.getPendingPrograms(activity) == null || LandingScreenActivity.COMPANION.getPendingPrograms(activity).isEmpty())) {
                        ProgramActivity.loadSubscriptionStatus(activity);
                    } else {
                        ProgramActivity.refreshProgramStateDefaults(activity, false, false, 0f, 6);
                    }
                }
            } catch (Exception unused) {
                activity.programId = -1;
            }
        } else if (NetworkErrorHelper.INSTANCE.isNetworkAvailable() && SessionManager2.INSTANCE.isLoggedIn() && (LandingScreenActivity.COMPANION.getPendingPrograms(activity) == null || LandingScreenActivity.COMPANION.getPendingPrograms(activity).isEmpty())) {
            ProgramActivity.loadSubscriptionStatus(activity);
        } else {
            ProgramActivity.refreshProgramStateDefaults(activity, false, false, 0f, 6);
        }
    }
}
