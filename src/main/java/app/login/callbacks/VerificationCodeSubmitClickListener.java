/*
 * Click handler on the verification screen that retries the Facebook login after marking the
 * stored login data to allow adding a role. It observes the repository's result with the activity
 * as lifecycle owner. Loading shows the loader, and an error dismisses it and shows the server
 * message. Success stores the token and user id in the session singleton, then either shows the
 * create-account dialog or continues with checkLoginAndSend. When the activity holds no Facebook
 * data, the click only hides the loader.
 */
package app.login.callbacks;

import android.view.View;

import app.base.ui.BaseActivity;
import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.member.repo.LoginRepository;
import app.session.SessionManager2;
import app.webservice.Resource;
import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import androidx.lifecycle.Observer;

/**
 * Retries the Facebook login with role-add permission enabled
 */
public final class VerificationCodeSubmitClickListener implements View.OnClickListener {
    public final VerificationCodeActivity activity;

    public VerificationCodeSubmitClickListener(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissLoader();
        if (this.activity.facebookLoginData != null) {
            // The flag is set on the activity's own object, so later reads of that field also see
            // it enabled.
            this.activity.facebookLoginData.isRoleAddPermissionEnabled = true;
            final FacebookLoginData facebook = this.activity.facebookLoginData;
            final VerificationCodeActivity activity = this.activity;
            LoginRepository.INSTANCE.loginWithFacebook(facebook).observe(activity, new Observer() {
                @Override
                public void onChanged(Object o) {
                    String authToken;
                    Boolean newRolePrompt;
                    Resource resource = (Resource) o;
                    // 0: success, 1: error, 2: loading
                    int ordinal = resource.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                VerificationCodeSubmitClickListener.this.activity.showLoader(null);
                            }
                        } else {
                            VerificationCodeSubmitClickListener.this.activity.dismissLoader();
                            VerificationCodeSubmitClickListener.this.activity.showAlert(resource.message, null, null);
                        }
                    } else {
                        VerificationCodeSubmitClickListener.this.activity.dismissLoader();
                        LoginResponse loginResponse = (LoginResponse) resource.data;
                        // A null response or token becomes an empty string.
                        SessionManager2.instance.setAuthTokens(loginResponse == null || (authToken = loginResponse.authToken) == null ? "" : authToken);
                        SessionManager2.instance.setAuthUserId(((LoginResponse) resource.data).userId);
                        // Unlike the login screen's observer, this path leaves the normal-login
                        // flag untouched.
                        SessionManager2.instance.setLoggedIn(true);
                        LoginResponse response = (LoginResponse) resource.data;
                        if (response != null) {
                            newRolePrompt = response.newRolePrompt;
                        } else {
                            newRolePrompt = null;
                        }
                        // Both outcomes leave the loader dismissed, since it was hidden at the
                        // start of this branch.
                        if (newRolePrompt.booleanValue()) {
                            VerificationCodeSubmitClickListener.this.activity.showCreateAccountDialog();
                        } else {
                            VerificationCodeSubmitClickListener.this.activity.checkLoginAndSend();
                        }
                    }
                }
            });
        }
    }
}
