/*
 * Robolectric tests of the program screen with no network. Each test logs in through the session
 * rule and fetches data while the backend is up. It then stores that data locally, either as
 * database rows or as downloaded files. Only after that does it call session.stop() and clear the
 * active network, so anything the screens show can only come from the local copy. The order is
 * required: if fetching happened after stop(), the requests would fail, and if the network were
 * cleared before downloads finish, the files would never arrive.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.CircuitDetails;
import app.course.model.ProgramDetail;
import app.data.dao.CircuitDetailsDaoImpl;
import app.member.repo.DiscoverRequestProvider;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Offline, the program screen shows a started program's local copy (the workouts table, as the
 * sync stores it) instead of calling the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramOfflineTest {
    /**
     * Each test gets its own backend session; stop() part-way through a test cuts the server off
     * for the steps that follow.
     */
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void storedProgramOpensOffline() {
        session.registerAndLogin("offline.member@example.com", "secret12");
        // Asserting the load here makes a failed fetch fail at this point, rather than later as an
        // empty program screen.
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);
        Resource<ProgramDetail> loaded = BackendSession.await(DiscoverRequestProvider.INSTANCE.getProgramDetails(1));
        assertNotNull(loaded.data);
        // Writes the fetched details into the workouts table, which is the local copy the program
        // screen reads when offline.
        AlmevikDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).workoutDao().insertWorkout(loaded.data);
        session.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo the device reports itself offline, so the screen must use its
        // stored copy instead of calling the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // openProgram comes from ProgramBuyGateTest and opens ProgramActivity on the given program
        // id.
        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        assertEquals("Morning Yoga", ((TextView) program.findViewById(R.id.program_title)).getText().toString());
        // Three rows, the same number of workouts the online program screen shows for program 1.
        assertEquals(3, ((RecyclerView) program.findViewById(R.id.workout_list)).getAdapter().getItemCount());
        // The buy button stays hidden because the stored copy marks the program as already
        // started.
        assertEquals(View.GONE, program.findViewById(R.id.buy_button).getVisibility());
    }

    @Test
    public void syncedWorkoutPlaysItsStoredCopyOffline() {
        session.registerAndLogin("offline.player@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(4)).status);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a connected NetworkInfo of type TYPE_WIFI.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the member's "Wi-Fi only" download setting holds
        // Removes the default networks so this Wi-Fi entry is the only network, as well as the
        // active one.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // Starting the landing screen starts the downloads whose files are awaited below.
        Robolectric.buildActivity(LandingScreenActivity.class).setup();
        File trainnr = RuntimeEnvironment.getApplication().getDir("trainnr", Context.MODE_PRIVATE);
        // The path where the exercise's video is expected to be stored; the player must end up
        // pointing at exactly this file.
        File video = new File(trainnr, "41/1002");
        // Downloaded one after another: the cool-down videos, the promo, the exercise's video.
        for (String file : new String[] {"cooldown/1", "cooldown/2", "promo/4", "41/1002"}) {
            // Polls until each file exists with a non-zero length; length() is 0 for a missing
            // file, so a download that has not started yet does not count as done.
            BackendSession.waitFor(() -> new File(trainnr, file).length() > 0);
        }
        session.stop();
        // The downloads above are complete, so going offline from here on cannot cut any of them
        // short.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ProgramActivity program = ProgramBuyGateTest.openProgram(4);
        ((RecyclerView) program.findViewById(R.id.workout_list)).getChildAt(0).findViewById(R.id.main_content).performClick();
        // Clicking main_content starts ExercisesActivity; its intent is handed on unchanged so the
        // new screen gets the same extras.
        Intent open = shadowOf(program).getNextStartedActivity();
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, open).setup().get();
        // One exercise listed while offline shows that the exercise list was read from the stored
        // copy.
        BackendSession.waitFor(() -> ExercisesActivity.getFullExerciseList(exercises).size() == 1);
        exercises.findViewById(R.id.start_workout).performClick();
        Intent started = shadowOf(exercises).getNextStartedActivity();
        FullScreenVideoPlayer player = Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup().get();
        // The player's media URI equals the local file path, so playback reads the stored file
        // rather than streaming it.
        assertEquals(video.getAbsolutePath(), player.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void playingAWorkoutWhoseExercisesAreNotStoredKeepsTheScreenOffline() {
        session.registerAndLogin("partial.member@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);
        Context app = RuntimeEnvironment.getApplication();
        AlmevikDatabase db = AlmevikDatabase.Companion.getInstance(app);
        // Stores program 1's workouts but nothing below them, so the program screen itself can
        // still open offline.
        db.workoutDao().insertWorkout(BackendSession.await(DiscoverRequestProvider.INSTANCE.getProgramDetails(1)).data);
        // A sync cut short: the first workout's circuits are stored, their exercises are not.
        CircuitDetails circuits = BackendSession.await(DiscoverRequestProvider.INSTANCE.loadProgramLocal(app, 11, 11)).data;
        ((CircuitDetailsDaoImpl) db.circuitDetailsDao()).insert(circuits);
        // The circuits were stored before this point, so all later lookups have only those stored
        // circuits to work with.
        session.stop();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // The same stored program as in the first test, but here the first workout has no stored
        // exercises.
        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        ((RecyclerView) program.findViewById(R.id.workout_list)).getChildAt(0).findViewById(R.id.play_workout).performClick();
        // Nothing to play: the program screen stays, with no player opened.
        assertNull(shadowOf(program).getNextStartedActivity());
        // The title can still be read, which shows ProgramActivity is still the screen in use.
        assertEquals("Morning Yoga", ((TextView) program.findViewById(R.id.program_title)).getText().toString());
    }
}
