/*
 * Binds a create-account screen. The input held in passwordInput shows the email of a
 * CreateAccountFormData and writes user edits back into it. passwordLayout shows the emailError
 * field of a LoginViewModel. A tap on iconView validates the email and submits the view model's
 * credentials for account creation. Setters and field-change callbacks set bits in dirtyFlags and
 * request a rebind; executeBindings takes and clears those bits and updates only the affected
 * views. The emailError registration is renewed on each relevant pass, so the binding follows
 * whichever view model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.request.CreateAccountFormData;
import app.member.repo.RegisterRequestProvider;
import app.ui.click.PositionClickListener;
import app.viewmodel.LoginViewModel;
import app.viewmodel.SurveyStateObserver;

import com.facebook.login.widget.LoginButton;
import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpBinding extends LoginFormBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps the four listed layout ids to slots 4 to 7 of the 8-slot array filled in the first
     * constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    /**
     * The reverse half of the email binding: on each text change it copies the text of
     * passwordInput into loginRequest's email. With no request set, the edit stays only in the
     * view.
     */
    public androidx.databinding.InverseBindingListener emailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            CreateAccountFormData createAccountFormData = loginRequest;
            if (createAccountFormData != null) {
                createAccountFormData.setEmail(str);
            }
        }
    };
    /**
     * Bit 1 means the error field changed, bit 2 the request, bit 4 the view model and bit 8 a
     * full rebind. It is read and written only under synchronized(this).
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickCallback;

    public SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private SignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[5], (TextInputEditText) bindings[2],
                (TextView) bindings[6], (TextInputLayout) bindings[1], (LoginButton) bindings[7],
                (ImageView) bindings[3], (ImageView) bindings[4]);
        // Everything is marked dirty first. invalidateAll then narrows this to bit 8, which every
        // branch of executeBindings treats as dirty.
        this.dirtyFlags = -1L;
        this.passwordInput.setTag((Object) null);
        this.passwordLayout.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.iconView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // Local field 0 is the error ObservableField registered in executeBindings, and
                // local field 1 is the request registered in setLoginRequest.
                changed = this.onChangeLoginResultCredentialsErrorField((androidx.databinding.ObservableField) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeLoginRequest((CreateAccountFormData) object, fieldId);
                return changed;
            default:
                return false;
        }
    }

    private boolean onChangeLoginResultCredentialsErrorField(androidx.databinding.ObservableField credentialsError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLoginRequest(CreateAccountFormData loginRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLoginRequest(CreateAccountFormData loginRequest) {
        // The registration for local field 1 moves to the new request before it is stored, so
        // whole-object changes of that request mark bit 2.
        this.updateRegistration(1, loginRequest);
        this.loginRequest = loginRequest;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Id 6 matches the id that setVariable routes to this setter.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLoginResult(LoginViewModel loginResult) {
        // The view model itself is not registered. Only its emailError field is, and that happens
        // in executeBindings.
        this.loginResult = loginResult;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginViewModel loginResult = this.loginResult;
        CreateAccountFormData loginRequest = this.loginRequest;
        // Bits 1, 4 and 8 affect the error text, bits 2 and 8 the email text.
        long errorDirty = flags & 13L;
        String errorText;
        if (errorDirty != 0L) {
            androidx.databinding.ObservableField error;
            if (loginResult != null) {
                error = loginResult.emailError;
            } else {
                error = null;
            }
            // Registering here ties observation to the emailError of whichever view model is
            // present at bind time. A null view model passes null here.
            this.updateRegistration(0, error);
            if (error != null) {
                errorText = (String) error.get();
            } else {
                errorText = null;
            }
        } else {
            errorText = null;
        }
        long requestDirty = flags & 10L;
        // The email is read only when bit 2 or 8 is set. For example, when only the error changes
        // (bit 1), the input's text is left as the user typed it.
        String email = requestDirty != 0L && loginRequest != null ? loginRequest.email : null;

        if (requestDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, email);
        }

        if ((flags & 8L) != 0L) {
            // Attached only on a full rebind together with the icon click listener, since neither
            // depends on the bound data.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.emailInverseListener);
            this.iconView.setOnClickListener(this.clickCallback);
        }

        if (errorDirty != 0L) {
            // Also runs when errorText is null, passing null to setError on passwordLayout.
            app.util.ViewUtils.setError(this.passwordLayout, errorText);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object o) {
        boolean handled = true;
        if (7 == variableId) {
            this.setLoginResult((LoginViewModel) o);
        } else if (6 == variableId) {
            this.setLoginRequest((CreateAccountFormData) o);
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        viewIndexMap.put(R.id.trainer_img, 4);
        viewIndexMap.put(R.id.create_acc_txt, 5);
        viewIndexMap.put(R.id.email_required_desc, 6);
        viewIndexMap.put(R.id.fb_login_btn, 7);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        LoginViewModel loginResult = this.loginResult;
        if (loginResult != null) {
            boolean emailValid = loginResult.validateEmail();
            if (emailValid) {
                RegisterRequestProvider.INSTANCE.createAccountForm(loginResult.credentials).observeForever(new SurveyStateObserver<>(loginResult));
            }
        }
    }
}
