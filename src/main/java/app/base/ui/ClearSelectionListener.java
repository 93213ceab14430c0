/*
 * Click handler that closes a video quality dialog and reports no choice by passing null to the
 * callback, so the caller can clear its quality selection.
 */
package app.base.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.videocache.VideoQuality;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearSelectionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function1<? super VideoQuality, Unit> callback;

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the dialog is already closed when the callback runs.
        dialog.dismiss();
        callback.invoke(null);
    }

    public ClearSelectionListener(AlertDialog alertDialog, Function1<? super VideoQuality, Unit> function1) {
        this.dialog = alertDialog;
        this.callback = function1;
    }
}
