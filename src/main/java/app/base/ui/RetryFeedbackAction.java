/*
 * Retry callback from the network-error dialog that resubmits the feedback with the activity's
 * current program, workout schedule and selected rating ids.
 */
package app.base.ui;

import app.viewmodel.FeedbackOptionsViewModel;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryFeedbackAction extends Lambda implements Function0 {
   public final FeedbackResultObserver resultObserver;

   @Override
   public Object invoke() {
      FeedbackOptionsViewModel viewModel = this.resultObserver.activity.getFeedbackViewModel();
      FeedbackAndRatingActivity activity = this.resultObserver.activity;
      // Values are read when the retry runs, so a selection changed after the failure is what gets
      // sent again.
      viewModel.submitFeedback(activity.programId, activity.workoutScheduleId, activity.selectedRatingId);
      return Unit.INSTANCE;
   }

   public RetryFeedbackAction(FeedbackResultObserver resultObserver) {
      super(0);
      this.resultObserver = resultObserver;
   }
}
