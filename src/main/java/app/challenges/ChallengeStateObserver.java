/*
 * Handles the challenge resource the same way as the error observer: on ordinal 0 it stores and
 * shows the challenge, and on ordinal 1 it resets the fragment's activity and may show a toast.
 */
package app.challenges;

import android.widget.Toast;

import app.course.model.Challenge;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeStateObserver<T> implements Observer {
  public final ChallengesFragment fragment;

  @Override
  public void onChanged(Object o) {
    Resource resource = (Resource) o;

    switch (resource.status.ordinal()) {

      // Store first: showChallenge is passed the value read back from challengeData, and
      // checkNotNull throws on null data.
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
        // The toast appears only when the message has at least one character.
        if (resource.message != null && resource.message.length() > 0) {
          Toast.makeText(fragment.getActivity(), resource.message, Toast.LENGTH_SHORT).show();
        }

        break;

    }
  }

  public ChallengeStateObserver(ChallengesFragment fragment) {
    this.fragment = fragment;
  }
}
