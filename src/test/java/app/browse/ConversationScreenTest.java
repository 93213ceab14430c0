/*
 * Drives ConversationActivity end to end against the backend that the BackendSession rule starts.
 * Each test registers and logs in, opens a new conversation from a recipient id and name, and
 * sends a message. It then has the server post an instructor reply and refreshes. Assertions read
 * the activity's message sections, not the rendered rows, so they do not depend on layout.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.course.model.Message2;
import app.course.model.MessageSection;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.messaging.ConversationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Messaging: write to an instructor from a new conversation, then see the instructor's answer. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {
    @Rule
    public final BackendSession backend = new BackendSession();

    @Before
    public void setUp() {
        // Runs before every test, so each test starts logged in as its own new account.
        backend.registerAndLogin("chat.member@example.com", "secret12");
    }

    @Test
    public void sentMessageAndReplyAreListed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.putExtra("ConversationRecipientUserId", 101L);
        intent.putExtra("ConversationRecipientUserName", "Ingrid Dahl");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.message_text)).setText("Hello coach");
        activity.findViewById(R.id.message_send).performClick();
        // The conversation id stays -1 until the server has created the conversation for the first
        // message, and the reply below needs the real id.
        BackendSession.waitFor(() -> activity.getConversationId() != -1L);
        // In a new conversation the sent message is the only one, so it sits at index 0.
        assertEquals("Hello coach", texts(activity).get(0));

        backend.server.instructorReply(activity.getConversationId(), "Welcome!");
        // The reply exists only on the server until the refresh button reloads the conversation.
        activity.findViewById(R.id.conversation_refresh).performClick();
        BackendSession.waitFor(() -> texts(activity).contains("Welcome!"));
        RecyclerView list = activity.findViewById(R.id.conversation_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Finding the first message again after the refresh shows that the reload added the reply
        // rather than replacing the list.
        assertTrue(texts(activity).contains("Hello coach"));
    }

    /**
     * Flattens all sections, in order, into their message texts; an empty section adds nothing.
     */
    private static List<String> texts(ConversationActivity activity) {
        List<String> out = new ArrayList<>();
        for (MessageSection section : activity.getMessageSections()) {
            for (Message2 message : section.messages) out.add(message.messageContent);
        }
        return out;
    }
}
