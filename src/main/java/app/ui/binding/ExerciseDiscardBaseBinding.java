/*
 * Abstract binding base for the exercise-discard screen layout. It passes its setup to
 * ViewDataBinding and keeps a reference to the hosting activity, which setActivity assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExerciseDiscardBaseBinding extends ViewDataBinding {
  public ExerciseDiscardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView discardProgramName, RecyclerView exerciseDiscardReasonList,
      Button exerciseDiscardReasonSave, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // area feedback: the layout's activity variable (ExerciseDiscardActivity.onCreate); no view is bound to it
  protected com.almevik.trainnr.member.view.common.ExerciseDiscardActivity mActivity;

  /**
   * This is a plain assignment: no dirty flag is set and no rebind is requested, so calling it
   * updates no view.
   */
  public void setActivity(com.almevik.trainnr.member.view.common.ExerciseDiscardActivity activity) {
    this.mActivity = activity;
  }
}
