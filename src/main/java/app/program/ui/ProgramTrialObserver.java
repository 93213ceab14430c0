/*
 * When a Resource arrives with status ordinal 0, logs a "free_trial_started" Firebase Analytics
 * event carrying the activity's programId, the title from getWorkouts and the user id; other
 * statuses are ignored.
 */
package app.program.ui;

import android.os.Bundle;

import com.almevik.trainnr.member.view.program.ProgramActivity;

import app.session.SessionManager2;
import app.webservice.Resource;

public final class ProgramTrialObserver<T> implements androidx.lifecycle.Observer {
    public final ProgramActivity activity;

    public ProgramTrialObserver(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        if (((Resource) obj).status.ordinal() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("program_id", String.valueOf(this.activity.programId));
            bundle.putString("program_name", ProgramActivity.getWorkouts(this.activity).title);
            SessionManager2 sessionManager = SessionManager2.instance;
            int userId = sessionManager.getAuthUserId();
            // An auth id of -1 is sent as "guest_user", and any other id as its decimal text.
            bundle.putString("userId", (userId != -1 ? String.valueOf(userId) : "guest_user"));
            this.activity.firebaseAnalytics.logEvent("free_trial_started", bundle);
        }
    }
}
