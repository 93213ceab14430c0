/*
 * Handles the login screen's button. With neither the email nor the social flag set, it sends the
 * typed email and password through RegisterRepository and observes the result: an error shows the
 * server message, and a success stores the token, the user id and the normal-login flag, then has
 * the activity recheck the session. With either flag set, it passes the stored social data to
 * loginWithSocialData.
 */
package app.login.callbacks;

import android.view.View;

import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.data.request.GoogleLoginData;
import app.data.request.LoginRequest;
import app.member.repo.RegisterRepository;
import app.session.SessionManager2;
import app.webservice.Resource;

final public class LoginClickListener implements View.OnClickListener {
    public final GoogleLoginData socialInfo;
    public final FacebookLoginData userInfo;

    @Override
    final public void onClick(View view) {
        // The loader is hidden before either path starts.
        this.activity.dismissLoader();
        // Both flags false means typed credentials; either flag true means the social data is
        // used.
        if (!this.useEmail && !this.useSocial) {
            // mask 4: the third constructor argument takes its default value
            RegisterRepository.INSTANCE.register(new LoginRequest(String.valueOf(((TextInputEditText)LoginClickListener.this.activity.getCachedView(ViewIds.email_edt)).getText()),
                    String.valueOf(((TextInputEditText)LoginClickListener.this.activity.getCachedView(ViewIds.password_edt)).getText()),
                    null, 4)).observe(this.activity, (Observer) new Observer() {

                // The raw observer gets an Object; loading states match no case and are ignored.
                final public void onChanged(Object data) {
                    final Resource res = (Resource)data;
                    switch (res.status) {
                        case ERROR:
                            LoginClickListener.this.activity.dismissLoader();
                            LoginClickListener.this.activity.showMessageDialog(res.message, null, null);
                            break;
                        case SUCCESS:
                            LoginClickListener.this.activity.dismissLoader();
                            // The role is added now: the session takes this answer's token and user
                            // id (the sign-in that asked for the role stored no token).
                            LoginResponse response = (LoginResponse) res.data;
                            SessionManager2.instance.setAuthTokens(response == null || response.authToken == null ? "" : response.authToken);
                            // A success without data throws here, after an empty token has already
                            // been stored.
                            SessionManager2.instance.setAuthUserId(response.userId);
                            SessionManager2.instance.setNormalLogin(true);
                            // The session fields are written first, so the recheck sees the new
                            // token and user id.
                            LoginClickListener.this.activity.checkSessionState(false, false, null);
                            break;

                    }
                }

            });
        } else {
            LoginActivity loginActivity = this.activity;
            boolean email = this.useEmail;
            boolean social = this.useSocial;
            FacebookLoginData facebookData = this.userInfo;
            // Passes the same flags and data the listener was built with.
            LoginActivity.loginWithSocialData(loginActivity, email, social, facebookData, this.socialInfo);
        }

    }

    /**
     * The email and social arguments become useEmail and useSocial.
     */
    public LoginClickListener(LoginActivity activity, boolean email, boolean social, FacebookLoginData userInfo, GoogleLoginData socialInfo) {
        this.activity = activity;
        this.useEmail = email;
        this.useSocial = social;
        this.userInfo = userInfo;
        this.socialInfo = socialInfo;
    }

    public final LoginActivity activity;
    public final boolean useEmail;

    public final boolean useSocial;
}
