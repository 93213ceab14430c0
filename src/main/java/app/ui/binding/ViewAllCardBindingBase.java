/*
 * Abstract base holding the click handler that ViewAllCardBinding's setVariable stores and its
 * onItemClick reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.instructor.ItemClickListener;

public abstract class ViewAllCardBindingBase extends ViewDataBinding {

    public ItemClickListener clickHandler;

    public ViewAllCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView manageText, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
