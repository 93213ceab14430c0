/*
 * On a successful resource carrying a cooldown payload, the observer stores the cooldown videos in
 * the activity's local database and adds them to the landing screen companion's list. It then
 * queues a cache download for each video the companion reports for this activity and asks the
 * caching utility to start downloads. The payload is read twice, once for the database and once
 * for the companion. Each time, a null payload or a null video list is replaced by an empty list.
 * Other statuses, and success with null data, do nothing.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.data.dao.CooldownVideoDao;
import app.data.dao.CooldownVideoDaoImpl;
import app.videocache.DownloadVideoData;
import app.course.model.CoolDownPayload;
import app.course.model.CoolDownVideo;
import app.share.VideoCachingUtils;
import app.webservice.Resource;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import java.util.ArrayList;
import java.util.List;

public final class CooldownVideosObserver<T> implements Observer<T> {
    public final BaseActivity activity;

    public CooldownVideosObserver(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // Only ordinal 0 with non-null data gets past here, so a failed or loading resource never
        // touches the database or the download queue.
        if (resource.status.ordinal() == 0 && resource.data != null) {
            AlmevikDatabase almevikDatabase = this.activity.database;
            if (almevikDatabase != null) {
                CooldownVideoDao cooldownVideoDao = almevikDatabase.cooldownVideoDao();
                if (cooldownVideoDao != null) {
                    CoolDownPayload coolDownPayload = (CoolDownPayload) resource.data;
                    List<CoolDownVideo> list;
                    // A null payload or null video list becomes an empty list, so insertAll still
                    // runs with nothing to insert instead of being skipped.
                    if (coolDownPayload == null || (list = coolDownPayload.coolDownVideos) == null) {
                        list = new ArrayList<>();
                    }
                    ((CooldownVideoDaoImpl) cooldownVideoDao).insertAll(list);
                }
            }
            // The companion update and download queueing run even when the database or its dao is
            // missing.
            LandingScreenActivity.Companion companion = LandingScreenActivity.COMPANION;
            CoolDownPayload coolDownPayload2 = (CoolDownPayload) resource.data;
            List<CoolDownVideo> list2;
            if (coolDownPayload2 == null || (list2 = coolDownPayload2.coolDownVideos) == null) {
                list2 = new ArrayList<>();
            }
            companion.addCoolDownVideos(list2);
            // One download entry is saved per video, using its workoutRestVideoId as the id and
            // videoManagement.url as the source.
            for (CoolDownVideo coolDownVideo : LandingScreenActivity.COMPANION.getCoolDownVideoList(this.activity)) {
                new VideoCachingUtils().saveVideoData(new DownloadVideoData("Zentrail", "Cooldown Videos", 0L, coolDownVideo.workoutRestVideoId, coolDownVideo.videoManagement.url, false, false, false, true, false, null, 1024), this.activity);
            }
            // Called once, after every video has been queued.
            new VideoCachingUtils().startDownloadsIfNeeded(this.activity);
        }
    }
}
