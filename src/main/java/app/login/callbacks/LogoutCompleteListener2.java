/*
 * Shows a long toast on the login screen once a sign-out task finishes, whatever its outcome,
 * since the task result is never checked.
 */
package app.login.callbacks;

import android.widget.Toast;

import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Sign-out completion listener
 */
public final class LogoutCompleteListener2<TResult> implements OnCompleteListener<Void> {
    public final LoginActivity activity;

    public LogoutCompleteListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> it) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, "Successfully logged out", 1).show();
    }
}
