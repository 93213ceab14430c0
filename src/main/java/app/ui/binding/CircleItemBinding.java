/*
 * Binds one list row that shows an award's image in a round avatar and forwards taps on the row to
 * a click handler. Setters and change notices only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits in one locked step and updates only what the bits
 * cover. The image path is reached through itemModel.awardImage, and both objects are registered,
 * so a change to either one re-runs the image step.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.course.model.Awards;
import app.course.model.MediaImage;
import app.instructor.ItemClickListener;
import app.ui.click.PositionClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

public class CircleItemBinding extends ItemBindingBase implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener callback0;
    // views
    public final ConstraintLayout rootLayout;
    public final CircleImageView avatarImage;

    /**
     * Bits: 0x1 is the item model, 0x2 its award image, 0x4 the click handler and 0x8 a full
     * refresh. The constructor's invalidateAll replaces the all-ones starting value with 0x8.
     */
    public long mDirtyFlags = -1;

    public CircleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Built once with this binding as its callback and reused on every rebind; the handler
        // itself is looked up at tap time instead.
        callback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemModel
        Awards itemModel = this.itemModel;
        // itemModel.awardImage
        MediaImage itemModelAwardImage = null;

        // itemModel.awardImage.imagePath
        String itemModelAwardImageImagePath = null;

        // 0xb is 0x1|0x2|0x8. Example: setVariable(1, awards) sets 0x1; 0x1 & 0xb is 1, so the
        // path is re-read, while 0x1 & 0x8 is 0, so the listener is not set again. A new handler
        // (0x4) triggers neither step.
        if ((dirtyFlags & 0xbL) != 0) {


            if (itemModel != null) {
                // read itemModel.awardImage
                itemModelAwardImage = itemModel.awardImage;
            }
            // Re-registered on each pass so change notices follow the image the current model
            // points to; a null model or null image leaves the path null.
            updateRegistration(1, itemModelAwardImage);


            if (itemModelAwardImage != null) {
                // read itemModel.awardImage.imagePath
                itemModelAwardImageImagePath = itemModelAwardImage.imagePath;
            }


        }

        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(callback0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            app.util.ViewUtils.setImagePath(this.avatarImage, itemModelAwardImageImagePath);
        }
    }

    /**
     * A tap while no handler is set is dropped; the position argument plays no part.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        ItemClickListener clickHandler = this.clickHandler;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {





            clickHandler.onItemClick(view);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the item model and slot 1 its award image. Only fieldId 0, a whole-object change,
     * marks a bit; any other id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Id 21 stores the click handler and id 1 the item model, registering the model in slot 0
     * before storing it; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            clickHandler = (ItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else if (1 == variableId) {
            Awards itemModel = (Awards) variable;
            updateRegistration(0, itemModel);
            this.itemModel = itemModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
