/*
 * Handles the result of fetching the push registration token. On failure it logs a warning with
 * the exception and stops. On success it fills the shared request with the current session's user
 * id and the token, then hands it to the repository to save.
 */
package app.startup;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.session.SessionManager2;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenListener implements OnCompleteListener<String> {
    /**
     * Mutated in place on each completion, so the caller's request object ends up holding the
     * latest user id and token.
     */
    public final UpdateFCMTokenRequest $user;

    public PushTokenListener(UpdateFCMTokenRequest updateFCMTokenRequest) {
        this.$user = updateFCMTokenRequest;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed fetch saves nothing and does not retry.
        if (!task.isSuccessful()) {
            Log.w("PushNotification", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String str = task.getResult();
        // The user id is read when the token arrives, not when the listener was created, so a
        // sign-in in between is picked up.
        this.$user.userId = SessionManager2.instance.getUserId();
        UpdateFCMTokenRequest updateFCMTokenRequest = this.$user;
        Intrinsics.checkNotNullExpressionValue(str, "token");
        updateFCMTokenRequest.setFcmToken(str);
        FcmTokenRepository.INSTANCE.saveFcmToken(this.$user);
    }
}
