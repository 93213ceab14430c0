/*
 * Registers a member, opens Contact us and follows Email us to the ticket form. The form must keep
 * Submit disabled until both subject and message have text, and submitting must show the success
 * dialog naming the new ticket. The form's own dialog field is polled because the server's answer
 * arrives after the click.
 */
package com.almevik.trainnr.member.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Contact us → Email us: the ticket form can be sent once subject and message are filled in, and the ticket is created. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void filledTicketIsCreated() {
        session.registerAndLogin("ticket.user@example.com", "secret12");
        ContactUs contactUs = Robolectric.buildActivity(ContactUs.class).setup().get();
        contactUs.findViewById(R.id.email_us).performClick();
        Intent next = shadowOf(contactUs).getNextStartedActivity();
        // The form is built from the intent Contact us started, so it receives whatever extras
        // that screen put in.
        GenerateTicket form = Robolectric.buildActivity(GenerateTicket.class, next).setup().get();

        assertFalse(form.findViewById(R.id.submit_btn).isEnabled());
        ((EditText) form.findViewById(R.id.subject_text)).setText("Video stalls");
        ((EditText) form.findViewById(R.id.message_text)).setText("The second workout stops after a minute.");
        assertTrue(form.findViewById(R.id.submit_btn).isEnabled());
        form.findViewById(R.id.submit_btn).performClick();

        BackendSession.waitFor(() -> form.dialog != null && form.dialog.isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Sent Successfully!", ((TextView) shown.findViewById(R.id.alert_title)).getText().toString());
        // The number 1 expects this to be the first ticket the server has created in this test.
        assertTrue(((TextView) shown.findViewById(R.id.progress_text)).getText().toString().startsWith("Your ticket #1 has been created"));
    }
}
