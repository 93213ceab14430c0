// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no served Maven repository
// provides: only the members this app calls.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }
}
