/*
 * Abstract base for a binding that shows a title string in a label and a Drawable in an image
 * view. It holds both values and declares the setters that subclasses, such as
 * ConstraintImageBinding, implement to store them and request a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView iconView;

  public String title;
  public Drawable icon;

  public TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.iconView = iconView;
  }

  public abstract void setTitle(String title);

  public abstract void setIcon(Drawable icon);
}
