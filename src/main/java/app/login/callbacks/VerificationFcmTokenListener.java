/*
 * After verification, receives the push token fetch result, writes the token into the request and
 * saves it. On status ordinal 0 it dismisses the loader and navigates home. A failed fetch, or a
 * save ending in ordinal 1, hides the loader and shows the network error popup with a retry action
 * that resends the verification request.
 */
package app.login.callbacks;

import android.util.Log;

import app.base.ui.BaseActivity;
import app.data.request.UpdateFCMTokenRequest;
import app.member.repo.FcmTokenRepository;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;
import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.lifecycle.Observer;

/**
 * FCM listener for verification
 */
public final class VerificationFcmTokenListener implements OnCompleteListener<String> {
    public final VerificationCodeActivity activity;
    public final UpdateFCMTokenRequest userStore;

    public VerificationFcmTokenListener(VerificationCodeActivity activity, UpdateFCMTokenRequest userStore) {
        this.activity = activity;
        this.userStore = userStore;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed token fetch is logged, the loader is dismissed and a network error is shown.
        if (!task.isSuccessful()) {
            Log.w("PushNotification", "Fetching FCM registration token failed", task.getException());
            this.activity.dismissLoader();
            // The retry action holds this listener so it can reach the activity when invoked.
            NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, new VerificationRetryAction(this), 2);
            return;
        }
        this.userStore.setFcmToken((String) task.getResult());
        // observeForever is not bound to the activity's lifecycle, so updates arrive even after
        // the screen stops. Status ordinals other than 0 and 1 are ignored.
        FcmTokenRepository.INSTANCE.saveFcmToken(this.userStore).observeForever(new Observer() {
            @Override
            public void onChanged(Object resource) {
                int ordinal = ((Resource) resource).status.ordinal();
                if (ordinal == 0) {
                    VerificationFcmTokenListener.this.activity.dismissLoader();
                    VerificationFcmTokenListener.this.activity.navigateToHome(false, false, null);
                } else if (ordinal == 1) {
                    VerificationFcmTokenListener.this.activity.dismissLoader();
                    NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, new VerificationRetryAction(VerificationFcmTokenListener.this), 2);
                }
            }
        });
    }
}
