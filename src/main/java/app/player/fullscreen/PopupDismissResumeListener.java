/*
 * When a popup is dismissed, hides the player's overlay and resumes playback, but only if the
 * video was playing when the popup opened. The caller captures that state in the Boolean handed to
 * the constructor.
 */
package app.player.fullscreen;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.binding.ViewIds;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.google.android.exoplayer2.Player;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissResumeListener implements PopupWindow.OnDismissListener {
    /**
     * Nullable. Null counts the same as false, so playback is not resumed.
     */
    public final Boolean $wasPlaying;
    public final FullScreenVideoPlayer player;

    public PopupDismissResumeListener(FullScreenVideoPlayer fullScreenVideoPlayer, Boolean bool) {
        this.player = fullScreenVideoPlayer;
        this.$wasPlaying = bool;
    }

    @Override
    public final void onDismiss() {
        RelativeLayout relativeLayout = (RelativeLayout) this.player.findCachedView(ViewIds.popup_overlay);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "popup_overlay");
        ViewUtils.hide(relativeLayout);
        // Comparing with Boolean.TRUE treats both null and false as not playing, with no unboxing
        // of a null.
        if (Intrinsics.areEqual(this.$wasPlaying, Boolean.TRUE)) {
            Player exoPlayer = this.player.exoPlayer;
            // The player may already be released. In that case only the overlay is hidden.
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }
}
