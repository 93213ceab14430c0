/*
 * Abstract base for a program card binding. It keeps the title, subtitle, price and rating text
 * views and the tags and footer layouts, and it holds an InstructorProgram and an
 * ItemClickListener for a subclass to bind into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.course.model.InstructorProgram;
import app.instructor.ItemClickListener;

public abstract class ProgramInfoBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout tagsLayout;

  public final TextView priceView;

  public final TextView ratingView;

  public final LinearLayout footerLayout;

  /**
   * Both start null; nothing in this class assigns them.
   */
  public InstructorProgram expertiseDetail;
  public ItemClickListener programAdapter;

  public ProgramInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, LinearLayout tagsLayout, TextView durationView,
      TextView priceView, TextView ratingView, LinearLayout footerLayout, ImageView thumbnailView,
      CardView programCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tagsLayout = tagsLayout;
    this.priceView = priceView;
    this.ratingView = ratingView;
    this.footerLayout = footerLayout;
  }
}
