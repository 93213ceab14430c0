/*
 * Pairs a feedback id with its reason text, as Gson maps them from JSON, and compares, hashes and
 * prints instances by both values. The two-argument constructor rejects a null reason, while the
 * no-arg one gives id -1 with an empty reason.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackReason implements Serializable {

    @SerializedName("feedbackId")
    public int feedbackId;
    @SerializedName("feedbackReason")
    public String feedbackReason;

    public FeedbackReason(int feedbackId, String feedbackReason) {
        Intrinsics.checkNotNullParameter(feedbackReason, "feedbackReason");
        this.feedbackId = feedbackId;
        this.feedbackReason = feedbackReason;
    }

    public FeedbackReason() {
        // Checks a literal empty string, so this call never throws; the field assignments below
        // set the defaults.
        Intrinsics.checkNotNullParameter("", "feedbackReason");
        this.feedbackId = -1;
        this.feedbackReason =  "";
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FeedbackReason) {
                FeedbackReason that = (FeedbackReason)other;
                if(this.feedbackId == that.feedbackId && Intrinsics.areEqual(this.feedbackReason, that.feedbackReason)) {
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
        // For id 3 and an empty reason the result is 3*31 + 0 = 93, since the empty string hashes
        // to 0.
        int result = this.feedbackId * 31;
        String feedbackReason = this.feedbackReason;
        return result + (feedbackReason != null?feedbackReason.hashCode():0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is "Reason", not the class name, so searches through printed output
        // must use that prefix.
        sb.append("Reason(feedbackId=").append(this.feedbackId).append(", feedbackReason=").append(this.feedbackReason).append(")");
        return sb.toString();
    }

}
