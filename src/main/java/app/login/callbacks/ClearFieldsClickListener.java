/*
 * On click, empties the email and password fields of the login screen, dismisses the dialog held
 * in the shared reference if one has been set, hides the loader and logs the session out.
 */
package app.login.callbacks;

import android.text.Editable;
import android.view.View;

import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AlertDialog;

import app.binding.ViewIds;
import app.session.SessionManager2;

import kotlin.jvm.internal.Ref;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * A mutable holder, so the dialog can be stored after this listener is built; it is read only
     * at click time.
     */
    public final Ref.ObjectRef dialogRef;

    @Override
    final public void onClick(View it) {
        Editable email = ((TextInputEditText) activity.getCachedView(ViewIds.email_edt)).getText();
        // getText may return null, so each field is cleared only when it has an Editable.
        if (email != null) email.clear();

        Editable password = ((TextInputEditText) activity.getCachedView(ViewIds.password_edt)).getText();
        if (password != null) password.clear();

        AlertDialog dialog = (AlertDialog)this.dialogRef.element;
        if (dialog != null) dialog.dismiss();

        this.activity.dismissLoader();
        // Mask 2 leaves the second logout argument at its default; the null passed in that slot is
        // ignored.
        SessionManager2.logout$default(SessionManager2.instance, true, null, 2);
    }

    public ClearFieldsClickListener(LoginActivity activity, Ref.ObjectRef dialogRef) {
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

}
