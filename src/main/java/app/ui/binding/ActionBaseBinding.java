/*
 * Abstract data-binding base for an external-link row. It holds the bound ExternalLink model and
 * the ItemClickListener that the concrete binding reads when it rebinds and when a click arrives.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.course.model.ExternalLink;
import app.instructor.ItemClickListener;

public abstract class ActionBaseBinding extends ViewDataBinding {
  public ExternalLink itemModel;

  public ItemClickListener itemHandler;

  public ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
