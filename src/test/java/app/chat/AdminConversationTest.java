/*
 * Checks that a conversation started by the admin opens with no way to reply. The server posts an
 * admin message to a fresh account, the inbox search finds it and the test clicks its row. The
 * ConversationActivity is then built from the intent that click recorded, so its extras come from
 * the app's own row handler.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.messaging.ConversationActivity;
import com.almevik.trainnr.member.view.messaging.InboxSearchActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Messaging: the service's admin writes to the member; the conversation opens receive-only. */
@RunWith(RobolectricTestRunner.class)
public class AdminConversationTest {
    @Rule
    public final BackendSession backend = new BackendSession();

    @Test
    public void adminConversationIsReceiveOnly() {
        backend.registerAndLogin("admin.reader@example.com", "secret12");
        backend.server.adminMessage("admin.reader@example.com", "Your plan renews tomorrow");

        Activity inbox = Robolectric.buildActivity(InboxSearchActivity.class).setup().get();
        ((EditText) inbox.findViewById(R.id.search_inbox)).setText("Trainnr");
        RecyclerView results = inbox.findViewById(R.id.inbox_search_recycler);
        // A new account has only the admin's conversation, so exactly one result is expected and
        // row 0 is that conversation.
        BackendSession.waitFor(() -> results.getAdapter().getItemCount() == 1);
        // Robolectric lays nothing out on its own. Without this measure and layout the
        // RecyclerView has no child views and getChildAt(0) returns null.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1920);
        results.getChildAt(0).performClick();

        // Robolectric records the start instead of launching the screen, so the test builds the
        // conversation screen itself from that intent.
        Intent started = Shadows.shadowOf(inbox).getNextStartedActivity();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
        // The hidden text input and send button, together with the visible admin instruction, are
        // what make the conversation receive-only.
        assertEquals(View.GONE, conversation.findViewById(R.id.message_text).getVisibility());
        assertEquals(View.GONE, conversation.findViewById(R.id.message_send).getVisibility());
        assertEquals(View.VISIBLE, conversation.findViewById(R.id.admin_msg_instruction).getVisibility());
    }
}
