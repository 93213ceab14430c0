/*
 * Applies a video-caching settings result from the server to local state. On the data-carrying
 * status it copies the Wi-Fi-only and auto-download flags into the shared SessionManager2
 * preferences and replaces the stored quality list through the activity's VideoDao. On the next
 * status it checks the stored qualities and, if there are none, inserts the two defaults. Other
 * statuses are ignored. SessionManager2 preferences must be initialised before a settings result
 * arrives, or the observer throws.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

import app.data.dao.VideoDao;
import app.data.dao.VideoDaoImpl;
import app.session.Preferences;
import app.session.SessionManager2;
import app.videocache.VideoCachingSettings;
import app.videocache.VideoQuality;
import app.webservice.Resource;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Observes LiveData of Resource values; the activity supplies both the database and the localized
 * quality labels.
 */
public final class DownloadPrefsObserver<T> implements Observer {
   public final BaseActivity activity;

   @Override
   public void onChanged(Object t) {
      Resource resource = (Resource) t;
      // Status is compared by ordinal: 0 carries the settings, 1 triggers the default-quality
      // check, and anything else does nothing.
      int ordinal = resource.status.ordinal();
      Collection qualities = null;
      boolean autoDownload = true;
      if (ordinal != 0) {
         if (ordinal == 1) {
            // The database and its DAO may both be null; either case leaves qualities null, which
            // then counts as nothing stored.
            AlmevikDatabase database = this.activity.database;
            if (database != null) {
               VideoDao videoDao = database.videoDao();
               if (videoDao != null) {
                  qualities = ((VideoDaoImpl) videoDao).getVideoQualities();
               }
            }

            // seed the default qualities when none are stored yet
            if (qualities == null || qualities.isEmpty()) {
               String standard = this.activity.getString(R.string.standard);
               String standardDesc = this.activity.getString(R.string.standard_video_quality_desc);
               // The standard quality gets id 1 and is flagged true, and the high quality gets id
               // 2 and is flagged false, so standard is the preset choice.
               VideoQuality standardQuality = new VideoQuality(1L, standard, standardDesc, true);
               String high = this.activity.getString(R.string.high);
               String highDesc = this.activity.getString(R.string.high_quality_video_desc);
               VideoQuality highQuality = new VideoQuality(2L, high, highDesc, false);
               ArrayList<VideoQuality> list = new ArrayList<>();
               list.add(standardQuality);
               list.add(highQuality);
               AlmevikDatabase database1 = this.activity.database;
               // If the database is unavailable here, the default list is built but not saved.
               if (database1 != null) {
                  VideoDao videoDao = database1.videoDao();
                  if (videoDao != null) {
                     ((VideoDaoImpl) videoDao).insertVideoQualities(list);
                  }
               }
            }
         }
      } else {
         Object data = resource.data;
         if (data != null) {
            boolean throughWifi = ((VideoCachingSettings) data).throughWifi;
            // Preferences live in a static field that init() must fill; without it the observer
            // throws instead of losing the flags.
            Preferences prefs = SessionManager2.prefs;
            if (prefs == null) {
               throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
            }
            prefs.putBoolean("Through_WIFI", throughWifi);
            VideoCachingSettings settings = (VideoCachingSettings) resource.data;
            if (settings != null) {
               // autoDownload starts as true and only takes the server value when the settings
               // object is present.
               autoDownload = settings.autoDownload;
            }
            Preferences prefs1 = SessionManager2.prefs;
            if (prefs1 == null) {
               throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
            }
            prefs1.putBoolean("Auto_Download", autoDownload);
            AlmevikDatabase database = this.activity.database;
            if (database != null) {
               VideoDao videoDao = database.videoDao();
               if (videoDao != null) {
                  VideoCachingSettings settings1 = (VideoCachingSettings) resource.data;
                  List<VideoQuality> videoQualities;
                  // A missing settings object or quality list becomes an empty list, so
                  // insertVideoQualities always receives a non-null list.
                  if (settings1 == null || (videoQualities = settings1.videoQualityList) == null) {
                     videoQualities = new ArrayList<>();
                  }
                  ((VideoDaoImpl) videoDao).insertVideoQualities(videoQualities);
               }
            }
         }
      }
   }

   public DownloadPrefsObserver(BaseActivity activity) {
      this.activity = activity;
   }
}
