/*
 * Binds the feedback layout's 22 views into the GifCardBaseBinding constructor and tags the root
 * so the binding can be found from it. It holds no observable data: setVariable accepts one
 * variable id without binding it, and onFieldChange never reports a change. executeBindings only
 * clears the pending flag that invalidateAll sets.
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

import app.viewmodel.FeedbackOptionsViewModel;
import pl.droidsonroids.gif.GifImageView;

public class FeedbackBinding extends GifCardBaseBinding {

    /**
     * Maps ids to slots 1 to 21; slot 0, the root layout, is filled from its binding tag, 22 slots
     * in all.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final RelativeLayout feedbackRoot;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.close_icon, 1);
        viewIdToIndex.put(R.id.program_name, 2);
        viewIdToIndex.put(R.id.workout_name, 3);
        viewIdToIndex.put(R.id.feedback_title, 4);
        viewIdToIndex.put(R.id.smiley_container, 5);
        viewIdToIndex.put(R.id.horrible_container, 6);
        viewIdToIndex.put(R.id.horrible_smiley, 7);
        viewIdToIndex.put(R.id.horrible_txt, 8);
        viewIdToIndex.put(R.id.not_great_container, 9);
        viewIdToIndex.put(R.id.not_great_smiley, 10);
        viewIdToIndex.put(R.id.not_great_txt, 11);
        viewIdToIndex.put(R.id.okay_container, 12);
        viewIdToIndex.put(R.id.okay_smiley, 13);
        viewIdToIndex.put(R.id.okayt_txt, 14);
        viewIdToIndex.put(R.id.good_container, 15);
        viewIdToIndex.put(R.id.good_smiley, 16);
        viewIdToIndex.put(R.id.good_txt, 17);
        viewIdToIndex.put(R.id.great_container, 18);
        viewIdToIndex.put(R.id.great_smiley, 19);
        viewIdToIndex.put(R.id.great_txt, 20);
        viewIdToIndex.put(R.id.feedback_save, 21);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, null, viewIdToIndex));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not slot order. The good
        // and great groups (slots 15 to 20) come before the horrible, not great and okay groups
        // (slots 6 to 14), so reordering either side swaps the views.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (Button) bindings[21], (TextView) bindings[4], (LinearLayout) bindings[15], (GifImageView) bindings[16], (TextView) bindings[17], (LinearLayout) bindings[18], (GifImageView) bindings[19], (TextView) bindings[20], (LinearLayout) bindings[6], (GifImageView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (GifImageView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (GifImageView) bindings[13], (TextView) bindings[14], (TextView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[3]);
        // -1 is replaced at once by invalidateAll, which sets the single full-rebind bit 2.
        this.dirtyFlags = -1;
        this.feedbackRoot = (RelativeLayout) bindings[0];
        this.feedbackRoot.setTag((Object) null);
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
        // Returns true for id 12 after casting to FeedbackOptionsViewModel, so a value of another
        // type throws ClassCastException; every other id returns false.
        if (12 == variableId) {
            FeedbackOptionsViewModel feedbackVm = (FeedbackOptionsViewModel) variable;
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
        // Clearing the flags is the whole pass, and hasPendingBindings then returns false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
