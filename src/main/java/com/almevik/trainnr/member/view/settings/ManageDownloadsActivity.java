/*
 * Runs the download settings screen. Two switches, auto download and Wi-Fi only, are seeded from
 * SessionManager2. A quality label and a quality list are read from the local video DAO, and a
 * storage bar graph shows the app's share of device space. Click and toggle listeners are built
 * with this activity. The static helpers take the activity as a parameter and reach its switches,
 * its selected quality and file deletion. saveVideoCachingSettings sends the chosen quality and
 * both switch states to the cache-config API. View lookups are memoized by getCachedView, and each
 * resume logs an analytics screen view.
 */
package com.almevik.trainnr.member.view.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;
import com.tonyodev.storagegrapher.Storage;
import com.tonyodev.storagegrapher.StorageGraphBar;
import com.tonyodev.storagegrapher.StorageVolume;
import com.tonyodev.storagegrapher.widget.StorageGraphView;

import app.binding.ViewIds;
import app.data.dao.VideoDao;
import app.data.dao.VideoDaoImpl;
import app.data.request.UpdateVideoCaching;
import app.videocache.VideoCachingSettings;
import app.videocache.VideoQuality;
import app.webservice.ApiLoader;
import app.session.SessionManager2;
import app.member.repo.VideoCachingRepository;
import app.api.VideoCacheConfigApi;
import app.base.ui.BaseActivity;
import app.downloads.ui.DeleteDownloadsClickListener;
import app.downloads.ui.DownloadQualityClickListener;
import app.downloads.ui.DownloadsEnableListener;
import app.downloads.ui.DownloadsStateObserver;
import app.downloads.ui.DownloadsToggleListener;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ManageDownloadsActivity extends BaseActivity {
    /**
     * Backs getCachedView, mapping a view id to the view found for it; it is created on the first
     * lookup.
     */
    public HashMap viewCache;
    public SwitchCompat autoDownloadSwitch;
    public SwitchCompat throughWifiSwitch;
    /**
     * onCreate replaces this with the qualities the video DAO returns, or with null when there is
     * no database or DAO.
     */
    public List<VideoQuality> downloadList = new ArrayList<>();
    public boolean isLoading;
    /** This screen, for the dialogs its listeners build. */
    public Context context;
    /** The paid-program page a sync started from this screen begins at. */
    public int pageNumber = 1;
    /**
     * Starts at -1. onCreate sets it to the selected quality's id, or to 0 when none is selected,
     * and saveVideoCachingSettings sends whatever value it holds.
     */
    public long selectedQualityId = -1L;

    /**
     * Static helpers take the activity explicitly, so holders of a reference to it can reach its
     * private recursive deletion and its switches.
     */
    public static final void deleteFile(ManageDownloadsActivity activity, File file) {
        activity.deleteRecursively(file);
    }

    public static final SwitchCompat getAutoDownloadSwitch(ManageDownloadsActivity activity) {
        return activity.autoDownloadSwitch;
    }

    /**
     * Any path that is not a directory, existing or not, gives true. A directory gives false when
     * listFiles returns null, as for an unreadable directory.
     */
    public static final boolean hasContent(ManageDownloadsActivity activity, File file) {
        // A directory only counts when it holds at least one entry
        boolean hasContent = true;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                hasContent = false;
            }
        }
        return hasContent;
    }

    /**
     * Reads both switches at call time, so the request carries their state after a toggle. The
     * loader's result is observed by DownloadsStateObserver with this activity as lifecycle owner.
     */
    public static final void saveVideoCachingSettings(ManageDownloadsActivity activity) {
        UpdateVideoCaching settings = new UpdateVideoCaching(activity.selectedQualityId,
                activity.throughWifiSwitch.isChecked(), activity.autoDownloadSwitch.isChecked());
        ApiLoader.Companion.load(ApiLoader.Companion,
                ((VideoCacheConfigApi) VideoCachingRepository.videoCachingRequestsLazy.getValue(VideoCachingRepository.requestDelegates[0]))
                        .updateVideoCacheConfig(settings),
                VideoCachingSettings.class, null, null, 12)
                .observe(activity, new DownloadsStateObserver<>(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_manage_downloads);

        autoDownloadSwitch = findViewById(R.id.auto_downloads_switch);

        // Seeded before any listener is attached, so restoring the saved state does not run
        // DownloadsToggleListener.
        autoDownloadSwitch.setChecked(SessionManager2.INSTANCE.isAutoDownload());


        // The manage section and the quality row start visible only when auto download is on.
        if (SessionManager2.INSTANCE.isAutoDownload()) {
            RelativeLayout manageDownloads = (RelativeLayout) getCachedView(ViewIds.manage_downloads);
            ViewUtils.show(manageDownloads);
            RelativeLayout downloadQualityContainer = (RelativeLayout) getCachedView(ViewIds.download_quality_container);
            ViewUtils.show(downloadQualityContainer);
        } else {
            RelativeLayout manageDownloads = (RelativeLayout) getCachedView(ViewIds.manage_downloads);
            ViewUtils.hide(manageDownloads);
            RelativeLayout downloadQualityContainer = (RelativeLayout) getCachedView(ViewIds.download_quality_container);
            ViewUtils.hide(downloadQualityContainer);
        }

        throughWifiSwitch = findViewById(R.id.download_only_switch);
        throughWifiSwitch.setChecked(SessionManager2.INSTANCE.isThroughWifi());

        autoDownloadSwitch.setOnCheckedChangeListener(new DownloadsToggleListener(this));
        // Each switch already holds the value set here, and setChecked only notifies listeners
        // when the state changes, so these two calls trigger neither listener.
        autoDownloadSwitch.setChecked(SessionManager2.INSTANCE.isAutoDownload());
        throughWifiSwitch.setOnCheckedChangeListener(new DownloadsEnableListener(this));
        throughWifiSwitch.setChecked(SessionManager2.INSTANCE.isThroughWifi());

        updateStorageGraph();


        RelativeLayout downloaQuality = (RelativeLayout) getCachedView(ViewIds.download_quality_container);
        downloaQuality.setOnClickListener(new DownloadQualityClickListener(this));

        LinearLayout deleteDownloads = (LinearLayout) getCachedView(ViewIds.delete_all_downloads);
        deleteDownloads.setOnClickListener(new DeleteDownloadsClickListener(this));

        VideoDao videoDao;
        // Both lookups need a non-null database and DAO. Otherwise the list becomes null and no
        // quality counts as selected.
        downloadList = database != null && (videoDao = database.videoDao()) != null ? ((VideoDaoImpl) videoDao).getVideoQualities() : null;
        VideoQuality selectedQuality = database != null && (videoDao = database.videoDao()) != null ? ((VideoDaoImpl) videoDao).getSelectedVideoQuality(true) : null;

        TextView selectedQualityText = (TextView) getCachedView(ViewIds.selected_quality_lb);
        selectedQualityText.setText(selectedQuality != null ? selectedQuality.title : null);
        // With no selected quality the label is cleared and the id becomes 0, replacing the
        // initial -1.
        selectedQualityId = selectedQuality != null ? selectedQuality.videoQualityId : 0L;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is set as a default parameter for later events, then a screen_view event
        // is logged; a user id of -1 is reported as guest_user.
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Manage_Downloads");
        analytics.setDefaultEventParameters(bundle);
        ParametersBuilder builder = new ParametersBuilder();
        int userId = SessionManager2.getUserId();
        builder.param("userId", userId != -1 ? String.valueOf(userId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        builder.param("screen_name", "Manage_Downloads");
        builder.param("screen_class", "Manage_Downloads");
        analytics.logEvent("screen_view", builder.getBundle());
    }

    /**
     * Works depth first, deleting children before their directory, because File.delete fails on a
     * directory that is not empty.
     */
    private final void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Rebuilds the graph on each call by clearing the old bars and measuring the external storage
     * root. If no root is found the graph is hidden.
     */
    public final void updateStorageGraph() {

        //First we get reference to the storage view
        StorageGraphView storageView = findViewById(R.id.storageView);

        StorageVolume storage = null;
        //Clear the view to remove the previous data
        storageView.clear();


        //Check if the device has external storage
        String env = System.getenv("EXTERNAL_STORAGE");
        // The EXTERNAL_STORAGE environment variable wins over
        // Environment.getExternalStorageDirectory when it is set.
        File root = (env != null ? new File(env) : Environment.getExternalStorageDirectory());
        if (root != null) {
            String absolutePath = root.getAbsolutePath();
            if (absolutePath == null) {
                throw new NullPointerException("Path cannot be null");
            }
            StatFs usedStats = new StatFs(absolutePath);
            long blockSize = usedStats.getBlockSizeLong();
            long availableBlocks = usedStats.getAvailableBlocksLong();
            // Used space is all blocks minus the blocks available to apps, times the block size.
            // With 4096-byte blocks, 1000 blocks and 250 available, used is 4,096,000 - 1,024,000
            // = 3,072,000, free is 1,024,000 and total is 4,096,000.
            long usedBytes = usedStats.getBlockCountLong() * blockSize - availableBlocks * blockSize;
            StatFs freeStats = new StatFs(absolutePath);
            long freeBytes = freeStats.getBlockSizeLong() * freeStats.getAvailableBlocksLong();
            StatFs totalStats = new StatFs(absolutePath);
            long totalBytes = totalStats.getBlockSizeLong() * totalStats.getBlockCountLong();
            float usedShare = Storage.getPercentage(usedBytes, totalBytes);
            float freeShare = Storage.getPercentage(freeBytes, totalBytes);
            storage = new StorageVolume(absolutePath, freeBytes, usedBytes, totalBytes, usedShare, freeShare);
        }


        if (storage != null) {

            // App size is the internal data directory plus, when it exists, the package's folder
            // under Android/data on external storage.
            File appRoot = new File(getApplicationInfo().dataDir);
            long totalAppSize = Storage.getDirectorySize(appRoot);

            File externalAppRoot = null;
            env = System.getenv("EXTERNAL_STORAGE");
            File externalStorage = (env != null ? new File(env) : Environment.getExternalStorageDirectory());
            if (externalStorage != null) {
                String path = externalStorage.getAbsolutePath() + "/Android/data/" + getApplicationContext().getPackageName();
                externalAppRoot = new File(path);
                if (!externalAppRoot.exists())
                    externalAppRoot = null;
            }

            if (externalAppRoot != null && externalAppRoot.exists())
                totalAppSize += Storage.getDirectorySize(externalAppRoot);

            // The app bar is the app total against the volume total. The used bar subtracts the
            // app total from used space, so the app's bytes are not counted in both bars.
            StorageGraphBar appEntry = new StorageGraphBar(Storage.getPercentage(totalAppSize, storage.getTotalSpace()),
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    getString(R.string.app_name),
                    Storage.getFormattedStorageAmount(this, totalAppSize));

            //Create an entry for the used space
            StorageGraphBar usedEntry = new StorageGraphBar(Storage.getPercentage(Math.abs(storage.getUsedSpace() - totalAppSize), storage.getTotalSpace()),
                    getColor(R.color.settings_desc_gray),
                    getString(R.string.used),
                    Storage.getFormattedStorageAmount(this, Math.abs(storage.getUsedSpace()) - totalAppSize));

            //And the free entry
            StorageGraphBar freeEntry = new StorageGraphBar(storage.getFreeSpacePercentage(),
                    getColor(R.color.tint_color),
                    getString(R.string.free),
                    Storage.getFormattedStorageAmount(this, storage.getFreeSpace()));

            //Add items to the view
            storageView.addBars(usedEntry, appEntry, freeEntry);

            // The graph is shown only when a volume was measured; with no storage root it is
            // hidden instead.
            ViewUtils.show(storageView);
        } else
            ViewUtils.hide(storageView);
    }

    /**
     * Memoizes findViewById per id. A null result is stored but reads back as null, so that id is
     * looked up again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

}
