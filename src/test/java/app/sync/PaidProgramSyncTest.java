package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.course.model.CircuitDetails;
import app.course.model.CircuitExercises;
import app.course.model.ProgramDetail;
import app.data.dao.CircuitDetailsDaoImpl;
import app.data.dao.ExerciseDao;
import app.data.dao.WorkoutDaoImpl;
import app.member.repo.DiscoverRequestProvider;
import app.share.LinkCallback;
import app.share.VideoCachingUtils;
import app.videocache.DownloadVideoData;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.vimeo.networking.model.Video;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The offline sync a signed-in member's start runs: the detail of a program in the member's paid
 * list (the backend's subscribed programs; here the free one, subscribed by adding it), its
 * workouts' circuits and their exercises are stored in Room, and its media downloaded (through
 * WorkManager) into the app's trainnr directory. A video whose lookup finds no file leaves the
 * queue, so the next one still downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidProgramSyncTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void startStoresThePaidProgramAndDownloadsItsMedia() {
        session.registerAndLogin("offline.user@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(4)).status);
        Context app = RuntimeEnvironment.getApplication();
        AlmevikDatabase db = AlmevikDatabase.getInstance(app);
        onWifi(app);

        Robolectric.buildActivity(LandingScreenActivity.class).setup();

        ProgramDetail stored = BackendSession.awaitValue(() -> ((WorkoutDaoImpl) db.workoutDao()).getWorkout(4));
        assertTrue(stored.workouts.size() > 0);
        int workoutId = stored.workouts.get(0).workoutId;
        CircuitDetails circuits = BackendSession.awaitValue(() -> ((CircuitDetailsDaoImpl) db.circuitDetailsDao())
                .findCircuitDetails(workoutId, (int) stored.workouts.get(0).workoutScheduleId));
        int circuitId = circuits.circuitSchedules.get(0).circuitId;
        CircuitExercises exercises = BackendSession.awaitValue(() -> ((ExerciseDao) db.exerciseDao()).getExerciseByCircuitId(circuitId));
        assertTrue(exercises.exerciseSchedules.size() > 0);

        File trainnr = app.getDir("trainnr", Context.MODE_PRIVATE);
        File video = new File(trainnr, stored.workouts.get(0).workoutScheduleId + "/" + exercises.exerciseSchedules.get(0).exerciseId.intValue());
        // Downloaded one after another: the cool-down videos, the program's promo, the exercise's video.
        for (String file : new String[] {"cooldown/1", "cooldown/2", "promo/4"}) {
            BackendSession.waitFor(() -> new File(trainnr, file).length() > 0);
        }
        BackendSession.waitFor(() -> video.length() > 0);
    }

    @Test
    public void aVideoLookupWithNoFilesLeavesTheQueueForTheNextVideo() {
        Context app = RuntimeEnvironment.getApplication();
        onWifi(app);
        AlmevikDatabase db = AlmevikDatabase.getInstance(app);
        VideoCachingUtils queue = new VideoCachingUtils();
        queue.saveVideoData(new DownloadVideoData("Cool down", "Program", 0, 7, "/videos/7", false, false, false, true, false, null), app);
        queue.saveVideoData(new DownloadVideoData("Cool down", "Program", 0, 8, session.server.getBaseUrl() + "media/video.mp4", false, false, false, true, false, null), app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // The video lookup answers with a video that has no files yet.
        new LinkCallback(queue, db.videoDao().getDownloadVideos().get(0), activity, Video.class).success(new Video());

        File next = new File(app.getDir("trainnr", Context.MODE_PRIVATE), "cooldown/8");
        BackendSession.waitFor(() -> next.length() > 0);
        BackendSession.waitFor(() -> db.videoDao().getDownloadVideos().isEmpty());
    }

    /** On Wi-Fi, as the member's "Wi-Fi only" setting (on by default) needs; no mobile data. */
    private static void onWifi(Context app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
    }

    private static NetworkInfo network(int type, String typeName, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        return info;
    }
}
