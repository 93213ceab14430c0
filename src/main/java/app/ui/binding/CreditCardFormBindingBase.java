/*
 * Abstract binding for a card payment form that keeps the payment view model, the form request and
 * five input views. A subclass supplies the views through the constructor and implements both
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.components.CreditCardEditText;
import com.google.android.material.textfield.TextInputEditText;
import payment.request.PaymentFormRequest;
import app.viewmodel.PaymentViewModel;

public abstract class CreditCardFormBindingBase extends ViewDataBinding {

    public PaymentViewModel mCardState;
    public PaymentFormRequest mFormModel;

public final TextInputEditText firstInput;
 public final TextInputEditText secondInput;
public final CreditCardEditText cardInput;
public final TextInputEditText thirdInput;
public final TextInputEditText fourthInput;


    /**
     * Inputs are stored under neutral names: cardDateEdit as firstInput, cardVvvEdit as
     * secondInput, cardNumEdit as cardInput, cardNameEdit as thirdInput and inputSignup as
     * fourthInput.
     */
    public CreditCardFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText cardDateEdit, TextInputEditText cardVvvEdit, CreditCardEditText cardNumEdit, TextInputEditText cardNameEdit, TextInputEditText inputSignup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = cardDateEdit;
        this.secondInput = cardVvvEdit;
        this.cardInput = cardNumEdit;
        this.thirdInput = cardNameEdit;
        this.fourthInput = inputSignup;
    }

    public abstract void setCardState(PaymentViewModel CreditCardState);



    public abstract void setFormModel(PaymentFormRequest mFormModel);
}
