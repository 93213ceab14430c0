/*
 * Handles the result of submitting workout feedback. While the request runs it shows the loader. A
 * failure closes the loader and either offers a retry through RetryFeedbackAction (server codes
 * 500 and up) or shows the message. On success it clears the feedback type on the matching pending
 * workout schedule, saves the pending sync record again, and shows a success dialog whose action,
 * FeedbackSubmitAction, leads on to rating or closing the screen.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.sync.NetworkErrorHelper;
import app.sync.model.ProgramDataToSync;
import app.sync.model.WorkoutScheduleToSync;
import app.webservice.Resource;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import java.util.Iterator;

public final class FeedbackResultObserver<T> implements Observer<T> {
   public final FeedbackAndRatingActivity activity;

   @Override
   public void onChanged(Object t) {
      Resource resource = (Resource) t;
      int ordinal = resource.status.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               this.activity.showLoader(null);
            }
         } else {
            this.activity.dismissLoader();
            if (resource.code >= 500) {
               // The retry action calls submitFeedback again with the activity's current program,
               // schedule and rating ids.
               NetworkErrorHelper.instance.showNetworkError(false, null, new RetryFeedbackAction(this));
            } else {
               this.activity.showError(resource.message, null, null);
            }
         }
      } else {
         this.activity.dismissLoader();
         ProgramDataToSync programDataToSync = this.activity.programDataToSync;
         if (programDataToSync != null) {
            // No pending sync data or no schedule list skips the clearing step but still shows the
            // success dialog.
            Iterable schedules = programDataToSync.workoutSchedules;
            if (schedules != null) {
               // the only schedule of the current workout, or null if none or several match
               Iterator iterator = schedules.iterator();
               boolean found = false;
               Object match = null;
               // Keeps the first schedule whose id equals the activity's workoutScheduleId, then
               // stops with null if a second one matches. For example, with workoutScheduleId 5
               // the list 5, 7 yields the first entry, the list 5, 7, 5 yields null, and 7, 8
               // yields null.
               while (true) {
                  if (iterator.hasNext()) {
                     Object next = iterator.next();
                     Integer scheduleId = ((WorkoutScheduleToSync) next).workoutScheduleId;
                     int workoutScheduleId = this.activity.workoutScheduleId;
                     // A schedule with a null id never matches.
                     if (scheduleId == null || scheduleId.intValue() != workoutScheduleId) {
                        continue;
                     }

                     if (!found) {
                        found = true;
                        match = next;
                        continue;
                     }
                  } else if (found) {
                     break;
                  }
                  match = null;
                  break;
               }

               WorkoutScheduleToSync schedule = (WorkoutScheduleToSync) match;
               if (schedule != null) {
                  // Once feedback has been accepted, the schedule's feedback type is cleared so
                  // the saved sync record no longer holds it.
                  schedule.workoutFeedbackTypeId = null;
               }
            }
         }

         FeedbackAndRatingActivity activity = this.activity;
         // The sync record is written again after the change, so the database holds the cleared
         // feedback type.
         if (activity.programDataToSync != null) {
            AlmevikDatabase database = activity.database;
            if (database != null) {
               ProgramSyncDao programSyncDao = database.programSyncDao();
               if (programSyncDao != null) {
                  ProgramDataToSync toSync = this.activity.programDataToSync;
                  ((ProgramSyncDaoImpl) programSyncDao).insertProgramSync(toSync);
               }
            }
         }

         FeedbackAndRatingActivity activity1 = this.activity;
         String message = resource.message;
         String title = activity1.getString(R.string.feedback_successfull);
         // After the dialog, FeedbackSubmitAction either opens the rating popup or closes the
         // activity.
         activity1.showMessageDialog(message, title, new FeedbackSubmitAction(this));
      }

   }

   public FeedbackResultObserver(FeedbackAndRatingActivity activity) {
      this.activity = activity;
   }
}
