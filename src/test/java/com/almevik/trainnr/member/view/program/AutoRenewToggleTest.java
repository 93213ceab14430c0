/*
 * Checks that cancelling auto-renew on ProgramActivity reaches the backend. A member who bought
 * program 1 opens its screen and unchecks the subscription toggle. The test then confirms the
 * dialog that appears and finally reads the subscribed-programs list directly to prove the
 * subscription is off.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.course.model.SubscribedProgramList;
import app.member.repo.BradeToRepository;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A recurring subscriber switches auto-renew off on the program screen and confirms. */
@RunWith(RobolectricTestRunner.class)
public class AutoRenewToggleTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void switchingAutoRenewOffCancelsIt() {
        session.registerAndLogin("renewer@example.com", "secret12");
        // The third argument is what makes the subscription toggle appear for program 1 below.
        session.buyProgram("renewer@example.com", 1, true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramActivity.class);
        intent.putExtra("ProgramId", 1);
        ProgramActivity program = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        SwitchCompat toggle = program.findViewById(R.id.subscription_toggle);
        // A visible, checked toggle means the screen has loaded an active subscription, so
        // unchecking it is a real cancel.
        BackendSession.waitFor(() -> toggle.getVisibility() == View.VISIBLE && toggle.isChecked());

        toggle.setChecked(false);
        // Unchecking by code still fires the listener, which opens a confirmation dialog. Nothing
        // is sent until its OK button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.err_ok_btn).performClick();
        // The toggle hides once the cancel has gone through.
        BackendSession.waitFor(() -> toggle.getVisibility() == View.GONE);

        Resource<SubscribedProgramList> list = BackendSession.await(ApiLoader.load(
                BradeToRepository.INSTANCE.getBradeToRequest().getSubscribedProgramsList(true), SubscribedProgramList.class, null, null));
        // Only the first entry is checked, since this member bought a single program.
        assertTrue(!list.data.subscribedPrograms.get(0).subscriptionOn);
    }
}
