/*
 * Abstract base for an expertise list binding: it keeps the RecyclerView and the ItemList variable
 * that a subclass such as ExpertiseBinding sets and binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.model.ItemList;

public abstract class ExpertiseListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; ExpertiseBinding reads it when attaching the adapter.
   */
  public final RecyclerView recyclerView;

  public ItemList expertiseList;

  public ExpertiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, RecyclerView recyclerView, TextView expertiseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
