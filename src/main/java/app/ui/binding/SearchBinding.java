/*
 * Binds the search screen's layout with no variables and no observed fields. It only looks up the
 * views and keeps the dirty-flag bookkeeping, so a rebind does nothing but clear the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

public class SearchBinding extends SearchBindingBase  {
    /**
     * The eight views below the root are found by resource id into slots 1 to 8; slot 0 holds the
     * RelativeLayout passed on as rootLayout.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.search_title, 1);
        sViewIds.put(R.id.search, 2);
        sViewIds.put(R.id.search_recycler, 3);
        sViewIds.put(R.id.progress_bar, 4);
        sViewIds.put(R.id.search_empty_view_container, 5);
        sViewIds.put(R.id.search_empty_view_image, 6);
        sViewIds.put(R.id.search_empty_title, 7);
        sViewIds.put(R.id.search_empty_desc, 8);
    }

    public long mDirtyFlags = -1;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the nine slots once and hands them to the private constructor, because the
        // superclass call must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    // the views are looked up once and handed to the superclass
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves no slot that can be registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[4],
                (EditText) bindings[2],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[3],
                (TextView) bindings[1]
                );


        rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        // No view depends on data, so this pass only clears the flag, which turns off the pending
        // state invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

}
