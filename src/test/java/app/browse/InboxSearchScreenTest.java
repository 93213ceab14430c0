/*
 * Creates a conversation through the messaging repository before the search screen exists, so the
 * inbox has content. It then types part of the instructor's name and checks the first result. The
 * adapter's list is read by reflection from its public conversations field, which ties the test to
 * that field's name at run time rather than at compile time.
 */
package app.browse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.Conversation;
import app.member.repo.MessagingRepository;
import app.model.GenericResponseModel;
import app.webservice.ApiLoader;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Inbox search: a conversation with an instructor is found by the instructor's name. The inbox row
 * adapter opens LandingScreenActivity's unread refresh (start path).
 */
@RunWith(RobolectricTestRunner.class)
public class InboxSearchScreenTest {
    @Rule
    public final BackendSession backend = new BackendSession();

    @Before
    public void setUp() {
        backend.registerAndLogin("inbox.member@example.com", "secret12");
    }

    @Test
    public void conversationIsFoundByInstructorName() throws Exception {
        Class<? extends Activity> screen = com.almevik.trainnr.member.view.messaging.InboxSearchActivity.class;
        // await blocks until the start-conversation call resolves. Its result is not asserted, so
        // a failed call shows up only as the wait below timing out.
        BackendSession.await(ApiLoader.load(MessagingRepository.INSTANCE.getMessagingRequests()
                .startConversation(101L, "Hello coach"), GenericResponseModel.class, null, null));

        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.search_inbox)).setText("Ingrid");
        RecyclerView results = activity.findViewById(R.id.inbox_search_recycler);
        // Results arrive asynchronously after the text change, so the test waits for the first row
        // before reading the list.
        BackendSession.waitFor(() -> results.getAdapter().getItemCount() > 0);
        // The adapter (app.chat.ui.ConversationAdapter) comes into the build with the screen.
        List<?> shown = (List<?>) results.getAdapter().getClass().getField("conversations").get(results.getAdapter());
        // The query "Ingrid" is only part of the name, so this match shows that a partial name
        // finds the conversation.
        assertEquals("Ingrid Dahl", ((Conversation) shown.get(0)).recipientName);
    }
}
