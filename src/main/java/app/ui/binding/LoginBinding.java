/*
 * Binds the login layout to a LoginFormData and an FcmTokenViewModel. Email and password flow both
 * ways: executeBindings copies the form's values into the inputs, and two InverseBindingListeners
 * write edits back. The view model's tokenEvent and errorEvent strings become the errors under the
 * email and password layouts. Setters and observable callbacks only set bits in dirtyFlags and
 * request a rebind. A tap on the login button reaches onItemClick, which validates the view
 * model's form and starts the login request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.facebook.login.widget.LoginButton;
import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.course.model.LoginResponse;
import app.data.request.LoginFormData;
import app.member.repo.LoginRepository;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.PositionClickCallback;
import app.viewmodel.FcmTokenViewModel;
import app.viewmodel.TokenLiveDataForwarder;
import app.webservice.ApiLoader;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;
import kotlin.text.StringsKt;

public class LoginBinding extends LoginBaseBinding implements PositionClickCallback {

    /**
     * Maps ids to slots 6 to 15. Slots 0 to 5 (root, email layout, email input, password layout,
     * password input, login button) are filled from binding tags, 16 slots in all.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.info_icon, 6);
        viewIdToIndex.put(R.id.trainer_img, 7);
        viewIdToIndex.put(R.id.sign_in_txt, 8);
        viewIdToIndex.put(R.id.forget_password, 9);
        viewIdToIndex.put(R.id.or, 10);
        viewIdToIndex.put(R.id.fb_login_btn, 11);
        viewIdToIndex.put(R.id.google_login_btn, 12);
        viewIdToIndex.put(R.id.fb_sdk_button, 13);
        viewIdToIndex.put(R.id.login_bottom_bar, 14);
        viewIdToIndex.put(R.id.create_account_txt, 15);
    }
    public final RelativeLayout loginRoot;
    /**
     * Built with this binding as its callback and position 1; installed on the login button during
     * a full rebind.
     */
    public final View.OnClickListener loginClickListener;
    /**
     * Dirty bits: 1 form, 2 errorEvent field, 4 tokenEvent field, 8 login state, 16 full rebind.
     * -1 marks all of them until invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdToIndex));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] viewArr) {
        // A local field count of 3 gives registration slots 0 for the form, 1 for errorEvent and 2
        // for tokenEvent. Views are passed in the base parameter order, not slot order.
        super(bindingComponent, view, 3, (TextView) viewArr[15], (TextInputEditText) viewArr[2], (TextInputLayout)viewArr[1] , (ImageView)viewArr[11] , (LoginButton)viewArr[13] , (TextView)viewArr[9] , (ImageView)viewArr[12] , (ImageView)viewArr[6] , (RelativeLayout)viewArr[14] , (ImageView)viewArr[5] , (TextView)viewArr[10] , (TextInputEditText)viewArr[4] , (TextInputLayout)viewArr[3] , (TextView)viewArr[8] , (ImageView)viewArr[7]);


        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.loginButton.setTag(null);
        this.loginRoot = (RelativeLayout) viewArr[0];
        this.loginRoot.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.loginClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 goes to setLoginForm and id 19 to setLoginState; any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (18 == variableId) {
            setLoginForm((LoginFormData) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setLoginState((FcmTokenViewModel) variable);
        }
        return true;
    }

    @Override
    public void setLoginForm(LoginFormData loginForm) {
        // Registering slot 0 makes the form's notifications set bit 1 through onChangeLoginForm; a
        // new form replaces the old registration.
        updateRegistration(0, loginForm);
        this.mLoginForm = loginForm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setLoginState(FcmTokenViewModel loginState) {
        // The view model itself is not registered. Its two fields are registered in
        // executeBindings, where bit 8 makes both be re-read from the new view model.
        this.mLoginState = loginState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the form, slot 1 errorEvent and slot 2 tokenEvent; each callback sets its bit
        // only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeLoginForm((LoginFormData) object, fieldId);
            case 1:
                return onChangeLoginStateErrorEvent((ObservableField<?>) object, fieldId);
            case 2:
                return onChangeLoginState((ObservableField<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoginForm(LoginFormData loginForm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoginStateErrorEvent(ObservableField<?> dataBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoginState(ObservableField<?> dataBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Copies the email input's text into the current form, or drops it when no form is set. The
     * plain field write raises no notification, so typing schedules no rebind.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputtextString = TextViewBindingAdapter.getTextString(LoginBinding.this.emailInput);
            LoginFormData loginForm = LoginBinding.this.mLoginForm;
            if (loginForm != null) {
                loginForm.email = emailInputtextString;
            }
        }
    };
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputtextString = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordInput);
            LoginFormData loginForm = LoginBinding.this.mLoginForm;
            if (loginForm != null) {
                loginForm.password = passwordInputtextString;
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginFormData loginForm = this.mLoginForm;
        FcmTokenViewModel loginState = this.mLoginState;
        // Mask 0x11 is form or full rebind. A form change (bit 1) reads both values, and a null
        // form passes null for both inputs.
        long loginFormDirty = 0x11L & dirtyFlags2;
        String loginFormPassword;
        String loginFormEmail;
        if (loginFormDirty != 0 && loginForm != null) {
            loginFormPassword = loginForm.password;
            loginFormEmail = loginForm.email;
        } else {
            loginFormEmail = null;
            loginFormPassword = null;
        }
        String loginStateErrorEventValue;
        String loginStateTokenEventValue;
        // Mask 0x1e is any of errorEvent, tokenEvent, state or full rebind. Inside it, 0x1a
        // (errorEvent, state, full) re-reads errorEvent and 0x1c (tokenEvent, state, full)
        // re-reads tokenEvent, re-registering each on the current view model.
        if ((0x1eL & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 0x1aL) != 0) {
                ObservableField<String> loginStateErrorEvent;
                if (loginState != null) {
                    loginStateErrorEvent = loginState.errorEvent;
                } else {
                    loginStateErrorEvent = null;
                }
                updateRegistration(1, loginStateErrorEvent);
                if (loginStateErrorEvent != null) {
                    loginStateErrorEventValue = loginStateErrorEvent.get();
                } else {
                    loginStateErrorEventValue = null;
                }
            } else {
                loginStateErrorEventValue = null;
            }
            if ((dirtyFlags2 & 0x1cL) != 0) {
                ObservableField<String> loginStateTokenEvent;
                if (loginState != null) {
                    loginStateTokenEvent = loginState.tokenEvent;
                } else {
                    loginStateTokenEvent = null;
                }
                updateRegistration(2, loginStateTokenEvent);
                if (loginStateTokenEvent != null) {
                    loginStateTokenEventValue = loginStateTokenEvent.get();
                } else {
                    loginStateTokenEventValue = null;
                }
            } else {
                loginStateTokenEventValue = null;
            }
        } else {
            loginStateTokenEventValue = null;
            loginStateErrorEventValue = null;
        }
        if (loginFormDirty != 0) {
            TextViewBindingAdapter.setText(this.emailInput, loginFormEmail);
            TextViewBindingAdapter.setText(this.passwordInput, loginFormPassword);
        }
        // The text watchers and the click listener do not depend on any variable, so they are
        // installed only on a full rebind.
        if ((0x10L & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailListener);
            this.loginButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
        }
        // For example, a tokenEvent change sets bit 4, which matches 0x1c but not 0x1a, so only
        // the email layout's error is updated; null values are passed to ViewUtils.setError too.
        if ((dirtyFlags2 & 0x1cL) != 0) {
            ViewUtils.setError(this.emailLayout, loginStateTokenEventValue);
        }
        if ((dirtyFlags2 & 0x1aL) != 0) {
            ViewUtils.setError(this.passwordLayout, loginStateErrorEventValue);
        }
    }

    // Validates the entered email and password and starts the login request when both are valid.
    @Override
    public final void onItemClick(int position, View view) {
        // Nothing happens without a login state. Email and password are read from the view model's
        // paymentConfig form, which must be non-null, as must both strings, since their length is
        // read.
        FcmTokenViewModel loginVM = this.mLoginState;

        if (loginVM != null) {
            String email = loginVM.paymentConfig.email;
            boolean emailValid;
            // The email must be longer than 5 characters, contain '@' after the first character,
            // and have its last '.' after the '@' but not at the end. A 7-character text with '@'
            // at index 2 and its last '.' at 4 passes; with the last '.' at index 6 it fails.
            if (email.length() > 5) {
                int atIndex = StringsKt.indexOf(email, "@", 0, false);
                int dotIndex = StringsKt.lastIndexOf(email, ".", StringsKt.getLastIndex(email), false);
                if (atIndex > 0 && dotIndex > atIndex && dotIndex < email.length() - 1) {
                    // A null clears the email error and a message sets it; because executeBindings
                    // registers tokenEvent, either change reaches the email layout on the next
                    // pass.
                    loginVM.tokenEvent.set(null);
                    emailValid = true;
                } else {
                    loginVM.tokenEvent.set("  Please enter valid Email ID.");
                    emailValid = false;
                }
            } else {
                loginVM.tokenEvent.set("  Please enter valid Email ID.");
                emailValid = false;
            }
            boolean passwordValid;
            // The password needs more than 5 characters, so 6 passes and 5 fails; the result goes
            // into errorEvent, shown under the password layout.
            if (loginVM.paymentConfig.password.length() > 5) {
                loginVM.errorEvent.set(null);
                passwordValid = true;
            } else {
                loginVM.errorEvent.set("  Please enter the valid Password.");
                passwordValid = false;
            }
            // Both checks run on every tap, so both errors are refreshed; the request starts only
            // when both pass.
            if (passwordValid && emailValid) {
                LoginFormData loginForm = loginVM.paymentConfig;
                // Sends the login call from LoginRepository through ApiLoader, expecting a
                // LoginResponse, and observes the result with observeForever through a
                // TokenLiveDataForwarder that holds the view model.
                ApiLoader.Companion.request$default(ApiLoader.Companion, LoginRepository.INSTANCE.getLoginRequests().login(loginForm), LoginResponse.class, null, null, 12)
                        .observeForever(new TokenLiveDataForwarder<>(loginVM));
            }
        }
    }
}
