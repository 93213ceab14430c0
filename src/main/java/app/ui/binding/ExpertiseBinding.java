/*
 * Shows an observable ItemList of expertise entries in a RecyclerView inside a card. setVariable
 * with id 10 stores the list, observes it through local slot 0 and sets bit 0x1; a whole-object
 * change notification on the list sets the same bit. executeBindings then gives the list's items
 * to the adapter that ViewUtils.setUpAdapter returns for the RecyclerView and calls
 * notifyDataSetChanged. Bit 0x2 is the full-refresh bit set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.course.model.ItemList;
import app.instructor.InstructorExpertiseAdapter;
import app.util.ViewUtils;

public class ExpertiseBinding extends ExpertiseListBinding  {

    /**
     * Only the close icon and the header are mapped by ID, in slots 2 and 3; the card and the
     * RecyclerView come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.expertise_header, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final CardView cardView;

    public ExpertiseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ExpertiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the expertise list.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
);
        super.recyclerView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so the first pass binds the
                // list.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            ItemList expertiseList = (ItemList) variable;
            // Moves the listener to the new list so its change notifications reach
            // onChangeExpertiseList; passing null just drops the old listener.
            updateRegistration(0, expertiseList);
            this.expertiseList = expertiseList;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpertiseList((ItemList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpertiseList(ItemList ExpertiseList, int fieldId) {
        // Only field id 0, a change of the whole list object, marks the binding dirty; other
        // property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        ItemList expertiseList = this.expertiseList;

        // Bit 0x1 from a new or changed list, or bit 0x2 from invalidateAll, leads to a full
        // reload of the items.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerView recyclerView = super.recyclerView;
            InstructorExpertiseAdapter adapter = ViewUtils.setUpAdapter(recyclerView, expertiseList.items, true);
            // The items are assigned and notifyDataSetChanged is called here, so every bound row
            // is redrawn from the current list.
            adapter.items = expertiseList.items;
            adapter.notifyDataSetChanged();
        }
    }
}
