/*
 * Binds a registration form in two ways. Four text inputs mirror fields of a RegistrationFormData
 * in both directions, and five input layouts show error strings from observable fields of a
 * ProfileFormViewModel. Setters and change notices only OR bits into mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits under the lock and touches only the views they
 * cover. Typed text flows back through the four InverseBindingListener fields, which the text
 * watchers call once a full refresh has attached them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.data.request.RegistrationFormData;
import app.viewmodel.ProfileFormViewModel;
import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationBinding extends AbstractFormBinding  {

    /**
     * Views that only need a reference are found by resource id and placed at slots 11 to 18 of
     * the 19-slot array; mapBindings fills the other slots.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.password_hint, 11);
        sViewIds.put(R.id.registration_scroll, 12);
        sViewIds.put(R.id.create_account_txt, 13);
        sViewIds.put(R.id.content_1, 14);
        sViewIds.put(R.id.email_id_edt, 15);
        sViewIds.put(R.id.regs_bottom_bar, 16);
        sViewIds.put(R.id.sign_in_txt, 17);
        sViewIds.put(R.id.next_arrow_registraction, 18);
    }

    /**
     * Pairs used in both directions: emailInput with confirmPassword, confirmPasswordInput with
     * firstName, phoneInput with lastName, and nameInput with password. Each listener copies the
     * view's current text into its field and does nothing while no form model is set, so text
     * typed then is not stored.
     */
    public InverseBindingListener fieldOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldOneinString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // Read into a local once, so the null check and the write use the same object.
            RegistrationFormData registrationFormData2 = formViewModel;
            if ((registrationFormData2 != null)) {
                registrationFormData2.setConfirmPassword(fieldOneinString);
            }
        }
    };
    public InverseBindingListener fieldTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldTwoinString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            RegistrationFormData registrationFormData2 = formViewModel;
            if ((registrationFormData2 != null)) {
                registrationFormData2.setFirstName(fieldTwoinString);
            }

        }
    };
    public InverseBindingListener fieldThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldThreeinString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            RegistrationFormData registrationFormData2 = formViewModel;

            if ((registrationFormData2 != null)) {
                registrationFormData2.setLastName(fieldThreeinString);
            }
        }
    };
    public InverseBindingListener fieldFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldFourinString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            RegistrationFormData registrationFormData2 = formViewModel;

            if (registrationFormData2 != null) {
                registrationFormData2.setPassword(fieldFourinString);
            }
        }
    };

    /**
     * Bits: 0x1 addressError, 0x2 emailError, 0x4 phoneError, 0x8 zipError, 0x10 formViewModel,
     * 0x20 nameError, 0x40 userViewModel and 0x80 full refresh. Registration slots 0 to 5 map to
     * bits 0x1 to 0x20 in that order.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout bottomBarLayout;

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the 19 slots once and passes the array on, because the superclass call must come
        // first and already needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewIds));
    }

    // the views are looked up once and handed to the superclass
    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6,

                (TextInputLayout) bindings[9],
                (TextInputEditText) bindings[10],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextInputLayout) bindings[2],
                (TextInputEditText) bindings[15],
                (TextInputLayout) bindings[3],
                (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[6],
                (ImageView) bindings[18],
                (TextInputEditText) bindings[8],
                (View) bindings[11],
                (TextInputLayout) bindings[7],
                (ScrollView) bindings[12],
                (RelativeLayout) bindings[16],
                (TextView) bindings[17],
                (RelativeLayout) bindings[1]
                );

        zipLayout.setTag(null);

        emailInput.setTag(null);

        confirmPasswordLayout.setTag(null);

        phoneLayout.setTag(null);

        confirmPasswordInput.setTag(null);

        passwordLayout.setTag(null);

        phoneInput.setTag(null);

        bottomBarLayout = (RelativeLayout) bindings[0];
        bottomBarLayout.setTag(null);

        nameInput.setTag(null);

        emailLayout.setTag(null);

        container.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }



    /**
     * Registering in slot 4 before storing replaces the previous model's registration there, so
     * only the new model's whole-object notices set 0x10.
     */
    @Override
    public void setFormViewModel(RegistrationFormData FormViewModel) {
        updateRegistration(4, FormViewModel);
        this.formViewModel = FormViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * The user model itself is not registered; only its five error fields are, during
     * executeBindings. Bit 0x40 is in every error mask, so a new user model re-reads and
     * re-registers all five.
     */
    @Override
    public void setUserViewModel(ProfileFormViewModel UserViewModel) {
        this.userViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Flags are taken and cleared in one locked step, so a change arriving during the pass sets a
     * fresh bit for the next pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userViewModel
        ProfileFormViewModel userViewModel = this.userViewModel;
        // userViewModel.addressError
        String userViewModelAddressErrorGet = null;
        // formViewModel.confirmPassword
        String formViewModelConfirmPassword = null;
        // formViewModel.lastName
        String formViewModelLastName = null;
        // userViewModel.zipError
        String userViewModelZipErrorGet = null;
        // formViewModel.firstName
        String formViewModelFirstName = null;
        // userViewModel.emailError
        String userViewModelEmailErrorGet = null;
        // userViewModel.nameError
        String userViewModelNameErrorGet = null;
        // userViewModel.phoneError
        String userViewModelPhoneErrorGet = null;
        // formViewModel != null
        boolean formViewModelJavaLangObjectNull = false;
        // formViewModel
        RegistrationFormData formViewModel = this.formViewModel;
        // formViewModel.password
        String formViewModelPassword = null;



        // 0xef is every bit except 0x10, so a form-model change alone skips all error reads.
        if ((dirtyFlags & 0xefL) != 0) {

            // Each error block needs its own bit, 0x40 or 0x80; for example, 0xc1 is
            // 0x80|0x40|0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read userViewModel.addressError
                ObservableField<String> userViewModelAddressError = null;
                if (userViewModel != null) {
                    userViewModelAddressError = userViewModel.addressError;
                }
                // Registering on every pass moves tracking to the field of the current user model;
                // with no user model, null is registered and a null error is passed on.
                updateRegistration(0, userViewModelAddressError);


                if (userViewModelAddressError != null) {
                    // read userViewModel.addressError.get()
                    userViewModelAddressErrorGet = userViewModelAddressError.get();
                }
            }
            // Example: setting emailError fires onFieldChange(1, ..., 0), giving 0x2; both 0x2 &
            // 0xef and 0x2 & 0xc2 are non-zero, and of the error masks only 0xc2 contains 0x2, so
            // only emailLayout is updated.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read userViewModel.emailError
                ObservableField<String> userViewModelEmailError = null;
                if (userViewModel != null) {
                    userViewModelEmailError = userViewModel.emailError;
                }
                updateRegistration(1, userViewModelEmailError);


                if (userViewModelEmailError != null) {
                    // read userViewModel.emailError.get()
                    userViewModelEmailErrorGet = userViewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read userViewModel.phoneError
                ObservableField<String> userViewModelPhoneError = null;
                if (userViewModel != null) {
                    userViewModelPhoneError = userViewModel.phoneError;
                }
                updateRegistration(2, userViewModelPhoneError);


                if (userViewModelPhoneError != null) {
                    // read userViewModel.phoneError.get()
                    userViewModelPhoneErrorGet = userViewModelPhoneError.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read userViewModel.zipError
                ObservableField<String> userViewModelZipError = null;
                if (userViewModel != null) {
                    userViewModelZipError = userViewModel.zipError;
                }
                updateRegistration(3, userViewModelZipError);


                if (userViewModelZipError != null) {
                    // read userViewModel.zipError.get()
                    userViewModelZipErrorGet = userViewModelZipError.get();
                }
            }
            // Slot 4 belongs to the form model, so nameError takes slot 5 and bit 0x20, giving
            // mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read userViewModel.nameError
                ObservableField<String> userViewModelNameError = null;
                if (userViewModel != null) {
                    userViewModelNameError = userViewModel.nameError;
                }
                updateRegistration(5, userViewModelNameError);


                if (userViewModelNameError != null) {
                    // read userViewModel.nameError.get()
                    userViewModelNameErrorGet = userViewModelNameError.get();
                }
            }
        }
        // 0x90 is the form-model bit plus a full refresh. The four getters run only when a form
        // model is set; otherwise each input is given null.
        if ((dirtyFlags & 0x90L) != 0) {
            // read formViewModel != null
            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {


                formViewModelConfirmPassword = formViewModel.getConfirmPassword();
                formViewModelFirstName = formViewModel.getFirstName();
                formViewModelPassword = formViewModel.getPassword();
                formViewModelLastName = formViewModel.getLastName();
            }
        }
        // Errors go to layouts as paired here: zipError to zipLayout, nameError to
        // confirmPasswordLayout, phoneError to phoneLayout, addressError to passwordLayout and
        // emailError to emailLayout.
        if ((dirtyFlags & 0xc8L) != 0) {
            app.util.ViewUtils.setError(this.zipLayout, userViewModelZipErrorGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // writing back a value a listener just stored does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, formViewModelConfirmPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, formViewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, formViewModelLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, formViewModelPassword);
        }
        // Watchers are attached only when 0x80 is set. A new form model reuses them, since each
        // listener reads formViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, fieldOneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, fieldTwoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, fieldThreeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, fieldFourListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            app.util.ViewUtils.setError(this.confirmPasswordLayout, userViewModelNameErrorGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            app.util.ViewUtils.setError(this.phoneLayout, userViewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            app.util.ViewUtils.setError(this.passwordLayout, userViewModelAddressErrorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            app.util.ViewUtils.setError(this.emailLayout, userViewModelEmailErrorGet);
        }


    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x80 alone gives a full refresh because every mask in executeBindings contains it.
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }



    /**
     * localFieldId is the slot given to updateRegistration: 0 to 3 and 5 are error fields, and 4
     * is the form model. Only fieldId 0, which ObservableField.set reports, marks a bit; other
     * notices return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Routes through the typed setters so both paths share the registration and flag steps; ids
     * other than 27 and 26 return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setUserViewModel((ProfileFormViewModel) variable);
        }
        else if (26 == variableId) {
            setFormViewModel((RegistrationFormData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
