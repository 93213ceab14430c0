/*
 * Groups chat messages into a titled, dated section that can be flagged unread with a count, with
 * value equality over all six fields. Every constructor funnels into the seven-argument one. Its
 * bitmask picks which arguments fall back to defaults before the null checks run. A null passed in
 * a defaulted slot is therefore harmless, while a null title, date or messages in a kept slot
 * throws.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSection {

    @SerializedName("title")
    public String title;
    @SerializedName("date")
    public String date;
    @SerializedName("messageTimeStamp")
    public long messageTimeStamp;
    @SerializedName("messages")
    public List<Message2> messages;
    @SerializedName("isUnreadSection")
    public boolean isUnreadSection;
    @SerializedName("unreadMessageCount")
    public int unreadMessageCount;

    public MessageSection() {
        // Mask 63 sets all six bits, so every argument is replaced: empty title and date,
        // timestamp -1, a new empty list, not unread and count 0; the nulls passed here are never
        // kept.
        this((String)null, (String)null, 0L, (List)null, false, 0, 63);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public MessageSection(String title, String date, long messageTimeStamp, List<Message2> messages, boolean isUnreadSection, int unreadMessageCount, int defaultsMask) {
        if((defaultsMask & 1) != 0) {
            title = "";
        }

        if((defaultsMask & 2) != 0) {
            date = "";
        }

        if((defaultsMask & 4) != 0) {
            messageTimeStamp = -1;
        }

        if((defaultsMask & 8) != 0) {
            messages = new ArrayList<>();
        }

        // These run after the defaults above, so they only catch nulls a caller passed with the
        // matching bit clear.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(messages, "messages");
        boolean unreadSection = (defaultsMask & 16) != 0 ? false : isUnreadSection;
        int unreadCount = (defaultsMask & 32) != 0 ? 0 : unreadMessageCount;
        this.title = title;
        this.date = date;
        this.messageTimeStamp = messageTimeStamp;
        this.messages = messages;
        this.isUnreadSection = unreadSection;
        this.unreadMessageCount = unreadCount;
    }

    // Kotlin callers (ConversationActivity) pass the leading arguments and leave the rest at their
    // defaults, as a Kotlin data class constructor would allow.
    public MessageSection(String title, String date, long messageTimeStamp, List<Message2> messages, boolean isUnreadSection) {
        // Mask 32 defaults only the unread count to 0 and keeps the given unread flag.
        this(title, date, messageTimeStamp, messages, isUnreadSection, 0, 32);
    }

    public MessageSection(String title, String date, long messageTimeStamp, List<Message2> messages) {
        // Mask 48 sets bits 16 and 32, so the section is marked not unread with count 0.
        this(title, date, messageTimeStamp, messages, false, 0, 48);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof MessageSection) {
                MessageSection that = (MessageSection)other;
                // Message2 does not override equals, so the messages lists match only when they
                // hold the same Message2 objects in the same order.
                if(Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.date, that.date) && this.messageTimeStamp == that.messageTimeStamp && Intrinsics.areEqual(this.messages, that.messages) && this.isUnreadSection == that.isUnreadSection && this.unreadMessageCount == that.unreadMessageCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int messagesHash = 0;
        int result = (title != null?title.hashCode():0) * 31;
        String date = this.date;
        result = (result + (date != null?date.hashCode():0)) * 31;
        // Boxing lets Long.hashCode fold the 64 bits as high half XOR low half; the default
        // timestamp -1 hashes to 0 because both halves are all ones.
        Long timeStamp = this.messageTimeStamp;
        result = (result + timeStamp.hashCode()) * 31;
        List<Message2> messages = this.messages;
        if(messages != null) {
            messagesHash = messages.hashCode();
        }

        result = (result + messagesHash) * 31;
        int unreadSectionHash = this.isUnreadSection ? 1 : 0;

        return (result + unreadSectionHash) * 31 + this.unreadMessageCount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageSection(title=").append(this.title).append(", date=").append(this.date).append(", messageTimeStamp=").append(this.messageTimeStamp).append(", messages=").append(this.messages).append(", isUnreadSection=").append(this.isUnreadSection).append(", unreadMessageCount=").append(this.unreadMessageCount).append(")");
        return sb.toString();
    }


}
