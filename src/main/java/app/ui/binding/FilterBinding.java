/*
 * Binds the filter layout's six views into FilterBaseBinding and tags the root so the binding can
 * be found from it. No data flows through it: setVariable accepts one id without binding it, and
 * onFieldChange never reports a change. executeBindings only clears the flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.almevik.trainnr.member.R;

import app.viewmodel.SettingsViewModel;

public class FilterBinding extends FilterBaseBinding {

    /**
     * Maps ids to slots 1 to 5; slot 0, the root RelativeLayout, is filled from its binding tag.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final RelativeLayout filterRoot;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header_container, 1);
        viewIdToIndex.put(R.id.filter_back_btn, 2);
        viewIdToIndex.put(R.id.clear_filter, 3);
        viewIdToIndex.put(R.id.filter_content_container, 4);
        viewIdToIndex.put(R.id.filter_apply_btn, 5);
    }

    public FilterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed in the base parameter order, so 3, 5, 2, 4 and 1 line up with the
        // clear, apply, back, content and header parameters.
        super(bindingComponent, view, 0, (TextView) bindings[3], (Button) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[1]);
        // -1 is replaced at once by invalidateAll, which sets bit 2.
        this.dirtyFlags = -1;
        this.filterRoot = (RelativeLayout) bindings[0];
        this.filterRoot.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Id 13 is cast to SettingsViewModel, so another type throws ClassCastException; other ids
        // return false.
        if (13 == variableId) {
            SettingsViewModel filterVm = (SettingsViewModel) variable;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
