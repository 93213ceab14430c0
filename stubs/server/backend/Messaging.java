// Stands in for the backend's messaging service: member-instructor conversations, messages, unread
// counts, blocking. Instructors answer only through the test hook BackendServer.instructorReply; the
// service's admin (data.json "admin") writes through BackendServer.adminMessage, in receive-only conversations.
package backend;

import static backend.BackendServer.*;
import backend.Accounts.User;
import backend.BackendServer.*;
import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;

final class Messaging {
    static final class Msg { boolean fromMember, read; String text; long time = System.currentTimeMillis(); }
    static final class Conversation { long id; int memberId, instructorId; boolean blocked, receiveOnly; final List<Msg> messages = new ArrayList<>(); }

    private final BackendServer srv;
    private final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    private long nextId = 1;

    Messaging(BackendServer srv) { this.srv = srv; register(srv); }

    void instructorReply(long conversationId, String text) {
        Conversation c = conversations.get(conversationId);
        if (c == null) throw new IllegalArgumentException("no conversation " + conversationId);
        Msg m = new Msg(); m.text = text;
        c.messages.add(m);
    }

    long adminMessage(String email, String text) {
        User u = srv.accounts.byEmail(email);
        if (u == null) throw new IllegalArgumentException("no account " + email);
        Conversation c = null;
        for (Conversation k : conversations.values()) if (k.memberId == u.id && k.receiveOnly) c = k;
        if (c == null) {
            c = new Conversation(); c.id = nextId++; c.memberId = u.id; c.receiveOnly = true;
            conversations.put(c.id, c);
        }
        Msg m = new Msg(); m.text = text;
        c.messages.add(m);
        return c.id;
    }

    private Conversation find(User u, int instructorId) {
        for (Conversation c : conversations.values()) if (c.memberId == u.id && c.instructorId == instructorId && !c.receiveOnly) return c;
        return null;
    }

    private Conversation mine(Req r) {
        Conversation c = conversations.get(r.ql("conversationId", -1));
        if (c == null || c.memberId != r.me().id) throw new Fail(404, "Conversation not found");
        return c;
    }

    private JsonObject recipient(Conversation c) {
        if (c.receiveOnly) return srv.data.getAsJsonObject("admin");
        JsonObject in = srv.catalogue.instructor(c.instructorId);
        return o("name", s(in, "firstName") + " " + s(in, "lastName"), "image", srv.media(s(in, "image")));
    }

    private static JsonObject message(Msg m) {
        Date d = new Date(m.time);
        String day = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(d);
        if (day.equals(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()))) day = "Today";
        return o("messageNew", !m.fromMember && !m.read, "messageContent", m.text, "messageTime", new SimpleDateFormat("hh:mm a", Locale.US).format(d),
                "messageDay", day, "messageSent", m.fromMember, "messageTimeStamp", m.time);
    }

    private Msg add(Conversation c, String text) {
        if (text == null || text.isBlank()) throw new Fail(400, "The message is empty");
        if (c.blocked) throw new Fail(403, "This conversation is blocked");
        if (c.receiveOnly) throw new Fail(403, "This conversation only receives messages");
        Msg m = new Msg(); m.fromMember = true; m.text = text;
        c.messages.add(m);
        return m;
    }

    private static int unread(Conversation c) { int n = 0; for (Msg m : c.messages) if (!m.fromMember && !m.read) n++; return n; }

    private void register(BackendServer s) {
        s.route("GET", "/v1/messaging/getConversationId", false, r -> {
            Conversation c = find(r.me(), r.qi("recipientUserId", -1));
            return o("ConversationId", c == null ? -1 : c.id);
        });
        s.route("POST", "/v1/messaging/startConversation", false, r -> {
            User u = r.me();
            int to = r.qi("recipientUserId", -1);
            if (srv.catalogue.instructor(to) == null) throw new Fail(404, "Recipient not found");
            Conversation c = find(u, to);
            if (c == null) {
                c = new Conversation(); c.id = nextId++; c.memberId = u.id; c.instructorId = to;
                conversations.put(c.id, c);
            }
            add(c, r.q("messageContent"));
            return o("ConversationId", c.id);
        });
        s.route("POST", "/v1/messaging/sendMessage", false, r -> message(add(mine(r), r.q("messageContent"))));
        s.route("GET", "/v1/messaging/getConversationMessages", false, r -> {
            Conversation c = mine(r);
            List<Msg> newestFirst = new ArrayList<>(c.messages);
            Collections.reverse(newestFirst);
            List<Msg> pg = page(newestFirst, r.qi("pageNo", 1), r.qi("pageSize", 30));
            if (pg == null) return NO_CONTENT;
            Collections.reverse(pg);
            JsonArray msgs = new JsonArray();
            for (Msg m : pg) { msgs.add(message(m)); m.read = true; }
            JsonObject who = recipient(c);
            return o("conversationId", c.id, "recipientName", s(who, "name"), "recipientProfileImage", s(who, "image"),
                    "canUnblock", c.blocked, "blocked", c.blocked, "messages", msgs);
        });
        s.route("GET", "/v1/messaging/getInboxConversations", false, r -> {
            User u = r.me();
            String q = r.q("search", "").trim().toLowerCase();
            List<Conversation> mine = new ArrayList<>();
            for (Conversation c : conversations.values()) if (c.memberId == u.id && !c.messages.isEmpty() && s(recipient(c), "name").toLowerCase().contains(q)) mine.add(c);
            mine.sort((a, b) -> Long.compare(b.messages.get(b.messages.size() - 1).time, a.messages.get(a.messages.size() - 1).time));
            List<Conversation> pg = page(mine, r.qi("pageNo", 1), r.qi("pageSize", 30));
            if (pg == null) return NO_CONTENT;
            List<JsonObject> out = new ArrayList<>();
            for (Conversation c : pg) {
                Msg last = c.messages.get(c.messages.size() - 1);
                JsonObject who = recipient(c);
                out.add(o("conversationId", c.id, "recipientName", s(who, "name"), "recipientProfileImage", s(who, "image"), "lastMessage", last.text,
                        "lastMessageTime", s(message(last), "messageTime"), "lastMessageDate", last.time, "unread", unread(c) > 0, "blocked", c.blocked,
                        "canUnblock", c.blocked, "unreadMessageCount", unread(c), "receiveOnly", c.receiveOnly));
            }
            return o("conversations", arr(out));
        });
        s.route("GET", "/v1/messaging/notification", true, r -> { // the landing screen asks for guests too: none unread
            int n = 0;
            for (Conversation c : conversations.values()) if (r.user != null && c.memberId == r.user.id && unread(c) > 0) n++;
            return o("unreadConversationCount", n, "hasUnreadConversations", n > 0);
        });
        s.route("POST", "/v1/messaging/blockConversation", false, r -> { mine(r).blocked = true; return new Reply(200, "Conversation blocked", null); });
        s.route("POST", "/v1/messaging/unblockConversation", false, r -> { mine(r).blocked = false; return new Reply(200, "Conversation unblocked", null); });
    }
}
