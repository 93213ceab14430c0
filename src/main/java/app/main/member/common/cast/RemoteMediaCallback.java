/*
 * Watches the status of the Cast remote player and closes ChromeCastActivity once the loaded media
 * has finished. The callback removes itself before finishing, so later status updates no longer
 * reach the closing activity.
 */
package app.main.member.common.cast;

import com.almevik.trainnr.member.cast.ChromeCastActivity;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Follows the remote player of a Cast session that ChromeCastActivity loaded a workout into: when
 * the queue has played to its end, the callback unregisters itself and the activity closes.
 */
public final class RemoteMediaCallback extends RemoteMediaClient.Callback {
    public final ChromeCastActivity activity;
    public final RemoteMediaClient remoteMediaClient;

    public RemoteMediaCallback(ChromeCastActivity activity, RemoteMediaClient remoteMediaClient) {
        this.activity = activity;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public void onStatusUpdated() {
        // A null status is ignored, and the callback stays registered for the next update.
        MediaStatus status = remoteMediaClient.getMediaStatus();
        // Both checks are needed: an idle player with any other idle reason, such as a stop or an
        // error, keeps the activity open.
        if (status != null && status.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE
                && status.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
            remoteMediaClient.unregisterCallback(this);
            activity.finish();
        }
    }
}
