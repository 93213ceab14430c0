/*
 * Click handler that does nothing but dismiss the AlertDialog it was built with; the clicked view
 * is ignored.
 */
package app.base.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListenerB implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissListenerB(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
