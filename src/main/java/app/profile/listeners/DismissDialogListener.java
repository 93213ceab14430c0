package app.profile.listeners;

import android.view.View;

/**
 * Click handler whose only effect is dismissing the dialog it was given.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final k0.b.k.h dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogListener(k0.b.k.h dialog) {
        this.dialog = dialog;
    }
}
