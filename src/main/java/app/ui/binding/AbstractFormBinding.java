/*
 * Declares an abstract data binding for a form. It keeps final references to the email, password,
 * confirm-password, phone, name and zip inputs and their layouts, plus an avatar image, a divider,
 * a title and a container. It also has two mutable slots for the bound form data and view model.
 * Subclasses pass the inflated views into the constructor and implement the two setters that fill
 * those slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.request.RegistrationFormData;
import app.viewmodel.ProfileFormViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractFormBinding extends ViewDataBinding {
    /**
     * Hands obj, view and i to ViewDataBinding unchanged, then copies the view arguments into the
     * final fields. Every field is therefore fixed once construction ends, and a null argument
     * leaves its field null.
     */
    public AbstractFormBinding(Object obj, View view, int i, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView, TextView textView2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout3, TextInputEditText textInputEditText3, TextInputLayout textInputLayout4, TextInputEditText textInputEditText4, ImageView imageView, TextInputEditText textInputEditText5, View view2, TextInputLayout textInputLayout5, ScrollView scrollView, RelativeLayout relativeLayout, TextView textView3, RelativeLayout relativeLayout2) {
        super(obj, view, i);
        this.emailLayout = textInputLayout;
        this.emailInput = textInputEditText;
        this.passwordLayout = textInputLayout2;
        this.passwordInput = textInputEditText2;
        this.confirmPasswordLayout = textInputLayout3;
        this.confirmPasswordInput = textInputEditText3;
        this.phoneLayout = textInputLayout4;
        this.phoneInput = textInputEditText4;
        this.avatarImage = imageView;
        this.nameInput = textInputEditText5;
        this.divider = view2;
        this.zipLayout = textInputLayout5;
        this.titleText = textView3;
        this.container = relativeLayout2;
    }

    public final TextInputEditText confirmPasswordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final RelativeLayout container;
    public final ImageView avatarImage;
    public final View divider;

    /**
     * Unlike the view fields this is not final, so setFormViewModel implementations can replace it
     * at any time after construction.
     */
    public RegistrationFormData formViewModel;

    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextView titleText;
    /**
     * The second bound variable. Its setter is abstract, so how a new value reaches the views is
     * left to each subclass.
     */
    public ProfileFormViewModel userViewModel;
    public final TextInputLayout zipLayout;

    public abstract void setFormViewModel(RegistrationFormData registrationFormData);

    public abstract void setUserViewModel(ProfileFormViewModel profileFormViewModel);

}
