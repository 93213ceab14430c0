/*
 * Separates single and double taps on the player, using the time since the previous click against
 * controlsHideDelay. A double tap seeks 10 seconds back or forward, depending on which half of the
 * screen the touch started in, as recorded by PlayerTouchListener. It also shows the matching
 * icon, which SeekIconHider hides one second later. A single tap schedules a delayed message that
 * re-enables and shows the controller unless a second tap arrives first. The shared
 * isActivityVisible flag carries that cancellation. mLastClickTime is updated on every click.
 */
package app.player.fullscreen;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.binding.ViewIds;
import app.course.model.Exercise;

import com.almevik.trainnr.member.components.LockableScrollView;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SeekClickListener implements View.OnClickListener {
    public final FullScreenVideoPlayer player;

    public SeekClickListener(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoPlayer fullScreenVideoPlayer = this.player;
        // For example, with controlsHideDelay 300 and the previous click at 1000 ms, a click at
        // 1200 ms gives 200, which is 300 or less, so it counts as a double tap. A click at 1400
        // ms gives 400 and is a single tap.
        if (currentTimeMillis - fullScreenVideoPlayer.mLastClickTime <= ((long) fullScreenVideoPlayer.controlsHideDelay)) {
            // Setting this true makes any single-tap message still pending return without touching
            // the controller.
            this.player.isActivityVisible = true;
            Exercise exercise = this.player.mCurrentExercise;
            if (exercise == null) {
                // This call always throws, so past here the exercise is non-null.
                Intrinsics.throwUninitializedPropertyAccessException("mCurrentExercise");
            }
            // Promo exercises never seek. The same holds when repeat is allowed or when there is
            // no player.
            if (!exercise.isPromo) {
                Exercise exercise2 = this.player.mCurrentExercise;
                if (exercise2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCurrentExercise");
                }
                if (!ViewUtils.isRepeatAllowed(exercise2) && this.player.exoPlayer != null) {
                    // a double tap on the left half seeks back 10 seconds, on the right half forward
                    if (this.player.sensorValues[0] < ((float) (this.player.getResources().getDisplayMetrics().widthPixels / 2))) {
                        Player exoPlayer = this.player.exoPlayer;
                        Intrinsics.checkNotNull(exoPlayer);
                        Player exoPlayer2 = this.player.exoPlayer;
                        Intrinsics.checkNotNull(exoPlayer2);
                        // Subtracts 10000 ms from the position read just now, so a position of
                        // 25000 seeks to 15000.
                        exoPlayer.seekTo(exoPlayer2.getCurrentPosition() - ((long) 10000));
                        ImageView imageView = (ImageView) this.player.findCachedView(ViewIds.previous_10);
                        Intrinsics.checkNotNullExpressionValue(imageView, "previous_10");
                        ViewUtils.show(imageView);
                        // Index 0 makes SeekIconHider hide previous_10 after 1000 ms.
                        new Handler().postDelayed(new SeekIconHider(0, this), 1000);
                    } else {
                        Player exoPlayer3 = this.player.exoPlayer;
                        Intrinsics.checkNotNull(exoPlayer3);
                        Player exoPlayer4 = this.player.exoPlayer;
                        Intrinsics.checkNotNull(exoPlayer4);
                        // Adds 10000 ms, so a position of 25000 seeks to 35000.
                        exoPlayer3.seekTo(exoPlayer4.getCurrentPosition() + ((long) 10000));
                        ImageView imageView2 = (ImageView) this.player.findCachedView(ViewIds.next_10);
                        Intrinsics.checkNotNullExpressionValue(imageView2, "next_10");
                        ViewUtils.show(imageView2);
                        // Index 1 makes SeekIconHider hide next_10 after 1000 ms.
                        new Handler().postDelayed(new SeekIconHider(1, this), 1000);
                    }
                }
            }
        } else {
            // Cleared so the delayed message below acts, unless a quick second tap sets it again
            // before the message fires.
            this.player.isActivityVisible = false;
            new Handler(new Handler.Callback() {
                @Override
                public final boolean handleMessage(Message message) {
                    Intrinsics.checkNotNullParameter(message, "it");
                    // Set again by a double tap within the delay, so the controller is left alone.
                    if (SeekClickListener.this.player.isActivityVisible) {
                        return true;
                    }
                    PlayerView exoplayerView = SeekClickListener.this.player.playerView;
                    if (exoplayerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exoplayerView");
                    }
                    // Restores the controller that ControllerVisibilityListener disabled when it
                    // hid. Hide-on-touch is restored along with it.
                    exoplayerView.setUseController(true);
                    FullScreenVideoPlayer.getPlayerView(SeekClickListener.this.player).setControllerHideOnTouch(true);
                    Resources resources = SeekClickListener.this.player.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    if (resources.getConfiguration().orientation == 2) {
                        ((LockableScrollView) SeekClickListener.this.player.findCachedView(ViewIds.scrollView)).smoothScrollTo(0, 0);
                    }
                    // The 50 ms delay gives the re-enabled controller time before it is shown. The
                    // standalone control view is then hidden so only one set of controls is
                    // visible.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            FullScreenVideoPlayer.getPlayerView(SeekClickListener.this.player).showController();
                            View findCachedView = SeekClickListener.this.player.findCachedView(ViewIds.controller_control_view);
                            Intrinsics.checkNotNullExpressionValue(findCachedView, "controller_control_view");
                            ViewUtils.hide(findCachedView);
                        }
                    }, 50);
                    return true;
                }
            }).sendMessageDelayed(new Message(), (long) this.player.controlsHideDelay);
        }
        // Updated on every click, so three quick taps count as two double taps.
        this.player.mLastClickTime = currentTimeMillis;
    }
}
