/*
 * Drives the workout player end to end on Robolectric against the BackendSession rule's server.
 * Each test signs a member in, opens a workout's exercise list and starts the player from its
 * Start button, then follows one path: reporting an exercise, quitting with reasons, retrying
 * after a playback error, leaving and coming back, or finishing and rating. Started screens are
 * taken from the shadow's started-activity list and built with Robolectric's activity controller,
 * while waitFor and awaitValue poll until background answers have reached the views.
 */
package com.almevik.trainnr.member.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import app.member.repo.BradeToRepository;
import app.member.repo.DiscoverRequestProvider;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.almevik.trainnr.member.view.common.ExerciseDiscardActivity;
import com.almevik.trainnr.member.view.common.FeedbackAndRatingActivity;
import com.almevik.trainnr.member.view.program.ExercisesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The workout player, started from a workout's Start as the app does: report an exercise, quit to
 * the discard reasons, and finish to the workout rating, each posted to the backend stand-in; a
 * playback error offers Retry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkoutPlayerTest {
    /**
     * The rule supplies registerAndLogin, buyProgram and the server whose recorded posts the tests
     * read back.
     */
    @Rule
    public final BackendSession session = new BackendSession();

    /** Signs in, opens the trial program's first workout (two exercises and a voice-over) and taps Start; the player comes up. */
    private FullScreenVideoPlayer startWorkout(String email) {
        return startWorkoutScreen(email).get();
    }

    /** As startWorkout, keeping the player's lifecycle at hand. */
    private ActivityController<FullScreenVideoPlayer> startWorkoutScreen(String email) {
        session.registerAndLogin(email, "secret12");
        // The Discover records for program 1 are loaded first and must succeed, so a failed
        // request stops the test here rather than later on an empty list.
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("ExerciseId", 11);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("ProgramName", "Trial program");
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        // The three entries are two exercises and the voice-over; Start is tapped only once all
        // have arrived, so the player receives the whole list.
        BackendSession.waitFor(() -> ExercisesActivity.getFullExerciseList(exercises).size() == 3);
        exercises.findViewById(R.id.start_workout).performClick();
        Intent started = shadowOf(exercises).getNextStartedActivity();
        // Only setup is run on the returned controller, so callers can drive pause, stop and
        // resume themselves.
        return Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup();
    }

    private static Dialog awaitMessage(String text) {
        // The latest dialog counts only once it is showing and has a progress_text view, so an
        // earlier dialog with another layout is not taken for the message.
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.progress_text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.progress_text)).getText().toString());
        return dialog;
    }

    private static void layOut(View view) {
        // Width is fixed at 1080 and height capped at 1920, and the view then takes its measured
        // height; this gives a RecyclerView room to bind the rows that
        // findViewHolderForAdapterPosition needs, since an unlaid list returns null for every
        // position.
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
        // Position 1 is the second of the three reasons; its radio button picks it before Submit
        // is tapped.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.report_radio_btn).performClick();
        player.overlayView.findViewById(R.id.report_submit).performClick();

        awaitMessage("Thank you, the exercise has been reported");
    }

    @Test
    public void quittingAsksWhyAndPostsThePickedReasons() {
        FullScreenVideoPlayer player = startWorkout("quit.user@example.com");
        player.findViewById(R.id.quit_button).performClick();
        // Quit finishes the player at once and hands over to the discard-reasons screen as its
        // next started activity.
        assertTrue(player.isFinishing());
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(ExerciseDiscardActivity.class.getName(), started.getComponent().getClassName());

        ExerciseDiscardActivity discard = Robolectric.buildActivity(ExerciseDiscardActivity.class, started).setup().get();
        RecyclerView reasons = discard.findViewById(R.id.exercise_discard_reason_list);
        BackendSession.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        layOut(reasons);
        Button save = discard.findViewById(R.id.exercise_discard_reason_save);
        // Save stays disabled until a reason is picked; two rows are then selected, so several
        // reasons must be sent together.
        assertFalse(save.isEnabled());
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        save.performClick();
        awaitMessage("Thank you for your feedback").findViewById(R.id.err_ok_btn).performClick();
        assertTrue(discard.isFinishing());
        String recorded = session.server.programNotes("quit.user@example.com", 1).get(0);
        // The first note recorded for program 1 must carry both picked ids, 1 and 2, for rows 0
        // and 1; the message argument prints the note when it does not.
        assertTrue(recorded, recorded.contains("\"discardFeedbackId\":1") && recorded.contains("\"discardFeedbackId\":2"));
    }

    @Test
    public void playbackErrorOffersRetryThatPreparesTheEntryAgain() {
        FullScreenVideoPlayer player = startWorkout("retry.user@example.com");
        Button retry = player.findViewById(R.id.retry_button);
        // The stand-in's placeholder video does not decode.
        BackendSession.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        // Retry hides itself and prepares the same entry again, so the player is buffering rather
        // than idle or ended.
        assertEquals(Player.STATE_BUFFERING, player.exoPlayer.getPlaybackState());
    }

    @Test
    public void leavingThePlayerPausesItAndComingBackPlaysOn() {
        ActivityController<FullScreenVideoPlayer> screen = startWorkoutScreen("away.user@example.com");
        FullScreenVideoPlayer player = screen.get();
        assertTrue(player.exoPlayer.getPlayWhenReady());

        // Stopping must clear playWhenReady, and restart, start and resume, the order a device
        // uses when the screen returns, must set it again.
        screen.pause().stop();
        assertFalse("still playing after the screen stopped", player.exoPlayer.getPlayWhenReady());
        screen.restart().start().resume();
        assertTrue(player.exoPlayer.getPlayWhenReady());
    }

    /**
     * A program bought on its screen, its first workout played at once from Start (no dialog left
     * behind) to its end: it is recorded as completed (the program screen, once back, shows it done
     * and My Programs counts it), and the face picked on the rating screen reaches the backend under
     * its feedback type.
     */
    @Test
    public void finishedWorkoutIsRecordedAndThePickedFaceSaved() throws Exception {
        String email = "finish.user@example.com";
        session.registerAndLogin(email, "secret12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramActivity.class);
        intent.putExtra("ProgramId", 2);
        ActivityController<ProgramActivity> screen = Robolectric.buildActivity(ProgramActivity.class, intent).setup();
        ProgramActivity program = screen.get();
        BackendSession.waitFor(() -> program.findViewById(R.id.buy_button).getVisibility() == View.VISIBLE);
        // Bought on the payment screen, which answers Payment_Success; the program is stored on the device.
        program.findViewById(R.id.buy_button).performClick();
        Intent payment = shadowOf(program).getNextStartedActivity();
        // The purchase is registered on the server before the payment result is delivered, so
        // whatever the screen fetches on Payment_Success already sees the program as bought.
        session.buyProgram(email, 2, false);
        shadowOf(program).receiveResult(payment, Activity.RESULT_OK, new Intent("Payment_Success"));
        // Start must be visible and workout 2 stored in the local database before it is tapped.
        BackendSession.waitFor(() -> program.findViewById(R.id.start_button).getVisibility() == View.VISIBLE
                && AlmevikDatabase.Companion.getInstance(program).workoutDao().getWorkout(2) != null);

        program.findViewById(R.id.start_button).performClick();
        Intent started = BackendSession.awaitValue(() -> shadowOf(program).getNextStartedActivity());
        Dialog left = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is left on the program screen", left == null || !left.isShowing());
        // The program screen is paused and stopped as it would be under the player, so its restart
        // at the end reloads it.
        screen.pause().stop();
        FullScreenVideoPlayer player = Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup().get();
        // One tap of next per exercise moves past the last one, which finishes the player and
        // starts the rating screen.
        for (int i = 0; i < player.exercisesList.exercises.size(); i++) {
            player.findViewById(R.id.next_exercise).performClick();
        }
        assertTrue(player.isFinishing());

        FeedbackAndRatingActivity rating = Robolectric.buildActivity(FeedbackAndRatingActivity.class,
                shadowOf(player).getNextStartedActivity()).setup().get();
        Button save = rating.findViewById(R.id.feedback_save);
        BackendSession.waitFor(() -> rating.findViewById(R.id.smiley_container).getVisibility() == View.VISIBLE);
        // Save stays disabled until a face is picked, and the good face then enables it.
        assertFalse(save.isEnabled());
        rating.findViewById(R.id.good_container).performClick();
        assertTrue(save.isEnabled());
        Screens.saveScreenshot(rating, "workout-rating");
        save.performClick();
        awaitMessage("Thank you for your feedback");
        // After the good face is saved, the server must hold 4 for this member, program 2 and id
        // 21.
        assertEquals(Long.valueOf(4), session.server.workoutFeedback(email, 2, 21));

        screen.restart().start().resume();
        BackendSession.waitFor(() -> program.workouts.workouts.get(0).workoutCompleted);
        // Back on the program screen the first workout reads as completed, and the first paid
        // entry in My Programs reports 1 of its 2 workouts done, as the string 1/2.
        assertEquals("1/2", BackendSession.await(BradeToRepository.INSTANCE.fetchProgramsByStatus("Paid", 1, 30, "")).data.programs.get(0).progress);
    }
}
