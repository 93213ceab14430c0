/*
 * Shows a long "Successfully logged out" toast once the Google sign-out task completes; the task's
 * result is not inspected, so the toast also appears when the task failed.
 */
package app.login.callbacks;

import android.widget.Toast;

import com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutCompleteListener<TResult> implements OnCompleteListener<Void> {


    public final CreateAccountActivity activity;

    @Override
    final public void onComplete(Task<Void> it) {
        // Throws if the task passed in is null.
        Intrinsics.checkNotNullParameter(it, "it");
        Toast.makeText(this.activity, (CharSequence) "Successfully logged out", Toast.LENGTH_LONG).show();
    }

    public LogoutCompleteListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

}
