/*
 * Java sees this as the static DownloadUtils.cancelAllDownloads, which cancels every WorkManager
 * request of the app, whatever its kind.
 */
@file:JvmName("DownloadUtils")

package app.util

import androidx.work.WorkManager
import app.session.SessionManager2

/**
 * Cancels every queued or running video download. Downloads run as WorkManager work
 * (DownLoadFileWorkManager), which is the only work the app enqueues. Called on logout and when
 * auto-download is switched off.
 */
fun cancelAllDownloads() {
    WorkManager.getInstance(SessionManager2.context).cancelAllWork()
}
