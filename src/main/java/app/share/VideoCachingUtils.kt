/*
 * Caches exercise videos and the shared intro and transition clips as files under the app-private
 * directory "trainnr", with one download running at a time. Download records queued in the local
 * database are taken one by one, each is handed to a DownLoadFileWorkManager work request, and the
 * work's finished state triggers the next record. The application's isAppVisible flag marks a
 * download as running: enqueueDownload sets it, a finished work clears it, and downloadNextVideo
 * starts nothing while it is true. Every start needs auto-download on, a network, and connected
 * wifi when the wifi-only setting is on.
 */
package app.share

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.videocache.DownloadVideoData
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import com.almevik.trainnr.member.AlmevikApp
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.almevik.trainnr.member.service.DownLoadFileWorkManager
import com.vimeo.networking.Configuration
import com.vimeo.networking.VimeoClient
import com.vimeo.networking.model.Video
import java.io.File

class VideoCachingUtils {


    /**
     * Queues the record only when its target file is not on disk yet, so this method does not
     * queue a video that is already cached.
     */
    fun saveVideoData(data: DownloadVideoData, activity: Context){
        if(!isFileDownloaded(getFolderName(data), data.exerciseId.toString(), activity)){
            AlmevikDatabase.getInstance(activity).videoDao().insertDownloadVideo(data)
        }
    }

    fun isFileDownloaded(folder: String, filename: String, activity: Context): Boolean {
        val file = getVideoFile(folder, filename, activity)
        return file.exists()
    }

