/*
 * Abstract base for a payment form binding with one spinner and six text inputs. The constructor
 * keeps each view as a final field, while the view model and form data live in plain fields that
 * concrete bindings set through the two abstract setters. Subclasses decide which input maps to
 * which form property and how each setter schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import payment.request.PaymentFormRequest;
import app.viewmodel.PaymentViewModel;

public abstract class BaseSpinnerFormBinding extends ViewDataBinding {

    public final Spinner spinner;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final TextInputEditText fifthInput;

    public final TextInputEditText sixthInput;

    public PaymentViewModel mViewModel;

    /**
     * Subclass text watchers read this field each time an input changes, so it must hold the
     * current form for edits to land anywhere.
     */
    public PaymentFormRequest mFormData;

    public BaseSpinnerFormBinding(Object bindingComponent, View root, int localFieldCount, Spinner spinner, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput, TextInputEditText sixthInput) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
    }

    public abstract void setViewModel(PaymentViewModel viewModel);

    public abstract void setFormData(PaymentFormRequest formData);
}
