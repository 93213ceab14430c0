/*
 * Close button for a player popup: it dismisses the popup, then clears the player's overlayView so
 * the player stops holding the closed view.
 */
package app.player.fullscreen;

import android.view.View;
import android.widget.PopupWindow;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

public final class PopupCloseClickListener2 implements View.OnClickListener {
    public final PopupWindow $popupWindow;
    public final FullScreenVideoPlayer player;

    public PopupCloseClickListener2(FullScreenVideoPlayer player, PopupWindow popupWindow) {
        this.player = player;
        this.$popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.$popupWindow.dismiss();
        // This runs after dismiss, so any dismiss listener on the popup has already run before
        // overlayView is cleared here.
        this.player.overlayView = null;
    }
}
