/*
 * Carries a list of feedback reasons and a flag marking whether the data came from a local
 * database. The no-argument constructor goes through the mask constructor, so a new instance
 * starts with an empty list and false.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ExerciseReportResponse implements Serializable {
    @SerializedName("reasons")
    public List<FeedbackReason> reasons;
    @SerializedName("fromLocalDB")
    public boolean fromLocalDB;

    // The reasons argument becomes an empty list when bit 1 of mask is set, else it passes through.
    public ExerciseReportResponse(List<FeedbackReason> reasons, boolean fromLocalDB, int mask) {
        // With mask 0, reasons is stored as given, null included.
        List<FeedbackReason> newReasons = (mask & 1) != 0 ? new ArrayList<FeedbackReason>() : reasons;
        // Bit 2 forces fromLocalDB to false whatever argument is passed.
        boolean newFromLocalDB = (mask & 2) != 0 ? false : fromLocalDB;
        this.reasons = newReasons;
        this.fromLocalDB = newFromLocalDB;
    }

    public ExerciseReportResponse() {
        // Mask 3 sets both bits, so the null argument becomes a new empty list. Gson uses a
        // no-argument constructor when one exists, so JSON without a reasons key keeps that empty
        // list.
        this(null, false, 3);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExerciseReportResponse) {
                ExerciseReportResponse exerciseReportResponse = (ExerciseReportResponse) obj;
                if (Intrinsics.areEqual(this.reasons, exerciseReportResponse.reasons) && this.fromLocalDB == exerciseReportResponse.fromLocalDB) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<FeedbackReason> list = this.reasons;
        // An empty list hashes to 1, so an instance from the no-argument constructor hashes to 1 ×
        // 31 + 0 = 31. A null list would count as 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        return hashCode + (this.fromLocalDB ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ExerciseReportResponse(reasons=");
        sb.append(this.reasons);
        sb.append(", ");
        sb.append("fromLocalDB=");
        sb.append(this.fromLocalDB);
        sb.append(")");
        return sb.toString();
    }
}
