/*
 * Shows the outcome of submitting feedback in a FeedbackAndRatingActivity. Status ordinal 0 closes
 * the loader and shows a success dialog, 1 closes it and reports an error, and 2 shows the loader.
 * Both dialogs hand FeedbackRatingAction a different first argument (0 or 1) so it can act on each
 * result.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.sync.NetworkErrorHelper;
import app.webservice.Resource;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;

import unnamed.FeedbackRatingAction;

public final class FeedbackErrorObserver<T> implements Observer<T> {
   public final FeedbackAndRatingActivity activity;

   @Override
   public void onChanged(Object t) {
      Resource resource = (Resource) t;
      int ordinal = resource.status.ordinal();
      // Statuses other than 0, 1 or 2 leave the screen untouched.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               this.activity.showLoader(null);
            }
         } else {
            this.activity.dismissLoader();
            // Codes of 500 and above get the generic network-error dialog; lower codes show the
            // server's own message.
            if (resource.code >= 500) {
               NetworkErrorHelper.instance.showNetworkError(false, null, new FeedbackRatingAction(1, this));
            } else {
               this.activity.showError(resource.message, null, null);
            }
         }
      } else {
         this.activity.dismissLoader();
         FeedbackAndRatingActivity activity = this.activity;
         String message = resource.message;
         String title = activity.getString(R.string.feedback_successfull);
         // The server message is the body and the localized success text is the title.
         activity.showMessageDialog(message, title, new FeedbackRatingAction(0, this));
      }

   }

   public FeedbackErrorObserver(FeedbackAndRatingActivity activity) {
      this.activity = activity;
   }
}
