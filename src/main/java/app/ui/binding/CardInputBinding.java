/*
 * Binds a layout whose root LinearLayout holds a CardMultilineWidget for card entry. The
 * constructor maps the views once, tags the root with this binding and marks everything dirty.
 * executeBindings then only clears the flags, because no expression reads the two variables this
 * binding accepts. setVariable type-checks a PaymentViewModel or a PaymentFormRequest by id and
 * reports whether it recognized the id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.R;
import com.stripe.android.view.CardMultilineWidget;

import payment.request.PaymentFormRequest;
import app.viewmodel.PaymentViewModel;

public class CardInputBinding extends BaseCardBinding {
    /**
     * Starts at -1, with every bit set, and invalidateAll lowers it to 0x4. Any non-zero value
     * makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the card widget into slot 1 of the bindings array; slot 0 is the root layout the
        // constructor casts.
        sViewsWithIds.put(R.id.cardInputWidget,1);
    }
    public CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of two views, using sViewsWithIds for the widget plus the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardMultilineWidget) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding under the data binding tag, so the binding can be found again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A variable of the wrong type for id 25 or 24 throws ClassCastException, and any other id
        // returns false.
        if (25 == variableId) {
            // this layout binds nothing from the variable; only its type is checked
            PaymentViewModel paymentViewModel = (PaymentViewModel) variable;
        } else if (24 == variableId) {
            PaymentFormRequest cardForm = (PaymentFormRequest) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
