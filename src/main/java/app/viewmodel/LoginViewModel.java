/*
 * Holds the login form state and keeps the device's push token registered with the server. When
 * the session stores no token, syncPushToken fetches one straight away. Otherwise it asks the
 * repository to register the stored token, and fetches a fresh one when that result's status has
 * ordinal 0 or 1. fetchFcmToken asks Firebase Messaging for the token and hands it to
 * TokenCompleteListener, which saves it and reports on loginEvent. validateEmail checks the form's
 * email and sets emailError.
 */
package app.viewmodel;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import app.model.GenericResponseModel;
import app.data.request.CreateAccountFormData;
import app.data.request.UpdateFCMTokenRequest;
import app.course.model.LoginResponse;
import app.member.repo.FcmTokenRepository;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginViewModel extends ViewModel {

    public MutableLiveData<Resource<LoginResponse>> tokenSyncResult = new MutableLiveData<>();
    public MutableLiveData<Resource<LoginResponse>> registrationResult = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponseModel>> loginEvent = new MutableLiveData<>();
    public CreateAccountFormData credentials = new CreateAccountFormData(null, null, 3);
    public ObservableField<String> emailError = new ObservableField<>();

    /**
     * Must run on the main thread because of observeForever. The registration observer stays
     * attached, so each later emission with ordinal 0 or 1 starts another fetch.
     */
    public final void syncPushToken() {
        String fcmToken = SessionManager2.instance.getFcmToken();
        if (TextUtils.isEmpty(fcmToken)) {
            fetchFcmToken(0);
        } else {
            FcmTokenRepository.INSTANCE.registerFcmToken().observeForever(new Observer() {
                @Override
                public void onChanged(Object obj) {
                    Resource resource = (Resource) obj;
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0 || ordinal == 1) {
                        LoginViewModel.this.fetchFcmToken(0);
                    }
                }
            });
        }
    }

    public final boolean validateEmail() {
        String email = this.credentials.email;
        boolean valid = false;
        boolean formatValid = email.length() > 5;
        if (formatValid) {
            int atIndex = StringsKt.indexOf(email, "@", 0, false);
            int dotIndex = StringsKt.lastIndexOf(email, ".", StringsKt.getLastIndex(email), false);
            if (atIndex <= 0 || dotIndex <= atIndex || dotIndex >= email.length() - 1) {
                formatValid = false;
            }
            if (formatValid) {
                this.emailError.set(null);
                valid = true;
            } else {
                this.emailError.set("  Please enter valid Email ID.");
            }
        } else {
            this.emailError.set("  Please enter valid Email ID.");
        }
        return valid;
    }

    /**
     * attempt counts retries after a thrown RuntimeException. Starting from 0, the network branch
     * tries at most five times (attempts 0 to 4) and then gives up without reporting anything.
     */
    public final void fetchFcmToken(int attempt) {
        UpdateFCMTokenRequest updateFCMTokenRequest = new UpdateFCMTokenRequest(null, 0L, 3);
        // The user id is taken from the session now, before the token arrives, and travels in the
        // request to TokenCompleteListener.
        updateFCMTokenRequest.userId = SessionManager2.instance.getAuthUserId();
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            try {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
                messaging.getToken().addOnCompleteListener(new TokenCompleteListener(this, updateFCMTokenRequest));
            } catch (RuntimeException e) {
                // Retry a limited number of times
                if (attempt < 4) {
                    fetchFcmToken(attempt + 1);
                }
            }
        } else {
            // Without a network the token is still requested, but there is no catch here, so an
            // exception reaches the caller.
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            Intrinsics.checkNotNullExpressionValue(messaging, "FirebaseMessaging.getInstance()");
            messaging.getToken().addOnCompleteListener(new TokenCompleteListener(this, updateFCMTokenRequest));
        }
    }
}
