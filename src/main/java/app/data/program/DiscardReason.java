/*
 * Holds one selectable reason entry: a nullable numeric id, a reason text, a custom text and a
 * selected flag, each bound by Gson to the key shown. Being Serializable it can also pass through
 * Java serialization, and its data-binding observable base lets it be bound to views. All four
 * fields are public and mutable, and equals and hashCode read them on every call, so changing a
 * field after placing the object in a hash set or map changes where it belongs.
 */
package app.data.program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DiscardReason extends androidx.databinding.BaseObservable implements Serializable
{
    @SerializedName(value = "discardFeedbackId")
    public Integer discardFeedbackId;
    @SerializedName(value = "discardReason")
    public String discardReason;
    @SerializedName(value = "customReason")
    public String customReason;
    @SerializedName(value = "userSelected")
    public boolean userSelected;

    public DiscardReason(final Integer discardFeedbackId, final String discardReason, final String customReason, final boolean userSelected) {
        this.discardFeedbackId = discardFeedbackId;
        this.discardReason = discardReason;
        this.customReason = customReason;
        this.userSelected = userSelected;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DiscardReason) {
                final DiscardReason discardReason = (DiscardReason)o;
                // Every field takes part, including userSelected, so toggling the selection makes
                // an otherwise identical entry unequal to its earlier copy.
                if (Intrinsics.areEqual((Object)this.discardFeedbackId, (Object)discardReason.discardFeedbackId) && Intrinsics.areEqual(this.discardReason, discardReason.discardReason) && Intrinsics.areEqual(this.customReason, discardReason.customReason) && this.userSelected == discardReason.userSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        final Integer discardFeedbackId = this.discardFeedbackId;
        int hashCode2;
        if (discardFeedbackId != null) {
            hashCode2 = discardFeedbackId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final String discardReason = this.discardReason;
        int hashCode3;
        if (discardReason != null) {
            hashCode3 = discardReason.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        final String customReason = this.customReason;
        if (customReason != null) {
            hashCode = customReason.hashCode();
        }
        final int n3 = (n2 + hashCode) * 31;
        final boolean userSelected = this.userSelected;
        // b ends up equal to userSelected, giving 1 for true and 0 for false; with all three
        // nullable fields null and userSelected true the running total is 0, 0, 0 and then 1.
        boolean b = true;
        if (!userSelected) {
            b = userSelected;
        }
        int n4;
        if (b) {
            n4 = 1;
        }
        else {
            n4 = 0;
        }
        return n3 + n4;
    }

    @Override
    public String toString() {
        return "DiscardReason(discardFeedbackId=" + this.discardFeedbackId + ", discardReason=" + this.discardReason + ", customReason=" + this.customReason + ", userSelected=" + this.userSelected + ")";
    }
}
