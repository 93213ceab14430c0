package unnamed;

import android.view.View;
import android.widget.Spinner;

import app.binding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type of target depends on kind: kinds 1 and 2 need a View that holds a Spinner with the id
 * ViewIds.gender, and kind 0 casts it to AlertDialog.
 */
public final class GenderPickerClickListener implements View.OnClickListener {
    // 0 dismisses the dialog, 1 and 2 open the gender spinner
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Kinds 1 and 2 behave the same; any other kind throws NullPointerException.
                    throw null;
                }
                View view2 = (View) this.target;
                Intrinsics.checkNotNullExpressionValue(view2, "view");
                ((Spinner) view2.findViewById(ViewIds.gender)).performClick();
                return;
            }
            View view3 = (View) this.target;
            Intrinsics.checkNotNullExpressionValue(view3, "view");
            ((Spinner) view3.findViewById(ViewIds.gender)).performClick();
            return;
        }
        ((androidx.appcompat.app.AlertDialog) this.target).dismiss();
    }

    public GenderPickerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
