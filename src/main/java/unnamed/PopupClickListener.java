/*
 * One listener class serves both popup buttons, so the type of target depends on kind and each
 * branch casts it to what that button needs.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.almevik.trainnr.member.view.loginregistration.RegisterEmailActivity;

import kotlin.jvm.internal.Ref;

/**
 * The two buttons of RegisterEmailActivity's "add the Member role" popup: kind 0 (ok) submits the
 * Facebook login again with the screen's Facebook data, kind 1 (cancel) closes the popup held in
 * the Ref.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PopupClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 needs a RegisterEmailActivity and any other kind a Ref.ObjectRef holding an
        // AlertDialog; a mismatched target fails with ClassCastException at the click. The loader
        // is dismissed before the login is submitted again.
        if (kind == 0) {
            RegisterEmailActivity activity = (RegisterEmailActivity) target;
            activity.dismissLoader();
            RegisterEmailActivity.submitFacebookLogin(activity, true, activity.getFacebookData());
        } else {
            // The popup is read from the Ref at click time and skipped while the Ref is still
            // null.
            AlertDialog dialog = (AlertDialog) ((Ref.ObjectRef) target).element;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
