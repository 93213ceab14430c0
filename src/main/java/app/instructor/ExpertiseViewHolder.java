/*
 * Holds the inflated data binding for one expertise row and uses its root as the item view, so the
 * adapter can set variables on it later.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpertiseViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ExpertiseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
