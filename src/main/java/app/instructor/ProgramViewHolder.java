/*
 * Holds the data binding for one program row and uses its root as the item view, so ProgramAdapter
 * can set variables on it.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgramViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ProgramViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
