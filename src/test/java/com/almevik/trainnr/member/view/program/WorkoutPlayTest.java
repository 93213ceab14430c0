/*
 * A Robolectric test that opens ExercisesActivity directly with hand-built extras for workout 11
 * of program 1. It waits for three exercises, presses Start and builds the player from the intent
 * that was started. It then checks that the player begins on the first listed exercise with a
 * single media item loaded.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import app.course.model.Exercise;
import app.member.repo.DiscoverRequestProvider;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A workout of the backend stand-in's trial program: its exercise screen lists the exercises, and
 * Start opens the full-screen player on the first one.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void startingAWorkoutOpensTheVideoPlayer() {
        session.registerAndLogin("player.user@example.com", "secret12");
        // Loads program 1's records first, so that the exercise screen below has data to list.
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class);
        intent.putExtra("ProgramId", 1);
        // ExerciseId and WorkoutScheduleId together pick the workout whose exercises are listed.
        intent.putExtra("ExerciseId", 11);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("ExerciseTitle", "Day 1: Wake up");
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        // Waits for all three entries; pressing Start before this could hand the player an
        // incomplete list.
        BackendSession.waitFor(() -> ExercisesActivity.getFullExerciseList(exercises).size() == 3);

        ((Button) exercises.findViewById(R.id.start_workout)).performClick();
        Intent started = shadowOf(exercises).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FullScreenVideoPlayer.class.getName(), started.getComponent().getClassName());

        ActivityController<FullScreenVideoPlayer> player = Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup();
        Exercise first = ExercisesActivity.getFullExerciseList(exercises).get(0);
        // Titles are compared because the player has its own copy of the exercise.
        assertEquals(first.title, player.get().mCurrentExercise.title);
        assertNotNull(player.get().exoPlayer);
        // Only one media item is queued at the start, for the current exercise.
        assertEquals(1, player.get().exoPlayer.getMediaItemCount());
        // Runs the player through pause, stop and destroy so that its lifecycle is finished when
        // the test ends.
        player.pause().stop().destroy();
    }
}
