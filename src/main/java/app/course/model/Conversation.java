/*
 * Holds one inbox entry: a conversation id, a recipient name and image, the last message with its
 * time text and numeric date, read and block state, an unread count and a receive-only flag. There
 * is no constructor, so each field keeps its Java default until it is filled from the JSON key in
 * its annotation. InboxConversations holds a list of these, so its equality depends on this
 * class's equals. equals, hashCode and toString all cover the same eleven fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Conversation extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("conversationId")
    public Long conversationId;
    @SerializedName("recipientName")
    public String recipientName;
    @SerializedName("recipientProfileImage")
    public String recipientProfileImage;
    @SerializedName("lastMessage")
    public String lastMessage;
    /**
     * The time text and the numeric lastMessageDate are stored separately, and nothing in this
     * class keeps them in step.
     */
    @SerializedName("lastMessageTime")
    public String lastMessageTime;
    @SerializedName("lastMessageDate")
    public long lastMessageDate;
    /**
     * unread and blocked are Boolean objects with three states (true, false and null), while
     * canUnblock and receiveOnly are plain booleans that default to false.
     */
    @SerializedName("unread")
    public Boolean unread;
    @SerializedName("blocked")
    public Boolean blocked;
    @SerializedName("canUnblock")
    public boolean canUnblock;
    @SerializedName("unreadMessageCount")
    public int unreadMessageCount;
    @SerializedName("receiveOnly")
    public boolean receiveOnly;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Conversation) {
                Conversation conversation = (Conversation) obj;
                // Each reference field goes through null-safe areEqual and each primitive through
                // ==, and the method returns false at the first mismatch.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conversationId, conversation.conversationId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.recipientName, conversation.recipientName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.recipientProfileImage, conversation.recipientProfileImage) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastMessage, conversation.lastMessage) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastMessageTime, conversation.lastMessageTime) || this.lastMessageDate != conversation.lastMessageDate || !kotlin.jvm.internal.Intrinsics.areEqual(this.unread, conversation.unread) || !kotlin.jvm.internal.Intrinsics.areEqual(this.blocked, conversation.blocked) || this.canUnblock != conversation.canUnblock || this.unreadMessageCount != conversation.unreadMessageCount || this.receiveOnly != conversation.receiveOnly) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each Boolean object field hashes through Boolean.hashCode (1231 for true, 1237 for
        // false), and a null one adds 0. The primitive booleans add 1 or 0. lastMessageDate goes
        // through Long.hashCode, which XORs its upper and lower 32 bits. receiveOnly is added
        // last, so flipping only that flag changes the hash by exactly 1.
        int result = (this.conversationId != null ? this.conversationId.hashCode() : 0) * 31;
        result = (result + (this.recipientName != null ? this.recipientName.hashCode() : 0)) * 31;
        result = (result + (this.recipientProfileImage != null ? this.recipientProfileImage.hashCode() : 0)) * 31;
        result = (result + (this.lastMessage != null ? this.lastMessage.hashCode() : 0)) * 31;
        result = ((result + (this.lastMessageTime != null ? this.lastMessageTime.hashCode() : 0)) * 31 + Long.hashCode(this.lastMessageDate)) * 31;
        result = (result + (this.unread != null ? this.unread.hashCode() : 0)) * 31;
        result = (result + (this.blocked != null ? this.blocked.hashCode() : 0)) * 31;
        result = ((result + (this.canUnblock ? 1 : 0)) * 31 + this.unreadMessageCount) * 31;
        return result + (this.receiveOnly ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints all eleven fields in declaration order, with any null shown as "null".
        StringBuilder sb = new StringBuilder("Conversation(conversationId=");
        sb.append(this.conversationId);
        sb.append(", recipientName=");
        sb.append(this.recipientName);
        sb.append(", recipientProfileImage=");
        sb.append(this.recipientProfileImage);
        sb.append(", lastMessage=");
        sb.append(this.lastMessage);
        sb.append(", lastMessageTime=");
        sb.append(this.lastMessageTime);
        sb.append(", lastMessageDate=");
        sb.append(this.lastMessageDate);
        sb.append(", unread=");
        sb.append(this.unread);
        sb.append(", blocked=");
        sb.append(this.blocked);
        sb.append(", canUnblock=");
        sb.append(this.canUnblock);
        sb.append(", unreadMessageCount=");
        sb.append(this.unreadMessageCount);
        sb.append(", receiveOnly=");
        sb.append(this.receiveOnly);
        sb.append(")");
        return sb.toString();
    }
}
