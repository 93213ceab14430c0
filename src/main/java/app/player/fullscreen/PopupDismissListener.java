/*
 * Clears the player's overlayView reference whenever the popup is dismissed, however that happens.
 */
package app.player.fullscreen;

import android.widget.PopupWindow;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final FullScreenVideoPlayer player;

    public PopupDismissListener(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.player.overlayView = null;
    }
}
