package app.viewmodel;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.client.mobile.core.local.session.SessionManager;
import app.model.GenericResponseModel;
import app.data.request.LoginFormData;
import app.data.request.UpdateFCMTokenRequest;
import app.course.model.LoginResponse;
import app.member.repo.FcmTokenRepository;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;
import app.webservice.Status;

import k0.r.d0;
import k0.r.e0;
import k0.r.n0_2;

/**
 * Fetches the FCM token and saves it with the session user id; each save result is handed to
 * paymentDetailsResource.
 */
public final class FcmTokenViewModel extends n0_2 {

    public d0<Resource<LoginResponse>> tokenResource = new d0<>();
    public d0<Resource<GenericResponseModel>> paymentDetailsResource;

    public LoginFormData paymentConfig;
    public k0.l.j<String> tokenEvent;
    public k0.l.j<String> errorEvent;

    public FcmTokenViewModel() {
        new d0<>();
        new d0<>();
        paymentDetailsResource = new d0<>();
        paymentConfig = new LoginFormData(null, null, null, 7);
        tokenEvent = new k0.l.j<>();
        errorEvent = new k0.l.j<>();
    }

    public final void refreshToken() {
        // With no stored token the upload starts at once; otherwise it waits for registerFcmToken
        // to finish.
        if (TextUtils.isEmpty(SessionManager.getFcmToken())) {
            uploadToken(0);
        } else {
            FcmTokenRepository.registerFcmToken().g(new e0() {
                @Override
                public void onChanged(Object o) {
                    Status status = ((Resource) o).status;
                    // Either outcome leads to an upload; LOADING values do nothing.
                    if (status == Status.SUCCESS || status == Status.FAILURE) {
                        uploadToken(0);
                    }
                }
            });
        }
    }

    /**
     * retryCount starts at 0 and a value of 4 stops the retries, so at most five token requests
     * are made.
     */
    public final void uploadToken(int retryCount) {
        UpdateFCMTokenRequest request = new UpdateFCMTokenRequest(null, 0L, 3);
        request.userId = SessionManager.getUserId();
        if (NetworkErrorHelper.isNetworkAvailable()) {
            // Retries up to four more times when requesting the token throws
            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                        new TokenCompleteListener(this, request));
            } catch (Exception ex) {
                if (retryCount < 4) {
                    uploadToken(retryCount + 1);
                }
            }
        } else {
            // Without a network the token is requested once, with no retry.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                    new TokenCompleteListener(this, request));
        }
    }
}
