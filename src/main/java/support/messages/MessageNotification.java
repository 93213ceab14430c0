/*
 * Holds an unread count and an unread flag read by Gson; both fields are final and the no-argument
 * constructor sets them to 0 and false.
 */
package support.messages;

import com.google.gson.annotations.SerializedName;

public final class MessageNotification
{
    @SerializedName(value = "unreadConversationCount")
    public final int unreadConversationCount;
    @SerializedName(value = "hasUnreadConversations")
    public final boolean hasUnreadConversations;

    public MessageNotification() {
        this.unreadConversationCount = 0;
        this.hasUnreadConversations = false;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof MessageNotification) {
                final MessageNotification messageNotification = (MessageNotification)o;
                // The count and the flag are compared separately, and nothing here forces the flag
                // to agree with the count.
                if (this.unreadConversationCount == messageNotification.unreadConversationCount && this.hasUnreadConversations == messageNotification.hasUnreadConversations) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int unreadConversationCount = this.unreadConversationCount;
        final boolean hasUnreadConversations = this.hasUnreadConversations;
        // b ends equal to hasUnreadConversations, adding 1 or 0; count 3 with the flag true gives
        // 3*31+1 = 94.
        boolean b = true;
        if (!hasUnreadConversations) {
            b = hasUnreadConversations;
        }
        int n;
        if (b) {
            n = 1;
        }
        else {
            n = 0;
        }
        return unreadConversationCount * 31 + n;
    }

    @Override
    public String toString() {
        return "MessageNotification(unreadConversationCount=" + this.unreadConversationCount + ", hasUnreadConversations=" + this.hasUnreadConversations + ")";
    }
}
