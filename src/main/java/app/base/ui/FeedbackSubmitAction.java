/*
 * Runs after the feedback-success dialog: it opens the program rating popup with the current
 * rating when the activity asks for a program rating, and otherwise finishes the activity.
 */
package app.base.ui;

import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackSubmitAction extends Lambda implements Function0 {
   public final FeedbackResultObserver resultObserver;

   @Override
   public Object invoke() {
      FeedbackAndRatingActivity activity = this.resultObserver.activity;
      if (activity.rateProgram) {
         // RatingChangeAction receives the chosen rating from the popup, stores it and submits it.
         activity.showRatingPopup(activity.programRating, new RatingChangeAction(this), this.resultObserver.activity);
      } else {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public FeedbackSubmitAction(FeedbackResultObserver resultObserver) {
      super(0);
      this.resultObserver = resultObserver;
   }
}
