package com.almevik.trainnr.member.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.member.repo.DiscoverRequestProvider;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;
import com.almevik.trainnr.member.view.program.ExercisesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The workout player, started from a workout's Start as the app does: report an exercise, quit to
 * the discard reasons, and finish to the workout rating, each posted to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutPlayerTest {
    @Rule
    public final BackendSession session = new BackendSession();

    /** Signs in, opens the trial program's first workout (two exercises and a voice-over) and taps Start; the player comes up. */
    private FullScreenVideoPlayer startWorkout(String email) {
        session.registerAndLogin(email, "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("ExerciseId", 11);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("ProgramName", "Trial program");
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        BackendSession.waitFor(() -> ExercisesActivity.getFullExerciseList(exercises).size() == 3);
        exercises.findViewById(R.id.start_workout).performClick();
        Intent started = shadowOf(exercises).getNextStartedActivity();
        return Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup().get();
    }

    private static Dialog awaitMessage(String text) {
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.progress_text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.progress_text)).getText().toString());
        return dialog;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void reportedExerciseIsPostedWithTheChosenReason() throws Exception {
        FullScreenVideoPlayer player = startWorkout("report.user@example.com");
        Screens.saveScreenshot(player, "workout-player");

        player.findViewById(R.id.report_button).performClick();
        BackendSession.waitFor(() -> player.overlayView != null);
        RecyclerView reasons = player.overlayView.findViewById(R.id.reasons_recycler);
        layOut(player.overlayView);
        assertEquals(3, reasons.getAdapter().getItemCount());
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_radio_btn).performClick();
        player.overlayView.findViewById(R.id.report_submit).performClick();

        awaitMessage("Thank you, the exercise has been reported");
    }

    @Test
    public void quittingAskWhyAndPostsTheReason() {
        FullScreenVideoPlayer player = startWorkout("quit.user@example.com");
        player.findViewById(R.id.quit_button).performClick();
        assertTrue(player.isFinishing());
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(ExerciseDiscardActivity.class.getName(), started.getComponent().getClassName());

        ExerciseDiscardActivity discard = Robolectric.buildActivity(ExerciseDiscardActivity.class, started).setup().get();
        RecyclerView reasons = discard.findViewById(R.id.exercise_discard_reason_list);
        BackendSession.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        layOut(reasons);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        discard.findViewById(R.id.exercise_discard_reason_save).performClick();
        awaitMessage("Thank you for your feedback");
    }

    @Test
    public void finishingTheLastExerciseOpensTheRatingThatIsPosted() {
        FullScreenVideoPlayer player = startWorkout("finish.user@example.com");
        Button next = player.findViewById(R.id.next_exercise);
        next.performClick();
        assertEquals(player.exercisesList.exercises.get(1), player.mCurrentExercise);
        next.performClick();
        // The last entry is the breathing circuit's voice-over.
        assertEquals(player.exercisesList.exercises.get(2), player.mCurrentExercise);
        next.performClick();
        assertTrue(player.isFinishing());
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(FeedbackAndRatingActivity.class.getName(), started.getComponent().getClassName());

        FeedbackAndRatingActivity rating = Robolectric.buildActivity(FeedbackAndRatingActivity.class, started).setup().get();
        BackendSession.waitFor(() -> rating.ratingByTag.containsKey("Just right"));
        // The faces are animated GIFs (native decoder, not available off-device): the face tap is
        // stood in for by the id its handler stores for the "Just right" tag.
        rating.selectedRatingId = rating.ratingByTag.get("Just right");
        rating.findViewById(R.id.feedback_save).performClick();
        awaitMessage("Thank you for your feedback");
    }
}
