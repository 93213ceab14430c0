/*
 * Binds an OtherExpertise to a row. setVariable stores the model and registers it as observable
 * local field 0, so onFieldChange marks it dirty when the model reports a whole-object change.
 * executeBindings writes programType into the title, and numberOfYears with a YR or YRS suffix
 * into the years text. The dirty bits are read and cleared under the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.course.model.OtherExpertise;

public class ExperienceTextBinding extends ExperienceBinding  {
  public long mDirtyFlags = -1L;

  public ExperienceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ExperienceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 1 reserves one observable slot for yearsModel. Slot 2 is passed as the title and
    // slot 1 as the years text, so the tag order differs from the parameter order.
    super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.yearsText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 alone is enough, because the 0x3 mask in executeBindings includes it and a
        // full rebind rereads the model.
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
    switch (localFieldId) {
        // Local field 0 is the model registered in setVariable; other local ids are ignored.
        case 0 :
            return onChangeYearsModel((OtherExpertise) object, fieldId);
    }
    return false;
  }
  private boolean onChangeYearsModel(OtherExpertise YearsModel, int fieldId) {
    // Field id 0 is the data-binding id for a change to the whole object. Only that notification
    // marks the model dirty; any other field id returns false and sets no bit.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
    // Id 8 is the model. updateRegistration runs before the field is assigned and moves the change
    // listener from the previous model to the new one.
    if (8 == variableId) {
        OtherExpertise YearsModel = (OtherExpertise) variable;
        updateRegistration(0, YearsModel);
        this.yearsModel = YearsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
        variableSet = true;
    }
        return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // yearsModel.numberOfYears
    String yearsModelNumberOfYears = null;
    // yearsModel
    OtherExpertise yearsModel = this.yearsModel;
    // yearsModel.programType
    String yearsModelProgramType = null;

    // With a null model, both values stay null. The title then gets null text and the years text
    // reads "null YRS", because parseInt fails and StringBuilder appends null as the word null.
    if ((dirtyFlags & 0x3L) != 0 && yearsModel != null) {
        // read yearsModel.programType
        yearsModelProgramType = yearsModel.programType;
        // read yearsModel.numberOfYears
        yearsModelNumberOfYears = yearsModel.numberOfYears;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, yearsModelProgramType);
        // "1 YR" for a single year, "<n> YRS" otherwise
        boolean yearsIsNumber = false;
        // parseInt throws for null, empty or non-numeric text, which leaves yearsIsNumber false.
        // For example, "1" gives "1 YR", "3" gives "3 YRS" and "1.5" gives "1.5 YRS".
        try {
            Integer.parseInt(yearsModelNumberOfYears);
            yearsIsNumber = true;
        } catch (Exception e) {
        }
        String yearsUnit;
        // The second parseInt runs only when the first one succeeded, because && short-circuits,
        // so it cannot throw here.
        if (yearsIsNumber && Integer.parseInt(yearsModelNumberOfYears) == 1) {
            yearsUnit = "YR";
        } else {
            yearsUnit = "YRS";
        }
        this.yearsText.setText(new StringBuilder().append(yearsModelNumberOfYears).append(" ").append(yearsUnit).toString());
    }
  }
  /* flag mapping
        flag 0 (0x1L): yearsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
