/*
 * Maps each status of the request that sets the uploaded image as the profile or cover picture.
 * Loading shows the loader. An error dismisses it and shows the server's message. Success
 * dismisses it and reloads the profile through observeProfile.
 */
package app.profile.listeners;

import androidx.lifecycle.Observer;

import app.course.model.MediaImage;
import app.model.GenericResponseModel;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

/** Follows the request that sets the uploaded image as the profile or cover picture; success reloads the profile. */
public final class ProfileImageObserver implements Observer<Resource<GenericResponseModel>> {
    public final MyProfileActivity activity;
    public final MediaImage image;

    public ProfileImageObserver(MyProfileActivity activity, MediaImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onChanged(Resource<GenericResponseModel> resource) {
        switch (resource.status) {
            case LOADING:
                activity.showLoader(null);
                return;
            case ERROR:
                activity.dismissLoader();
                activity.showError(resource.message);
                return;
            case SUCCESS:
                activity.dismissLoader();
                // The new picture reaches the screen only through this reload, since the
                // response's data is never read here.
                MyProfileActivity.observeProfile(activity);
                return;
            default:
        }
    }
}
