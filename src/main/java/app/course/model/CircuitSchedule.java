/*
 * Describes one circuit in a workout schedule: its ids, title, position, repeat count, rest
 * between repeats, duration, exercise count, thumbnails and two flags. There is no explicit
 * constructor, so each field keeps its Java default until it is filled from the JSON key in its
 * annotation. CircuitDetails compares its schedule lists through this equals, so every field here
 * affects whether two CircuitDetails match. equals and hashCode cover the same eleven fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CircuitSchedule implements Serializable {
    @SerializedName("circuitId")
    public int circuitId;
    @SerializedName("circuitTitle")
    public String circuitTitle;
    @SerializedName("order")
    public int order;
    @SerializedName("repeat")
    public int repeat;
    @SerializedName("restBetweenRepeat")
    public int restBetweenRepeat;
    /**
     * duration is an Integer and can be null, unlike the int fields, which start at 0 when never
     * assigned.
     */
    @SerializedName("duration")
    public Integer duration;
    @SerializedName("exerciseCount")
    public int exerciseCount;
    @SerializedName("exerciseThumbnails")
    public List<String> exerciseThumbnails;
    @SerializedName("restCircuit")
    public boolean restCircuit;
    @SerializedName("videoProcessingPending")
    public boolean videoProcessingPending;
    @SerializedName("circuitScheduleId")
    public int circuitScheduleId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CircuitSchedule) {
                CircuitSchedule circuitSchedule = (CircuitSchedule) obj;
                // Returns false at the first differing field. The thumbnail lists are compared
                // with List.equals, so they match only with the same strings in the same order.
                if (this.circuitId != circuitSchedule.circuitId || !kotlin.jvm.internal.Intrinsics.areEqual(this.circuitTitle, circuitSchedule.circuitTitle) || this.order != circuitSchedule.order || this.repeat != circuitSchedule.repeat || this.restBetweenRepeat != circuitSchedule.restBetweenRepeat || !kotlin.jvm.internal.Intrinsics.areEqual(this.duration, circuitSchedule.duration) || this.exerciseCount != circuitSchedule.exerciseCount || !kotlin.jvm.internal.Intrinsics.areEqual(this.exerciseThumbnails, circuitSchedule.exerciseThumbnails) || this.restCircuit != circuitSchedule.restCircuit || this.videoProcessingPending != circuitSchedule.videoProcessingPending || this.circuitScheduleId != circuitSchedule.circuitScheduleId) {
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
        // Accumulates with a multiply by 31 after each field, and int overflow simply wraps.
        // circuitScheduleId is added last with no multiply, so an instance that is all zero, null
        // and false except circuitScheduleId 7 hashes to 7. One with only restCircuit true hashes
        // to 961, which is 31 times 31.
        int result = this.circuitId * 31;
        result = ((((result + (this.circuitTitle != null ? this.circuitTitle.hashCode() : 0)) * 31 + this.order) * 31 + this.repeat) * 31 + this.restBetweenRepeat) * 31;
        result = ((result + (this.duration != null ? this.duration.hashCode() : 0)) * 31 + this.exerciseCount) * 31;
        result = (result + (this.exerciseThumbnails != null ? this.exerciseThumbnails.hashCode() : 0)) * 31;
        result = (result + (this.restCircuit ? 1 : 0)) * 31;
        return (result + (this.videoProcessingPending ? 1 : 0)) * 31 + this.circuitScheduleId;
    }

    @Override
    public String toString() {
        // Prints all eleven fields in declaration order. The thumbnail list prints through
        // List.toString, and a null prints as "null".
        StringBuilder sb = new StringBuilder("CircuitSchedule(circuitId=");
        sb.append(this.circuitId);
        sb.append(", circuitTitle=");
        sb.append(this.circuitTitle);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", repeat=");
        sb.append(this.repeat);
        sb.append(", restBetweenRepeat=");
        sb.append(this.restBetweenRepeat);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", exerciseCount=");
        sb.append(this.exerciseCount);
        sb.append(", exerciseThumbnails=");
        sb.append(this.exerciseThumbnails);
        sb.append(", restCircuit=");
        sb.append(this.restCircuit);
        sb.append(", videoProcessingPending=");
        sb.append(this.videoProcessingPending);
        sb.append(", circuitScheduleId=");
        sb.append(this.circuitScheduleId);
        sb.append(")");
        return sb.toString();
    }
}
