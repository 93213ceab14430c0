/*
 * Robolectric tests drive ProgramActivity against the backend that the BackendSession rule sets
 * up. Each test registers and logs in a member with its own address, opens a program through
 * ProgramBuyGateTest.openProgram, and clicks a workout row or Start. It then checks either the
 * intent of the next started activity or the dialogs that were shown. The failure tests click
 * first and then move the session's base URL to a server that has already stopped, so only the
 * requests issued after that point fail. Results that arrive in the background are polled with
 * BackendSession.waitFor or awaitValue rather than read once.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.Exercise;
import app.member.repo.DiscoverRequestProvider;
import app.session.SessionManager2;

import backend.BackendServer;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The workouts of the stand-in's "Morning Yoga" for a member who has not started it: the first
 * (trial) workout plays at once, and its exercise screen lists the exercises and starts the
 * player, each time with the program's instructor. A workout whose circuit rests between its
 * repeats plays through the rest entry. A circuit that can't be loaded ends the loader with the
 * error, from a workout's play button as from Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramWorkoutTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void firstPlayOnAnUnstartedProgramOpensThePlayer() {
        session.registerAndLogin("trial.player@example.com", "secret12");
        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        workouts.getChildAt(0).findViewById(R.id.play_workout).performClick();

        // The player starts only after loading finishes, so awaitValue polls for a non-null intent
        // instead of reading it once.
        Intent player = BackendSession.awaitValue(() -> shadowOf(program).getNextStartedActivity());
        assertEquals(FullScreenVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("Ingrid Dahl", player.getStringExtra("instructorName"));
        // The default is true, so this passes only if the intent carries the extra and it is
        // false.
        assertFalse(player.getBooleanExtra("isSubscriptionRestricted", true));
    }

    @Test
    public void playWhoseCircuitCannotBeLoadedEndsTheLoaderWithAnError() {
        session.registerAndLogin("circuit.failure@example.com", "secret12");
        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        workouts.getChildAt(0).findViewById(R.id.play_workout).performClick();
        // The order matters: clicking first lets the workout's details load from the live server,
        // and only the circuit requests that follow reach the dead one.
        circuitsGoToAServerThatIsGone();
        assertLoaderEndedWithTheDefaultError(program);
    }

    @Test
    public void startWhoseCircuitCannotBeLoadedEndsTheLoaderWithAnError() {
        session.registerAndLogin("start.failure@example.com", "secret12");
        session.buyProgram("start.failure@example.com", 2, false);
        ProgramActivity program = ProgramBuyGateTest.openProgram(2);
        program.findViewById(R.id.start_button).performClick();
        circuitsGoToAServerThatIsGone();
        assertLoaderEndedWithTheDefaultError(program);
    }

    /** The workout's details are already asked for; its circuits then go to a server that is gone. */
    private static void circuitsGoToAServerThatIsGone() {
        // Starting and then stopping the server leaves a base URL that nothing listens on any
        // more.
        BackendServer gone = new BackendServer(0);
        gone.start();
        SessionManager2.INSTANCE.setBaseUrl(gone.getBaseUrl());
        gone.stop();
        DiscoverRequestProvider.loader.resetAll();
    }

    private static void assertLoaderEndedWithTheDefaultError(ProgramActivity program) {
        // The error dialog is recognised by its OK button, and the test waits until the latest
        // shown dialog has one.
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.err_ok_btn) != null);
        assertEquals(program.getString(R.string.default_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progress_text)).getText().toString());
        // Every shown dialog that carries loader text must be closed, so a loader left spinning
        // behind the error fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.loader_text) != null) assertFalse(dialog.isShowing());
        }
        // No activity may be started, so a failed load must not fall through to the player.
        assertNull(shadowOf(program).getNextStartedActivity());
    }

    @Test
    public void workoutWithRestBetweenRepeatsPlaysThroughItsRest() {
        session.registerAndLogin("rest.player@example.com", "secret12");
        // The app's start stores the cool-down videos that rests play.
        Robolectric.buildActivity(LandingScreenActivity.class).setup();
        // This test waits until the stored cool-down list is non-empty before opening the program.
        BackendSession.waitFor(() -> !LandingScreenActivity.COMPANION.getCoolDownVideoList(RuntimeEnvironment.getApplication()).isEmpty());
        // The landing screen's own launches are cleared so that the next started activity read
        // below can only come from the play click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ProgramActivity program = ProgramBuyGateTest.openProgram(2);
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        workouts.getChildAt(0).findViewById(R.id.play_workout).performClick();

        Intent started = BackendSession.awaitValue(() -> shadowOf(program).getNextStartedActivity());
        // Robolectric records started intents without creating the activity, so the player is
        // built from the captured intent.
        FullScreenVideoPlayer player = Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup().get();
        // Three rounds of squats with a 30 s rest between them.
        List<Exercise> entries = player.exercisesList.exercises;
        // Three rounds with a rest between each pair give 3 + 2 = 5 entries, and the first rest
        // sits at index 1.
        assertEquals(5, entries.size());
        assertTrue(entries.get(1).isRestVideo);
        // The first click moves from entry 0 to the rest at index 1, and the second moves on to
        // the squat at index 2. This shows that the rest is played, not skipped.
        player.findViewById(R.id.next_exercise).performClick();
        assertEquals(entries.get(1), player.mCurrentExercise);
        player.findViewById(R.id.next_exercise).performClick();
        assertEquals(entries.get(2), player.mCurrentExercise);
    }

    @Test
    public void workoutListsItsExercisesAndStartPlaysThem() throws Exception {
        session.registerAndLogin("workout.viewer@example.com", "secret12");
        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        workouts.getChildAt(0).findViewById(R.id.main_content).performClick();
        // The exercise screen opens at once on the row click, so the intent is read directly
        // without polling.
        Intent open = shadowOf(program).getNextStartedActivity();
        assertEquals(ExercisesActivity.class.getName(), open.getComponent().getClassName());
        // The extra key here starts with a capital letter, while the player intent later uses
        // "instructorName"; each target activity reads its own spelling.
        assertEquals("Ingrid Dahl", open.getStringExtra("InstructorName"));

        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, open).setup().get();
        RecyclerView list = exercises.findViewById(R.id.exercise_list);
        // Two exercises of the warm-up circuit and the breathing circuit's voice-over.
        BackendSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Screens.saveScreenshot(exercises, "exercise-list");
        // The expected first title comes from ExercisesActivity's own full list, so the check
        // doesn't depend on the exercise's literal name.
        String first = ExercisesActivity.getFullExerciseList(exercises).get(0).title;
        assertEquals(first, ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Exercise rows show their card view, while the voice-over row in position 2 shows the
        // profile view.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.card_view).getVisibility());
        assertEquals("Guided breathing", ((TextView) list.getChildAt(2).findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.provile_view).getVisibility());

        exercises.findViewById(R.id.start_workout).performClick();
        Intent player = shadowOf(exercises).getNextStartedActivity();
        assertEquals(FullScreenVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("Ingrid Dahl", player.getStringExtra("instructorName"));
        assertEquals("Morning Yoga", player.getStringExtra("programName"));
    }
}
