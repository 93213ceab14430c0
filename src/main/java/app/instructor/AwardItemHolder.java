/*
 * Holds the data binding of a small award tile so AwardsAdapter can set the award and the click
 * listener on it.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AwardItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public AwardItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
