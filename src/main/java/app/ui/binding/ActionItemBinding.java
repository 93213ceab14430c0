/*
 * Binds one ExternalLink row to an icon and a label. setVariable stores the model or the click
 * handler, sets a dirty bit and requests a rebind. executeBindings then copies the image URL and
 * the name into the views. A PositionClickListener on the root layout calls back into onItemClick,
 * which forwards the clicked view to whichever ItemClickListener is current. The setters and
 * executeBindings read and write mDirtyFlags inside synchronized blocks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.course.model.ExternalLink;
import app.instructor.ItemClickListener;
import app.ui.click.PositionClickListener;

public class ActionItemBinding extends ActionBaseBinding  implements PositionClickListener.PositionClickCallback {
  // views
  public final ConstraintLayout rootLayout;

  public final ImageView iconView;

  public final TextView labelView;

  // variables
  public final View.OnClickListener mViewModelClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set. The constructor's invalidateAll then overwrites it with 0x4, so the
   * first binding pass also attaches the click listener.
   */
  public long mDirtyFlags = -1L;

  public ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root for 3 tagged views, with no include layouts and no id-only views.
    // It returns them by tag index: 0 is the root layout, 1 the icon and 2 the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Each view's tag is cleared once the view has been found, because the tag was only needed by
    // mapBindings.
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    // Storing this binding under the dataBinding tag lets the library get the binding back from
    // the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Source id 1 comes back in onItemClick, but this binding has a single click source and does
    // not branch on it.
    mViewModelClickAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops any pending 0x1 or 0x2 bits. That loses nothing,
        // because 0x4 lies inside the 0x5 mask, so the next pass still refreshes the icon and the
        // label.
        mDirtyFlags = 0x4L;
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
    // Id 11 is the model and id 22 is the handler. Any other id leaves the state unchanged and
    // returns false.
    if (11 == variableId) {
        this.itemModel = (ExternalLink) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    else if (22 == variableId) {
        this.itemHandler = (ItemClickListener) variable;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks, so setting a handler leads to a rebind
            // that updates no view. onItemClick reads the field directly at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // localize variables for thread safety
    // itemHandler
    ItemClickListener itemHandler = this.itemHandler;
    // itemHandler != null
    boolean itemHandlerJavaLangObjectNull = false;

    // The handler is read when the click happens, so a handler set after binding takes effect at
    // once. A null handler turns the click into a no-op.
    itemHandlerJavaLangObjectNull = (itemHandler) != (null);
    if (itemHandlerJavaLangObjectNull) {
      itemHandler.onItemClick(view);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A change that arrives during this pass sets
    // fresh bits and schedules another pass, so it is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // itemModel.name
    String itemModelName = null;
    // itemModel
    ExternalLink itemModel = this.itemModel;
    // itemModel.imageUrl
    String itemModelImageUrl = null;

    // Mask 0x5 covers a model change (0x1) and a full rebind (0x4). With a null model, both
    // strings stay null and are passed on as null.
    if ((dirtyFlags & 0x5L) != 0 && itemModel != null) {
        // read itemModel.imageUrl
        itemModelImageUrl = itemModel.imageUrl;
        // read itemModel.name
        itemModelName = itemModel.name;
    }
    // Only a full rebind attaches the click listener. The listener object is created once in the
    // constructor and reused afterwards.
    if ((dirtyFlags & 0x4L) != 0) {
        this.rootLayout.setOnClickListener(mViewModelClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        app.util.ViewUtils.setImageUrl(this.iconView, itemModelImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemModelName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): itemHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
