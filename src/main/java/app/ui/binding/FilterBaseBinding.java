/*
 * Abstract data-binding base for the filter layout; it forwards the binding component, root and
 * local field count to ViewDataBinding and keeps none of the five view arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FilterBaseBinding extends ViewDataBinding {

    public FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clearFilter, Button filterApplyBtn, ImageView filterBackBtn, LinearLayout filterContentContainer, LinearLayout headerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
