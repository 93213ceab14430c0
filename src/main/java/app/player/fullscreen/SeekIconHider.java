/*
 * Hides one of the two seek icons after a double-tap seek, run from SeekClickListener's delayed
 * handler. Index 0 hides previous_10, index 1 hides next_10. The listener object is always treated
 * as a SeekClickListener, to reach its player's cached views.
 */
package app.player.fullscreen;

import android.widget.ImageView;

import app.binding.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SeekIconHider implements Runnable {
    public final int index;
    /**
     * Typed as Object but cast to SeekClickListener on run. Any other type fails with a
     * ClassCastException.
     */
    public final Object listener;

    public SeekIconHider(int i, Object obj) {
        this.index = i;
        this.listener = obj;
    }

    @Override
    public final void run() {
        int i = this.index;
        if (i == 0) {
            ImageView imageView = (ImageView) ((SeekClickListener) this.listener).player.findCachedView(ViewIds.previous_10);
            Intrinsics.checkNotNullExpressionValue(imageView, "previous_10");
            ViewUtils.invisible(imageView);
        } else if (i == 1) {
            ImageView imageView2 = (ImageView) ((SeekClickListener) this.listener).player.findCachedView(ViewIds.next_10);
            Intrinsics.checkNotNullExpressionValue(imageView2, "next_10");
            ViewUtils.invisible(imageView2);
        } else {
            // Any index other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
