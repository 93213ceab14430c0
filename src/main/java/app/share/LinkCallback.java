package app.share;

import app.videocache.DownloadVideoData;

import app.model3.h0;
import app.model3.i0_2;

import k0.b.k.i;

import java.util.ArrayList;

/**
 * Queues the download whether the lookup fails or succeeds with a usable result.
 */
public final class LinkCallback extends f.n.a.k.a {

    public final i dialog;

    public final DownloadVideoData shareInfo;

    public final VideoCachingUtils shareManager;


    public LinkCallback(VideoCachingUtils videoCachingUtils, DownloadVideoData downloadVideoData, i dialog, Class responseClass) {
        super(responseClass);
        this.shareManager = videoCachingUtils;
        this.shareInfo = downloadVideoData;
        this.dialog = dialog;
    }

    @Override
    public void c(f.n.a.m.p0.b error) {
        // On error the download is queued with shareInfo unchanged.
        this.shareManager.enqueueDownload(this.dialog, this.shareInfo);
    }

    @Override
    public void d(Object obj) {
        // A result of another type throws ClassCastException.
        h0 video = (h0) obj;
        if (video != null) {
            ArrayList<i0_2> arrayList = video.n2;
            // A null result or an empty n2 list queues nothing.
            if (arrayList != null && !arrayList.isEmpty()) {
                String url = arrayList.get(0).c;
                DownloadVideoData downloadVideoData = this.shareInfo;
                // This mutates the shared shareInfo object, setting its url from the first entry's
                // c.
                downloadVideoData.url = url;
                this.shareManager.enqueueDownload(this.dialog, this.shareInfo);
            }
        }
    }
}
