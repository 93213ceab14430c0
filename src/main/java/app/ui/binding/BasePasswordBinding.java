/*
 * Abstract base for the password-change binding. The constructor keeps the current, new and
 * confirm inputs, the current-password layout and the reset button as final view fields. The
 * password details and view model sit in plain fields that a concrete binding fills through the
 * two abstract setters, and those setters decide what becomes dirty and when a rebind is
 * requested.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.data.request.ResetPasswordDetails;
import app.viewmodel.ChangePasswordViewModel;

public abstract class BasePasswordBinding extends ViewDataBinding {

    public final TextInputEditText currentPasswordInput;

    public final TextInputLayout currentPasswordLayout;

    public final TextInputEditText newPasswordInput;

    public final TextInputEditText confirmPasswordInput;

    public final Button resetButton;

    /**
     * The subclass text watchers write into this object at edit time, so while it is null the
     * typed passwords are stored nowhere.
     */
    public ResetPasswordDetails mPasswordDetails;

    public ChangePasswordViewModel mPasswordViewModel;

    public BasePasswordBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText currentPasswordInput, TextInputLayout currentPasswordLayout, TextInputLayout newPasswordLayout, TextInputEditText newPasswordInput, TextInputLayout confirmPasswordLayout, TextInputEditText confirmPasswordInput, Button resetButton, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.currentPasswordInput = currentPasswordInput;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.resetButton = resetButton;
    }

    /**
     * Implementations must store the value in mPasswordDetails, because the subclass watchers and
     * binding pass read that field rather than the argument.
     */
    public abstract void setPasswordDetails(ResetPasswordDetails passwordDetails);

    public abstract void setPasswordViewModel(ChangePasswordViewModel passwordViewModel);
}
