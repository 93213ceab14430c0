/*
 * Handles the feedback submit click on FeedbackAndRatingActivity. It stores the chosen rating as
 * the feedback type on the matching workout schedule inside the activity's programDataToSync and
 * writes that object to the local sync table. Online, the feedback also goes to the view model;
 * offline, a confirmation dialog runs FeedbackSavedAction. That action loads the program's
 * workouts and, once none is left incomplete and the program has no rating yet, opens the rating
 * popup driving RatingSubmitAction; otherwise it finishes the activity.
 */
package app.base.ui;

import android.view.View;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import app.course.model.ProgramDetail;
import app.course.model.Workout;
import app.data.dao.WorkoutDao;
import app.data.dao.WorkoutDaoImpl;
import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.sync.NetworkErrorHelper;
import app.sync.model.ProgramDataToSync;
import app.sync.model.WorkoutScheduleToSync;
import app.viewmodel.FeedbackOptionsViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackAndRatingActivity activity;

    @Override
    public final void onClick(View view) {
        ProgramDataToSync programData = activity.programDataToSync;
        WorkoutScheduleToSync schedule = null;
        // schedule stays null when there is no program data or no schedule list, and the rating is
        // then saved nowhere.
        if (programData != null) {
            Iterable<WorkoutScheduleToSync> schedules = programData.workoutSchedules;
            if (schedules != null) {
                // the only schedule of the current workout; stays null when none or several match
                Iterator<WorkoutScheduleToSync> iterator = schedules.iterator();
                WorkoutScheduleToSync single = null;
                boolean found = false;
                while (true) {
                    if (!iterator.hasNext()) {
                        if (found) {
                            schedule = single;
                        }
                        break;
                    }
                    WorkoutScheduleToSync next = iterator.next();
                    Integer scheduleId = next.workoutScheduleId;
                    int currentId = activity.workoutScheduleId;
                    // Schedules without an id never match.
                    if (scheduleId == null || scheduleId.intValue() != currentId) {
                        continue;
                    }
                    // A second match exits with found still true but schedule not yet assigned, so
                    // duplicates leave schedule null.
                    if (found) {
                        break;
                    }
                    single = next;
                    found = true;
                }
            }
        }
        if (schedule != null) {
            // The change is made on the object held by the activity, so the insert below persists
            // it.
            schedule.workoutFeedbackTypeId = (int) activity.selectedRatingId;
        }
        // Saved locally before the network check, so the feedback survives whichever branch runs
        // next.
        if (activity.programDataToSync != null) {
            AlmevikDatabase database = activity.database;
            if (database != null) {
                ProgramSyncDao syncDao = database.programSyncDao();
                if (syncDao != null) {
                    ProgramDataToSync data = activity.programDataToSync;
                    // Re-reads the field after the null test above; checkNotNull throws if it
                    // became null in between.
                    Intrinsics.checkNotNull(data);
                    ((ProgramSyncDaoImpl) syncDao).insertProgramSync(data);
                }
            }
        }
        if (NetworkErrorHelper.isNetworkAvailable()) {
            FeedbackOptionsViewModel viewModel = activity.getFeedbackViewModel();
            // Sends program id, schedule id and rating id from the activity state; the local copy
            // has already been stored.
            viewModel.submitFeedback(activity.programId, activity.workoutScheduleId, activity.selectedRatingId);
        } else {
            String title = activity.getString(R.string.feedback_saved);
            String message = activity.getString(R.string.feedback_successfull);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.feedback_successfull)");
            // The dialog runs FeedbackSavedAction as its follow-up.
            activity.showMessageDialog(title, message, new FeedbackSavedAction(this));
        }
    }

    // Runs after the feedback was saved offline: asks for the program rating once no workout is left open.
    public static final class FeedbackSavedAction extends Lambda<Unit> implements Function0<Unit> {
        public final FeedbackSubmitListener listener;

        @Override
        public Unit invoke() {
            AlmevikDatabase database = listener.activity.database;
            // pending stays null when the database, DAO, program detail or workout list is
            // missing, and null is handled the same as an empty list below.
            ArrayList<Workout> pending = null;
            WorkoutDao detailDao;
            ProgramDetail detail;
            // Assigns detailDao inside the test so the DAO is fetched once and only used when
            // present.
            if (database != null && (detailDao = database.workoutDao()) != null) {
                int programId = listener.activity.programId;
                detail = ((WorkoutDaoImpl) detailDao).getWorkout(programId);
            } else {
                detail = null;
            }
            if (detail != null) {
                Iterable<Workout> workouts = detail.workouts;
                if (workouts != null) {
                    pending = new ArrayList<>();
                    // Collects workouts whose workoutCompleted flag is false; e.g. 3 workouts with
                    // 1 still open gives a list of size 1 and the activity just finishes.
                    for (Workout workout : workouts) {
                        if (!workout.workoutCompleted) {
                            pending.add(workout);
                        }
                    }
                }
            }
            if (pending == null || pending.isEmpty()) {
                FeedbackAndRatingActivity activity = listener.activity;
                ProgramDataToSync programData = activity.programDataToSync;
                // The popup is offered only when the stored program rating is exactly 0.0; it
                // starts at 0 and its result goes to RatingSubmitAction.
                if (programData != null && programData.programRating == 0.0F) {
                    activity.showRatingPopup(0.0F, new RatingSubmitAction(this), listener.activity);
                } else {
                    listener.activity.finish();
                }
            } else {
                listener.activity.finish();
            }
            return Unit.INSTANCE;
        }

        public FeedbackSavedAction(FeedbackSubmitListener listener) {
            // The Lambda arity is 0, matching Function0.
            super(0);
            this.listener = listener;
        }
    }

    public FeedbackSubmitListener(FeedbackAndRatingActivity feedbackAndRatingActivity) {
        this.activity = feedbackAndRatingActivity;
    }
}
