/*
 * Binds a payment form: six text inputs stay in two-way sync with a PaymentFormRequest, and the
 * spinner's item selection is forwarded to the PaymentViewModel's payMethodSelection. Neither
 * object is registered as observable, so the views refresh only when setViewModel, setFormData or
 * invalidateAll is called, and field changes made inside the objects afterwards are not redrawn.
 * executeBindings splits its work by dirty bit: the view-model bit rewires the spinner through a
 * reused SelectionHandler, the form bit rewrites the texts, and the full-refresh bit does both and
 * also attaches the text watchers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import payment.request.PaymentFormRequest;
import app.viewmodel.PaymentViewModel;

public class SpinnerFormBinding extends BaseSpinnerFormBinding {

    /**
     * Cached SelectionHandler, created on the first pass that has a non-null view model and then
     * reused with its value repointed; nothing here sets it back to null.
     */
    public SelectionHandler mVmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView;
    /**
     * Watcher for firstInput: the typed text goes to setfirstName of the current form data, and is
     * dropped when none is set.
     */
    public androidx.databinding.InverseBindingListener firstInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstInput.text
            //         is formData.setfirstName((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // formData
            PaymentFormRequest formData = mFormData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setfirstName(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * secondInput text goes to setLastname, the counterpart of the getLastname read.
     */
    public androidx.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondInput.text
            //         is formData.setLastname((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // formData
            PaymentFormRequest formData = mFormData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setLastname(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * thirdInput text goes to setaddress, the counterpart of the getaddress read.
     */
    public androidx.databinding.InverseBindingListener thirdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of thirdInput.text
            //         is formData.setaddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // localize variables for thread safety
            // formData
            PaymentFormRequest formData = mFormData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setaddress(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * fourthInput text goes to setcity, the counterpart of the getcity read.
     */
    public androidx.databinding.InverseBindingListener fourthInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fourthInput.text
            //         is formData.setcity((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
            // localize variables for thread safety
            // formData
            PaymentFormRequest formData = mFormData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setcity(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * fifthInput text goes to setRegion, the counterpart of the getRegion read.
     */
    public androidx.databinding.InverseBindingListener fifthInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fifthInput.text
            //         is formData.setRegion((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fifthInput);
            // localize variables for thread safety
            // formData
            PaymentFormRequest formData = mFormData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setRegion(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * sixthInput text goes to setzipcode. The six watcher targets pair with the six getters read
     * under mask 0x6, so a new field needs both a watcher and a read.
     */
    public androidx.databinding.InverseBindingListener sixthInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sixthInput.text
            //         is formData.setzipcode((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sixthInput);
            // localize variables for thread safety
            // formData
            PaymentFormRequest formData = mFormData;
            // formData != null
            boolean formDataJavaLangObjectNull = false;

            formDataJavaLangObjectNull = (formData) != (null);
            if (formDataJavaLangObjectNull) {
                formData.setzipcode(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Root LinearLayout from index 0, kept only so its tag can be cleared.
     */
    public final LinearLayout mboundView0;

    public SpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 8 tagged views: index 0 is the root, and 1 to 7 are the spinner and
        // inputs; no include or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private SpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observable slots, which is why onFieldChange
        // always returns false. Index 4 is the spinner, and indexes 6 and 5 fill the fourth and
        // fifth inputs, so array order and field order differ there.
        super(bindingComponent, root, 0, (Spinner) bindings[4], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[6], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7]
        );
        this.spinner.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        // Stores this binding on the root under the dataBinding id so
        // DataBindingUtil.getBinding(root) can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-refresh bit so the first pass wires the spinner, fills the texts and
        // attaches the watchers.
        invalidateAll();
    }

    /**
     * 0x4 is the full-refresh bit here and lies inside masks 0x5, 0x6 and 0x4, so it alone redoes
     * the spinner listener, the texts and the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((PaymentViewModel) variable);
        } else   if (24 == variableId) {
            setFormData((PaymentFormRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1; the spinner listener is rebuilt on the next pass, not in this call.
     */
    @Override
    public void setViewModel(PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2 so the texts are reloaded; the object is not observed, so later changes to its
     * fields stay off screen until this setter or invalidateAll runs again.
     */
    @Override
    public void setFormData(PaymentFormRequest FormData) {
        this.mFormData = FormData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * With no observable slots registered, no change can arrive for this binding to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter running during this pass triggers
        // a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PaymentViewModel viewModel = mViewModel;
        // formData.region
        String formDataRegion = null;
        // formData
        PaymentFormRequest formData = mFormData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // formData.address
        String formDataAddress = null;
        // formData.lastname
        String formDataLastname = null;
        // formData.zipcode
        String formDataZipcode = null;
        // formData.city
        String formDataCity = null;
        // formData.firstName
        String formDataFirstName = null;
        // formData != null
        boolean formDataJavaLangObjectNull = false;

        SelectionHandler vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView = null;

        // The null checks are computed once here and reused by the guarded reads below.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        formDataJavaLangObjectNull = (formData) != (null);
        // 0x5 is the view-model bit 0x1 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // When the view model is null the local handler stays null, so the step below removes
            // the spinner listener; the cached handler keeps its old value but is not installed.
            if (viewModelJavaLangObjectNull) {
                    // reuse the handler and point it at the current view model
                    vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView = mVmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView;
                    // The first non-null view model creates the handler and caches it in the
                    // field.
                    if (vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView == null) {
                        vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView = new SelectionHandler();
                        mVmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView = vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView;
                    }
                    vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView.value = viewModel;
            }
        }
        // 0x6 is the form-data bit 0x2 plus the full-refresh bit 0x4. Example: setFormData alone
        // gives 0x2; 0x2 & 0x6 = 0x2 reloads the texts, while 0x2 & 0x5 = 0 leaves the spinner
        // listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null form leaves all six strings null, so every input is set to null text.
                if (formDataJavaLangObjectNull) {

                    // read formData.region
                    formDataRegion = formData.getRegion();
                    // read formData.address
                    formDataAddress = formData.getaddress();
                    // read formData.lastname
                    formDataLastname = formData.getLastname();
                    // read formData.zipcode
                    formDataZipcode = formData.getzipcode();
                    // read formData.city
                    formDataCity = formData.getcity();
                    // read formData.firstName
                    formDataFirstName = formData.getfirstName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A new OnItemSelectedComponentListener is built around the handler on every pass, even when the handler
            // itself is reused.
            AdapterView spinnerView = this.spinner;
            // A null handler means there is no view model, so selection callbacks are removed
            // entirely rather than left pointing at an old model.
            if (vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView == null) {
                spinnerView.setOnItemSelectedListener(null);
            } else {
                // The two null arguments leave the nothing-selected and attribute-change callbacks
                // unset, so only item selection is forwarded.
                spinnerView.setOnItemSelectedListener(new androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener(vmPayMethodSelectionAndroidWidgetAdapterAdapterViewOnItemSelectedAdapterView, null, null));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setText returns early for unchanged text, so a value that came from typing through a
            // watcher is not pushed back into the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, formDataFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, formDataLastname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, formDataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, formDataCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, formDataRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthInput, formDataZipcode);
        }
        // Watchers are attached only on the full-refresh pass; they read mFormData when text
        // changes, so swapping the form needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, sixthInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class SelectionHandler implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
        /**
         * Set to a non-null view model before the handler is installed on the spinner, so
         * onItemSelected always has a receiver once the handler is wired.
         */
        public PaymentViewModel value;

        @Override
        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Forwards all four selection arguments unchanged to the view model's
            // payMethodSelection.
            this.value.payMethodSelection(parent, view, position, id);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): formData
        flag 2 (0x4L): null
    flag mapping end*/
}
