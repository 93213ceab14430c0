/*
 * Abstract binding for a row showing an OtherExpertise entry. It holds the root layout, the title
 * and years text views, and the bound model that the concrete subclass reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.course.model.OtherExpertise;

public abstract class ExperienceBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView yearsText;

  public OtherExpertise yearsModel;

  public ExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView yearsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.yearsText = yearsText;
  }
}
