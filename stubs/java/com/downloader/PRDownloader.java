// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no served Maven repository
// provides: only the members this app calls.
package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Cancels every download that has not finished. */
    public static void cancelAll() {
        DownloadRequest.cancelAllRequests();
    }
}
