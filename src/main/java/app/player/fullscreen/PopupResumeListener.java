/*
 * When a popup closes, this hides the player's popup_overlay layout and can resume playback.
 * Playback resumes only if the constructor was given Boolean.TRUE and the player has an ExoPlayer
 * instance.
 */
package app.player.fullscreen;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.google.android.exoplayer2.Player;

import app.binding.ViewIds;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PopupResumeListener implements PopupWindow.OnDismissListener {
    public final FullScreenVideoPlayer player;
    /**
     * Nullable; both null and FALSE leave playback as it is.
     */
    public final Boolean resumePlayback;

    public PopupResumeListener(FullScreenVideoPlayer player, Boolean bool) {
        this.player = player;
        this.resumePlayback = bool;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        RelativeLayout relativeLayout = (RelativeLayout) this.player.findCachedView(ViewIds.popup_overlay);
        // If the overlay view cannot be found, this throws before hide is called and before
        // playback is resumed.
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "popup_overlay");
        ViewUtils.hide(relativeLayout);
        // areEqual tolerates a null resumePlayback, so only an exact TRUE resumes playback.
        if (Intrinsics.areEqual(this.resumePlayback, Boolean.TRUE)) {
            Player player2 = this.player.exoPlayer;
            // A player whose ExoPlayer has not been created, or has been cleared, is skipped
            // without error.
            if (player2 != null) {
                player2.setPlayWhenReady(true);
            }
        }
    }
}
