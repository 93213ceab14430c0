/*
 * Receives a new program rating from the rating popup. It stores the value on the
 * FeedbackAndRatingActivity and its pending sync record, submits it to the server while the
 * feedback view model observes the result, and, when no network is available, saves the sync
 * record locally so the rating is not lost.
 */
package app.base.ui;

import app.data.dao.ProgramSyncDao;
import app.data.dao.ProgramSyncDaoImpl;
import app.member.repo.FeedbackRequestProvider;
import app.sync.NetworkErrorHelper;
import app.sync.model.ProgramDataToSync;
import app.viewmodel.FeedbackOptionsObserver;
import app.viewmodel.FeedbackOptionsViewModel;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatingChangeAction extends Lambda implements Function1 {
   public final FeedbackSubmitAction submitAction;

   @Override
   public Object invoke(Object value) {
      // The popup passes a boxed number, so any Number subtype is read as a float, for example 4
      // becomes 4.0f.
      float rating = ((Number) value).floatValue();
      FeedbackAndRatingActivity activity = this.submitAction.resultObserver.activity;
      // currentRating is set even when there is no pending sync record; the record only gets the
      // rating when it exists.
      activity.currentRating = rating;
      ProgramDataToSync programDataToSync = activity.programDataToSync;
      if (programDataToSync != null) {
         programDataToSync.programRating = rating;
      }

      FeedbackOptionsViewModel viewModel = this.submitAction.resultObserver.activity.getFeedbackViewModel();
      int programId = this.submitAction.resultObserver.activity.programId;
      // observeForever has no lifecycle owner, so the observer stays attached after the activity
      // closes and keeps forwarding results to the view model.
      FeedbackRequestProvider.INSTANCE.submitFeedback(programId, rating).observeForever(new FeedbackOptionsObserver<>(viewModel));
      // With no network the request is still made, and the record holding the new rating is also
      // written to the database for a later sync.
      if (!NetworkErrorHelper.instance.isNetworkAvailable()) {
         AlmevikDatabase database = this.submitAction.resultObserver.activity.database;
         if (database != null) {
            ProgramSyncDao programSyncDao = database.programSyncDao();
            if (programSyncDao != null) {
               ProgramDataToSync toSync = this.submitAction.resultObserver.activity.programDataToSync;
               ((ProgramSyncDaoImpl) programSyncDao).insertProgramSync(toSync);
            }
         }
      }

      return Unit.INSTANCE;
   }

   public RatingChangeAction(FeedbackSubmitAction submitAction) {
      super(1);
      this.submitAction = submitAction;
   }
}
