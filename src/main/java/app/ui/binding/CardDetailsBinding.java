/*
 * Binds a card-details form: five text inputs stay in two-way sync with a PaymentFormRequest, and
 * the error text of a TextInputLayout follows the messageEvent field of a PaymentViewModel.
 * Setters store the new object and set a dirty bit. executeBindings later consumes the bits and
 * refreshes only the view groups whose masks match, and the text watchers push each edit back into
 * whichever form model is current. messageEvent is registered as observable slot 0, so a change to
 * it comes back through onFieldChange and refreshes the error alone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.components.CreditCardEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import payment.request.PaymentFormRequest;
import app.viewmodel.PaymentViewModel;

public class CardDetailsBinding extends CreditCardFormBindingBase {

    /**
     * Watcher for firstInput: reads the current text and writes it to the form model through
     * setModel; with no form model set, the edit is dropped and the view simply keeps the text.
     */
    public androidx.databinding.InverseBindingListener firstInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstInput.text
            //         is formModel.setModel((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // formModel
            PaymentFormRequest formModel = mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;

            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModel.setModel(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for secondInput, routed to setIssue; each watcher writes exactly one property,
     * so this pairing must match the getter that fills the same input in executeBindings.
     */
    public androidx.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondInput.text
            //         is formModel.setIssue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // formModel
            PaymentFormRequest formModel = mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;

            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModel.setIssue(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * cardInput is the CreditCardEditText; its text goes to setCvv, mirroring the getCvv read that
     * fills it during binding.
     */
    public androidx.databinding.InverseBindingListener cardInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInput.text
            //         is formModel.setCvv((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardInput);
            // localize variables for thread safety
            // formModel
            PaymentFormRequest formModel = mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;

            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModel.setCvv(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * thirdInput text goes to setApproval, the counterpart of the getApproval read.
     */
    public androidx.databinding.InverseBindingListener thirdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of thirdInput.text
            //         is formModel.setApproval((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // localize variables for thread safety
            // formModel
            PaymentFormRequest formModel = mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;

            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModel.setApproval(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * fourthInput text goes to setNotes, the counterpart of the getNotes read.
     */
    public androidx.databinding.InverseBindingListener fourthInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fourthInput.text
            //         is formModel.setNotes((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
            // localize variables for thread safety
            // formModel
            PaymentFormRequest formModel = mFormModel;
            // formModel != null
            boolean formModelJavaLangObjectNull = false;

            formModelJavaLangObjectNull = (formModel) != (null);
            if (formModelJavaLangObjectNull) {
                formModel.setNotes(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Root LinearLayout from index 0 of the mapped bindings, kept so its tag can be cleared.
     */
    public final LinearLayout mboundView0;
    /**
     * Layout from index 2 whose error text shows the view model's message.
     */
    public final com.google.android.material.textfield.TextInputLayout mboundView2;

    /**
     * mapBindings walks the root and collects 7 tagged views into an array indexed by binding
     * position; both trailing arguments are null, so no include layouts or id-only views are
     * mapped.
     */
    public CardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private CardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single observable slot, which executeBindings uses for
        // messageEvent.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1], (TextInputEditText) bindings[4], (CreditCardEditText) bindings[3], (TextInputEditText) bindings[6], (TextInputEditText) bindings[5]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tags free for other use.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.cardInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Storing this binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-refresh bit, so the first pass fills the texts, installs the watchers and
        // sets the error.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of ORing; 0x8 lies inside every mask executeBindings
     * tests (0xb, 0xc and 0x8), so this one bit redoes every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the flags are read under the same lock the setters and
     * executeBindings use.
     */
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
     * declare; a value of the wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setCardState((PaymentViewModel) variable);
        } else   if (24 == variableId) {
            setFormModel((PaymentFormRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2. The view model itself is not registered, only its
     * messageEvent field during executeBindings, so other changes inside the view model do not
     * cause a rebind.
     */
    @Override
    public void setCardState(PaymentViewModel CardState) {
        this.mCardState = CardState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to a single pass.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Stores the form model and sets bit 0x4. Example: with only this setter called the flags are
     * 0x4, so 0x4 & 0xc is nonzero and the five texts are rewritten, while 0x4 & 0xb is zero and
     * the error is left as it was.
     */
    @Override
    public void setFormModel(PaymentFormRequest FormModel) {
        this.mFormModel = FormModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; slot 0 is the messageEvent field, and any other
     * slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageEvent((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageEvent(androidx.databinding.ObservableField MessageEvent, int fieldId) {
        // Only fieldId 0 marks the message dirty; a change reported under any other property id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and triggers a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cardState
        PaymentViewModel cardState = mCardState;
        // formModel
        PaymentFormRequest formModel = mFormModel;
        // cardState.messageEvent
        androidx.databinding.ObservableField cardStateMessageEvent = null;
        // cardState.messageEvent.data
        String cardStateMessageEventData = null;
        // formModel.model
        String formModelModel = null;
        // formModel.cvv
        String formModelCvv = null;
        // formModel.issue
        String formModelIssue = null;
        // formModel.notes
        String formModelNotes = null;
        // formModel.approval
        String formModelApproval = null;

        // 0xb combines the message bit 0x1, the view-model bit 0x2 and the full-refresh bit 0x8;
        // any of them means the message must be read again.
        if ((dirtyFlags & 0xbL) != 0) {
            if (cardState != null) {
                // read cardState.messageEvent
                cardStateMessageEvent = cardState.messageEvent;
            }
            // Called on every such pass: a new view model swaps the observed field, and a null
            // view model passes null, which drops the old registration so a stale field stops
            // causing rebinds.
            updateRegistration(0, cardStateMessageEvent);

            // With no view model or no field the message stays null, and null is what the error
            // step below receives.
            if (cardStateMessageEvent != null) {
                // read cardState.messageEvent.data
                cardStateMessageEventData = (String) cardStateMessageEvent.get();
            }
        }
        // 0xc is the form-model bit 0x4 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null form model leaves all five strings null, so every input is then set to
                // null text.
                if (formModel != null) {
                    formModelModel = formModel.getModel();
                    formModelCvv = formModel.getCvv();
                    formModelIssue = formModel.getIssue();
                    formModelNotes = formModel.getNotes();
                    formModelApproval = formModel.getApproval();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value
            // that came from the user's typing through a watcher is not pushed back into the same
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, formModelModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, formModelIssue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardInput, formModelCvv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, formModelApproval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, formModelNotes);
        }
        // Watchers are attached only on a full refresh; they read mFormModel when the text
        // changes, so swapping the form model needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardInput, null, null, null, cardInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthInputandroidTextAttrChanged);
        }
        // Runs for the same 0xb cases that read the message, so a null view model hands null to
        // setError.
        if ((dirtyFlags & 0xbL) != 0) {
            // show the message as the layout's error
            app.util.ViewUtils.setError(this.mboundView2, cardStateMessageEventData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardState.messageEvent
        flag 1 (0x2L): cardState
        flag 2 (0x4L): formModel
        flag 3 (0x8L): null
    flag mapping end*/
}
