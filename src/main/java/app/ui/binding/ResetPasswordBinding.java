/*
 * Binds the change-password screen: three password inputs stay in two-way sync with a
 * ResetPasswordDetails, the current-password layout shows the view model's passwordError, and the
 * reset button runs onItemClick. passwordError is registered as observable slot 0 and the details
 * as slot 1; changes to either come back through onFieldChange, set a dirty bit and lead to an
 * executeBindings pass that redraws the matching group. The click path reads the view model's
 * passwordForm, checks it, and either sends the reset request or writes a mismatch message into
 * passwordError.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.api.PasswordApi;
import app.data.request.ResetPasswordDetails;
import app.member.repo.ResetPasswordRepository;
import app.model.GenericResponseModel;
import app.ui.click.PositionClickListener;
import app.viewmodel.ChangePasswordObserver;
import app.viewmodel.ChangePasswordViewModel;
import app.webservice.ApiLoader;

/**
 * Implements the position callback so the button listener built in the constructor can call back
 * into onItemClick.
 */
public class ResetPasswordBinding extends BasePasswordBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps ids of views that have no binding expression to fixed slots 7 to 9 of the mapped array,
     * so mapBindings still hands them to the constructor.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        sparseIds.put(R.id.reset_password_hint, 7);
        sparseIds.put(R.id.current_password_layout, 8);
        sparseIds.put(R.id.new_password_layout, 9);
    }
    /**
     * Watcher for currentPasswordInput: copies the typed text into setCurrentPassword of the bound
     * details, or drops it when no details are bound.
     */
    public androidx.databinding.InverseBindingListener currentPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of currentPasswordInput.text
            //         is passwordDetails.setCurrentPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPasswordInput);
            // localize variables for thread safety
            // passwordDetails
            ResetPasswordDetails passwordDetails = mPasswordDetails;
            // passwordDetails != null
            boolean passwordDetailsJavaLangObjectNull = false;

            passwordDetailsJavaLangObjectNull = (passwordDetails) != (null);
            if (passwordDetailsJavaLangObjectNull) {
                passwordDetails.setCurrentPassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * newPasswordInput text goes to setNewPassword of the same bound details object.
     */
    public androidx.databinding.InverseBindingListener newPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newPasswordInput.text
            //         is passwordDetails.setNewPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
            // localize variables for thread safety
            // passwordDetails
            ResetPasswordDetails passwordDetails = mPasswordDetails;
            // passwordDetails != null
            boolean passwordDetailsJavaLangObjectNull = false;

            passwordDetailsJavaLangObjectNull = (passwordDetails) != (null);
            if (passwordDetailsJavaLangObjectNull) {
                passwordDetails.setNewPassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * confirmPasswordInput text goes to setConfirmPassword; these three properties are exactly
     * what executeBindings reads back under mask 0xa.
     */
    public androidx.databinding.InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of confirmPasswordInput.text
            //         is passwordDetails.setConfirmPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // localize variables for thread safety
            // passwordDetails
            ResetPasswordDetails passwordDetails = mPasswordDetails;
            // passwordDetails != null
            boolean passwordDetailsJavaLangObjectNull = false;

            passwordDetailsJavaLangObjectNull = (passwordDetails) != (null);
            if (passwordDetailsJavaLangObjectNull) {
                passwordDetails.setConfirmPassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Root RelativeLayout from index 0, kept only so its tag can be cleared.
     */
    public final RelativeLayout mboundView0;
    /**
     * Inner RelativeLayout from index 1, kept for the same reason.
     */
    public final RelativeLayout mboundView1;
    /**
     * Button listener created once in the constructor and installed on the full-refresh pass;
     * onItemClick does not read the position it receives.
     */
    public final View.OnClickListener mCallback23;

    public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: indexes 0 to 6 come from tagged views, and 7 to 9 from the ids in sparseIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sparseIds));
    }

    private ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives slot 0 for passwordError and slot 1 for the details, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2, (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (TextInputLayout) bindings[8], (TextInputEditText) bindings[2], (TextInputLayout) bindings[9], (TextInputEditText) bindings[3], (Button) bindings[6], (View) bindings[7]
        );
        this.currentPasswordInput.setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.newPasswordInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.resetButton.setTag(null);
        // Stores this binding on the root under the dataBinding id so
        // DataBindingUtil.getBinding(root) can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback23 = new PositionClickListener(this, 1);
        // Sets the full-refresh bit so the first pass fills all three inputs, attaches the
        // watchers and the click listener, and sets the error.
        invalidateAll();
    }

    /**
     * 0x8 lies inside masks 0xd, 0xa and 0x8, so this single bit redoes every step of
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare; a value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setPasswordViewModel((ChangePasswordViewModel) variable);
        } else   if (28 == variableId) {
            setPasswordDetails((ResetPasswordDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4 without registering the view model itself; only its passwordError field is
     * registered, in executeBindings.
     */
    @Override
    public void setPasswordViewModel(ChangePasswordViewModel PasswordViewModel) {
        this.mPasswordViewModel = PasswordViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setPasswordDetails(ResetPasswordDetails PasswordDetails) {
        // Registers the new details in slot 1 before storing them, replacing any earlier
        // registration, so the old object's notifications no longer mark this binding dirty; null
        // just unregisters.
        updateRegistration(1, PasswordDetails);
        this.mPasswordDetails = PasswordDetails;
        synchronized (this) {
            // Bit 0x2 makes the next pass reload the three inputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Slot 0 is the passwordError field and slot 1 is the details object; any other slot reports
     * no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePasswordViewModelPasswordError((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangePasswordDetails((ResetPasswordDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordViewModelPasswordError(androidx.databinding.ObservableField PasswordViewModelPasswordError, int fieldId) {
        // Only fieldId 0 marks the error dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordDetails(ResetPasswordDetails PasswordDetails, int fieldId) {
        // Only fieldId 0 counts, so a notification for a single named property of the details
        // returns false and does not refresh the inputs.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during this pass
        // triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // passwordViewModel.passwordError
        androidx.databinding.ObservableField passwordViewModelPasswordError = null;
        // passwordViewModel != null
        boolean passwordViewModelJavaLangObjectNull = false;
        // passwordViewModel.passwordError.data
        String passwordViewModelPasswordErrorData = null;
        // passwordViewModel
        ChangePasswordViewModel passwordViewModel = mPasswordViewModel;
        // passwordDetails.currentPassword
        String passwordDetailsCurrentPassword = null;
        // passwordDetails.confirmPassword
        String passwordDetailsConfirmPassword = null;
        // passwordDetails != null
        boolean passwordDetailsJavaLangObjectNull = false;
        // passwordDetails.newPassword
        String passwordDetailsNewPassword = null;
        // passwordDetails
        ResetPasswordDetails passwordDetails = mPasswordDetails;

        // The null checks are computed once here and reused by the guarded reads below.
        passwordViewModelJavaLangObjectNull = (passwordViewModel) != (null);
        passwordDetailsJavaLangObjectNull = (passwordDetails) != (null);
        // 0xd combines the error bit 0x1, the view-model bit 0x4 and the full-refresh bit 0x8;
        // each means passwordError must be read again, and for a new view model, registered again
        // in slot 0.
        if ((dirtyFlags & 0xdL) != 0) {

            if (passwordViewModelJavaLangObjectNull) {
                // read passwordViewModel.passwordError
                passwordViewModelPasswordError = passwordViewModel.passwordError;
            }
            // Called even with null, so swapping or clearing the view model stops listening to the
            // old field.
            updateRegistration(0, passwordViewModelPasswordError);

            if (passwordViewModelPasswordError != null) {
                // read passwordViewModel.passwordError.data
                passwordViewModelPasswordErrorData = (String) passwordViewModelPasswordError.get();
            }
        }
        // 0xa is the details bit 0x2 plus the full-refresh bit 0x8. Example: a details
        // notification sets 0x2; 0x2 & 0xa = 0x2 refreshes the inputs, while 0x2 & 0xd = 0 leaves
        // the error alone.
        if ((dirtyFlags & 0xaL) != 0) {

                // With no details bound, all three inputs are set to null text.
                if (passwordDetailsJavaLangObjectNull) {
                    // read passwordDetails.newPassword
                    passwordDetailsNewPassword = passwordDetails.getNewPassword();
                    // read passwordDetails.currentPassword
                    passwordDetailsCurrentPassword = passwordDetails.getCurrentPassword();
                    // read passwordDetails.confirmPassword
                    passwordDetailsConfirmPassword = passwordDetails.getConfirmPassword();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setText returns early for unchanged text, so text that came from typing through a
            // watcher is not written back into the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordInput, passwordDetailsCurrentPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, passwordDetailsNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, passwordDetailsConfirmPassword);
        }
        // Watchers and the click listener are installed only on the full-refresh pass; they look
        // up mPasswordDetails and mPasswordViewModel when they fire, so later swaps need no
        // reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, null, null, currentPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordInputandroidTextAttrChanged);
            this.resetButton.setOnClickListener(mCallback23);
        }
        // Same 0xd condition as the read above, so the layout receives the freshly read error, or
        // null when there is no view model or no field.
        if ((dirtyFlags & 0xdL) != 0) {
            // show the error on the password layout
            app.util.ViewUtils.setError(this.currentPasswordLayout, passwordViewModelPasswordErrorData);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_1) {
        // localize variables for thread safety
        // passwordViewModel
        ChangePasswordViewModel passwordViewModel = mPasswordViewModel;

        // only act when both password fields are filled in
        if (passwordViewModel != null
                && passwordViewModel.passwordForm.getConfirmPassword().length() != 0
                && passwordViewModel.passwordForm.getCurrentPassword().length() != 0) {
            // From here on the form comes from the view model's passwordForm, not
            // mPasswordDetails; the inputs write into the latter, so the two agree only when the
            // same object is bound to both.
            ResetPasswordDetails passwordViewModelPasswordForm = passwordViewModel.passwordForm;
            // The request is sent only when confirmPassword equals newPassword. Objects.equals
            // also treats two nulls as equal.
            if (Objects.equals(passwordViewModelPasswordForm.getConfirmPassword(), passwordViewModelPasswordForm.getNewPassword())) {
                ResetPasswordDetails resetPasswordDetails = passwordViewModel.passwordForm;
                // Gets the PasswordApi through the repository's lazy property delegate, builds the
                // reset call from the form, and attaches a ChangePasswordObserver wrapping the
                // view model with observeForever, which has no lifecycle owner.
                ApiLoader.Companion.execute(ApiLoader.Companion,
                        ((PasswordApi) ResetPasswordRepository.resetPasswordLazy.getValue(ResetPasswordRepository.requestDelegates[0])).resetPassword(resetPasswordDetails),
                        GenericResponseModel.class, null, null, 12).observeForever(new ChangePasswordObserver<>(passwordViewModel));
            } else {
                // Setting passwordError fires slot 0: onFieldChange sets 0x1, and the next pass
                // writes this text onto currentPasswordLayout through setError.
                passwordViewModel.passwordError.set("  Password didn't match.");
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordViewModel.passwordError
        flag 1 (0x2L): passwordDetails
        flag 2 (0x4L): passwordViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
