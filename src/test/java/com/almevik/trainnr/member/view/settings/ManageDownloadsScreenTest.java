/*
 * A Robolectric test that walks Settings to Manage downloads. It starts the landing screen so the
 * backend's qualities are stored, plants a 1024-byte file in the app's download directory and
 * registers fixed storage figures. It then picks the third quality in the picker dialog and checks
 * both the label and the backend's setting. Finally it confirms "Delete all downloads" and checks
 * that the file is gone and auto-download is off, both on screen and on the backend. The backend
 * checks poll, because each change is sent asynchronously.
 */
package com.almevik.trainnr.member.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.VideoCacheConfigApi;
import app.member.repo.VideoCachingRepository;
import app.videocache.VideoCachingSettings;
import app.videocache.VideoQuality;
import app.webservice.ApiLoader;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Settings → Manage downloads: the quality picked is saved to the backend, and "Delete all
 * downloads", once confirmed, empties the app's download directory and turns auto-download off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageDownloadsScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void pickingAQualityAndDeletingAllDownloads() throws Exception {
        session.registerAndLogin("downloads.user@example.com", "secret12");
        Context app = RuntimeEnvironment.getApplication();
        // The landing screen stores the backend's download settings and qualities at start.
        Robolectric.buildActivity(LandingScreenActivity.class).setup();
        // Waits for three stored qualities, so the picker below has all three rows.
        BackendSession.waitFor(() -> AlmevikDatabase.getInstance(app).videoDao().getVideoQualities().size() == 3);
        File trainnr = app.getDir("trainnr", Context.MODE_PRIVATE);
        // A planted download file; the delete step must remove it for the test to pass.
        File video = new File(trainnr, "11/21");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }

        // A device's storage of 4 GB, a quarter of it free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 18, 1 << 18);
        // Settings opens Manage downloads through an intent, which is then used to build the
        // screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.manage_downloads).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        ManageDownloadsActivity screen = Robolectric.buildActivity(ManageDownloadsActivity.class, opened).setup().get();
        TextView selected = screen.findViewById(R.id.selected_quality_lb);
        // "Medium" is the selection the backend reports before anything is picked.
        assertEquals("Medium", selected.getText().toString());
        Screens.saveScreenshot(screen, "manage-downloads");

        screen.findViewById(R.id.download_quality_container).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView qualities = picker.findViewById(R.id.video_quality_list_view);
        // The width is EXACTLY and the height is AT_MOST, so the list sizes itself to its rows;
        // layout then creates the three child views.
        qualities.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        qualities.layout(0, 0, 1000, 1500);
        assertEquals(3, qualities.getChildCount());
        // Picks the third row, which the label and the backend id below identify as High with id
        // 3.
        qualities.getChildAt(2).findViewById(R.id.quality_radio_button).performClick();
        picker.findViewById(R.id.download_quality_ok_btn).performClick();
        assertEquals("High", selected.getText().toString());
        // Polls the backend until it reports id 3 as selected, since the save happens after the
        // dialog closes.
        BackendSession.waitFor(() -> selectedOnBackend() == 3L);

        screen.findViewById(R.id.delete_all_downloads).performClick();
        // Confirms the delete; the assertions that follow run right away, with no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.err_ok_btn).performClick();
        assertFalse(video.exists());
        assertFalse(((SwitchCompat) screen.findViewById(R.id.auto_downloads_switch)).isChecked());
        // The switch turns off at once on screen, but the backend is polled because its update
        // arrives later.
        BackendSession.waitFor(() -> !backendSettings().autoDownload);
    }

    /**
     * Gets the repository's lazily created VideoCacheConfigApi and loads the settings the server
     * currently holds, so that checks read the backend rather than the screen.
     */
    private static VideoCachingSettings backendSettings() {
        VideoCacheConfigApi api = (VideoCacheConfigApi) VideoCachingRepository.videoCachingRequestsLazy
                .getValue(VideoCachingRepository.requestDelegates[0]);
        return BackendSession.await(ApiLoader.load(api.getVideoCacheConfig(), VideoCachingSettings.class, null, null)).data;
    }

    /**
     * Returns the id of the first quality marked userSelected, or -1 if none is marked; after the
     * pick above it returns 3.
     */
    private static long selectedOnBackend() {
        for (VideoQuality quality : backendSettings().videoQualityList) {
            if (quality.userSelected) {
                return quality.videoQualityId;
            }
        }
        return -1L;
    }
}
