/*
 * Switches the challenge screen from its workout-tracking panel to the set-workout panel and
 * scrolls the count chooser to the challenge's workout count. The click reads and writes shared
 * fragment fields: workoutTrackLayout, challengeData, workoutCount and workoutCountChooser. The
 * layout and the chooser must be set before a click arrives.
 */
package app.challenges;

import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ViewIds;

import app.course.model.Challenge;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutTrackClickListener implements View.OnClickListener {
    public final ChallengesFragment fragment;
    public final View view;

    @Override
    public final void onClick(View view) {
        RelativeLayout relativeLayout = this.fragment.workoutTrackLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
            RelativeLayout relativeLayout2 = (RelativeLayout) this.view.findViewById(ViewIds.set_workout_layout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2,"view.set_workout_layout");
            relativeLayout2.setVisibility(View.VISIBLE);
            ChallengesFragment fragment = this.fragment;
            Challenge challenge = fragment.challengeData;
            // Without loaded challenge data the count defaults to 1. Otherwise challengeWorkouts
            // is cast to int.
            fragment.workoutCount = challenge == null ? 1 : (int) challenge.challengeWorkouts;
            ChallengesFragment fragment2 = this.fragment;


            if (fragment2.workoutCountChooser != null) {
                // The chooser lists counts starting at 1 from position 0, so count n is at
                // position n - 1. Example: 3 workouts scrolls to position 2.
                fragment2.workoutCountChooser.scrollToPosition(fragment2.workoutCount - 1);
            } else Intrinsics.throwUninitializedPropertyAccessException("workoutCountChooser");
            return;

        }
        // A null workoutTrackLayout throws an uninitialized-property exception instead of
        // switching panels.
        Intrinsics.throwUninitializedPropertyAccessException("workoutTrackLayout");
        throw null;
    }

    public WorkoutTrackClickListener(ChallengesFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
