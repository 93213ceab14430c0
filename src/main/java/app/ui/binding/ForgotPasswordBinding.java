/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel and a ForgetPasswordRequest. The
 * email field shows formModel.email, and a text watcher writes edits back into it. The input
 * layout shows the view model's observable emailError. Setters, observed field changes and
 * invalidateAll set bits in mDirtyFlags, and executeBindings copies and clears them before
 * updating only the views whose mask matches. Clicks on the icon and the submit button reach
 * onItemClick through PositionClickListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.request.ForgetPasswordRequest;
import app.ui.click.PositionClickListener;
import app.viewmodel.ForgotPasswordViewModel;

import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding  implements PositionClickListener.PositionClickCallback {
  /**
   * Maps the id-only views to slots 5 to 8 of the mapBindings array. Slots 0 to 4 are the tagged
   * views: root, input layout, input field, icon and submit button.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.forget, 5);
    sViewsWithIds.put(R.id.forget_desc_visible, 6);
    sViewsWithIds.put(R.id.forget_desc, 7);
    sViewsWithIds.put(R.id.forget_desc_1, 8);
  }

  // views
  public final RelativeLayout rootLayout;

  // variables
  public final View.OnClickListener mViewModelOnSubmitClickAndroidViewViewOnClickListener;

  public final View.OnClickListener mViewModelOnClearAndroidViewViewOnClickListener;

  // Inverse Binding Event Handlers
  public androidx.databinding.InverseBindingListener textInputLControlinputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of formModel.email
      //         is formModel.email = callbackArg_0
      String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
      // formModel != null
      boolean formModelJavaLangObjectNull = false;
      ForgetPasswordRequest formModel = ForgotPasswordBinding.this.formModel;

      formModelJavaLangObjectNull = (formModel) != (null);
      if (formModelJavaLangObjectNull) {
        formModel.email = callbackArg_0;
      }
    }
  };
  // End Inverse Binding Event Handlers

  public long mDirtyFlags = -1L;

  public ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots: the five tagged views plus the four id-only views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for viewModel.emailError and 1 for formModel, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2, (TextInputLayout) bindings[1], (EditText) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (ImageView) bindings[3], (Button) bindings[4]);
    this.inputLayout.setTag(null);
    this.inputField.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The submit button's listener reports source id 2 and the icon's listener reports id 1. Both
    // ids arrive in onItemClick.
    mViewModelOnSubmitClickAndroidViewViewOnClickListener = new PositionClickListener(this, 2);
    mViewModelOnClearAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit, and it lies inside both the 0xa and 0xd masks. So the first
        // pass sets the text and the error, and also installs the watcher and the click listeners.
        mDirtyFlags = 0x8L;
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
            return onChangeFormModel((ForgetPasswordRequest) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 signals that the ObservableField's value changed. Bit 0x1 makes the 0xd mask reread
   * the error text.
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
   * Only whole-object notifications (field id 0) mark the form model dirty. Bit 0x2 then matches
   * the 0xa mask, which resets the input text from formModel.email.
   */
  private boolean onChangeFormModel(ForgetPasswordRequest FormModel, int fieldId) {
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
    // Id 14 is the form model and id 15 is the view model. Both go through the public setters,
    // which handle registration and the rebind request; any other id returns false.
    if (14 == variableId) {
        setFormModel((ForgetPasswordRequest) variable);
    }
    else if (15 == variableId) {
        setViewModel((ForgotPasswordViewModel) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(ForgotPasswordViewModel ViewModel) {
    // The view model itself is not observed; only its emailError field is registered, inside
    // executeBindings. Replacing that field on the same view model object therefore goes unnoticed
    // until the next rebind.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setFormModel(ForgetPasswordRequest FormModel) {
    // Registering before assigning moves the change listener from the previous form model to this
    // one.
    updateRegistration(1, FormModel);
    this.formModel = FormModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Both click sources call viewModel.submitReset when a view model is bound. With no view
    // model, a click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.submitReset();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        ForgotPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.submitReset();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A change during this pass sets new bits and
    // causes another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.emailError
    androidx.databinding.ObservableField viewModelEmailError = null;
    // formModel
    ForgetPasswordRequest formModel = this.formModel;
    // viewModel
    ForgotPasswordViewModel viewModel = this.viewModel;
    // formModel.email
    String formModelEmail = null;
    // value of viewModel.emailError
    String viewModelEmailErrorValue = null;

    // Mask 0xa matches a formModel change (0x2) or a full rebind (0x8). A null form model leaves
    // the email text null.
    if ((dirtyFlags & 0xaL) != 0 && formModel != null) {
        // read formModel.email
        formModelEmail = formModel.email;
    }
    // Mask 0xd matches an emailError change (0x1), a new viewModel (0x4) or a full rebind (0x8).
    // For example, setViewModel sets 0x4, so the error field is reread from the new view model and
    // registered again.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.emailError
            viewModelEmailError = viewModel.emailError;
        }
        // Registration runs even when the field is null. A view model without emailError therefore
        // unregisters the old field, and setError receives null.
        updateRegistration(0, viewModelEmailError);
        if (viewModelEmailError != null) {
            viewModelEmailErrorValue = (String) viewModelEmailError.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        app.util.ViewUtils.setError(this.inputLayout, viewModelEmailErrorValue);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, formModelEmail);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The watcher and the click listeners are attached only on a full rebind. The three nulls
        // leave the before, on and after text callbacks unset, so only the inverse listener is
        // installed.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textInputLControlinputTextAttrChanged);
        this.iconView.setOnClickListener(mViewModelOnClearAndroidViewViewOnClickListener);
        this.submitButton.setOnClickListener(mViewModelOnSubmitClickAndroidViewViewOnClickListener);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.emailError
        flag 1 (0x2L): formModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
