// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no served Maven repository
// provides: only the members this app calls.
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
