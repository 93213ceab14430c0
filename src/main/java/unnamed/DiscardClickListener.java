/*
 * Handles two buttons on the exercise-discard screen. Kind 0 only finishes the activity. Kind 1
 * rebuilds the activity's discard-reason list from the selected ids plus the single selected
 * reason, and copies those reasons into sync records. It attaches the records to the matching
 * workout schedule in the pending sync data and stores that data through the database's
 * program-sync DAO. It then either posts the reasons to the server or, with no network, finishes
 * the screen. All state is read from and written to fields of the activity.
 */
package unnamed;

import android.view.View;

import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.data.program.DiscardReason;
import app.data.request.PostDiscardReasons;
import app.member.repo.FeedbackRequestProvider;
import app.model.GenericResponseModel;
import app.sync.NetworkErrorHelper;
import app.sync.model.DiscardReasonSync;
import app.sync.model.ProgramDataToSync;
import app.sync.model.WorkoutScheduleToSync;
import app.viewmodel.FeedbackOptionsViewModel;
import app.viewmodel.FeedbackTypeObserver;
import app.webservice.ApiLoader;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiscardClickListener implements View.OnClickListener {

    // 0 closes the screen, 1 saves the chosen discard reasons
    public final int kind;
    public final Object activity;


    @Override
    public final void onClick(View view) {
        Object obj;
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }

            ((ExerciseDiscardActivity) this.activity).program.discardReasons.clear();

            // The list was cleared just above, so each click rebuilds it from scratch instead of
            // adding to reasons from an earlier click. Each selected id becomes a DiscardReason
            // with empty text and a false flag; for example, ids 3 and 7 give two entries that
            // carry only those ids.
            if (!((ExerciseDiscardActivity) this.activity).selectedReasonIds.isEmpty()) {
                Iterator it = ((ExerciseDiscardActivity) this.activity).selectedReasonIds.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    ((ExerciseDiscardActivity) this.activity).program.discardReasons.add(new DiscardReason(Integer.valueOf(intValue), "", "", false));

                }
            }
            // The single selected reason object is added after the id-based entries, so it ends up
            // last in the list. The checkNotNull only repeats the null test above.
            if (((ExerciseDiscardActivity) this.activity).selectedReason != null) {


                List<DiscardReason> discardReasons = ((ExerciseDiscardActivity) this.activity).program.discardReasons;
                DiscardReason discardReason = ((ExerciseDiscardActivity) this.activity).selectedReason;
                Intrinsics.checkNotNull(discardReason);
                discardReasons.add(discardReason);

            }

            List<DiscardReasonSync> discardReasonSyncs = new ArrayList<>();

            for (DiscardReason reason : ((ExerciseDiscardActivity) this.activity).program.discardReasons) {

                // Each sync record starts from the (null, null, 3) constructor and then receives
                // only the custom text and feedback id from its reason.
                DiscardReasonSync discardReasonSync = new DiscardReasonSync(null, null, 3);
                discardReasonSync.customReason = reason.customReason;
                discardReasonSync.discardFeedbackId = reason.discardFeedbackId;
                discardReasonSyncs.add(discardReasonSync);
            }


            ProgramDataToSync programDataToSync = ((ExerciseDiscardActivity) this.activity).programDataToSync;

            if (programDataToSync != null) {
                Iterable<WorkoutScheduleToSync> workoutSchedules = programDataToSync.workoutSchedules;

                if (workoutSchedules != null) {
                    // a schedule is taken only when exactly one matches the id
                    Iterator<WorkoutScheduleToSync> it2 = workoutSchedules.iterator();
                    // Trace: with schedule ids [5, 9] and a target of 9, the loop ends with found
                    // set and obj holding schedule 9. With ids [9, 9], the second match skips the
                    // !found branch and falls through to obj = null. With no match, the loop ends
                    // unfound and also leaves obj null.
                    obj = null;
                    boolean found = false;

                    while (true) {
                        if (it2.hasNext()) {
                            WorkoutScheduleToSync next = it2.next();
                            Integer scheduleId = next.workoutScheduleId;
                            int workoutScheduleId = ((ExerciseDiscardActivity) this.activity).workoutScheduleId;
                            // A schedule whose id is null never matches, whatever the target id
                            // is.
                            if (scheduleId == null || scheduleId.intValue() != workoutScheduleId) {
                                continue;
                            }
                            if (!found) {
                                found = true;
                                obj = next;
                                continue;
                            }
                        } else if (found) {
                            break;
                        }
                        obj = null;
                        break;
                    }
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }

            WorkoutScheduleToSync workoutScheduleToSync = (WorkoutScheduleToSync) obj;

            // When no single schedule matched, the sync records are not attached anywhere, but the
            // reasons are still posted below.
            if (workoutScheduleToSync != null) {

                workoutScheduleToSync.discardReasons = discardReasonSyncs;
            }


            ExerciseDiscardActivity exerciseActivity = (ExerciseDiscardActivity) this.activity;
            // The whole sync data is written through the DAO implementation, including the
            // schedule that was changed in place above. A null database or DAO skips the write
            // without any error.
            if (exerciseActivity.programDataToSync != null) {
                AlmevikDatabase almevikDatabase = exerciseActivity.database;
                if (almevikDatabase != null) {
                    ProgramSyncDao programSyncDao = almevikDatabase.programSyncDao();
                    if (programSyncDao != null) {
                        ProgramDataToSync programDataToSync2 = ((ExerciseDiscardActivity) this.activity).programDataToSync;
                        Intrinsics.checkNotNull(programDataToSync2);
                        ((ProgramSyncDaoImpl) programSyncDao).insertProgramSync(programDataToSync2);
                    }
                }
            }
            // When online, the activity stays open and the server reply goes to a
            // FeedbackTypeObserver for the feedback view model. When offline, the screen finishes
            // at once and nothing is posted in this click.
            if (NetworkErrorHelper.isNetworkAvailable()) {
                FeedbackOptionsViewModel viewModel = ((ExerciseDiscardActivity) this.activity).getFeedBackVM();

                PostDiscardReasons spr = ((ExerciseDiscardActivity) this.activity).program;

                // A null view model from getFeedBackVM throws NullPointerException here, after the
                // local write but before any request is built.
                if (viewModel == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(spr, "discardReasons");
                FeedbackRequestProvider feedbackRequestProvider = FeedbackRequestProvider.INSTANCE;
                if (feedbackRequestProvider == null) throw null;
                Intrinsics.checkNotNullParameter(spr, "discardReasons");
                // The request body is the activity's program object, whose discardReasons list was
                // rebuilt at the start of this branch.
                ApiLoader.load(feedbackRequestProvider.getFeedbackRequests().postWorkoutDiscardReason(spr), GenericResponseModel.class, null, null).observeForever(new FeedbackTypeObserver<>(viewModel));

            } else {
                ((ExerciseDiscardActivity) this.activity).finish();
            }
            return;
        }
        ((ExerciseDiscardActivity) this.activity).finish();
    }

    /**
     * obj must be an ExerciseDiscardActivity for both kinds, because every click casts it.
     */
    public DiscardClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
