// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no served Maven repository
// provides: only the members this app calls. It downloads over HTTP(S) on its own thread into
// dirPath/fileName (via a ".temp" file) and calls the listeners on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private int downloadId;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /**
     * The pause listener is only stored: this stub has no pause, while PRDownloader calls it when
     * PRDownloader.pause(id) pauses the download.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        downloadId = NEXT_ID.getAndIncrement();
        RUNNING.put(downloadId, this);
        new Thread(() -> run(listener), "download-" + downloadId).start();
        return downloadId;
    }

    public static void cancelAllRequests() {
        for (DownloadRequest request : RUNNING.values()) {
            request.cancelled = true;
        }
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            main.post(onStartOrResumeListener::onStartOrResume);
        }
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code >= 400) {
                finishWithError(listener, new Error(true, false));
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            // The temp file is always written from its start, so earlier partial bytes are
            // discarded; PRDownloader can resume from the bytes already saved.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        RUNNING.remove(downloadId);
                        temp.delete();
                        if (onCancelListener != null) {
                            main.post(onCancelListener::onCancel);
                        }
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (onProgressListener != null) {
                        final Progress progress = new Progress(done, total > 0 ? total : done);
                        main.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (!temp.renameTo(target)) {
                finishWithError(listener, new Error(false, false));
                return;
            }
            RUNNING.remove(downloadId);
            main.post(listener::onDownloadComplete);
        } catch (Exception e) {
            finishWithError(listener, new Error(false, true));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finishWithError(OnDownloadListener listener, Error error) {
        RUNNING.remove(downloadId);
        main.post(() -> listener.onError(error));
    }
}
