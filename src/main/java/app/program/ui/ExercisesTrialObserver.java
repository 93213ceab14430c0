/*
 * When a Resource arrives with status ordinal 0, logs a "free_trial_started" Firebase Analytics
 * event carrying the user id, the program id and the activity's program name; other statuses are
 * ignored.
 */
package app.program.ui;

import android.os.Bundle;

import com.almevik.trainnr.member.view.program.ExercisesActivity;

import app.session.SessionManager2;
import app.webservice.Resource;

public final class ExercisesTrialObserver<T> implements androidx.lifecycle.Observer {
    public final ExercisesActivity activity;
    public final int programId;

    public ExercisesTrialObserver(ExercisesActivity activity, int program) {
        this.activity = activity;
        this.programId = program;
    }

    @Override
    public void onChanged(Object obj) {
        if (((Resource) obj).status.ordinal() == 0) {
            Bundle bundle = new Bundle();
            SessionManager2 sessionManager = SessionManager2.instance;
            int userId = sessionManager.getAuthUserId();
            // An auth user id of -1 is reported as "guest_user"; any other id is sent as text, so
            // 42 becomes "42".
            bundle.putString("userId", (userId != -1 ? String.valueOf(userId) : "guest_user"));
            bundle.putString("program_id", String.valueOf(this.programId));
            bundle.putString("program_name", this.activity.programName);
            this.activity.firebaseAnalytics.logEvent("free_trial_started", bundle);
        }
    }
}
