/*
 * Handles the result of sending discard feedback from the exercise discard screen. On success it
 * hides the loader and clears the discard reasons of the single matching workout schedule in the
 * activity's pending sync data. It then writes that sync data back through the program sync dao
 * and shows a success dialog. On error it hides the loader and shows either a network-error prompt
 * with a retry action, for codes of 500 or more, or the resource's error message. A loading status
 * shows the loader.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.sync.model.DiscardReasonSync;
import app.sync.model.ProgramDataToSync;
import app.sync.model.WorkoutScheduleToSync;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;

import java.util.Iterator;
import java.util.List;

import unnamed.DiscardFeedbackAction;

public final class DiscardFeedbackObserver<T> implements Observer<T> {
    public final ExerciseDiscardActivity activity;

    public DiscardFeedbackObserver(ExerciseDiscardActivity exerciseDiscardActivity) {
        this.activity = exerciseDiscardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        // Ordinal 0 is handled as success, 1 as error and 2 as loading; any other value is
        // ignored.
        if (ordinal == 0) {
            this.activity.dismissLoader();
            ProgramDataToSync programDataToSync = this.activity.programDataToSync;
            Object match = null;
            if (programDataToSync != null) {
                Iterable iterable = programDataToSync.workoutSchedules;
                if (iterable != null) {
                    // The only schedule with the current workout schedule id; none if zero or several match
                    Iterator it = iterable.iterator();
                    // z records that one match has been seen and candidate holds it; match is
                    // assigned only when the iterator runs out. Trace with schedule ids 4, 9, 4
                    // and current id 4: the first 4 sets z and candidate, 9 is skipped, and the
                    // second 4 breaks while z is true, so match stays null and no reasons are
                    // cleared.
                    boolean z = false;
                    Object candidate = null;
                    while (true) {
                        if (!it.hasNext()) {
                            if (z) {
                                match = candidate;
                            }
                            break;
                        }
                        Object next = it.next();
                        Integer num = ((WorkoutScheduleToSync) next).workoutScheduleId;
                        int currentScheduleId = this.activity.workoutScheduleId;
                        // Schedules with a null id are skipped and can never match.
                        if (num == null || num.intValue() != currentScheduleId) {
                            continue;
                        }
                        if (z) {
                            break;
                        }
                        z = true;
                        candidate = next;
                    }
                    WorkoutScheduleToSync workoutScheduleToSync = (WorkoutScheduleToSync) match;
                    if (workoutScheduleToSync != null) {
                        List<DiscardReasonSync> list = workoutScheduleToSync.discardReasons;
                        if (list != null) {
                            // The reasons list is cleared in place, so the sync object saved below
                            // already holds the emptied list.
                            list.clear();
                        }
                    }
                }
            }
            ExerciseDiscardActivity exerciseDiscardActivity2 = this.activity;
            // Saving needs the sync data, the database and the dao all present; if any is missing
            // the save is skipped but the success dialog still shows.
            if (exerciseDiscardActivity2.programDataToSync != null) {
                AlmevikDatabase almevikDatabase = exerciseDiscardActivity2.database;
                if (almevikDatabase != null) {
                    ProgramSyncDao programSyncDao = almevikDatabase.programSyncDao();
                    if (programSyncDao != null) {
                        ProgramDataToSync programDataToSync2 = this.activity.programDataToSync;
                        ((ProgramSyncDaoImpl) programSyncDao).insertProgramSync(programDataToSync2);
                    }
                }
            }
            ExerciseDiscardActivity exerciseDiscardActivity3 = this.activity;
            // The dialog's action is a DiscardFeedbackAction built with 0 and this observer, while
            // the network-error retry below builds one with 1.
            exerciseDiscardActivity3.showMessageDialog(resource.message, exerciseDiscardActivity3.getString(R.string.feedback_successfull), new DiscardFeedbackAction(0, this));
        } else if (ordinal == 1) {
            this.activity.dismissLoader();
            // Codes of 500 and above get the network-error prompt and return early; lower codes
            // fall through to showing the resource's own message.
            if (resource.code >= 500) {
                NetworkErrorHelper.instance.showNetworkError(false, null, new DiscardFeedbackAction(1, this));
                return;
            }
            BaseActivity exerciseDiscardActivity4 = this.activity;
            exerciseDiscardActivity4.showErrorMessage(resource.message, null, null);
        } else if (ordinal == 2) {
            this.activity.showLoader(null);
        }
    }
}
