/*
 * Represents one selectable deletion reason: an id and text from JSON plus a local selection flag,
 * observable for Android data binding through BaseObservable. equals and hashCode cover all three
 * fields, including the flag.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteReason extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("deleteReasonId")
    public Integer deleteReasonId;
    @SerializedName("reason")
    public String reason;
    /**
     * transient keeps the flag out of Java serialization and out of Gson's default handling, so it
     * is false after either kind of deserialization.
     */
    public transient boolean isSelected;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteReason) {
                DeleteReason other = (DeleteReason) obj;
                if (Intrinsics.areEqual(this.deleteReasonId, other.deleteReasonId) && Intrinsics.areEqual(this.reason, other.reason) && this.isSelected == other.isSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer deleteReasonId = this.deleteReasonId;
        int reasonHash = 0;
        // Example: deleteReasonId 2, reason null and isSelected true give (2*31+0)*31+1 = 1923.
        // Toggling the flag changes the hash, so toggle it only while the object is outside hashed
        // collections.
        int result = (deleteReasonId != null ? deleteReasonId.hashCode() : 0) * 31;
        String reason = this.reason;
        if (reason != null) {
            reasonHash = reason.hashCode();
        }
        result = (result + reasonHash) * 31;
        boolean selected = this.isSelected;
        return result + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeleteReason(deleteReasonId=");
        sb.append(this.deleteReasonId);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }
}
