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

import k0.l.j;
import k0.r.d0;
import k0.r.e0;
import k0.r.n0_2;

/**
 * Login screen state: form credentials, email error text, and result holders for token sync,
 * registration and push-token saving.
 */
public final class LoginViewModel extends n0_2 {

    public d0<Resource<LoginResponse>> tokenSyncResult = new d0<>();
    public d0<Resource<LoginResponse>> registrationResult = new d0<>();
    public d0<Resource<GenericResponseModel>> loginEvent = new d0<>();
    public CreateAccountFormData credentials = new CreateAccountFormData(null, null, 3);
    public j<String> emailError = new j<>();

    /**
     * An empty stored token skips registration and goes straight to fetching a new one, starting
     * at attempt 0.
     */
    public final void syncPushToken() {
        String fcmToken = SessionManager2.instance.getFcmToken();
        if (TextUtils.isEmpty(fcmToken)) {
            fetchFcmToken(0);
        } else {
            FcmTokenRepository.INSTANCE.registerFcmToken().g(new e0() {
                @Override
                public void onChanged(Object obj) {
                    Resource resource = (Resource) obj;
                    // Status ordinal 0 or 1 starts a fresh fetch at attempt 0; any other ordinal
                    // leaves things as they are.
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0 || ordinal == 1) {
                        LoginViewModel.this.fetchFcmToken(0);
                    }
                }
            });
        }
    }

    /**
     * Valid only when the email has more than five characters, atIndex is above 0, and dotIndex
     * lies after atIndex and below length minus 1. For a length of 7, dotIndex may be 5 at most.
     */
    public final boolean validateEmail() {
        String email = this.credentials.email;
        boolean valid = false;
        boolean formatValid = email.length() > 5;
        if (formatValid) {
            int atIndex = q0.y.g.j(email, "@", 0, false, 6);
            int dotIndex = q0.y.g.m(email, ".", 0, false, 6);
            if (atIndex <= 0 || dotIndex <= atIndex || dotIndex >= email.length() - 1) {
                formatValid = false;
            }
            if (formatValid) {
                // Clears any earlier error once the address passes.
                this.emailError.g(null);
                valid = true;
            } else {
                this.emailError.g("  Please enter valid Email ID.");
            }
        } else {
            this.emailError.g("  Please enter valid Email ID.");
        }
        return valid;
    }

    /**
     * Each call builds a new request carrying the current auth user id, and TokenCompleteListener
     * fills in the token.
     */
    public final void fetchFcmToken(int attempt) {
        UpdateFCMTokenRequest updateFCMTokenRequest = new UpdateFCMTokenRequest(null, 0L, 3);
        updateFCMTokenRequest.userId = SessionManager2.instance.getAuthUserId();
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            try {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                q0.s.c.j.d(messaging, "FirebaseMessaging.getInstance()");
                messaging.getToken().addOnCompleteListener(new TokenCompleteListener(this, updateFCMTokenRequest));
            } catch (RuntimeException e) {
                // Retry a limited number of times
                if (attempt < 4) {
                    // Counting from 0, attempts 0 to 4 allow five tries in total; a failure at
                    // attempt 4 ends silently.
                    fetchFcmToken(attempt + 1);
                }
            }
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            q0.s.c.j.d(messaging, "FirebaseMessaging.getInstance()");
            messaging.getToken().addOnCompleteListener(new TokenCompleteListener(this, updateFCMTokenRequest));
        }
    }
}
