/*
 * Shared click handler that closes the award pop-up stored in AwardsAdapter.dialog, if there is
 * one, and then clears that static reference.
 */
package app.instructor;

import android.app.Dialog;
import android.view.View;

public final class AwardDismissListener implements View.OnClickListener {
    public static final AwardDismissListener INSTANCE = new AwardDismissListener();

    @Override
    public final void onClick(View view) {
        Dialog dialog = AwardsAdapter.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AwardsAdapter.dialog = null;
    }
}
