/*
 * Dialog button handler on the verification screen. It dismisses the activity's alert dialog if
 * one exists, hides the loader and logs out through the session singleton with the same arguments
 * the email registration clear handler uses.
 */
package app.login.callbacks;

import android.view.View;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import app.session.SessionManager2;

/**
 * Dialog button click that dismisses the dialog and logs out
 */
public final class VerificationDialogClickListener implements View.OnClickListener {
    public final VerificationCodeActivity activity;

    public VerificationDialogClickListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog dialog = this.activity.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.dismissLoader();
        SessionManager2.logout$default(SessionManager2.instance, true, null, 2);
    }
}
