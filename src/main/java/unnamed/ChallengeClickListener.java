/*
 * Dispatches one click to a ChallengesFragment, choosing the action from a mode fixed at
 * construction. Mode 0 shows the workout view when the fragment holds challenge data, and the
 * empty view otherwise. Modes 1 and 2 both open the add-or-edit view. Mode 3 first calls
 * finishActivity on the fragment. It then either sends the fragment's workout count as an update
 * to an unexpired challenge, or creates a new challenge. Either way it observes the loaded result
 * with the fragment as lifecycle owner. Any other mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.challenges.ChallengeErrorObserver;
import app.challenges.ChallengeStateObserver;
import app.challenges.ChallengesFragment;
import app.course.model.Challenge;
import app.member.repo.ChallengesRequestProvider;
import app.webservice.ApiLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 to 3 are handled.
     */
    public final int mode;
    /**
     * Cast to ChallengesFragment in every branch, so any other type fails with ClassCastException
     * on the first click.
     */
    public final Object target;

    public ChallengeClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    // finishActivity is called before any request is built, and the fields read
                    // below come from the same fragment after that call.
                    ChallengesFragment.finishActivity((ChallengesFragment) this.target);
                    Challenge challenge = ((ChallengesFragment) this.target).challengeData;
                    if (challenge != null) {
                        Boolean expired = challenge.expired;
                        // A challenge whose expired flag is null throws here instead of falling
                        // through to the create path.
                        Intrinsics.checkNotNull(expired);
                        // An active challenge is updated, otherwise a new one is requested below
                        if (!expired) {
                            ChallengesFragment fragment = (ChallengesFragment) this.target;
                            int periodIndex = fragment.periodIndex;
                            Challenge challenge2 = fragment.challengeData;
                            Long l;
                            if (challenge2 != null) {
                                l = challenge2.challengeId;
                            } else {
                                l = null;
                            }
                            // The update path needs a challenge id, so a null id throws before any
                            // request is sent.
                            Intrinsics.checkNotNull(l);
                            long challengeId = l;
                            int workoutCount = ((ChallengesFragment) this.target).workoutCount;
                            ChallengesRequestProvider provider = ChallengesRequestProvider.INSTANCE;
                            // Server errors from the update go to ChallengeErrorObserver, which is
                            // bound to the fragment's lifecycle.
                            ApiLoader.load(provider.getChallengesRequest2().updateChallengeWorkouts(challengeId, workoutCount), Challenge.class, null, null)
                                    .observe(fragment, new ChallengeErrorObserver<>(fragment));
                            return;
                        }
                    }
                    // Reached when there is no challenge data or the challenge has expired.
                    ChallengesFragment fragment = (ChallengesFragment) this.target;
                    String str;
                    // periodIndex 0 gives "weekly" and any other value, for example 1, gives
                    // "monthly".
                    if (fragment.periodIndex == 0) {
                        str = "weekly";
                    } else {
                        str = "monthly";
                    }
                    int workoutCount = ((ChallengesFragment) this.target).workoutCount;
                    ChallengesRequestProvider provider = ChallengesRequestProvider.INSTANCE;
                    if (provider == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(str, "challengeType");
                    // The new challenge is delivered to ChallengeStateObserver, not to the error
                    // observer used on the update path.
                    ApiLoader.load(provider.getChallengesRequest2().createChallenge(str, workoutCount), Challenge.class, null, null)
                            .observe(fragment, new ChallengeStateObserver<>(fragment));
                    return;
                }
                // Mode 2 does exactly what mode 1 does.
                ChallengesFragment.showAddOrEditView((ChallengesFragment) this.target);
                return;
            }
            ChallengesFragment.showAddOrEditView((ChallengesFragment) this.target);
            return;
        }
        // Mode 0 only picks a view from whether challengeData is null and sends no request.
        ChallengesFragment fragment = (ChallengesFragment) this.target;
        if (fragment.challengeData == null) {
            ChallengesFragment.showEmptyView(fragment);
        } else {
            fragment.showWorkoutView();
        }
    }
}
