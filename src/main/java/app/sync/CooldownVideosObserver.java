/*
 * Handles the cool-down video response. When a resource with status ordinal 0 carries data, the
 * videos are saved through the cool-down DAO and merged into LandingScreenActivity.COMPANION's
 * list. Every video in that merged list is then queued for caching, and downloads are started.
 * Other statuses, or a response without data, are ignored.
 */
package app.sync;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import app.base.ui.BaseActivity;
import app.course.model.CoolDownPayload;
import app.course.model.CoolDownVideo;
import app.data.dao.CooldownVideoDao;
import app.data.dao.CooldownVideoDaoImpl;
import app.share.VideoCachingUtils;
import app.videocache.DownloadVideoData;
import app.webservice.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Observer;

public final class CooldownVideosObserver<T> implements Observer {
    public final ProgramLoader host;

    public CooldownVideosObserver(ProgramLoader controller) {
        host = controller;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource.status.ordinal() == 0 && resource.data != null) {
            BaseActivity activity = host.activity;
            AlmevikDatabase database2;
            CooldownVideoDao daoB;
            // The insert runs only when the host activity, its database and the DAO are all
            // present; a null video list is stored as an empty one.
            if (!(activity == null || (database2 = activity.database) == null || (daoB = database2.cooldownVideoDao()) == null)) {
                Object coolDownVideos = ((CoolDownPayload) resource.data).coolDownVideos;
                if (coolDownVideos == null) {
                    coolDownVideos = new ArrayList<>();
                }
                ((CooldownVideoDaoImpl) daoB).insertAll((List) coolDownVideos);
            }
            List<CoolDownVideo> videos = ((CoolDownPayload) resource.data).coolDownVideos;
            if (videos == null) {
                videos = new ArrayList<>();
            }

            LandingScreenActivity.COMPANION.addCoolDownVideos(videos);

            // Iterates the companion's whole list, not just this response's videos, so earlier
            // cool-down videos are queued again too.
            Iterator<CoolDownVideo> cooldownVideos = LandingScreenActivity.COMPANION.getCoolDownVideoList(this.host.activity).iterator();

            while (cooldownVideos.hasNext()) {
                CoolDownVideo coolDownVideo = cooldownVideos.next();
                // Every entry uses schedule id 0 and the same fixed titles; only the fourth of the
                // five flags is set, the same pattern the other observers use for cool-down
                // videos.
                new VideoCachingUtils().saveVideoData(new DownloadVideoData("Acme", "Cooldown Videos", 0,
                        coolDownVideo.workoutRestVideoId, coolDownVideo.videoManagement.url, false,
                        false, false, true, false, null, 1024), host.context);
            }
            VideoCachingUtils cachingUtils = new VideoCachingUtils();
            cachingUtils.startDownloadsIfNeeded(host.activity);
        }
    }
}
