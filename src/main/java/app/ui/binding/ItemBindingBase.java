/*
 * Abstract base holding the click handler and the Awards item model, which a subclass's
 * setVariable writes and its bind and click code read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.course.model.Awards;
import app.instructor.ItemClickListener;

public abstract class ItemBindingBase extends ViewDataBinding {

    public ItemClickListener clickHandler;

    public Awards itemModel;

    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
