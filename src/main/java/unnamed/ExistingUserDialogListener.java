/*
 * Handles a click on either dialog button. It dismisses whatever dialog the shared Ref holds,
 * then, for kind 0 only, replaces the create-account screen with the login screen. Both buttons
 * share the Ref, so the dialog can be stored there after the listeners are built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;

import kotlin.jvm.internal.Ref;

/**
 * The two buttons of CreateAccountActivity's "this e-mail already has an account" dialog (a 409
 * from the e-mail check): kind 0 (ok) closes the dialog and switches to the login screen, kind 1
 * (cancel) only closes the dialog. The dialog is read from the Ref at click time.
 */
public final class ExistingUserDialogListener implements View.OnClickListener {
    public final int kind;
    public final CreateAccountActivity activity;
    public final Ref.ObjectRef<AlertDialog> dialogRef;

    public ExistingUserDialogListener(int kind, CreateAccountActivity activity, Ref.ObjectRef<AlertDialog> dialogRef) {
        this.kind = kind;
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = dialogRef.element;
        // The Ref may still be empty if a click arrives before the dialog was stored; the dismiss
        // is then skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Any kind other than 0 acts as cancel. Finishing after startActivity takes the
        // create-account screen off the back stack, so Back from login does not return to it.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
