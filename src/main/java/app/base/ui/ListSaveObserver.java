/*
 * Saves the feedback reasons from an exercise-report result into the local database. Only a result
 * with status ordinal 0 and non-null data is saved. The reasons are inserted through the Room
 * insertion adapter inside one transaction, so they are stored together or not at all.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.course.model.ExerciseReportResponse;
import app.course.model.FeedbackReason;
import app.data.dao.FeedbackReasonDaoImpl;
import app.data.dao.ReasonDao;
import app.webservice.Resource;
import com.almevik.trainnr.member.db.AlmevikDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ListSaveObserver<T> implements Observer {
   public final BaseActivity activity;

   @Override
   public void onChanged(Object t) {
      Resource resource = (Resource) t;
      // Other statuses, and results without data, are ignored; so is a missing database or DAO.
      if (resource.status.ordinal() == 0 && resource.data != null) {
         AlmevikDatabase database = this.activity.database;
         if (database != null) {
            ReasonDao reasonDao = database.reasonDao();
            if (reasonDao != null) {
               Object data = resource.data;
               List<FeedbackReason> reasons = ((ExerciseReportResponse) data).reasons;
               // A null reason list becomes empty, so the transaction still runs and inserts
               // nothing.
               if (reasons == null) {
                  reasons = new ArrayList<>();
               }

               // stores the reasons in a single transaction
               FeedbackReasonDaoImpl daoImpl = (FeedbackReasonDaoImpl) reasonDao;
               // Room throws here if the call is made inside a suspending (coroutine) transaction,
               // since mixing the two is not allowed.
               daoImpl.db.assertNotSuspendingTransaction();
               daoImpl.db.beginTransaction();
               try {
                  daoImpl.insertionAdapter.insert(reasons);
                  daoImpl.db.setTransactionSuccessful();
               } finally {
                  // endTransaction in finally commits only if setTransactionSuccessful was
                  // reached, otherwise it rolls the insert back.
                  daoImpl.db.endTransaction();
               }
            }
         }
      }

   }

   public ListSaveObserver(BaseActivity activity) {
      this.activity = activity;
   }
}
