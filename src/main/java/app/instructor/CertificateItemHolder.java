/*
 * Holds the data binding of a small certification tile so CertificatesAdapter can set the
 * certification and the click listener on it.
 */
package app.instructor;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CertificateItemHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public CertificateItemHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
