/*
 * Base activity for screens that cast a playlist of exercises to a Cast receiver. onCreate fetches
 * the shared CastContext and any running CastSession, and onResume and onPause add and remove a
 * session listener built around this activity. loadMediaQueue turns playlist into a media queue
 * that starts at startIndex. The fields are public, and the activity passes itself to
 * CastSessionListener and RemoteMediaCallback.
 */
package com.almevik.trainnr.member.cast;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import app.base.ui.BaseActivity;
import app.cast.CastSessionListener;
import app.main.member.common.cast.RemoteMediaCallback;
import app.course.model.Exercise;
import app.course.model.ExercisesList;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

public class ChromeCastActivity extends BaseActivity {

    public String videoUrl;
    public ExercisesList playlist;
    public int startIndex = 0;
    public MutableLiveData<Boolean> connectionState = new MutableLiveData<Boolean>();

    public SessionManagerListener<CastSession> sessionListener;
    public CastContext castContext;
    public CastSession castSession;

    /**
     * Does nothing when there is no session or the session has no remote client. Otherwise each
     * call registers one more callback and then replaces the receiver's queue, so playlist must be
     * non-null by then.
     */
    public final void loadMediaQueue() {
        if (castSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.registerCallback(new RemoteMediaCallback(this,remoteMediaClient));

        // Queue items keep playlist order, so startIndex indexes both. Each item autoplays and is
        // preloaded 20 seconds before the item ahead of it ends.
        MediaQueueItem[] mediaQueueItems = new MediaQueueItem[playlist.exercises.size()];
        for (int index = 0; index < playlist.exercises.size(); index++) {
            Exercise exercise = playlist.exercises.get(index);
            MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Sample Workouts");
            movieMetadata.putString(MediaMetadata.KEY_TITLE, exercise.title);
            // The thumbnail is optional; without it the item carries no image, and CastImagePicker
            // returns null for it.
            if (exercise.thumbnailUrl != null) {
                Uri thumbnailUri = Uri.parse(exercise.thumbnailUrl);
                movieMetadata.addImage(new WebImage(thumbnailUri));
            }

            // requireNonNull throws when an exercise has no parsedUrl, which stops the whole load
            // before queueLoad sends anything.
            MediaInfo mediaInfo = new MediaInfo.Builder(Objects.requireNonNull(exercise.parsedUrl))
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("videos/mp4")
                    .setMetadata(movieMetadata)
                    .build();

            mediaQueueItems[index] = new MediaQueueItem.Builder(mediaInfo)
                    .setAutoplay(true)
                    .setPreloadTime(20)
                    .build();
        }

        remoteMediaClient.queueLoad(mediaQueueItems, startIndex,
                MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The listener is created before CastContext is fetched; the catch clears it so that
        // onPause and onResume skip the listener calls.
        sessionListener = new CastSessionListener(this);
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (RuntimeException e) {
            // A host without Google Play services' Cast module: no Cast device can be reached, the
            // screen works without casting.
            sessionListener = null;
            return;
        }
        // This may be null when no session is running yet; loadMediaQueue returns early in that
        // case.
        castSession = castContext.getSessionManager().getCurrentCastSession();
    }

    @Override
    public void onPause(){
        super.onPause();
        // The listener is null only when onCreate found no Cast support, and in that case
        // castContext is also unset.
        if (sessionListener != null) {
            castContext.getSessionManager()
                    .removeSessionManagerListener(sessionListener, CastSession.class);
        }
    }

    @Override
    public void onResume() {
        if (sessionListener != null) {
            castContext.getSessionManager()
                    .addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
    }
}
