/*
 * Abstract binding for an email sign-in form layout. It keeps the email input, the layout around
 * it, an action icon and a title view as fields. It also holds the LoginViewModel and
 * CreateAccountFormData, which a concrete binding such as SocialLoginBinding wires to those views
 * through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.request.CreateAccountFormData;
import app.viewmodel.LoginViewModel;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFormBinding extends ViewDataBinding {
  public final TextInputEditText emailInput;

  public final TextInputLayout inputLayout;

  public final ImageView actionIcon;

  public final TextView titleText;

  public LoginViewModel viewModel;

  public CreateAccountFormData formModel;

  /**
   * Of all the views passed in, only the email input, input layout, action icon and title are
   * stored. Which layout view becomes the title depends on the subclass's super call.
   */
  public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentOne, TextView contentTwo, TextView contentThree, TextView contentFour,
      TextView createAccountText, TextInputEditText emailInput, TextInputLayout inputLayout,
      LoginButton fbLoginButton, SignInButton googleButton, RelativeLayout loginBottomBar,
      ImageView actionIcon, TextView orText, TextView titleText, View socialMediaView,
      ImageView trainerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.inputLayout = inputLayout;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
  }

  /**
   * SocialLoginBinding's implementation only sets a dirty bit. The view model's emailError field
   * is registered for changes later, inside executeBindings.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public abstract void setFormModel(CreateAccountFormData formModel);
}
