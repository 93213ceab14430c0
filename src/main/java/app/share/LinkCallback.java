package app.share;

import app.videocache.DownloadVideoData;

import androidx.appcompat.app.AppCompatActivity;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.VideoFile;
import com.vimeo.networking.model.error.VimeoError;

import java.util.ArrayList;

/**
 * Queues the download whether the lookup fails or succeeds with a usable result; a result with
 * no file drops the entry and moves on to the next video.
 */
public final class LinkCallback extends ModelCallback {

    public final AppCompatActivity dialog;

    public final DownloadVideoData shareInfo;

    public final VideoCachingUtils shareManager;


    public LinkCallback(VideoCachingUtils videoCachingUtils, DownloadVideoData downloadVideoData, AppCompatActivity dialog, Class responseClass) {
        super(responseClass);
        this.shareManager = videoCachingUtils;
        this.shareInfo = downloadVideoData;
        this.dialog = dialog;
    }

    @Override
    public void failure(VimeoError error) {
        // On error the download is queued with shareInfo unchanged.
        this.shareManager.enqueueDownload(this.dialog, this.shareInfo);
    }

    @Override
    public void success(Object obj) {
        // A result of another type throws ClassCastException.
        Video video = (Video) obj;
        if (video != null) {
            ArrayList<VideoFile> arrayList = video.files;
            if (arrayList != null && !arrayList.isEmpty()) {
                String url = arrayList.get(0).link;
                DownloadVideoData downloadVideoData = this.shareInfo;
                // This mutates the shared shareInfo object, setting its url from the first entry's
                // c.
                downloadVideoData.url = url;
                this.shareManager.enqueueDownload(this.dialog, this.shareInfo);
                return;
            }
        }
        // A null result or one with no files leaves nothing to fetch: the entry leaves the queue
        // and the next video starts, as after a failed download.
        AlmevikDatabase.getInstance(this.dialog).videoDao().deleteDownloadVideo(this.shareInfo);
        this.shareManager.downloadNextVideo(this.dialog);
    }
}
