/*
 * Routes the create-account submit. The two flags and the social data are fixed when the listener
 * is built, while isExistingMember is read from the activity at click time. Both screen-changing
 * branches read the email field, start the next activity and finish this one, so Back does not
 * return to the create-account form.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import app.binding.ViewIds;
import app.data.request.FacebookLoginData;
import app.data.request.GoogleLoginData;

import com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity;
import com.almevik.trainnr.member.view.loginregistration.ValidatePasswordActivity;
import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submit button listener on CreateAccount page.
 * If user info is already passed, calls signup with that, otherwise opens the password
 * validation screen for an existing member or the verification code screen for a new one.
 */
public final class CreateAccountSubmitListener implements View.OnClickListener {
    public final CreateAccountActivity activity;
    public final boolean useEmail;
    public final boolean useSocial;
    public final FacebookLoginData userInfo;
    public final GoogleLoginData socialInfo;

    @Override
    final public void onClick(View view) {
        // Either flag takes the social sign-up path whatever isExistingMember says.
        if (this.useEmail || this.useSocial) {
            CreateAccountActivity.Companion.signUpWithSocial(this.activity, this.useEmail, this.useSocial, this.userInfo, this.socialInfo);
        } else if (this.activity.isExistingMember) {
            Intent validatePasswordIntent = new Intent(this.activity, ValidatePasswordActivity.class);
            TextInputEditText emailInput = (TextInputEditText) this.activity.findCachedView(ViewIds.create_account_email);
            // Throws if the cached view lookup returns null instead of failing later with a bare
            // NullPointerException.
            Intrinsics.checkNotNullExpressionValue(emailInput, "create_account_email");
            // String.valueOf turns a null Editable into the text "null", so the next screen always
            // gets a string.
            validatePasswordIntent.putExtra("EmailId", String.valueOf(emailInput.getText()));
            this.activity.startActivity(validatePasswordIntent);
            // Finishing after starting the new screen removes create-account from the back stack.
            this.activity.finish();
        } else {
            Intent verificationCodeIntent = new Intent(this.activity, VerificationCodeActivity.class);
            TextInputEditText emailInput = (TextInputEditText) this.activity.findCachedView(ViewIds.create_account_email);
            Intrinsics.checkNotNullExpressionValue(emailInput, "create_account_email");
            verificationCodeIntent.putExtra("EmailId", String.valueOf(emailInput.getText()));
            // Only the new-member path sets HasOtp, and always to true.
            verificationCodeIntent.putExtra("HasOtp", true);
            this.activity.startActivity(verificationCodeIntent);
            this.activity.finish();
        }
    }

    public CreateAccountSubmitListener(CreateAccountActivity activity, boolean useEmail, boolean useSocial, FacebookLoginData userInfo, GoogleLoginData socialInfo) {
        this.activity = activity;
        this.useEmail = useEmail;
        this.useSocial = useSocial;
        this.userInfo = userInfo;
        this.socialInfo = socialInfo;
    }

}
