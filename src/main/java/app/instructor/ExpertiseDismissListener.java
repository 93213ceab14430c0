/*
 * Shared click handler that dismisses the dialog kept in InstructorExpertiseAdapter.dialog, if one
 * exists, and then clears that static reference.
 */
package app.instructor;

import android.app.Dialog;
import android.view.View;

public final class ExpertiseDismissListener implements View.OnClickListener {
    public static final ExpertiseDismissListener INSTANCE = new ExpertiseDismissListener();

    @Override
    public final void onClick(View view) {
        Dialog dialog = InstructorExpertiseAdapter.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        InstructorExpertiseAdapter.dialog = null;
    }
}
