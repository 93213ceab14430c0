/*
 * Runs one file download as a background work job and keeps doWork suspended until the download
 * library reports completion or an error. doWork reads url, folder and fileName from the input
 * data, builds a request into a private app directory and attaches inner listener classes. Those
 * listeners share the worker's downloadId and lastProgress fields. They write progress, pause,
 * cancel and visibility updates to the database keyed by downloadId, and they show, refresh or
 * remove a notification posted under that same id.
 */
package com.almevik.trainnr.member.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.room.CoroutinesRoom
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.dao.WorkoutDao
import app.data.dao.DaoHolder
import app.data.dao.ProgramFlagUpdate
import app.data.dao.ProgramProgressUpdate
import app.data.dao.ProgramStatusUpdate
import app.data.dao.ProgramVisibilityUpdate
import app.data.dao.WorkoutDaoImpl
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.downloader.request.DownloadRequestBuilder
import com.downloader.OnStartOrResumeListener
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.Progress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownLoadFileWorkManager(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Last whole percentage handled. ProgressListener compares against it so the database write
     * and notification refresh happen once per percent, not on every byte callback. Because it
     * starts at 0, a first report of 0% is skipped.
     */
    private var lastProgress: Long = 0
    /**
     * Id returned by the download start call, used both as the notification id and as the key for
     * every database update.
     */
    private var downloadId: Int = 0

    /**
     * Intent naming the splash activity. It is wrapped into pendingIntent, which every
     * notification uses as its tap action.
     */
    private var intent: Intent? = null
    private var pendingIntent: PendingIntent? = null

    override suspend fun doWork(): Result {
        // The worker stays running until resume is called. CompletionListener resumes with success
        // or failure, and the catch block resumes with failure if setup throws. The pause and
        // cancel listeners never resume.
        return suspendCoroutine { continuation ->

            val dao: WorkoutDao = AlmevikDatabase.getInstance(applicationContext).workoutDao()
            val daoHolder = DaoHolder(dao)

            // Passed to the listeners as null. StartListener and ProgressListener each assign only
            // their own property, so this local stays null.
            var builder: NotificationCompat.Builder? = null
            try {

                intent = Intent().setClassName(applicationContext, "com.almevik.trainnr.member.view.splashintro.SplashActivity")
                pendingIntent =
                    PendingIntent.getActivity(
                        applicationContext,
                        47,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                val url = inputData.getString("url")
                var folder = inputData.getString("folder")
                // A missing folder becomes empty, so the file goes directly under the trainnr
                // directory, which getDir creates if needed.
                if (folder == null) {
                    folder = ""
                }
                val dirPath = applicationContext.getDir("trainnr", Context.MODE_PRIVATE).absolutePath + "/" + folder
                val dirPath1 = if (!TextUtils.isEmpty("")) {
                    "$dirPath/"
                } else {
                    dirPath
                }
                val downloadDirectory = File(dirPath1).absolutePath


                val fileName = inputData.getString("fileName")
                val request: DownloadRequestBuilder = DownloadRequestBuilder(url, downloadDirectory, fileName)

                val downloadRequest = request.build()
                downloadRequest.setOnStartOrResumeListener(StartListener(builder))
                downloadRequest.setOnCancelListener(CancelListener(daoHolder))
                downloadRequest.setOnPauseListener(PauseListener(daoHolder))
                downloadRequest.setOnProgressListener(ProgressListener(daoHolder, builder))
                // The continuation is handed to CompletionListener so the download's outcome
                // becomes the worker's result.
                downloadId = downloadRequest.start(CompletionListener(continuation, daoHolder))
            } catch (e: Exception) {
                e.printStackTrace()
                println(Unit)
                continuation.resume(Result.failure())
            }
        }

    }

    private inner class StartListener(var builder: NotificationCompat.Builder?) :
        OnStartOrResumeListener {
        override fun onStartOrResume() {
            // A fresh builder at 0 of 100, marked ongoing so the user cannot swipe it away.
            // Posting it under downloadId lets later progress updates replace it rather than add
            // new notifications.
            val builder = NotificationCompat.Builder(applicationContext, "com.almevik.trainnr.member")
                .setSmallIcon(R.drawable.ic_download_icon)
                .setContentTitle(inputData.getString("programName").toString())
                .setContentText(inputData.getString("title"))
                .setPriority(0)
                .setProgress(100, 0, false)
                .setContentIntent(pendingIntent)
                .setOngoing(true)

            this.builder = builder

            with(NotificationManagerCompat.from(applicationContext)) {
                builder?.build()?.let { notify(downloadId, it) }
            }
        }
    }

    private inner class ProgressListener(
        val daoHolder: DaoHolder,
        var builder: NotificationCompat.Builder?
    ) : com.downloader.OnProgressListener {
        override fun onProgress(downloadProgress: Progress) {
            // Integer percentage: 2,500,000 of 10,000,000 bytes gives 25. Integer division
            // truncates, so 2,599,999 bytes also gives 25 and causes no new update.
            val progress = downloadProgress.currentBytes * 100 / downloadProgress.totalBytes
            // Only persist and re-notify when the whole percentage changes
            if (progress != lastProgress) {
                lastProgress = progress

                // The database write runs on a new thread, so runBlocking blocks that thread
                // instead of the one delivering progress callbacks. Passing true to
                // CoroutinesRoom.execute runs the update inside a transaction.
                Thread {

                    runBlocking {
                        withContext(Dispatchers.IO) {
                            val dao = daoHolder.dao as WorkoutDaoImpl
                            CoroutinesRoom.execute(
                                dao.database,
                                true,
                                ProgramProgressUpdate(
                                    dao,
                                    progress.toInt(),
                                    downloadId
                                )
                            )
                        }
                    }
                }.start()


                // Rebuilt with the new percentage; posting it under the same id replaces the
                // earlier notification.
                val builder = NotificationCompat.Builder(applicationContext, "com.almevik.trainnr.member")
                    .setSmallIcon(R.drawable.ic_download_icon)
                    .setContentTitle(inputData.getString("programName").toString())
                    .setContentText(inputData.getString("title"))
                    .setPriority(0)
                    .setProgress(100, progress.toInt(), false)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)


                this.builder = builder

                with(NotificationManagerCompat.from(applicationContext)) {
                    builder?.build()?.let { notify(downloadId, it) }
                }
            }
        }
    }

    private inner class PauseListener(val daoHolder: DaoHolder) : com.downloader.OnPauseListener {
        override fun onPause() {
            // Blocks the callback thread until the pause flag for downloadId is written in a
            // transaction.
            runBlocking {
                val dao = daoHolder.dao as WorkoutDaoImpl
                CoroutinesRoom.execute(
                    dao.database,
                    true,
                    ProgramFlagUpdate(
                        dao,
                        true,
                        downloadId
                    )
                )
            }
        }
    }

    private inner class CancelListener(val daoHolder: DaoHolder) : OnCancelListener {
        override fun onCancel() {
            // Records the cancelled status before removing the notification. The work continuation
            // is not resumed here.
            runBlocking {
                val dao = daoHolder.dao as WorkoutDaoImpl
                CoroutinesRoom.execute(
                    dao.database,
                    true,
                    ProgramStatusUpdate(
                        dao,
                        true,
                        downloadId
                    )
                )
            }
            with(NotificationManagerCompat.from(applicationContext)) {
                cancel(downloadId)
            }
        }
    }

    private inner class CompletionListener(
        val continuation: Continuation<Result>,
        val daoHolder: DaoHolder
    ) : OnDownloadListener {
        override fun onDownloadComplete() {
            with(NotificationManagerCompat.from(applicationContext)) {
                cancel(downloadId)
            }
            // Success is reported before the visibility update below; that update still runs in
            // this callback afterwards, blocking it until written.
            continuation.resume(Result.success())
            runBlocking {
                val dao = daoHolder.dao as WorkoutDaoImpl
                CoroutinesRoom.execute(
                    dao.database,
                    true,
                    ProgramVisibilityUpdate(
                        dao,
                        true,
                        downloadId
                    )
                )
            }
        }

        /**
         * Removes the notification and fails the work; no database update is written on this path.
         */
        override fun onError(error: com.downloader.Error) {
            with(NotificationManagerCompat.from(applicationContext)) {
                cancel(downloadId)
            }
            continuation.resume(Result.failure())
        }

    }

}
