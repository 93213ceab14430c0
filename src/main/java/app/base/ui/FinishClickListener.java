/*
 * Click listener that closes the FeedbackAndRatingActivity it was built with.
 */
package app.base.ui;

import android.view.View;

import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

public final class FinishClickListener implements View.OnClickListener {
   public final FeedbackAndRatingActivity activity;

   @Override
   public final void onClick(View view) {
      // Any view using this listener closes the screen, whichever view is clicked.
      this.activity.finish();
   }

   public FinishClickListener(FeedbackAndRatingActivity activity) {
      this.activity = activity;
   }
}
