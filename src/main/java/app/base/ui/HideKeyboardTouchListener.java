/*
 * Touch listener that hides the soft keyboard for two windows, the activity's content view and the
 * focused view of an optional dialog. Any failure is ignored, and the touch is never consumed.
 */
package app.base.ui;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardTouchListener implements View.OnTouchListener {
   public final BaseActivity activity;
   public final AlertDialog dialog;

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      BaseActivity activity = this.activity;
      Dialog dialog = this.dialog;
      IBinder focusToken = null;
      try {
         View content = activity.findViewById(android.R.id.content);
         IBinder windowToken = content.getWindowToken();
         // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the result is checked with
         // instanceof, so an unexpected service type becomes null and both steps are skipped.
         Object systemService = activity.getSystemService("input_method");
         InputMethodManager inputMethodManager = (InputMethodManager) (!(systemService instanceof InputMethodManager) ? null : systemService);
         if (inputMethodManager != null) {
            // The first call hides the keyboard of the activity window that holds the content
            // view.
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
         }

         if (inputMethodManager != null) {
            if (dialog != null) {
               View currentFocus = dialog.getCurrentFocus();
               if (currentFocus != null) {
                  focusToken = currentFocus.getWindowToken();
               }
            }

            // With no dialog or no focused view in it, focusToken stays null and this second call
            // is made with a null token.
            inputMethodManager.hideSoftInputFromWindow(focusToken, 0);
         }
      } catch (Exception e) {
         // hiding the keyboard is best effort
      }

      // Returning false lets the touched view go on handling the event as usual.
      return false;
   }

   public HideKeyboardTouchListener(BaseActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
