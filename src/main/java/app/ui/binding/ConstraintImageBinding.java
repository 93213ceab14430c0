/*
 * Binds a title string and an icon Drawable to a label and an image inside a ConstraintLayout.
 * setTitle and setIcon, or setVariable with ids 31 and 30, store the value, set a dirty bit and
 * request a rebind. executeBindings then writes only the views whose bits are set. Bit 0x1 marks
 * the title, 0x2 the icon and 0x4 a full refresh.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConstraintImageBinding extends TitleImageBinding  {

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public ConstraintImageBinding(DataBindingComponent bindingComponent, View root) {
        // No views are mapped by ID, so the map is null and all three slots come from layout tags:
        // 0 is the root, 1 the icon and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ConstraintImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: neither value is observable, so nothing is registered and
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.iconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

@Override
    public void setIcon(Drawable Icon) {
    this.icon = Icon;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that property 30 changed; the views themselves are updated
    // on the next pass.
    notifyPropertyChanged(30);
    super.requestRebind();
}
@Override
    public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
}
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 31 and 30 are routed through the setters so the dirty bits and notifications stay
        // the same on both paths.
        if (31 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        Drawable icon = this.icon;

        // Example: setTitle alone leaves 0x1, which passes 0x5 but not 0x6, so only the label is
        // written; the initial 0x4 passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
    }
}
