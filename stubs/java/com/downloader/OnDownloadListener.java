// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no served Maven repository
// provides: only the members this app calls.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
