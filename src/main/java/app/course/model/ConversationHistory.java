/*
 * Holds one conversation's header (id, recipient name and image, and block state) together with
 * its list of messages. The no-argument constructor passes a mask with every default bit set to
 * the bitmask constructor, so a bare instance gets default values in every field and its own new
 * list. equals and hashCode cover all six fields, and they compare the message list element by
 * element through Message2's equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ConversationHistory extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("conversationId")
    public Long conversationId;
    @SerializedName("recipientName")
    public String recipientName;
    @SerializedName("recipientProfileImage")
    public String recipientProfileImage;
    @SerializedName("canUnblock")
    public boolean canUnblock;
    /**
     * Here blocked is a primitive boolean that cannot be null, unlike the Boolean field of the
     * same name in Conversation.
     */
    @SerializedName("blocked")
    public boolean blocked;
    @SerializedName("messages")
    public List<Message2> messages;

    /**
     * 63 is 1+2+4+8+16+32, which sets every bit, so each null or false argument here is ignored
     * and every field takes its default.
     */
    public ConversationHistory() {
        this(null, null, null, false, false, null, 63);
    }

    // Each set bit of defaults gives its field the default value; fields without their bit take the passed value.
    public ConversationHistory(Long conversationId, String recipientName, String recipientProfileImage, boolean canUnblock, boolean blocked, List messages, int defaults) {
        // The bits are 1 for id, 2 for name, 4 for image, 8 for canUnblock, 16 for blocked and 32
        // for messages. For example, defaults 34 gives an empty name and an empty list, while id
        // and image keep the passed values.
        Long id = (defaults & 1) != 0 ? Long.valueOf(0L) : conversationId;
        // With bit 32 set, each call creates a new ArrayList, so no two instances share a list.
        // With the bit clear, the passed list is stored as is, so it may be null or still held by
        // the caller.
        List<Message2> messageList = (defaults & 32) != 0 ? new ArrayList<>() : messages;
        String name = (defaults & 2) != 0 ? "" : recipientName;
        // The test is written the other way round (== 0 keeps the passed value), but the effect
        // matches the other lines: bit 4 set gives "".
        String profileImage = (defaults & 4) == 0 ? recipientProfileImage : "";
        boolean canUnblockValue = (defaults & 8) != 0 ? false : canUnblock;
        boolean blockedValue = (defaults & 16) != 0 ? false : blocked;
        this.conversationId = id;
        this.recipientName = name;
        this.recipientProfileImage = profileImage;
        this.canUnblock = canUnblockValue;
        this.blocked = blockedValue;
        this.messages = messageList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConversationHistory) {
                ConversationHistory conversationHistory = (ConversationHistory) obj;
                // Returns false at the first mismatch. Because the message lists are compared with
                // List.equals, two histories with the same messages in a different order are not
                // equal.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conversationId, conversationHistory.conversationId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.recipientName, conversationHistory.recipientName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.recipientProfileImage, conversationHistory.recipientProfileImage) || this.canUnblock != conversationHistory.canUnblock || this.blocked != conversationHistory.blocked || !kotlin.jvm.internal.Intrinsics.areEqual(this.messages, conversationHistory.messages)) {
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
        // Each field is folded in with a multiply by 31. The message list's hash is added last
        // with no further multiply, so a change to the messages alone shifts the result by exactly
        // the change in the list's hash.
        int result = (this.conversationId != null ? this.conversationId.hashCode() : 0) * 31;
        result = (result + (this.recipientName != null ? this.recipientName.hashCode() : 0)) * 31;
        result = (result + (this.recipientProfileImage != null ? this.recipientProfileImage.hashCode() : 0)) * 31;
        result = (result + (this.canUnblock ? 1 : 0)) * 31;
        result = (result + (this.blocked ? 1 : 0)) * 31;
        return result + (this.messages != null ? this.messages.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The message list prints through List.toString, which calls toString on every message, so
        // the output grows with the length of the history.
        StringBuilder sb = new StringBuilder("ConversationHistory(conversationId=");
        sb.append(this.conversationId);
        sb.append(", recipientName=");
        sb.append(this.recipientName);
        sb.append(", recipientProfileImage=");
        sb.append(this.recipientProfileImage);
        sb.append(", canUnblock=");
        sb.append(this.canUnblock);
        sb.append(", blocked=");
        sb.append(this.blocked);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(")");
        return sb.toString();
    }
}
