/*
 * Wraps a single nullable Long under the JSON key ConversationId on a data-binding observable
 * base; the no-argument form stores -1.
 */
package support.messages;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationId extends androidx.databinding.BaseObservable
{
    @SerializedName(value = "ConversationId")
    public Long ConversationId;

    public ConversationId() {
        this(null, 1);
    }

    // defaults: bit 1 uses -1 as the id
    public ConversationId(final Long conversationId, final int defaults) {
        // With bit 1 set the argument is ignored, so (5L, 1) still stores -1; with bit 1 clear the
        // value is stored as given, even null.
        this.ConversationId = (defaults & 1) != 0 ? Long.valueOf(-1L) : conversationId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ConversationId) {
                final ConversationId conversationId = (ConversationId)o;
                if (Intrinsics.areEqual((Object)this.ConversationId, (Object)conversationId.ConversationId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Long conversationId = this.ConversationId;
        int hashCode;
        if (conversationId != null) {
            // Long.hashCode of -1 is 0, the same as a null id, so the default and a null id hash
            // alike but are unequal.
            hashCode = conversationId.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "ConversationId(ConversationId=" + this.ConversationId + ")";
    }
}
