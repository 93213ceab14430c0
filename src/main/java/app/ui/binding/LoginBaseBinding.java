/*
 * Abstract data-binding base for the login layout. It keeps seven of the fifteen views passed in:
 * the two inputs, their layouts, the login button, and the forgot-password and create-account
 * texts. It also declares setters for the form data and the login state that a subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.data.request.LoginFormData;
import app.viewmodel.FcmTokenViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {
    /**
     * Form that holds the typed email and password; LoginBinding shows its values in the inputs
     * and writes edits back into it.
     */
    public LoginFormData mLoginForm;
    /**
     * View model whose errorEvent and tokenEvent fields supply the error texts shown under the
     * inputs.
     */
    public FcmTokenViewModel mLoginState;
    public final TextView createAccountTxt;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView forgetPassword;
    public final ImageView loginButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;

    public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createAccountTxt, TextInputEditText emailInput2, TextInputLayout emailLayout2, ImageView fbLoginBtn2, LoginButton fbSdkButton2, TextView forgetPassword2, ImageView googleLoginBtn, ImageView infoIcon2, RelativeLayout loginBottomBar, ImageView loginButton2, TextView or, TextInputEditText passwordInput2, TextInputLayout passwordLayout2, TextView signInTxt, ImageView trainerImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createAccountTxt = createAccountTxt;
        this.emailInput = emailInput2;
        this.emailLayout = emailLayout2;
        this.forgetPassword = forgetPassword2;
        this.loginButton = loginButton2;
        this.passwordInput = passwordInput2;
        this.passwordLayout = passwordLayout2;
    }

    /**
     * In LoginBinding each setter stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setLoginForm(LoginFormData loginFormData);

    public abstract void setLoginState(FcmTokenViewModel loginViewModel);
}
