/*
 * Holds the more tile's binding. setItemClick gives the listener to the binding and runs the
 * pending bindings at once, so the click target is in place before drawing.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MoreItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public MoreItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }

    public final void setItemClick(ItemClickListener itemClickListener) {
        this.binding.setVariable(20, itemClickListener);
        this.binding.executePendingBindings();
    }
}
