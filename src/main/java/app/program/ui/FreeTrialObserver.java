/*
 * Same free-trial analytics logging as for the landing adapter, but for ExerciseAdapter: on status
 * ordinal 0 it sends "free_trial_started" through the adapter's activity with programId, the
 * adapter's programName and the user id.
 */
package app.program.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.session.SessionManager2;
import app.webservice.Resource;

public final class FreeTrialObserver<T> implements Observer {
    public final ExerciseAdapter adapter;
    public final int programId;

    public FreeTrialObserver(ExerciseAdapter adapter, int programId) {
        this.adapter = adapter;
        this.programId = programId;
    }

    @Override
    public void onChanged(Object o) {
        if (((Resource) o).status.ordinal() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("program_id", String.valueOf(this.programId));
            bundle.putString("program_name", this.adapter.programName);
            int authUserId = SessionManager2.instance.getAuthUserId();
            // The -1 value from getAuthUserId becomes "guest_user", so the userId key is always
            // present in the bundle.
            bundle.putString("userId", authUserId != -1 ? String.valueOf(authUserId) : "guest_user");
            this.adapter.activity.firebaseAnalytics.logEvent("free_trial_started", bundle);
        }
    }
}
