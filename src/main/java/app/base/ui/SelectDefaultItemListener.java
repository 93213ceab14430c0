/*
 * Click handler that closes a video quality dialog and passes the callback the first item in the
 * adapter flagged as userSelected, or null when no item is flagged.
 */
package app.base.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.downloads.ui.VideoQualityAdapter;
import app.videocache.VideoQuality;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectDefaultItemListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function1<? super VideoQuality, Unit> callback;
    public final VideoQualityAdapter adapter;

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the dialog is closed before the callback runs.
        dialog.dismiss();
        Function1<? super VideoQuality, Unit> selectionCallback = callback;

        Iterator<VideoQuality> iterator = adapter.items.iterator();

        VideoQuality selected;
        // Stops at the first flagged item: for items [a(false), b(true), c(true)] it yields b; an
        // empty list or none flagged yields null.
        do {
            if (!iterator.hasNext()) {
                selected = null;
                break;
            }

            selected = iterator.next();
        } while(!selected.userSelected);

        selectionCallback.invoke(selected);
    }


    public SelectDefaultItemListener(AlertDialog alertDialog, Function1<? super VideoQuality, Unit> function1, VideoQualityAdapter videoQualityAdapter) {
        this.dialog = alertDialog;
        this.callback = function1;
        this.adapter = videoQualityAdapter;
    }
}
