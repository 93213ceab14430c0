/*
 * Concrete binding for the exercise-discard layout. It finds the close icon, program name, title,
 * reason list and save button by id and hands them to the base class, storing only the root layout
 * itself. No expression feeds a view, so executeBindings only clears the dirty flags that
 * invalidateAll and the constructor set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FeedbackOptionsViewModel;

import com.almevik.trainnr.member.R;

public class ExerciseDiscardBinding extends ExerciseDiscardBaseBinding  {
  /**
   * Maps view ids to slots in the mapBindings array. Slot 0 is the tagged root and slots 1 to 5
   * are these id-only views, matching the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_icon, 1);
    sViewsWithIds.put(R.id.discard_program_name, 2);
    sViewsWithIds.put(com.stripe.android.R.id.title, 3);
    sViewsWithIds.put(R.id.exercise_discard_reason_list, 4);
    sViewsWithIds.put(R.id.exercise_discard_reason_save, 5);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ExerciseDiscardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the tagged root plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ExerciseDiscardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[4], (Button) bindings[5], (TextView) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // There is a single full-rebind bit because no variable is bound to a view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unlike the other bindings in this package, id 12 sets no dirty bit and requests no rebind.
    if (12 == variableId) {
        // the view model is accepted, but no view is bound to it
        FeedbackOptionsViewModel ViewModel = (FeedbackOptionsViewModel) variable;
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole binding pass. Without it, hasPendingBindings would keep
        // reporting pending work.
        mDirtyFlags = 0;
    }
  }
}
