/*
 * Maps each status of a picture-removal request onto the profile screen. Loading shows the loader.
 * An error dismisses it and shows the server's message. Success dismisses it and calls
 * observeProfile to fetch the profile again.
 */
package app.profile.listeners;

import androidx.lifecycle.Observer;

import app.model.GenericResponseModel;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

/** Follows the removal of the cover (isCover) or profile picture; success reloads the profile. */
public final class CoverPictureObserver implements Observer<Resource<GenericResponseModel>> {
    public final MyProfileActivity activity;
    public final boolean isCover;

    public CoverPictureObserver(MyProfileActivity activity, boolean isCover) {
        this.activity = activity;
        this.isCover = isCover;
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
                // The screen's pictures change only through this reload; the data in the removal
                // response is never read.
                MyProfileActivity.observeProfile(activity);
                return;
            default:
        }
    }
}
