package app.profile.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.course.model.MyProfile;
import app.webservice.Resource;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.profile.MyProfileActivity;

/**
 * Shows the loaded profile: keeps it in profileLiveData (the edit dialogs read it from there), wires
 * the screen's fields and fills them from it. An error shows the server's message.
 */
public final class ProfileStateObserver implements Observer<Resource<MyProfile>> {
    public final MyProfileActivity activity;

    public ProfileStateObserver(MyProfileActivity activity) {
        this.activity = activity;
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
                if (profile == null) {
                    return;
                }
                MyProfileActivity.bindStaticFields(activity);
                // The fields follow profileLiveData, so a saved edit (which sets it again) shows
                // at once; observeProfile drops this observer before the next load.
                activity.profileLiveData.observe(activity, this::render);
                activity.profileLiveData.setValue(profile);
                return;
            default:
        }
    }

    private void render(MyProfile profile) {
        setContent(R.id.instructor_first_name_static, profile.firstName);
        setContent(R.id.instructor_last_name_static, profile.lastName);
        setContent(R.id.instructor_gender_static, profile.gender != null ? profile.gender.genderType : null);
        setContent(R.id.instructor_contact_number_static, profile.contactNumber);
        setContent(R.id.instructor_about_static, profile.biography);
    }

    // An empty value keeps the placeholder that bindStaticFields set.
    private void setContent(int rowId, String value) {
        if (value != null && !value.trim().isEmpty()) {
            View row = activity.findViewById(rowId);
            ((TextView) row.findViewById(R.id.static_content_text)).setText(value);
        }
    }
}
