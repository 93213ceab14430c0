/*
 * Adapts a Kotlin no-argument callback to a button click. The click first dismisses the given
 * AppCompat dialog and then invokes the callback, so the callback runs with the dialog already
 * closed. The kind value chooses between two identical branches.
 */
package unnamed;

import android.view.View;

public final class DialogConfirmClickListener implements View.OnClickListener {
    // both kinds dismiss the dialog and then run the callback
    public final int kind;
    public final Object callback;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // A kind other than 0 or 1 throws NullPointerException on the first click, not when the
        // listener is constructed.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((androidx.appcompat.app.AlertDialog) this.dialog).dismiss();
            ((kotlin.jvm.functions.Function0) this.callback).invoke();
            return;
        }
        ((androidx.appcompat.app.AlertDialog) this.dialog).dismiss();
        ((kotlin.jvm.functions.Function0) this.callback).invoke();
    }

    /**
     * In the argument order, obj is the dialog and obj2 is the callback. Both are cast only on
     * click, so a wrong type shows up as ClassCastException at that point.
     */
    public DialogConfirmClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dialog = obj;
        this.callback = obj2;
    }
}
