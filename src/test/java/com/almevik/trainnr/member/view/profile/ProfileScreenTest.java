/*
 * Checks that MyProfileActivity shows the member's first name from the backend and that a name
 * edited in the basic-info dialog is saved. The test waits for the static row to show the loaded
 * name and edits it in the dialog. It then checks the change twice: on the screen, and by reading
 * the profile straight through ProfileRepository.
 */
package com.almevik.trainnr.member.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.course.model.MyProfile;
import app.member.repo.ProfileRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My profile: the screen loads the member's profile from the backend and saves an edited name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void profileLoadsAndSavesAnEditedName() {
        session.registerAndLogin("profile.user@example.com", "secret12");
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // The row shows "Reg" only after the profile request has answered, so the edit below
        // starts from loaded data.
        BackendSession.waitFor(() -> "Reg".contentEquals(content(activity, R.id.instructor_first_name_static)));

        activity.findViewById(R.id.user_profile_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText firstName = dialog.findViewById(R.id.profile_first_name);
        // The dialog must be prefilled with the current value from the screen.
        assertEquals("Reg", firstName.getText().toString());
        firstName.setText("Renamed");
        dialog.findViewById(R.id.basic_info_save).performClick();

        BackendSession.waitFor(() -> "Renamed".contentEquals(content(activity, R.id.instructor_first_name_static)));
        // Saving both closes the dialog and refreshes the row.
        assertTrue(!dialog.isShowing());
        // Reads the profile again through the repository request, without the screen, so the test
        // proves the name was stored and not just displayed.
        Resource<MyProfile> stored = BackendSession.await(ApiLoader.load(
                ProfileRepository.INSTANCE.getProfileRequests().getProfile(), MyProfile.class, null, null));
        assertEquals("Renamed", stored.data.firstName);
    }

    /**
     * Each row holds its own static_content_text view, so the lookup goes through the row to reach
     * the right text.
     */
    private static CharSequence content(MyProfileActivity activity, int rowId) {
        View row = activity.findViewById(rowId);
        return ((TextView) row.findViewById(R.id.static_content_text)).getText();
    }
}
