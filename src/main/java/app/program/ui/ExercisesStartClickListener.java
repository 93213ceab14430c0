/*
 * Starts the workout at the first exercise of ExercisesActivity's full list, passing the whole
 * list, the schedule values and a ProgramDetails built from the activity's fields. When the
 * network is available, it then loads the program's records and observes them with
 * ExercisesTrialObserver to log a free-trial event.
 */
package app.program.ui;

import android.view.View;

import com.almevik.trainnr.member.view.program.ExercisesActivity;

import java.util.List;

import app.base.ui.BaseActivity;
import app.course.model.Exercise;
import app.course.model.ExercisesList;
import app.data.request.ProgramDetails;
import app.member.repo.DiscoverRequestProvider;
import app.sync.NetworkErrorHelper;

public final class ExercisesStartClickListener implements View.OnClickListener {
    public final ExercisesActivity activity;

    public ExercisesStartClickListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List exerciseList = ExercisesActivity.getFullExerciseList(this.activity);
        ExercisesList exercisesList = new ExercisesList(exerciseList);
        // The full list must not be empty, since get(0) is read twice here; a null loopCount is
        // passed on as 1.
        Integer num = ((Exercise) ExercisesActivity.getFullExerciseList(this.activity).get(0)).loopCount;
        this.activity.openExerciseScreen((Exercise) ExercisesActivity.getFullExerciseList(this.activity).get(0), exercisesList, false, num == null ? 1 : num, false, this.activity.programId, this.activity.workoutScheduleId, this.activity.isTodayWorkout, new ProgramDetails(this.activity.isTrail, this.activity.instructorName, this.activity.instructorImage,
                this.activity.instructorType, this.activity.programName, this.activity.programPrice, this.activity.programThumbnail, this.activity.isSubscriptionRestricted, this.activity.isUserBlocked));
        ExercisesActivity activity = this.activity;
        int i = activity.programId;
        // The exercise screen is opened first; the record load runs only when online and is
        // observed for the activity's lifecycle.
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            DiscoverRequestProvider.INSTANCE.loadRecords(i).observe(activity, new ExercisesTrialObserver(activity, i));
        }
    }
}
