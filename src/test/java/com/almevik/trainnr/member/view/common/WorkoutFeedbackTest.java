package com.almevik.trainnr.member.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.member.repo.DiscoverRequestProvider;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Workout rating after a workout: the feedback types come from the backend stand-in, Save posts the
 * chosen one, the server's thanks is shown, and OK closes the screen when no program rating is asked.
 * Discarding a workout: a reason from the backend is picked, Save posts it and OK closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFeedbackTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void savedRatingReachesTheBackendAndClosesTheScreen() {
        session.registerAndLogin("rating.user@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackAndRatingActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("WorkoutName", "Day 1: Wake up");
        intent.putExtra("RateProgram", false);
        FeedbackAndRatingActivity activity = Robolectric.buildActivity(FeedbackAndRatingActivity.class, intent).setup().get();
        BackendSession.waitFor(() -> activity.ratingByTag.containsKey("Just right"));
        // The faces are animated GIFs (native decoder, not available off-device), so the face tap
        // is stood in for by the id its handler would store for the "Just right" tag.
        activity.selectedRatingId = activity.ratingByTag.get("Just right");

        ((Button) activity.findViewById(R.id.feedback_save)).performClick();
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.progress_text) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your feedback", ((TextView) thanks.findViewById(R.id.progress_text)).getText().toString());

        thanks.findViewById(R.id.err_ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discardReasonReachesTheBackendAndClosesTheScreen() {
        session.registerAndLogin("discard.user@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDiscardActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("ProgramName", "Trial program");
        ExerciseDiscardActivity activity = Robolectric.buildActivity(ExerciseDiscardActivity.class, intent).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.exercise_discard_reason_list);
        BackendSession.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1000, 2000);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Button save = activity.findViewById(R.id.exercise_discard_reason_save);
        assertTrue(save.isEnabled());

        save.performClick();
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.progress_text) != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your feedback", ((TextView) thanks.findViewById(R.id.progress_text)).getText().toString());
        thanks.findViewById(R.id.err_ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
