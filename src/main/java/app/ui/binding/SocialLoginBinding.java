/*
 * Binds the sign-in layout's email form to a LoginViewModel and a CreateAccountFormData. The email
 * input shows formModel.email, a text watcher writes typing back through setEmail, and the input
 * layout shows the view model's observable emailError. Tapping the action icon reaches onItemClick
 * through PositionClickListener. It validates the email and, if that passes, starts account
 * creation and observes the result with a LoginStateObserver. Setters, field changes and
 * invalidateAll set bits in mDirtyFlags, which executeBindings copies, clears and uses to update
 * only the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.request.CreateAccountFormData;
import app.member.repo.RegisterRequestProvider;
import app.ui.click.PositionClickListener;
import app.viewmodel.LoginStateObserver;
import app.viewmodel.LoginViewModel;

import com.facebook.login.widget.LoginButton;
import com.almevik.trainnr.member.R;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SocialLoginBinding extends AuthFormBinding implements PositionClickListener.PositionClickCallback {
  /**
   * Assigns the id-only views to slots 5 to 16 of the mapBindings array. Slots 0 to 4 are the
   * tagged root, footer layout, input layout, email input and action icon.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.social_media, 5);
    sViewsWithIds.put(R.id.trainer_img, 6);
    sViewsWithIds.put(R.id.create_acc_txt, 7);
    sViewsWithIds.put(R.id.or, 8);
    sViewsWithIds.put(R.id.fb_login_btn, 9);
    sViewsWithIds.put(R.id.google_button, 10);
    sViewsWithIds.put(com.stripe.android.R.id.content, 11);
    sViewsWithIds.put(R.id.content_1, 12);
    sViewsWithIds.put(R.id.content_2, 13);
    sViewsWithIds.put(R.id.content_3, 14);
    sViewsWithIds.put(R.id.login_bottom_bar, 15);
    sViewsWithIds.put(R.id.sign_in, 16);
  }

  // views
  public final RelativeLayout rootLayout;

  public final RelativeLayout footerLayout;

  // variables
  public final View.OnClickListener mViewModelClickAndroidViewViewOnClickListener;

  // Inverse Binding Event Handlers
  public androidx.databinding.InverseBindingListener emailSocialInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of formModel.email
      //         is formModel.setEmail((java.lang.String) callbackArg_0)
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
      // formModel != null
      boolean formModelJavaLangObjectNull = false;
      CreateAccountFormData formModel = SocialLoginBinding.this.formModel;

      formModelJavaLangObjectNull = (formModel) != (null);
      if (formModelJavaLangObjectNull) {
        formModel.setEmail(callbackArg_0);
      }
    }
  };
  // End Inverse Binding Event Handlers

  public long mDirtyFlags = -1L;

  public SocialLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seventeen slots: the five tagged views plus the twelve id-only views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private SocialLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observable slots are 0 for viewModel.emailError and 1 for formModel. The slot order here
    // decides which view each AuthFormBinding parameter receives; for example, slot 16 becomes
    // titleText and slot 4 becomes actionIcon.
    super(bindingComponent, root, 2, (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[7], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (LoginButton) bindings[9], (SignInButton) bindings[10], (RelativeLayout) bindings[15], (ImageView) bindings[4], (TextView) bindings[8], (TextView) bindings[16], (View) bindings[5], (ImageView) bindings[6]);
    this.emailInput.setTag(null);
    this.inputLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerLayout = (RelativeLayout) bindings[1];
    this.footerLayout.setTag(null);
    this.actionIcon.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // There is a single click source with id 1, and onItemClick does not branch on it.
    mViewModelClickAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8L is the full-rebind bit 0x8, which lies in both the 0xa and 0xd masks. So the first
        // pass fills the text and the error and also installs the watcher and the icon listener.
        mDirtyFlags = 8L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelEmailError((androidx.databinding.ObservableField) object, fieldId);
        case 1 :
            return onChangeFormModel((CreateAccountFormData) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 signals that the observed value changed. Bit 0x1 feeds the 0xd mask, which redraws
   * the error.
   */
  private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField ViewModelEmailError, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Only whole-object changes on the form model set 0x2. The 0xa mask turns that into a fresh
   * setText of formModel.email.
   */
  private boolean onChangeFormModel(CreateAccountFormData FormModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 7 is the view model and id 6 is the form model; any other id returns false.
    if (7 == variableId) {
        setViewModel((LoginViewModel) variable);
    }
    else if (6 == variableId) {
        setFormModel((CreateAccountFormData) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(LoginViewModel ViewModel) {
    // Only a dirty bit is set here. emailError is read and registered on the next executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setFormModel(CreateAccountFormData FormModel) {
    // updateRegistration runs before the assignment and moves the change listener from the
    // previous form model to the new one.
    updateRegistration(1, FormModel);
    this.formModel = FormModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // localize variables for thread safety
    // viewModel
    LoginViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.validateEmail()
    boolean viewModelValidateEmail = false;

    // With no view model, the tap does nothing. If validateEmail returns false, no request is
    // sent.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModelValidateEmail = viewModel.validateEmail();
      if(viewModelValidateEmail) {
        // createAccount receives viewModel.credentials, and its LiveData is watched with
        // observeForever, which needs no lifecycle owner. Every tap that passes validation starts
        // a new call and attaches a new observer.
        RegisterRequestProvider.INSTANCE.createAccount(viewModel.credentials).observeForever(new LoginStateObserver<>(viewModel));
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so bits set during this pass schedule
    // another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.emailError
    androidx.databinding.ObservableField viewModelEmailError = null;
    // formModel
    CreateAccountFormData formModel = this.formModel;
    // viewModel
    LoginViewModel viewModel = this.viewModel;
    // formModel.email
    String formModelEmail = null;
    // value of viewModel.emailError
    String viewModelEmailErrorValue = null;

    // Mask 0xd matches an emailError change (0x1), a viewModel change (0x4) or a full rebind
    // (0x8). Registration runs even for a null field, so switching to a view model without
    // emailError drops the old observer, and setError later receives null.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.emailError
            viewModelEmailError = viewModel.emailError;
        }
        updateRegistration(0, viewModelEmailError);
        if (viewModelEmailError != null) {
            viewModelEmailErrorValue = (String) viewModelEmailError.get();
        }
    }

    // Mask 0xa matches a formModel change (0x2) or a full rebind (0x8). A null form model gives
    // null text.
    if ((dirtyFlags & 0xaL) != 0 && formModel != null) {
        // read formModel.email
        formModelEmail = formModel.email;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, formModelEmail);
    }
    // Listeners are attached only on the full-rebind pass. The watcher gets no before, on or after
    // callbacks, only the inverse listener.
    if ((dirtyFlags & 0x8L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailSocialInputandroidTextAttrChanged);
        this.actionIcon.setOnClickListener(mViewModelClickAndroidViewViewOnClickListener);
    }
    // The error is applied last, after the text and the listeners. For example, invalidateAll (8L)
    // matches 0xd, so the current emailError value is shown again even if it has not changed.
    if ((dirtyFlags & 0xdL) != 0) {
        app.util.ViewUtils.setError(this.inputLayout, viewModelEmailErrorValue);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.emailError
        flag 1 (0x2L): formModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
