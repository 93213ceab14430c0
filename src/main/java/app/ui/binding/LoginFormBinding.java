/*
 * Abstract base for a login form binding. It keeps the password input, its layout and an icon
 * view, and it holds a CreateAccountFormData request and a LoginViewModel result. Subclasses
 * supply the two setters for these values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.data.request.CreateAccountFormData;
import app.viewmodel.LoginViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final ImageView iconView;

  /**
   * Both start null; nothing in this class assigns them, and the abstract setters are the entry
   * points for changing them.
   */
  public CreateAccountFormData loginRequest;
  public LoginViewModel loginResult;

  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorView, TextInputEditText passwordInput, TextView hintView,
      TextInputLayout passwordLayout, LoginButton facebookButton, ImageView iconView,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.iconView = iconView;
  }

  public abstract void setLoginRequest(CreateAccountFormData loginRequest);

  public abstract void setLoginResult(LoginViewModel loginResult);
}
