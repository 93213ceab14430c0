/*
 * Handles a challenge load result by storing the challenge on the fragment and showing it, or by
 * resetting the fragment's activity and toasting an error. Ordinal 0 carries the challenge,
 * ordinal 1 the error, and any other status is ignored.
 */
package app.challenges;

import android.widget.Toast;

import app.course.model.Challenge;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeErrorObserver<T> implements Observer {
  public final ChallengesFragment fragment;

  @Override
  public void onChanged(Object o) {
    Resource resource = (Resource) o;

    switch (resource.status.ordinal()) {

      // The data must be non-null because checkNotNull throws otherwise; it is stored on the
      // fragment before showChallenge reads it back.
      case 0:
        Object data = resource.data;
        Intrinsics.checkNotNull(data);
        fragment.challengeData = (Challenge) data;
        ChallengesFragment challengesFragment = this.fragment;
        Challenge challenge = challengesFragment.challengeData;
        Intrinsics.checkNotNull(challenge);
        ChallengesFragment.showChallenge(challengesFragment, challenge);
        ChallengesFragment.resetActivity(challengesFragment);

        break;
      // error
      case 1:
        ChallengesFragment.resetActivity(fragment);
        // A null or empty message resets the activity but shows no toast.
        if (resource.message != null && resource.message.length() > 0) {
          Toast.makeText(fragment.getActivity(), resource.message, Toast.LENGTH_SHORT).show();
        }

        break;

    }
  }

  public ChallengeErrorObserver(ChallengesFragment fragment) {
    this.fragment = fragment;
  }
}
