/*
 * Reacts to each state of the profile load: loading and error drive the loader and the message,
 * and a loaded profile is bound. On success it first sets up the static rows. It then registers
 * render on profileLiveData and pushes the profile into it, so render runs now and again whenever
 * the profile is set anew. render writes each non-blank text into its row and starts the two
 * picture loads, each with its own progress bar and Glide listener.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.course.model.MediaImage;
import app.course.model.MyProfile;
import app.webservice.Resource;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.profile.MyProfileActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Shows the loaded profile: keeps it in profileLiveData (the edit dialogs read it from there), wires
 * the screen's fields and fills them from it, the profile and cover pictures through their Glide
 * listeners. An error shows the server's message.
 */
public final class ProfileStateObserver extends ProfileObserver implements Observer<Resource<MyProfile>> {

    public ProfileStateObserver(MyProfileActivity activity) {
        super(activity);
    }

    @Override
    public void onChanged(Resource<MyProfile> resource) {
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
                MyProfile profile = resource.data;
                // A successful response without data dismisses the loader and leaves the screen as
                // it was.
                if (profile == null) {
                    return;
                }
                // Runs before render, so that render's writes land on rows that are already set up
                // and are not overwritten afterwards.
                MyProfileActivity.bindStaticFields(activity);
                // The fields follow profileLiveData, so a saved edit (which sets it again) shows
                // at once; observeProfile drops this observer before the next load.
                activity.profileLiveData.observe(activity, this::render);
                // setValue must run on the main thread, which holds because LiveData calls
                // onChanged there. The observer just added receives this profile once the activity
                // is started.
                activity.profileLiveData.setValue(profile);
                return;
            default:
        }
    }

    private void render(MyProfile profile) {
        setContent(R.id.instructor_first_name_static, profile.firstName);
        setContent(R.id.instructor_last_name_static, profile.lastName);
        // A missing gender object passes null, so the gender row keeps its placeholder.
        setContent(R.id.instructor_gender_static, profile.gender != null ? profile.gender.genderType : null);
        setContent(R.id.instructor_contact_number_static, profile.contactNumber);
        setContent(R.id.instructor_about_static, profile.biography);
        loadPicture(profile.profileImage, R.id.instructor_img, R.id.progress_bar_profile, R.drawable.ic_dummy_profile, new ProfileImageRequestListener(this));
        loadPicture(profile.coverImage, R.id.user_cover_img, R.id.progress_bar_cover, 0, new CoverImageRequestListener(this));
    }

    // The progress bar shows until the listener hears back; with no picture the listener's failure
    // branch runs and the view shows its placeholder (none for the cover).
    private void loadPicture(MediaImage image, int viewId, int progressId, int placeholder, RequestListener listener) {
        app.util.ViewUtils.show(activity.findViewById(progressId));
        Glide.with(activity).load(image != null ? image.imagePath : null)
                .placeholder(placeholder)
                .listener(listener).into((ImageView) activity.findViewById(viewId));
    }

    // An empty value keeps the placeholder that bindStaticFields set.
    private void setContent(int rowId, String value) {
        // Whitespace-only text counts as empty too.
        if (value != null && !value.trim().isEmpty()) {
            View row = activity.findViewById(rowId);
            ((TextView) row.findViewById(R.id.static_content_text)).setText(value);
        }
    }
}
