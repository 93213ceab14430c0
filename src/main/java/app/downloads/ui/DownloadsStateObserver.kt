/*
 * Applies video-download settings from a Resource to ManageDownloadsActivity. LOADING shows the
 * loader, and ERROR or a success without data puts the stored SessionManager values back into both
 * switches. A success with data first writes the Wi-Fi and auto-download flags to SessionManager
 * prefs and saves the quality list through the activity's VideoDao. It then runs the one-time
 * startup work if the activity's isLoading flag is set. The pref writes must come before the final
 * isAutoDownload() check, which decides whether all downloads are cancelled.
 */
package app.downloads.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.almevik.trainnr.member.AlmevikApp
import app.data.dao.VideoDao
import app.videocache.VideoCachingSettings
import app.member.repo.ProfileRepository
import app.session.SessionManager2.INSTANCE as SessionManager
import app.share.VideoCachingUtils
import app.sync.CooldownVideosObserver
import app.sync.ProgramLoader
import com.almevik.trainnr.member.view.settings.ManageDownloadsActivity
import app.webservice.Resource
import app.util.cancelAllDownloads
import app.webservice.Status
import app.member.repo.LoginRepository

internal class DownloadsStateObserver<T>(private val activity: ManageDownloadsActivity) :
    Observer<Resource<VideoCachingSettings>> {
    override fun onChanged(settingsResponse: Resource<VideoCachingSettings>) {
        when (settingsResponse.status) {
            Status.LOADING -> activity.showLoader()
            Status.ERROR -> {
                activity.dismissLoader()
                activity.isLoading = false;
                // The switches are reset from the stored session values so they match the saved
                // settings after a failed request.
                activity.autoDownloadSwitch.isChecked = SessionManager.isAutoDownload();
                activity.throughWifiSwitch.isChecked = SessionManager.isThroughWifi();
            }
            Status.SUCCESS -> {
                activity.dismissLoader()
                if (settingsResponse.data != null) {
                    val isThroughWifi : Boolean = settingsResponse.data!!.throughWifi
                    // This throws if SessionManager prefs were never initialised, so init must
                    // have run before any successful result arrives.
                    val throughWifiPrefs = SessionManager.prefs
                        ?: throw RuntimeException("Prefs has not been instantiated. Call init() with context")
                    throughWifiPrefs.putBoolean("Through_WIFI",isThroughWifi)
                    val isAutodownload : Boolean = settingsResponse.data?.autoDownload?:true
                    val autoDownloadPrefs = SessionManager.prefs
                        ?: throw RuntimeException("Prefs has not been instantiated. Call init() with context")
                    autoDownloadPrefs.putBoolean("Auto_Download",isAutodownload)
                    // Both database and DAO may be null, and then the quality list is simply not
                    // saved; a null list is stored as an empty one.
                    val videoDao = activity.database?.videoDao()
                    if(videoDao!=null)
                    (videoDao as VideoDao).insertVideoQualities(settingsResponse.data?.videoQualityList?: ArrayList())

                    // isLoading gates the work in this block, which clears the flag at its end;
                    // later emissions then only refresh prefs and qualities.
                    if(activity.isLoading) {
                        (activity.application as AlmevikApp).isAppVisible = false
                        activity.pageNumber = 1
                        // Each video is fetched only when its stored URL is non-empty; the boolean
                        // is true for the intro and false for the transition video.
                        if (!TextUtils.isEmpty(SessionManager.getVideoIntro()))
                            VideoCachingUtils().downloadIntroVideo(SessionManager.getVideoIntro(), true, activity)
                        if (!TextUtils.isEmpty(SessionManager.getVideoTransition()))
                            VideoCachingUtils().downloadIntroVideo(SessionManager.getVideoTransition(), false, activity)
                        // load subscribed programs
                        val programLoader = ProgramLoader(activity)
                        // The observer is bound to the activity's lifecycle and is handed the same
                        // ProgramLoader that then syncs paid programs.
                        LoginRepository.INSTANCE.checkLoginStatus().observe(activity, CooldownVideosObserver<Any>(programLoader))
                        programLoader.syncPaidProgram()
                        activity.isLoading = false;
                    }
                    // This reads the value just written above, so a response with autoDownload
                    // false cancels every pending download.
                    if(!SessionManager.isAutoDownload()){
                        cancelAllDownloads()
                    }
                }
                else{
                    // A success with no data is handled like an error: the flag is cleared and the
                    // switches show the stored settings.
                    activity.isLoading = false;
                    activity.autoDownloadSwitch.isChecked = SessionManager.isAutoDownload();
                    activity.throughWifiSwitch.isChecked = SessionManager.isThroughWifi();
                }
            }
        }
    }
}
