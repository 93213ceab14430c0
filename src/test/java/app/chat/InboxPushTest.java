/*
 * Follows admin messages from the server to the screen. After login the landing screen opens with
 * no Inbox badge, and a server-side message plus a simulated push must raise the badge to 1.
 * Opening the Inbox tab then shows that conversation. A second message with a second push must
 * update the same row while the list stays open. push() imitates delivery by handing a freshly
 * created messaging service to bindService and broadcasting the receive intent to the app's own
 * package.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.ui.ConversationAdapter;
import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.service.AlmevikMessagingService;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messaging: a push message (as Play services delivers it to the app) refreshes the Inbox badge and an open Inbox. */
@RunWith(RobolectricTestRunner.class)
public class InboxPushTest {
    @Rule
    public final BackendSession backend = new BackendSession();

    @Test
    public void pushRefreshesTheBadgeAndTheOpenInbox() {
        backend.registerAndLogin("push.member@example.com", "secret12");
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        BottomNavigationView nav = landing.findViewById(R.id.bottom_nav_bar);
        // Waiting for the discover tab means the landing screen has finished starting, so the
        // missing badge is not just an early check.
        BackendSession.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("DiscoverFragment") != null);
        assertNull(nav.getBadge(R.id.inbox));

        // The server now holds the message, but nothing tells the app until push() runs.
        backend.server.adminMessage("push.member@example.com", "Your plan renews tomorrow");
        push();
        BackendSession.waitFor(() -> {
            BadgeDrawable badge = nav.getBadge(R.id.inbox);
            // The wait passes only once a visible badge counts exactly one.
            return badge != null && badge.isVisible() && badge.getNumber() == 1;
        });

        nav.findViewById(R.id.inbox).performClick();
        // The inbox list exists only after the tab's fragment has inflated it, so its lookup is
        // retried until it is not null.
        RecyclerView list = BackendSession.awaitValue(() -> landing.findViewById(R.id.inbox_recycler_view));
        BackendSession.waitFor(() -> "Your plan renews tomorrow".equals(lastMessage(list)));
        backend.server.adminMessage("push.member@example.com", "Your plan is renewed");
        push();
        // lastMessage requires exactly one conversation, so this also proves the second message
        // joined the existing conversation instead of adding a row.
        BackendSession.waitFor(() -> "Your plan is renewed".equals(lastMessage(list)));
    }

    /** Play services delivers the push to the app's package; the host binds the messaging service it is handed to. */
    private static void push() {
        Application app = RuntimeEnvironment.getApplication();
        // Each push creates a new service instance and registers its binder, so any bindService
        // call for that component name receives it.
        AlmevikMessagingService service = Robolectric.buildService(AlmevikMessagingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlmevikMessagingService.class),
                service.onBind(new Intent("com.google.firebase.MESSAGING_EVENT")));
        // setPackage limits the broadcast to this app's own receivers, and the type extra travels
        // with it as message data.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("type", "message"));
    }

    private static String lastMessage(RecyclerView list) {
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        // Returns null rather than failing when the list holds zero or several conversations, so
        // waitFor keeps polling.
        return adapter.conversations.size() == 1 ? adapter.conversations.get(0).lastMessage : null;
    }
}