    /**
     * Fetches common/intro or common/transition under the same gates as downloadNextVideo. It
     * never sets isAppVisible, but when its work fails or finishes it clears the flag and moves on
     * to the queued exercise videos.
     */
    fun downloadIntroVideo(url: String, isIntro: Boolean, activity: AppCompatActivity) {
        if (((SessionManager2.instance.isThroughWifi() && isWifiConnected(activity)) ||
                    !SessionManager2.instance.isThroughWifi()) && NetworkErrorHelper.instance
                .isNetworkAvailable() &&
            SessionManager2.instance.isAutoDownload()
        ) {
            // check if file is already exists
            if (!isFileDownloaded("common", if (isIntro) "intro" else "transition", activity)) {
                //Pass the data to worker
                val workManager = WorkManager.getInstance(activity)
                val data = mutableMapOf<String, Any?>()
                // fileName and folder tell the worker where to write, and they must match the
                // names that isFileDownloaded and getIntroPath look up.
                data["fileName"] = if (!isIntro) "transition" else "intro"
                data["title"] = if (isIntro) "Intro" else "Transition"
                data["programName"] = "Acme"
                data["url"] = url
                data["folder"] = "common"

                val workRequest = OneTimeWorkRequest.Builder(DownLoadFileWorkManager::class.java)
                    .setInputData(Data.Builder().putAll(data).build())
                    .build()
                workManager.enqueue(workRequest)

                observeUntilFinished(workManager, workRequest) { workInfo ->
                    when (workInfo.state) {
                        WorkInfo.State.RUNNING -> {
                            videoCachingCoroutine()
                        }
                        WorkInfo.State.FAILED -> {
                            (activity.application as AlmevikApp).isAppVisible = false
                            downloadNextVideo(activity)
                        }
                        else -> {
                            // Handles SUCCEEDED and CANCELLED. ENQUEUED and BLOCKED are not
                            // finished states, so they are ignored.
                            if (workInfo.state.isFinished) {
                                (activity.application as AlmevikApp).isAppVisible = false
                                downloadNextVideo(activity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands each state of the work to [onState]. observeForever has no lifecycle owner, so the
     * observer removes itself once the work finishes.
     */
    private fun observeUntilFinished(workManager: WorkManager, workRequest: OneTimeWorkRequest, onState: (WorkInfo) -> Unit) {
        val liveData = workManager.getWorkInfoByIdLiveData(workRequest.id)
        // lateinit lets the observer's own lambda refer to the observer so that it can unregister
        // itself.
        lateinit var observer: Observer<WorkInfo>
        observer = Observer { workInfo ->
            if (workInfo == null) return@Observer
            // The observer is removed on the finished state, but the callback still receives that
            // final state.
            if (workInfo.state.isFinished) liveData.removeObserver(observer)
            onState(workInfo)
        }
        liveData.observeForever(observer)
    }

    /**
     * Builds the path as <trainnr dir>/folder/filename, or just the folder when filename is empty.
     * For example, ("support", "42") gives <trainnr dir>/support/42.
     */
    fun getVideoFile(folder:String, filename: String, context: Context):File{
        val directory: File = context.getDir("trainnr", Context.MODE_PRIVATE)
        val folderPath = directory.absoluteFile.toString() + "/" + folder
        val path = if(!TextUtils.isEmpty(filename)){
            "$folderPath/$filename"
        } else folderPath
        return File(path)
    }

    fun getFolderName(data: DownloadVideoData): String {
        // Flags are checked in this order, so a record marked both support and audio goes to
        // "support". A record with no flag uses its workout schedule id, so id 7 gives folder "7".
        return when {
            data.isSupportVideo -> "support"
            data.isCoolDownVideo -> "cooldown"
            data.isAudio -> "audio"
            data.isPromo -> "promo"
            else -> data.workoutScheduleId.toString()
        }

    }

    /**
     * Gives the absolute path only when the file exists, and null otherwise.
     */
    fun getVideoPath(activity: Context, downloadVideoData: DownloadVideoData): String? {
        return if(isFileDownloaded(getFolderName(downloadVideoData), downloadVideoData.exerciseId.toString(), activity)){
            getVideoFile(getFolderName(downloadVideoData), downloadVideoData.exerciseId.toString(), activity).absolutePath
        } else null
    }

    fun isWifiConnected(activity: AppCompatActivity): Boolean {
        val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networks = connMgr?.allNetworkInfo
        var wifiAvailable = false
        // Entries that are neither WIFI nor MOBILE are skipped, and a null manager or network list
        // gives false.
        if (networks != null) {
            // A connected wifi entry returns true. A connected mobile entry returns false, but
            // only if it comes before any connected wifi entry.
            for (networkInfo in networks) {
                if (networkInfo.typeName.equals("WIFI", ignoreCase = true) && networkInfo.isConnected) {
                    wifiAvailable = true
                    break
                } else if (networkInfo.typeName.equals("MOBILE", ignoreCase = true)) {
                    if (networkInfo.isConnected) {
                        return false
                    }
                }
            }
        }
        return wifiAvailable
    }

    fun getIntroPath(activity: AppCompatActivity, isIntro: Boolean): String? {
        // Both branches map isIntro true to "intro" and false to "transition", so the check and
        // the returned path name the same file.
        return if(isFileDownloaded("common", if (isIntro) "intro" else "transition", activity)){
            getVideoFile("common", if (!isIntro) "transition" else "intro", activity).absolutePath
        } else null
    }

    /**
     * Marks a download as running and passes the record's url, title and target location to the
     * worker. On failure or any finished state it deletes the record from the queue before moving
     * on, so a failed record is not tried again.
     */
    fun enqueueDownload(activity: AppCompatActivity, data: DownloadVideoData) {
        (activity.application as AlmevikApp).isAppVisible = true

        val workManager = WorkManager.getInstance(activity)
        val map = mutableMapOf<String, Any?>()
        map["fileName"] = data.exerciseId.toString()
        map["title"] = data.title
        map["programName"] = data.programName
        map["url"] = data.url
        map["folder"] = getFolderName(data)
        val workRequest = OneTimeWorkRequest.Builder(DownLoadFileWorkManager::class.java)
            .setConstraints(Constraints.NONE)
            .setInputData(Data.Builder().putAll(map).build())
            .build()
        workManager.enqueue(workRequest)

        observeUntilFinished(workManager, workRequest) { workInfo ->
            when (workInfo.state) {
                WorkInfo.State.RUNNING -> {
                    initiateDownloadCoroutine()
                }
                WorkInfo.State.FAILED -> {
                    (activity.application as AlmevikApp).isAppVisible = false
                    AlmevikDatabase.getInstance(activity).videoDao()?.deleteDownloadVideo(data)
                    downloadNextVideo(activity)
                }
                else -> {
                    if (workInfo.state.isFinished) {
                        (activity.application as AlmevikApp).isAppVisible = false
                        AlmevikDatabase.getInstance(activity).videoDao()?.deleteDownloadVideo(data)
                        downloadNextVideo(activity)
                    }
                }
            }
        }
    }

    /**
     * Works on the first record returned by getDownloadVideos. If that record's file already
     * exists, the record is deleted and the method calls itself, so a run of cached records is
     * passed over in one call. Otherwise a url for which isLinkValid is true is fetched through
     * VimeoClient with a LinkCallback, and any other url goes straight to enqueueDownload.
     */
    fun downloadNextVideo(activity: AppCompatActivity) {
        if (!SessionManager2.instance.isAutoDownload() || !NetworkErrorHelper.instance.isNetworkAvailable()!!) return
        // Skips while isAppVisible is true, which enqueueDownload sets until its work finishes.
        if (!(activity.application as AlmevikApp).isAppVisible &&
            ((SessionManager2.instance.isThroughWifi() && isWifiConnected(activity)) || !SessionManager2.instance.isThroughWifi())
        ) {
            // select from room download videos
            val list = AlmevikDatabase.getInstance(activity).videoDao().getDownloadVideos()
            if (list.isNotEmpty()) {
                // check if video is already downloaded
                if (isFileDownloaded(getFolderName(list[0]), list[0].exerciseId.toString(), activity)) {
                    AlmevikDatabase.getInstance(activity).videoDao()
                        .deleteDownloadVideo(AlmevikDatabase.getInstance(activity).videoDao().getDownloadVideos()[0])
                    downloadNextVideo(activity)
                } else {
                    if ((list[0].url).isLinkValid()) {
                        // The client is initialized with the access-token string resource before
                        // every fetch.
                        VimeoClient.initialize(
                            Configuration.Builder(activity.getString(R.string.vimeo_access_token)).build()
                        )
                        VimeoClient.getInstance()
                            .fetchNetworkContent(list[0].url, LinkCallback(this, list[0], activity, Video::class.java))
                    } else {
                        enqueueDownload(activity, list[0])
                    }
                }
            }
        }
    }

    /**
     * Starts the queue only when nothing is running and auto-download is on. With wifi-only set it
     * needs connected wifi, and otherwise any network, and downloadNextVideo checks these
     * conditions again.
     */
    fun startDownloadsIfNeeded(activity: AppCompatActivity){
        if (!(activity.application as AlmevikApp).isAppVisible && SessionManager2.instance.isAutoDownload()) {
            if (SessionManager2.instance.isThroughWifi() && isWifiConnected(activity)) {
                downloadNextVideo(activity)
            } else {
                if (!SessionManager2.instance.isThroughWifi() && NetworkErrorHelper.instance
                        .isNetworkAvailable()!!
                ) {
                    downloadNextVideo(activity)
                }
            }
        }
    }
}
