/*
 * Runs the challenges screen for a member who has just registered and logged in through the
 * backend session rule. The test waits for the first pager page to show its empty state, opens the
 * set-workout form and saves it, then waits for the graph and the workout count to appear. The
 * second test builds the progress circle on its own from the application context, with no login
 * and no activity.
 */
package com.almevik.trainnr.member.view.challenges;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.components.CircleProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Challenges: with no weekly challenge the tab offers one; saving the picked count starts it. The
 * progress circle draws the value that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void weeklyChallengeIsSetFromTheEmptyTab() {
        session.registerAndLogin("challenger@example.com", "secret12");
        ChallengesActivity activity = Robolectric.buildActivity(ChallengesActivity.class).setup().get();
        // Child 0 of the pager is taken as the weekly page, so the pager must have created its
        // first page by the end of setup.
        View weekly = ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.challenges_pager)).getChildAt(0);
        BackendSession.waitFor(() -> weekly.findViewById(R.id.no_challenges_container).getVisibility() == View.VISIBLE);

        weekly.findViewById(R.id.add_new_challenge).performClick();
        assertEquals(View.VISIBLE, weekly.findViewById(R.id.set_workout_layout).getVisibility());
        // No count is picked before saving, so the "1 Workouts" awaited below is what the form's
        // default pick yields.
        weekly.findViewById(R.id.set_workout_save).performClick();

        BackendSession.waitFor(() -> weekly.findViewById(R.id.graph_container).getVisibility() == View.VISIBLE
                && "1 Workouts".contentEquals(((TextView) weekly.findViewById(R.id.workouts_count)).getText()));
    }

    @Test
    public void progressCircleSetToAValueDrawsThatShareOfATurn() {
        CircleProgressBar circle = new CircleProgressBar(RuntimeEnvironment.getApplication(), null);
        circle.setInitPosition(50);
        assertEquals(50, circle.getValue());
        // Half of a full turn: 360 × 50 / 100 = 180 degrees, checked within a tolerance of 1.
        assertEquals(180, circle.currentAngle, 1);
    }
}
