/*
 * Binds a "view all" card whose root layout carries one click listener; taps are forwarded to a
 * click handler read at tap time. Bit 0x1 marks a new handler and 0x2 a full refresh. Only a full
 * refresh installs the listener, so changing the handler just sets a bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.instructor.ItemClickListener;
import app.ui.click.PositionClickListener;
import com.almevik.trainnr.member.R;

public class ViewAllCardBinding extends ViewAllCardBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * The card and its text are found by id into slots 1 and 2; slot 0 is kept by this class as
     * rootLayout.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.view_all_card, 1);
        sViewIds.put(R.id.text_view_all, 2);
    }

    public final View.OnClickListener callback0;
    // views
    public final ConstraintLayout rootLayout;


    public long mDirtyFlags = -1;

    public ViewAllCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // the views are looked up once and handed to the superclass
    private ViewAllCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,

                (TextView) bindings[2],
                (CardView) bindings[1]
                );

        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Created after the views are mapped and before invalidateAll, so the listener exists when
        // the first rebind installs it.
        callback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0x2 is set only by invalidateAll, so setting a handler (0x1) leaves the installed
        // listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(callback0);
        }
    }

    /**
     * Reads clickHandler when the tap happens, so a handler set after the last rebind still
     * receives it. With no handler set the tap is dropped, and position is not used.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 20 is this layout's click handler; any other id returns false.
        if (20 == variableId) {
            clickHandler = (ItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
