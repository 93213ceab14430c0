/*
 * Represents one scheduled workout entry decoded from JSON. It holds ids, a thumbnail and titles,
 * a circuit count and duration, completion state as both a string and a long, its order, and rest,
 * today and trial flags. A few accessors read the flags and the order, and one setter replaces the
 * completion string. equals, hashCode and toString all cover the sixteen fields in declaration
 * order, so a new field has to be added to all three.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class Workout extends BaseObservable implements Serializable {
    @SerializedName("workoutScheduleId")
    public int workoutScheduleId;
    @SerializedName("workoutId")
    public int workoutId;
    @SerializedName("workoutThumbnail")
    public String workoutThumbnail;
    @SerializedName("displayTitle")
    public String displayTitle;
    @SerializedName("workoutTitle")
    public String workoutTitle;
    @SerializedName("totalCircuits")
    public int totalCircuits;
    @SerializedName("duration")
    public int duration;
    @SerializedName("workoutCompletedOn")
    public String workoutCompletedOn;
    /**
     * This is a primitive long, so a missing key reads as 0 rather than null;
     * previousWorkoutCompletionDate behaves the same way.
     */
    @SerializedName("workoutCompletionDate")
    public long workoutCompletionDate;
    @SerializedName("workoutCompleted")
    public boolean workoutCompleted;
    @SerializedName("order")
    public int order;
    @SerializedName("restDay")
    public boolean restDay;
    @SerializedName("restActivity")
    public boolean restActivity;
    @SerializedName("todayWorkout")
    public boolean todayWorkout;
    @SerializedName("trial")
    public boolean trial;
    @SerializedName("previousWorkoutCompletionDate")
    public long previousWorkoutCompletionDate;

    public final boolean isRestDay() {
        return restDay;
    }

    public final boolean isTodayWorkout() {
        return todayWorkout;
    }

    public final boolean isWorkoutCompleted() {
        return workoutCompleted;
    }

    public final int getOrder() {
        return order;
    }

    public final boolean isRestActivity() {
        return restActivity;
    }

    public final void setWorkoutCompletedOn(String workoutCompletedOn) {
        // Passing null here throws from Intrinsics.checkNotNullParameter. The field itself can
        // still be null when the JSON leaves it out, so readers of workoutCompletedOn cannot
        // assume a value.
        Intrinsics.checkNotNullParameter(workoutCompletedOn, "<set-?>");
        this.workoutCompletedOn = workoutCompletedOn;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Every field must match: the twelve primitive fields compare with ==, and only the
            // four strings use the null-safe Intrinsics.areEqual.
            return (obj instanceof Workout) && workoutScheduleId == ((Workout) obj).workoutScheduleId && workoutId == ((Workout) obj).workoutId && Intrinsics.areEqual(workoutThumbnail, ((Workout) obj).workoutThumbnail) && Intrinsics.areEqual(displayTitle, ((Workout) obj).displayTitle) && Intrinsics.areEqual(workoutTitle, ((Workout) obj).workoutTitle) && totalCircuits == ((Workout) obj).totalCircuits && duration == ((Workout) obj).duration && Intrinsics.areEqual(workoutCompletedOn, ((Workout) obj).workoutCompletedOn) && workoutCompletionDate == ((Workout) obj).workoutCompletionDate && workoutCompleted == ((Workout) obj).workoutCompleted && order == ((Workout) obj).order && restDay == ((Workout) obj).restDay && restActivity == ((Workout) obj).restActivity && todayWorkout == ((Workout) obj).todayWorkout && trial == ((Workout) obj).trial && previousWorkoutCompletionDate == ((Workout) obj).previousWorkoutCompletionDate;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The two ids are folded in directly: workoutScheduleId 3 and workoutId 5 give (3*31+5)*31
        // = 3038 before the thumbnail is added.
        int result = ((workoutScheduleId * 31) + workoutId) * 31;
        String thumbnail = workoutThumbnail;
        int result2 = (result + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
        String display = displayTitle;
        int result3 = (result2 + (display != null ? display.hashCode() : 0)) * 31;
        String title = workoutTitle;
        int result4 = (((((result3 + (title != null ? title.hashCode() : 0)) * 31) + totalCircuits) * 31) + duration) * 31;
        String completedOn = workoutCompletedOn;
        // Long fields contribute Long.hashCode, which XORs the high and low 32 bits: a value of 0
        // adds 0, and 1L<<32 adds 1.
        int result5 = (((result4 + (completedOn != null ? completedOn.hashCode() : 0)) * 31) + Long.hashCode(workoutCompletionDate)) * 31;
        int result6 = (result5 + (workoutCompleted ? 1 : 0)) * 31;
        int result7 = (result6 + order) * 31;
        int result8 = (result7 + (restDay ? 1 : 0)) * 31;
        int result9 = (result8 + (restActivity ? 1 : 0)) * 31;
        int result10 = (result9 + (todayWorkout ? 1 : 0)) * 31;
        return ((result10 + (trial ? 1 : 0)) * 31) + Long.hashCode(previousWorkoutCompletionDate);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Workout(workoutScheduleId=");
        sb.append(workoutScheduleId);
        // Several labels differ from the field names: workoutId prints as id, workoutThumbnail as
        // iconUrl, workoutTitle as title, order as workoutOrder, restActivity as isRestActivity
        // and trial as isTrial.
        sb.append(", id=");
        sb.append(workoutId);
        sb.append(", iconUrl=");
        sb.append(workoutThumbnail);
        sb.append(", displayTitle=");
        sb.append(displayTitle);
        sb.append(", title=");
        sb.append(workoutTitle);
        sb.append(", totalCircuits=");
        sb.append(totalCircuits);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", workoutCompletedOn=");
        sb.append(workoutCompletedOn);
        sb.append(", workoutCompletionDate=");
        sb.append(workoutCompletionDate);
        sb.append(", workoutCompleted=");
        sb.append(workoutCompleted);
        sb.append(", workoutOrder=");
        sb.append(order);
        sb.append(", restDay=");
        sb.append(restDay);
        sb.append(", isRestActivity=");
        sb.append(restActivity);
        sb.append(", todayWorkout=");
        sb.append(todayWorkout);
        sb.append(", isTrial=");
        sb.append(trial);
        sb.append(", previousWorkoutCompletionDate=");
        sb.append(previousWorkoutCompletionDate);
        sb.append(")");
        return sb.toString();
    }
}
