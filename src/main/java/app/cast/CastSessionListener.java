/*
 * Turns Cast framework session events into state on ChromeCastActivity. A started or resumed
 * session is stored on the activity, the media queue is loaded if a video URL is already set, and
 * connectionState becomes TRUE. An ended session, or a failed start or resume, sets it to FALSE.
 * The starting, ending, resuming and suspended events change nothing.
 */
package app.cast;

import com.almevik.trainnr.member.cast.ChromeCastActivity;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public class CastSessionListener implements SessionManagerListener {

    public final ChromeCastActivity activity;

    public CastSessionListener(ChromeCastActivity activity) {
        this.activity = activity;
    }

    /**
     * The single path for every session end or failure, so observers of connectionState see FALSE
     * in each of those cases.
     */
    public final void onCastDisconnected() {
        activity.connectionState.setValue(Boolean.FALSE);
    }


    @Override
    public void onSessionEnded(Session session, int error) {
        onCastDisconnected();
    }

    /**
     * connectionState stays TRUE until onSessionEnded arrives.
     */
    @Override
    public void onSessionEnding(Session session) {

    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        onCastDisconnected();
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        // The session is stored before loadMediaQueue is called and before connectionState turns
        // TRUE, so the activity holds the new session at both points.
        activity.castSession = (CastSession) session;

        // With no video URL set, only the connection state changes and nothing is queued.
        if (activity.videoUrl != null) {
            activity.loadMediaQueue();
        }

        activity.connectionState.setValue(Boolean.TRUE);
    }

    @Override
    public void onSessionResuming(Session session, String s) {

    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        onCastDisconnected();
    }

    @Override
    public void onSessionStarted(Session session, String s) {

        activity.castSession = (CastSession) session;

        if (activity.videoUrl != null) {
            activity.loadMediaQueue();
        }

        activity.connectionState.setValue(Boolean.TRUE);
    }

    @Override
    public void onSessionStarting(Session session) {

    }

    /**
     * Suspension leaves connectionState at TRUE.
     */
    @Override
    public void onSessionSuspended(Session session, int i) {

    }
}
