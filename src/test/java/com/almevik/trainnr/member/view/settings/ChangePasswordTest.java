/*
 * A Robolectric test that changes the password through ResetPasswordActivity with the current
 * password, the new one and its confirmation filled in. Once the success dialog shows, it logs in
 * directly against the backend with each password. It asserts that the new password succeeds and
 * the old one now returns an error.
 */
package com.almevik.trainnr.member.view.settings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.course.model.LoginResponse;
import app.data.request.LoginFormData;
import app.member.repo.LoginRepository;
import app.webservice.ApiLoader;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Change password: a filled form is sent; afterwards the new password logs in and the old one does not. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void newPasswordLogsInAndTheOldOneDoesNot() {
        session.registerAndLogin("password.user@example.com", "secret12");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.current_password_txt)).setText("secret12");
        ((EditText) activity.findViewById(R.id.new_password_txt)).setText("Newpass#99");
        ((EditText) activity.findViewById(R.id.confirm_new_password_txt)).setText("Newpass#99");
        // The request runs asynchronously, so the result can only be seen through the dialog
        // awaited below.
        activity.findViewById(R.id.reset).performClick();

        // Checks isShowing as well, so a dialog that was created but not yet shown does not end
        // the wait.
        BackendSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) shown.findViewById(R.id.alert_title)).getText().toString());
        // The new password is tried before the old one; both checks use the same account.
        assertEquals(Status.SUCCESS, login("Newpass#99"));
        assertEquals(Status.ERROR, login("secret12"));
    }

    /**
     * Sends a login request straight through ApiLoader without any screen and returns only its
     * Status, so the caller can tell success from rejection.
     */
    private static Status login(String password) {
        LoginFormData form = new LoginFormData();
        form.email = "password.user@example.com";
        form.password = password;
        return BackendSession.await(ApiLoader.load(
                LoginRepository.INSTANCE.getLoginRequests().login(form), LoginResponse.class, null, null)).status;
    }
}
