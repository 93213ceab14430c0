/*
 * Click handler for the email registration screen. It always hides the loader and resubmits the
 * Facebook login with the stored profile only when the flag given at construction is set.
 */
package app.login.callbacks;

import android.view.View;

import app.data.request.FacebookLoginData;
import com.almevik.trainnr.member.view.loginregistration.RegisterEmailActivity;

/**
 * Dismisses the loader and resubmits the Facebook login when enabled
 */
public final class RegisterEmailClickListener implements View.OnClickListener {
    public final RegisterEmailActivity activity;
    public final boolean autoSubmit;
    public final FacebookLoginData userProfile;

    public RegisterEmailClickListener(RegisterEmailActivity activity, boolean autoSubmit, FacebookLoginData userProfile) {
        this.activity = activity;
        this.autoSubmit = autoSubmit;
        this.userProfile = userProfile;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dismissLoader();
        if (this.autoSubmit) {
            // autoSubmit is known to be true inside this branch, so the value passed on is always
            // true.
            RegisterEmailActivity.submitFacebookLogin(this.activity, this.autoSubmit, this.userProfile);
        }
    }
}
