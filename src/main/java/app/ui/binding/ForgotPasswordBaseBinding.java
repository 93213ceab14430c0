/*
 * Abstract binding for the forgot-password screen. It stores the email input and its layout, the
 * header, description and hint texts, the icon and the submit button. It also holds the
 * ForgotPasswordViewModel and ForgetPasswordRequest, which ForgotPasswordBinding binds through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.request.ForgetPasswordRequest;
import app.viewmodel.ForgotPasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {
  public final TextInputLayout inputLayout;

  public final EditText inputField;

  public final TextView headerText;

  public final TextView descriptionText;

  public final TextView hintText;

  public final ImageView iconView;

  public final Button submitButton;

  public ForgotPasswordViewModel viewModel;

  public ForgetPasswordRequest formModel;

  /**
   * ForgotPasswordBinding's super call fixes which slot feeds each parameter. It passes slot 6 as
   * hintText, slots 7 and 8 as the header and description, slot 3 as the icon and slot 4 as the
   * submit button.
   */
  public ForgotPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, EditText inputField, TextView forgetText, TextView headerText,
      TextView descriptionText, TextView hintText, ImageView iconView, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.headerText = headerText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.iconView = iconView;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(ForgotPasswordViewModel viewModel);

  public abstract void setFormModel(ForgetPasswordRequest formModel);
}
