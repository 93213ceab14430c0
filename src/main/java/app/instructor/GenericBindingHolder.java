/*
 * Wraps a data binding with its root view as a RecyclerView holder, so an adapter can set binding
 * variables on a recycled row.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GenericBindingHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public GenericBindingHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
