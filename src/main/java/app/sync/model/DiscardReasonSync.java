/*
 * Carries a discard reason for sync, either free text or a feedback id, under Gson keys. The
 * masked constructor fills in defaults, and the no-argument constructor asks for both, which gives
 * a null reason and a feedback id of 0.
 */
package app.sync.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class DiscardReasonSync extends BaseObservable implements Serializable {
    @SerializedName("customReason")
    public String customReason;
    @SerializedName("discardFeedbackId")
    public Integer discardFeedbackId;

    // A set bit in mask applies that field's default, otherwise the field takes the given value.
    public DiscardReasonSync(String customReason, Integer discardFeedbackId, int mask) {
        // The parameter is overwritten before it is copied to the field, so bit 2 yields Integer 0
        // even when a non-null id was passed.
        discardFeedbackId = (mask & 2) != 0 ? Integer.valueOf(0) : discardFeedbackId;
        this.customReason = (mask & 1) != 0 ? null : customReason;
        this.discardFeedbackId = discardFeedbackId;
    }

    public DiscardReasonSync() {
        // Mask 3 sets both bits, so customReason ends up null and discardFeedbackId ends up 0
        // whatever arguments are passed.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DiscardReasonSync) && Intrinsics.areEqual(customReason, ((DiscardReasonSync) obj).customReason) && Intrinsics.areEqual(discardFeedbackId, ((DiscardReasonSync) obj).discardFeedbackId);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String reason = customReason;
        int result = reason != null ? reason.hashCode() : 0;
        Integer feedbackId = discardFeedbackId;
        // For the default instance, the null reason gives 0 and Integer 0 hashes to 0, so the
        // result is 0*31+0 = 0.
        return feedbackId != null ? (result * 31) + feedbackId.hashCode() : result * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DiscardReasonSync(customReason=");
        sb.append(customReason);
        sb.append(", discardFeedbackId=");
        sb.append(discardFeedbackId);
        sb.append(")");
        return sb.toString();
    }
}
