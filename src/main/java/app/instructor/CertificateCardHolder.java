/*
 * Holds a data binding and its root view so an expanded certification card page can have its
 * variables set later.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CertificateCardHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public CertificateCardHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
