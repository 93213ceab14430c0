/*
 * Keeps the custom control layout in step with the player controller's visibility and swaps in the
 * separate control view when the controller hides. It uses the standard View constants: 0 is
 * VISIBLE, 8 is GONE. While the layout is tagged "IN_ANIMATION" nothing changes, so an animation
 * is not cut short. In landscape, both branches scroll the page back to the top.
 */
package app.player.fullscreen;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ViewIds;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.components.LockableScrollView;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final FullScreenVideoPlayer player;

    public ControllerVisibilityListener(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public final void onVisibilityChange(int i) {
        RelativeLayout relativeLayout = (RelativeLayout) this.player.findViewById(R.id.custom_exo_controls);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout");
        // The tag acts as a flag that an animation owns the layout's visibility. Mirroring the
        // controller now would fight it.
        if (!Intrinsics.areEqual(relativeLayout.getTag(), "IN_ANIMATION")) {
            relativeLayout.setVisibility(i);
            // Controller shown: the custom controls appear and the standalone control view is
            // hidden, so only one set is on screen.
            if (i == 0) {
                Resources resources = this.player.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Configuration orientation 2 is landscape. The scroll view is pulled back to 0,0
                // so the player fills the view.
                if (resources.getConfiguration().orientation == 2) {
                    ((LockableScrollView) this.player.findCachedView(ViewIds.scrollView)).smoothScrollTo(0, 0);
                }
                View findCachedView = this.player.findCachedView(ViewIds.controller_control_view);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "controller_control_view");
                ViewUtils.hide(findCachedView);
            } else if (i == 8) {
                // Controller gone: system UI is hidden, and the controller is disabled along with
                // hide-on-touch. Touches then go to the player's own tap handling until something
                // turns the controller back on.
                this.player.hideSystemUi();
                Resources resources2 = this.player.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                if (resources2.getConfiguration().orientation == 2) {
                    ((LockableScrollView) this.player.findCachedView(ViewIds.scrollView)).smoothScrollTo(0, 0);
                }
                FullScreenVideoPlayer.getPlayerView(this.player).setUseController(false);
                FullScreenVideoPlayer.getPlayerView(this.player).setControllerHideOnTouch(false);
                View findCachedView2 = this.player.findCachedView(ViewIds.controller_control_view);
                Intrinsics.checkNotNullExpressionValue(findCachedView2, "controller_control_view");
                ViewUtils.show(findCachedView2);
            }
        }
    }
}
