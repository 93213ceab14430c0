/*
 * Hides the player's popup overlay once a popup window is dismissed, however the dismissal was
 * triggered, so the dimming layer never outlives the popup it sits behind.
 */
package app.player.fullscreen;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.binding.ViewIds;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissOverlayListener implements PopupWindow.OnDismissListener {
    public final FullScreenVideoPlayer player;

    public PopupDismissOverlayListener(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public final void onDismiss() {
        RelativeLayout relativeLayout = (RelativeLayout) this.player.findCachedView(ViewIds.popup_overlay);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "popup_overlay");
        // The overlay is looked up again on each dismissal through the player's cached views.
        ViewUtils.hide(relativeLayout);
    }
}
