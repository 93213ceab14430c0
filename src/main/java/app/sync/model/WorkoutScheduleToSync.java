/*
 * Holds one workout schedule's sync payload: the per-exercise records, the discard reasons, a
 * completion time, schedule and feedback-type ids, and a completion flag. The masked constructor
 * fills in defaults per bit. The no-argument constructor passes mask 63, so both lists start empty
 * and the scalars start at 0, 0L or false. Instances sit inside ProgramDataToSync's
 * workoutSchedules list and hold VideoCacheExerciseModel and DiscardReasonSync lists, so equals
 * and hashCode recurse through the whole tree.
 */
package app.sync.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutScheduleToSync extends BaseObservable implements Serializable {
    @SerializedName("videoCacheExerciseModels")
    public List<VideoCacheExerciseModel> videoCacheExerciseModels;
    @SerializedName("discardReasons")
    public List<DiscardReasonSync> discardReasons;
    @SerializedName("workoutCompletionDateInMillis")
    public Long workoutCompletionDateInMillis;
    @SerializedName("workoutScheduleId")
    public Integer workoutScheduleId;
    @SerializedName("workoutFeedbackTypeId")
    public Integer workoutFeedbackTypeId;
    @SerializedName("workoutCompleted")
    public Boolean workoutCompleted;

    // A set bit in mask applies that field's default, otherwise the field takes the given value.
    public WorkoutScheduleToSync(List videoCacheExerciseModels, List discardReasons, Long workoutCompletionDateInMillis, Integer workoutScheduleId, Integer workoutFeedbackTypeId, Boolean workoutCompleted, int mask) {
        // Bits follow parameter order: 1 and 2 give fresh empty lists, 4 gives 0L, 8 and 16 give
        // 0, and 32 gives false. A clear bit keeps the given value, with no Intrinsics.checkNotNullParameter call here.
        videoCacheExerciseModels = (mask & 1) != 0 ? new ArrayList() : videoCacheExerciseModels;
        // Mask 3 creates two separate ArrayList instances, so adding to one list never affects the
        // other, and the remaining fields keep their passed values.
        discardReasons = (mask & 2) != 0 ? new ArrayList() : discardReasons;
        workoutCompletionDateInMillis = (mask & 4) != 0 ? Long.valueOf(0L) : workoutCompletionDateInMillis;
        workoutScheduleId = (mask & 8) != 0 ? Integer.valueOf(0) : workoutScheduleId;
        workoutFeedbackTypeId = (mask & 16) != 0 ? Integer.valueOf(0) : workoutFeedbackTypeId;
        workoutCompleted = (mask & 32) != 0 ? Boolean.FALSE : workoutCompleted;
        this.videoCacheExerciseModels = videoCacheExerciseModels;
        this.discardReasons = discardReasons;
        this.workoutCompletionDateInMillis = workoutCompletionDateInMillis;
        this.workoutScheduleId = workoutScheduleId;
        this.workoutFeedbackTypeId = workoutFeedbackTypeId;
        this.workoutCompleted = workoutCompleted;
    }

    public WorkoutScheduleToSync() {
        // 63 is 1+2+4+8+16+32, so each of the six null arguments is replaced. Each call builds
        // fresh lists, so no two default instances share one.
        this(null, null, null, null, null, null, 63);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Lists compare with List.equals through Intrinsics.areEqual, so two schedules match
            // only when their exercise and discard lists hold equal elements in the same order.
            return (obj instanceof WorkoutScheduleToSync) && Intrinsics.areEqual(videoCacheExerciseModels, ((WorkoutScheduleToSync) obj).videoCacheExerciseModels) && Intrinsics.areEqual(discardReasons, ((WorkoutScheduleToSync) obj).discardReasons) && Intrinsics.areEqual(workoutCompletionDateInMillis, ((WorkoutScheduleToSync) obj).workoutCompletionDateInMillis) && Intrinsics.areEqual(workoutScheduleId, ((WorkoutScheduleToSync) obj).workoutScheduleId) && Intrinsics.areEqual(workoutFeedbackTypeId, ((WorkoutScheduleToSync) obj).workoutFeedbackTypeId) && Intrinsics.areEqual(workoutCompleted, ((WorkoutScheduleToSync) obj).workoutCompleted);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<VideoCacheExerciseModel> exercises = videoCacheExerciseModels;
        // A list's hash depends on each element's hashCode, so changing any nested
        // VideoCacheExerciseModel or DiscardReasonSync changes this hash as well. In the default
        // instance both empty lists hash to 1, which gives (1*31+1)*31 = 992 after the first two
        // steps.
        int result = (exercises != null ? exercises.hashCode() : 0) * 31;
        List<DiscardReasonSync> reasons = discardReasons;
        int result2 = (result + (reasons != null ? reasons.hashCode() : 0)) * 31;
        Long completionDate = workoutCompletionDateInMillis;
        int result3 = (result2 + (completionDate != null ? completionDate.hashCode() : 0)) * 31;
        Integer scheduleId = workoutScheduleId;
        int result4 = (result3 + (scheduleId != null ? scheduleId.hashCode() : 0)) * 31;
        Integer feedbackTypeId = workoutFeedbackTypeId;
        int result5 = (result4 + (feedbackTypeId != null ? feedbackTypeId.hashCode() : 0)) * 31;
        Boolean completed = workoutCompleted;
        return result5 + (completed != null ? completed.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WorkoutScheduleToSync(videoCacheExerciseModels=");
        sb.append(videoCacheExerciseModels);
        sb.append(", discardReasons=");
        sb.append(discardReasons);
        sb.append(", workoutCompletionDateInMillis=");
        sb.append(workoutCompletionDateInMillis);
        sb.append(", workoutScheduleId=");
        sb.append(workoutScheduleId);
        sb.append(", workoutFeedbackTypeId=");
        sb.append(workoutFeedbackTypeId);
        sb.append(", workoutCompleted=");
        sb.append(workoutCompleted);
        sb.append(")");
        return sb.toString();
    }
}
