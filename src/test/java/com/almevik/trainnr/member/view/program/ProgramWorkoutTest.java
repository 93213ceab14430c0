package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The workouts of the stand-in's "Morning Yoga" for a member who has not started it: the first
 * (trial) workout plays at once, and its exercise screen lists the exercises and starts the
 * player, each time with the program's instructor.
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

        Intent player = BackendSession.awaitValue(() -> shadowOf(program).getNextStartedActivity());
        assertEquals(FullScreenVideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("Ingrid Dahl", player.getStringExtra("instructorName"));
        assertFalse(player.getBooleanExtra("isSubscriptionRestricted", true));
    }

    @Test
    public void workoutListsItsExercisesAndStartPlaysThem() throws Exception {
        session.registerAndLogin("workout.viewer@example.com", "secret12");
        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        workouts.getChildAt(0).findViewById(R.id.main_content).performClick();
        Intent open = shadowOf(program).getNextStartedActivity();
        assertEquals(ExercisesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Ingrid Dahl", open.getStringExtra("InstructorName"));

        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, open).setup().get();
        RecyclerView list = exercises.findViewById(R.id.exercise_list);
        // Two exercises of the warm-up circuit and the breathing circuit's voice-over.
        BackendSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Screens.saveScreenshot(exercises, "exercise-list");
        String first = ExercisesActivity.getFullExerciseList(exercises).get(0).title;
        assertEquals(first, ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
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
