/*
 * Holds the data binding of an expertise card so ExpertiseAdapter can set its item list and wire
 * its close icon.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ExpertiseCardHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ExpertiseCardHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
