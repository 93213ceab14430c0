/*
 * Abstract data-binding base for the certificate layout; it hands the binding component, root and
 * local field count to ViewDataBinding and keeps the Awards being shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.course.model.Awards;

public abstract class CertificateBaseBinding extends ViewDataBinding {
    public Awards mCertificate;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Stores only the icon, title and subtitle views; the other five view arguments are accepted
     * and dropped.
     */
    public CertificateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView associationName, LinearLayout certDetailList, TextView certificateHeader, ImageView iconView, ImageView closeIcon, TextView issuedDate, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
