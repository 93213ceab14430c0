/*
 * Gets the device's Firebase messaging token and hands it, with the session's user id, to an
 * FcmTokenCompleteListener. refreshToken decides the order of calls: if the session holds no token
 * it goes straight to uploadToken(0), otherwise it first registers through FcmTokenRepository and
 * starts the upload once that request settles. uploadToken retries itself only when requesting the
 * token throws while the network is available.
 */
package app.viewmodel;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.session.SessionManager2;
import app.model.GenericResponseModel;
import app.data.request.LoginFormData;
import app.data.request.UpdateFCMTokenRequest;
import app.course.model.LoginResponse;
import app.member.repo.FcmTokenRepository;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;
import app.webservice.Status;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class FcmTokenViewModel extends ViewModel {

    public MutableLiveData<Resource<LoginResponse>> tokenResource = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponseModel>> paymentDetailsResource;

    public LoginFormData paymentConfig;
    public androidx.databinding.ObservableField<String> tokenEvent;
    public androidx.databinding.ObservableField<String> errorEvent;

    public FcmTokenViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        paymentDetailsResource = new MutableLiveData<>();
        paymentConfig = new LoginFormData(null, null, null, 7);
        tokenEvent = new androidx.databinding.ObservableField<>();
        errorEvent = new androidx.databinding.ObservableField<>();
    }

    public final void refreshToken() {
        if (TextUtils.isEmpty(SessionManager2.INSTANCE.getFcmToken())) {
            uploadToken(0);
        } else {
            FcmTokenRepository.INSTANCE.registerFcmToken().observeForever(new Observer() {
                @Override
                public void onChanged(Object o) {
                    Status status = ((Resource) o).status;
                    // Status.FAILURE is the same constant as ERROR, so an ERROR resource also
                    // starts the upload; LOADING emissions are skipped, which makes the upload
                    // wait until registration has settled either way.
                    if (status == Status.SUCCESS || status == Status.FAILURE) {
                        uploadToken(0);
                    }
                }
            });
        }
    }

    public final void uploadToken(int retryCount) {
        // A new request is built on every call, including each retry, and the user id is read from
        // the session again each time.
        UpdateFCMTokenRequest request = new UpdateFCMTokenRequest(null, 0L, 3);
        request.userId = SessionManager2.getUserId();
        if (NetworkErrorHelper.isNetworkAvailable()) {
            // Retries up to four more times when requesting the token throws
            try {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                        new FcmTokenCompleteListener(this, request));
            } catch (Exception ex) {
                // Traced from uploadToken(0), repeated throws lead to calls with 1, 2, 3 and 4; at
                // 4 the check fails and the exception is dropped, giving five attempts at most.
                if (retryCount < 4) {
                    uploadToken(retryCount + 1);
                }
            }
        } else {
            // Without a network the token is still requested, but outside the try, so an exception
            // here leaves this method instead of starting a retry.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                    new FcmTokenCompleteListener(this, request));
        }
    }
}
