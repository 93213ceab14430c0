/*
 * Shared click handler that closes the certification pop-up stored in CertificatesAdapter.dialog,
 * if there is one, and then clears that static reference.
 */
package app.instructor;

import android.app.Dialog;
import android.view.View;

public final class CertificateDismissListener implements View.OnClickListener {
    public static final CertificateDismissListener INSTANCE = new CertificateDismissListener();

    @Override
    public final void onClick(View view) {
        Dialog dialog = CertificatesAdapter.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        CertificatesAdapter.dialog = null;
    }
}
