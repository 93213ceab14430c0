/*
 * Closes the challenges screen on click by finishing the activity it was built with.
 */
package app.challenges;

import android.view.View;

import com.almevik.trainnr.member.view.challenges.ChallengesActivity;

public final class ChallengesBackClickListener implements View.OnClickListener {
  public final ChallengesActivity activity;

  @Override
  public final void onClick(View view) {
    activity.finish();
  }

  public ChallengesBackClickListener(ChallengesActivity activity) {
    this.activity = activity;
  }
}
