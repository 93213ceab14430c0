package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import app.chat.ui.ConversationAdapter;
import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.service.AlmevikMessagingService;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Messaging: a push message (as FCM delivers it to the app's service) refreshes the Inbox badge and an open Inbox. */
@RunWith(RobolectricTestRunner.class)
public class InboxPushTest {
    @Rule
    public final BackendSession backend = new BackendSession();

    @Test
    public void pushRefreshesTheBadgeAndTheOpenInbox() {
        backend.registerAndLogin("push.member@example.com", "secret12");
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        BottomNavigationView nav = landing.findViewById(R.id.bottom_nav_bar);
        BackendSession.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("DiscoverFragment") != null);
        assertNull(nav.getBadge(R.id.inbox));

        backend.server.adminMessage("push.member@example.com", "Your plan renews tomorrow");
        push();
        BackendSession.waitFor(() -> {
            BadgeDrawable badge = nav.getBadge(R.id.inbox);
            return badge != null && badge.isVisible() && badge.getNumber() == 1;
        });

        nav.findViewById(R.id.inbox).performClick();
        RecyclerView list = BackendSession.awaitValue(() -> landing.findViewById(R.id.inbox_recycler_view));
        BackendSession.waitFor(() -> "Your plan renews tomorrow".equals(lastMessage(list)));
        backend.server.adminMessage("push.member@example.com", "Your plan is renewed");
        push();
        BackendSession.waitFor(() -> "Your plan is renewed".equals(lastMessage(list)));
    }

    private static void push() {
        AlmevikMessagingService service = Robolectric.buildService(AlmevikMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("member@fcm.googleapis.com").addData("type", "message").build());
    }

    private static String lastMessage(RecyclerView list) {
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        return adapter.conversations.size() == 1 ? adapter.conversations.get(0).lastMessage : null;
    }
}
