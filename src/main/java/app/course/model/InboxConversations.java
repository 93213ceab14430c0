/*
 * Wraps the inbox's list of Conversation entries under the conversations JSON key. The list starts
 * as a new empty ArrayList, so a fresh instance holds an empty list rather than null. Equality and
 * hashing both defer to that list.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class InboxConversations extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("conversations")
    public List<Conversation> conversations;

    public InboxConversations() {
        this.conversations = new ArrayList<>();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two inboxes are equal when their lists hold equal Conversation entries in the same
            // order, or when both lists are null.
            return (obj instanceof InboxConversations) && kotlin.jvm.internal.Intrinsics.areEqual(this.conversations, ((InboxConversations) obj).conversations);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while the empty list of a fresh instance hashes to 1 under
        // List.hashCode.
        List<Conversation> list = this.conversations;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InboxConversations(conversations=");
        sb.append(this.conversations);
        sb.append(")");
        return sb.toString();
    }
}
