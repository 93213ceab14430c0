/*
 * Dismisses the AlertDialog it holds when the attached view is clicked.
 */
package help;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
  public final AlertDialog dialog;

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }

  public DialogDismissListener(AlertDialog dialog) {
    this.dialog = dialog;
  }
}
