/*
 * Handles a tap on a landing-screen workout row. Users who are not logged in get the bottom-sheet
 * dialog. Logged-in users open ExercisesActivity only when the row is a trial or the adapter is in
 * offline mode; otherwise the tap does nothing.
 */
package app.program.ui;

import android.view.View;

import app.session.SessionManager2;
import app.sync.ProgramTitleStore;

import com.almevik.trainnr.member.view.program.ExercisesActivity;

public final class ProgramItemClickListener2 implements View.OnClickListener {
    public final LandingScreenAdapter adapter;
    public final int position;

    public ProgramItemClickListener2(LandingScreenAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!SessionManager2.instance.isLoggedIn()) {
            this.adapter.baseActivity.getBottomSheetDialog().show();
        } else if (this.adapter.items.get(this.position).trial || this.adapter.offlineMode) {
            // The shared title is set before the activity is opened, so it already matches the
            // tapped row when ExercisesActivity starts.
            ProgramTitleStore.title = this.adapter.items.get(this.position).workoutTitle;
            // The third argument is true only when online; trainer image and name are passed
            // twice, once with the program fields and once at the end.
            ExerciseBundleBuilder builder = new ExerciseBundleBuilder(this.adapter.items.get(this.position).workoutId, this.adapter.items.get(this.position).todayWorkout, !this.adapter.offlineMode, this.adapter.items.get(this.position).workoutScheduleId, this.adapter.items.get(this.position).workoutTitle, this.adapter.trainerName, this.adapter.trainerImage, this.adapter.trainerType, this.adapter.proName, this.adapter.programThumbnail, this.adapter.proPrice, this.adapter.programId, this.adapter.baseActivity.workouts.subscriptionRestricted, this.adapter.baseActivity.workouts.userBlocked, this.adapter.trainerImage, this.adapter.trainerName);
            app.util.ViewUtils.openActivity(this.adapter.baseActivity, ExercisesActivity.class, false, false, builder);
        }
    }
}
