/*
 * Resets the email registration screen when its dialog button is clicked. The cached email and
 * password inputs are emptied and the dialog held in the shared reference is dismissed. The loader
 * is then hidden and the session is logged out through the session manager's singleton.
 */
package app.login.callbacks;

import android.text.Editable;
import android.view.View;

import app.binding.ViewIds;
import app.session.SessionManager2;
import com.almevik.trainnr.member.view.loginregistration.RegisterEmailActivity;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Clears the email and password fields, dismisses the dialog and logs out
 */
public final class ClearFieldsClickListener2 implements View.OnClickListener {
    public final RegisterEmailActivity activity;
    /**
     * This is read at click time rather than at construction, so the dialog can be stored into it
     * after this listener is created. A null element skips the dismiss.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;

    public ClearFieldsClickListener2(RegisterEmailActivity activity, kotlin.jvm.internal.Ref.ObjectRef dialogRef) {
        this.activity = activity;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText email_edt = (TextInputEditText) activity.findCachedView(ViewIds.email_edt);
        Editable text = email_edt.getText();
        if (text != null) {
            text.clear();
        }
        TextInputEditText password_edt = (TextInputEditText) activity.findCachedView(ViewIds.password_edt);
        Editable text2 = password_edt.getText();
        if (text2 != null) {
            text2.clear();
        }
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.dismissLoader();
        SessionManager2.logout$default(SessionManager2.instance, true, null, 2);
    }
}
