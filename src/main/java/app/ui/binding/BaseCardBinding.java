/*
 * Abstract base binding for a layout holding a card widget; it only passes the binding component,
 * root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;

public abstract class BaseCardBinding extends ViewDataBinding {

    public BaseCardBinding(Object bindingComponent, View root, int localFieldCount, CardMultilineWidget card) {
        super(bindingComponent, root, localFieldCount);
    }
}
