/*
 * Holds one immutable id and label pair read from the JSON keys feedbackTypeId and feedbackType;
 * the label is checked non-null when constructed.
 */
package app.data.program;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackType {
    @SerializedName(value = "feedbackTypeId")
    public final long feedbackTypeId;
    @SerializedName(value = "feedbackType")
    public final String feedbackType;

    public FeedBackType() {
        // The no-argument form gives id -1 and an empty label.
        this(-1L, "");
    }

    public FeedBackType(final long feedbackTypeId, final String feedbackType) {
        Intrinsics.checkNotNullParameter(feedbackType, "feedbackType");
        this.feedbackTypeId = feedbackTypeId;
        this.feedbackType = feedbackType;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof FeedBackType) {
                final FeedBackType feedBackType = (FeedBackType)o;
                if (this.feedbackTypeId == feedBackType.feedbackTypeId && Intrinsics.areEqual(this.feedbackType, feedBackType.feedbackType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so the default id -1 hashes to
        // 0, and with the empty label also hashing to 0 a default instance hashes to 0.
        final int hashCode = Long.valueOf(this.feedbackTypeId).hashCode();
        final String feedbackType = this.feedbackType;
        int hashCode2;
        if (feedbackType != null) {
            hashCode2 = feedbackType.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        return hashCode * 31 + hashCode2;
    }

    @Override
    public String toString() {
        return "FeedBackType(feedbackTypeId=" + this.feedbackTypeId + ", feedbackType=" + this.feedbackType + ")";
    }
}
