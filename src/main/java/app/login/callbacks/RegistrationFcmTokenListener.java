/*
 * After registration, receives the push token fetch result, writes the token into the request and
 * saves it through the token repository, then sends the user home. Navigation happens when the
 * fetch fails and when the save ends in status ordinal 0 or 1. A token problem therefore does not
 * keep the user on this screen; other save statuses wait for a later update.
 */
package app.login.callbacks;

import android.util.Log;

import app.base.ui.BaseActivity;
import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.webservice.Resource;
import com.almevik.trainnr.member.view.loginregistration.RegistrationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Observer;

/**
 * FCM token completion listener
 */
public final class RegistrationFcmTokenListener<TResult> implements OnCompleteListener<String> {
    public final RegistrationActivity activity;
    /**
     * The request object is changed in place: its token is set just before it is saved.
     */
    public final UpdateFCMTokenRequest userStore;

    public RegistrationFcmTokenListener(RegistrationActivity activity, UpdateFCMTokenRequest userStore) {
        this.activity = activity;
        this.userStore = userStore;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed token fetch is logged; no save happens and the screen still navigates home.
        if (!task.isSuccessful()) {
            Log.w("PushNotification", "Fetching FCM registration token failed", task.getException());
            this.activity.navigateToHome(false, false, null);
            return;
        }
        this.userStore.setFcmToken((String) task.getResult());
        // Observing with the activity as lifecycle owner stops updates once the activity is
        // destroyed.
        FcmTokenRepository.INSTANCE.saveFcmToken(this.userStore).observe(this.activity, new Observer() {
            @Override
            public void onChanged(Object resource) {
                int ordinal = ((Resource) resource).status.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        RegistrationFcmTokenListener.this.activity.navigateToHome(false, false, null);
                    }
                } else {
                    RegistrationFcmTokenListener.this.activity.navigateToHome(false, false, null);
                }
            }
        });
    }
}
