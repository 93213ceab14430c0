package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.components.CreditCardEditText;
import com.google.android.material.textfield.TextInputEditText;
import payment.request.PaymentFormRequest;
import app.viewmodel.PaymentViewModel;

/**
 * Base for the card form binding. The five inputs are fixed at construction, and subclasses
 * implement the setters for the two variables.
 */
public abstract class CreditCardFormBindingBase extends ViewDataBinding {

    public PaymentViewModel cardState;
    public PaymentFormRequest formModel;

public final TextInputEditText cardDateEdit;
 public final TextInputEditText cardVvvEdit;
public final CreditCardEditText cardNumEdit;
public final TextInputEditText cardNameEdit;
public final TextInputEditText inputSignup;


    public CreditCardFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText cardDateEdit, TextInputEditText cardVvvEdit, CreditCardEditText cardNumEdit, TextInputEditText cardNameEdit, TextInputEditText inputSignup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardDateEdit = cardDateEdit;
        this.cardVvvEdit = cardVvvEdit;
        this.cardNumEdit = cardNumEdit;
        this.cardNameEdit = cardNameEdit;
        this.inputSignup = inputSignup;
    }

    public abstract void setCardState(PaymentViewModel CreditCardState);



    public abstract void setFormModel(PaymentFormRequest mFormModel);
}
