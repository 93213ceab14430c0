/*
 * On click, wraps the activity's selectedGoalIds in an UpdateInterestAndGoals request, sends it
 * through ApiLoader and observes the returned LiveData with the activity as lifecycle owner.
 * Loading shows the activity's loader. An error dismisses the loader and shows the message in an
 * error dialog. Success dismisses the loader and the goals dialog, then calls observeProfile to
 * load the profile again. Each click starts a new call with a new observer.
 */
package app.profile.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

import app.model.GenericResponseModel;
import app.data.request.UpdateInterestAndGoals;
import app.member.repo.ProfileRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

/** Saves the selected goals and reloads the profile on success. */
public final class InterestGoalsClickListener implements View.OnClickListener {
    public final MyProfileActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ProfileRepository repository = ProfileRepository.INSTANCE;
        UpdateInterestAndGoals request = new UpdateInterestAndGoals(activity.selectedGoalIds);
        // Using the activity as lifecycle owner stops delivery of updates once the activity is
        // destroyed.
        ApiLoader.Companion.callApi(ApiLoader.Companion, repository.getProfileRequests().updateProgramExpertiseAndGoals(request), GenericResponseModel.class, null, null, 12).observe(activity, new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                // Status ordinals: 0 = success, 1 = error, 2 = loading
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            InterestGoalsClickListener.this.activity.showLoading(null);
                        }
                    } else {
                        InterestGoalsClickListener.this.activity.dismissLoader();
                        // The goals dialog stays open on error, so the same selection can be sent
                        // again.
                        InterestGoalsClickListener.this.activity.showErrorDialog(resource.message, null, null);
                    }
                } else {
                    InterestGoalsClickListener.this.activity.dismissLoader();
                    InterestGoalsClickListener.this.dialog.dismiss();
                    // After a save, reloading through observeProfile brings the saved goals onto
                    // the screen.
                    MyProfileActivity.observeProfile(InterestGoalsClickListener.this.activity);
                }
            }
        });
    }

    public InterestGoalsClickListener(MyProfileActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
