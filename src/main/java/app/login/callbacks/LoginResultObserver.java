/*
 * Handles a login response for the login screen. On status ordinal 0 it stores the auth token,
 * user id and logged-in flags in the session singleton. It then either opens the create-account
 * popup or asks the view model to refresh the token, and tags analytics with the user id. On
 * ordinal 1, a 404 code sends the user to the email registration screen with the Facebook data,
 * and any other code shows the generic network error. Other ordinals are ignored.
 */
package app.login.callbacks;

import android.content.Intent;

import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.session.SessionManager2;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.almevik.trainnr.member.view.loginregistration.RegisterEmailActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.Observer;

/**
 * Observer for login API response
 */
public final class LoginResultObserver implements Observer<Object> {
    public final LoginActivity activity;
    /**
     * Passed unchanged to the registration screen under the "FaceBookData" extra when the server
     * answers 404.
     */
    public final FacebookLoginData facebookData;

    public LoginResultObserver(LoginActivity activity, FacebookLoginData facebookData) {
        this.activity = activity;
        this.facebookData = facebookData;
    }

    @Override
    public void onChanged(Object o) {
        Resource it = (Resource) o;
        Boolean newRolePrompt;
        String token;
        int ordinal = it.status.ordinal();
        if (ordinal == 0) {
            SessionManager2 sessionManager2 = SessionManager2.instance;
            String authToken = "";
            LoginResponse loginResponse = (LoginResponse) it.data;
            // A missing response or token stores an empty string rather than null.
            if (loginResponse != null && (token = loginResponse.authToken) != null) {
                authToken = token;
            }
            sessionManager2.setAuthTokens(authToken);
            SessionManager2.instance.setAuthUserId(((LoginResponse) it.data).userId);
            SessionManager2.instance.setLoggedIn(true);
            SessionManager2.instance.setNormalLogin(false);
            LoginResponse response = (LoginResponse) it.data;
            if (response != null) {
                newRolePrompt = response.newRolePrompt;
            } else {
                newRolePrompt = null;
            }
            if (newRolePrompt.booleanValue()) {
                LoginActivity.showCreateAccountPopup(this.activity, false, false, null, null);
            } else {
                this.activity.mViewModel.refreshToken();
            }
            FirebaseAnalytics analytics = this.activity.analytics;
            // A user id of -1 is reported as "guest_user"; any other id, e.g. 42, is sent as "42".
            analytics.setUserId(((LoginResponse) it.data).userId == -1 ? "guest_user" : String.valueOf(((LoginResponse) it.data).userId));
        } else if (ordinal == 1) {
            if (it.code == 404) {
                Intent intent = new Intent(this.activity, RegisterEmailActivity.class);
                intent.putExtra("FaceBookData", this.facebookData);
                this.activity.startActivity(intent);
                // Returning here skips the network error shown below.
                return;
            }
            NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, null, 6);
        }
    }
}
