/*
 * Abstract data-binding base for a list item showing a Certification; it forwards the binding
 * component, root and local field count to ViewDataBinding and keeps only the thumbnail of its
 * seven view arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.course.model.Certification;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public Certification itemData;
    public final ImageView thumbView;

    public ListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView coverageLabel2, LinearLayout coverageTxt, TextView coverageView2, ImageView thumbView2, TextView titleView, ImageView completedIcon2, TextView projectDesc2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbView = thumbView2;
    }
}
