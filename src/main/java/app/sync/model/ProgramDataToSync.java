/*
 * Bundles one program's sync payload: its id, a rating, a promo completion time and status, and
 * the list of workout schedules under it. The five-argument constructor takes every value and
 * requires a non-null list. The masked constructor swaps in defaults bit by bit before the same
 * check. The no-argument constructor passes mask 31 to get id -1, rating 0, time 0, status false
 * and an empty list.
 */
package app.sync.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramDataToSync extends BaseObservable implements Serializable {
    @SerializedName("programId")
    public Integer programId;
    @SerializedName("programRating")
    public float programRating;

    @SerializedName("promoCompletionDateInMillis")
    public Long promoCompletionDateInMillis;
    @SerializedName("promoCompletionStatus")
    public Boolean promoCompletionStatus;
    @SerializedName("workoutSchedules")
    public List<WorkoutScheduleToSync> workoutSchedules;

    public ProgramDataToSync(Integer programId, float programRating, Long promoCompletionDateInMillis, Boolean promoCompletionStatus, List<WorkoutScheduleToSync> workoutSchedules) {
        // Only the list is checked; programId, promoCompletionDateInMillis and
        // promoCompletionStatus may be null.
        Intrinsics.checkNotNullParameter(workoutSchedules, "workoutSchedules");
        this.programId = programId;
        this.programRating = programRating;

        this.promoCompletionDateInMillis = promoCompletionDateInMillis;
        this.promoCompletionStatus = promoCompletionStatus;
        this.workoutSchedules = workoutSchedules;
    }

    // A set bit in mask applies that field's default; otherwise the field keeps the given value.
    public ProgramDataToSync(Integer programId, float programRating, Long promoCompletionDateInMillis, Boolean promoCompletionStatus, List workoutSchedules, int mask) {
        // Each set bit overwrites its parameter before assignment. For example, mask 5 (bits 1 and
        // 4) yields programId -1 and promoCompletionDateInMillis 0, while the given rating, status
        // and list are kept.
        programId = (mask & 1) != 0 ? Integer.valueOf(-1) : programId;
        programRating = (mask & 2) != 0 ? 0.0f : programRating;

        promoCompletionDateInMillis = (mask & 4) != 0 ? Long.valueOf(0L) : promoCompletionDateInMillis;
        promoCompletionStatus = (mask & 8) != 0 ? Boolean.FALSE : promoCompletionStatus;
        // Without bit 16, the given workoutSchedules reaches Intrinsics.checkNotNullParameter and must be non-null.
        workoutSchedules = (mask & 16) != 0 ? new ArrayList() : workoutSchedules;
        Intrinsics.checkNotNullParameter(workoutSchedules, "workoutSchedules");
        this.programId = programId;
        this.programRating = programRating;

        this.promoCompletionDateInMillis = promoCompletionDateInMillis;
        this.promoCompletionStatus = promoCompletionStatus;
        this.workoutSchedules = workoutSchedules;
    }

    public ProgramDataToSync() {
        // Mask 31 sets all five bits, so the null list argument is replaced by an empty ArrayList
        // before the null check runs.
        this(null, 0.0f, null, null, null, 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // programRating is boxed and compared with Float.equals, which treats NaN as equal to
            // itself and 0.0f as different from -0.0f. This matches the floatToIntBits value used
            // in hashCode.
            return (obj instanceof ProgramDataToSync) && Intrinsics.areEqual(programId, ((ProgramDataToSync) obj).programId) && Intrinsics.areEqual(Float.valueOf(programRating), Float.valueOf(((ProgramDataToSync) obj).programRating)) && Intrinsics.areEqual(promoCompletionDateInMillis, ((ProgramDataToSync) obj).promoCompletionDateInMillis) && Intrinsics.areEqual(promoCompletionStatus, ((ProgramDataToSync) obj).promoCompletionStatus) && Intrinsics.areEqual(workoutSchedules, ((ProgramDataToSync) obj).workoutSchedules);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer id = programId;
        // The id's hash comes first, then the rating's bits: the default id -1 and rating 0 give
        // (0 + -1*31)*31 = -961 before the promo fields are added.
        int result = (Float.floatToIntBits(programRating) + ((id != null ? id.hashCode() : 0) * 31)) * 31;

        Long completionDate = promoCompletionDateInMillis;
        int result2 = (result + (completionDate != null ? completionDate.hashCode() : 0)) * 31;
        Boolean status = promoCompletionStatus;
        int result3 = (result2 + (status != null ? status.hashCode() : 0)) * 31;
        List<WorkoutScheduleToSync> schedules = workoutSchedules;
        return result3 + (schedules != null ? schedules.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProgramDataToSync(programId=");
        sb.append(programId);
        sb.append(", programRating=");
        sb.append(programRating);
        sb.append(", promoCompletionDateInMillis=");
        sb.append(promoCompletionDateInMillis);
        sb.append(", promoCompletionStatus=");
        sb.append(promoCompletionStatus);
        sb.append(", workoutSchedules=");
        sb.append(workoutSchedules);
        sb.append(")");
        return sb.toString();
    }
}
