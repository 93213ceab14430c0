/*
 * Records where each touch on the player starts, so SeekClickListener can tell a left-half tap
 * from a right-half one. It returns false, so the view's own click handling still runs.
 */
package app.player.fullscreen;

import android.view.MotionEvent;
import android.view.View;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final FullScreenVideoPlayer player;

    public PlayerTouchListener(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masked action 0 is ACTION_DOWN. Only the first contact point is kept, overwriting the
        // previous tap's coordinates.
        if (motionEvent != null && motionEvent.getActionMasked() == 0) {
            this.player.sensorValues[0] = motionEvent.getX();
            this.player.sensorValues[1] = motionEvent.getY();
        }
        return false;
    }
}
