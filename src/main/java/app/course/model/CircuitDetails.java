/*
 * Holds one workout's header data and its list of circuit schedules, each field filled from the
 * JSON key in its SerializedName annotation. The class extends the data-binding observable base
 * and is Serializable, and CircuitSchedule is Serializable too, so the nested list can be
 * serialized with the object. equals, hashCode and toString all cover the same ten fields in the
 * same order. Two instances are equal only when every field matches and the schedule lists match
 * element by element.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CircuitDetails extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("workoutThumbnail")
    public String workoutThumbnail;
    @SerializedName("workoutName")
    public String workoutName;
    @SerializedName("displayTitle")
    public String displayTitle;
    @SerializedName("workoutScheduleId")
    public int workoutScheduleId;
    @SerializedName("workoutId")
    public int workoutId;
    /**
     * workoutDuration and circuitCount are boxed Integers, so null is a separate state from 0.
     * equals treats null as matching only null, and hashCode counts it as 0.
     */
    @SerializedName("workoutDuration")
    public Integer workoutDuration;
    @SerializedName("circuitCount")
    public Integer circuitCount;
    /**
     * The constructor rejects a null list, but the field is public and non-final, so later code
     * can still set it to null; equals and hashCode both accept that case.
     */
    @SerializedName("circuitSchedules")
    public List<CircuitSchedule> circuitSchedules;
    @SerializedName("videoProcessingPending")
    public boolean videoProcessingPending;
    @SerializedName("fromLocalDB")
    public boolean fromLocalDB;

    /**
     * Only circuitSchedules goes through Intrinsics.checkNotNullParameter. The other reference arguments are stored exactly as
     * passed and may be null.
     */
    public CircuitDetails(String workoutThumbnail, String workoutName, String displayTitle, int workoutScheduleId, int workoutId, Integer workoutDuration, Integer circuitCount, List<CircuitSchedule> circuitSchedules, boolean videoProcessingPending, boolean fromLocalDB) {
        // The check runs before any field is assigned, so a null list stops the call before
        // anything is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(circuitSchedules, "circuitSchedules");
        this.workoutThumbnail = workoutThumbnail;
        this.workoutName = workoutName;
        this.displayTitle = displayTitle;
        this.workoutScheduleId = workoutScheduleId;
        this.workoutId = workoutId;
        this.workoutDuration = workoutDuration;
        this.circuitCount = circuitCount;
        this.circuitSchedules = circuitSchedules;
        this.videoProcessingPending = videoProcessingPending;
        this.fromLocalDB = fromLocalDB;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CircuitDetails) {
                CircuitDetails circuitDetails = (CircuitDetails) obj;
                // Intrinsics.areEqual is null-safe: two nulls match, one null does not, and
                // otherwise it calls equals. The schedule lists are compared with List.equals, so
                // the order counts and each pair is checked by CircuitSchedule.equals.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.workoutThumbnail, circuitDetails.workoutThumbnail) && kotlin.jvm.internal.Intrinsics.areEqual(this.workoutName, circuitDetails.workoutName) && kotlin.jvm.internal.Intrinsics.areEqual(this.displayTitle, circuitDetails.displayTitle) && this.workoutScheduleId == circuitDetails.workoutScheduleId && this.workoutId == circuitDetails.workoutId && kotlin.jvm.internal.Intrinsics.areEqual(this.workoutDuration, circuitDetails.workoutDuration) && kotlin.jvm.internal.Intrinsics.areEqual(this.circuitCount, circuitDetails.circuitCount) && kotlin.jvm.internal.Intrinsics.areEqual(this.circuitSchedules, circuitDetails.circuitSchedules) && this.videoProcessingPending == circuitDetails.videoProcessingPending && this.fromLocalDB == circuitDetails.fromLocalDB) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a running hash that multiplies by 31 after each field; a null reference adds 0
        // and a boolean adds 1 or 0. With every field null, zero or false the result is 0. Setting
        // only fromLocalDB gives 1, because it is added last with no further multiply. Setting
        // only videoProcessingPending gives 31.
        int result = (this.workoutThumbnail != null ? this.workoutThumbnail.hashCode() : 0) * 31;
        result = (result + (this.workoutName != null ? this.workoutName.hashCode() : 0)) * 31;
        result = (((result + (this.displayTitle != null ? this.displayTitle.hashCode() : 0)) * 31 + this.workoutScheduleId) * 31 + this.workoutId) * 31;
        result = (result + (this.workoutDuration != null ? this.workoutDuration.hashCode() : 0)) * 31;
        result = (result + (this.circuitCount != null ? this.circuitCount.hashCode() : 0)) * 31;
        result = (result + (this.circuitSchedules != null ? this.circuitSchedules.hashCode() : 0)) * 31;
        result = (result + (this.videoProcessingPending ? 1 : 0)) * 31;
        return result + (this.fromLocalDB ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order. A null prints as "null", and the schedule list
        // prints through its own toString, which calls CircuitSchedule.toString for each entry.
        StringBuilder sb = new StringBuilder("CircuitDetails(workoutThumbnail=");
        sb.append(this.workoutThumbnail);
        sb.append(", workoutName=");
        sb.append(this.workoutName);
        sb.append(", displayTitle=");
        sb.append(this.displayTitle);
        sb.append(", workoutScheduleId=");
        sb.append(this.workoutScheduleId);
        sb.append(", workoutId=");
        sb.append(this.workoutId);
        sb.append(", workoutDuration=");
        sb.append(this.workoutDuration);
        sb.append(", circuitCount=");
        sb.append(this.circuitCount);
        sb.append(", circuitSchedules=");
        sb.append(this.circuitSchedules);
        sb.append(", videoProcessingPending=");
        sb.append(this.videoProcessingPending);
        sb.append(", fromLocalDB=");
        sb.append(this.fromLocalDB);
        sb.append(")");
        return sb.toString();
    }
}
