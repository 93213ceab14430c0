/*
 * Dismisses whatever dialog the shared reference holds at click time; does nothing while the
 * reference is still empty.
 */
package app.login.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

public final class DialogDismissListener implements View.OnClickListener {

    public final Ref.ObjectRef dialogRef;

    @Override
    public final void onClick(View it) {
        AlertDialog dialog = (AlertDialog)this.dialogRef.element;
        if (dialog != null) dialog.dismiss();
    }

    public DialogDismissListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }
}
