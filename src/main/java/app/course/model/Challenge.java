/*
 * Holds one challenge's progress as Gson reads it from the JSON keys named in the SerializedName
 * annotations. equals, hashCode and toString each use all seven fields, so equal objects always
 * hash the same.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Challenge {

    @SerializedName("challengeId")
    public long challengeId;

    @SerializedName("challengeWorkouts")
    public int challengeWorkouts;

    @SerializedName("remainingWorkouts")
    public int remainingWorkouts;

    @SerializedName("percentage")
    public float percentage;

    @SerializedName("status")
    public String status;

    @SerializedName("completedDays")
    public int completedDays;

    @SerializedName("expired")
    public boolean expired;


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Challenge) {
                Challenge other = (Challenge)obj;
                // Float.compare is used for percentage instead of ==, so NaN equals NaN and 0.0f
                // differs from -0.0f. This matches the floatToIntBits value that hashCode uses.
                // status is compared by Intrinsics.areEqual, which is null-safe.
                if (this.challengeId == other.challengeId && this.challengeWorkouts == other.challengeWorkouts && this.remainingWorkouts == other.remainingWorkouts && Float.compare(this.percentage, other.percentage) == 0 && Intrinsics.areEqual(this.status, other.status) && this.completedDays == other.completedDays && this.expired == other.expired) {
                    return true;
                }

                return false;
            }

            return false;
        }

        else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        // Starts from Long.hashCode, which xors the high and low 32 bits of the id. Each later
        // field is added after multiplying by 31, and int overflow simply wraps. Example:
        // challengeId 5 and challengeWorkouts 10 give 5 * 31 + 10 = 165 before remainingWorkouts
        // is folded in.
        int result = Long.hashCode(challengeId);
        result = result * 31 + Integer.hashCode(challengeWorkouts);
        result = result * 31 + Integer.hashCode(remainingWorkouts);
        result = result * 31 + Float.floatToIntBits(percentage);
        String statusValue = status;
        result = result * 31 + (statusValue != null ? statusValue.hashCode() : 0);
        result = result * 31 + Integer.hashCode(completedDays);
        int shifted = result * 31;
        // expired adds 1 or 0 as the last term, not Boolean.hashCode's 1231 or 1237.
        return shifted + (expired ? 1 : 0);
    }


    @Override
    public String toString() {
        return "Challenges(challengeId=" + this.challengeId + ", challengeWorkouts=" + this.challengeWorkouts + ", remainingWorkouts=" + this.remainingWorkouts + ", percentage=" + this.percentage + ", status=" + this.status + ", completedDays=" + this.completedDays + ", expired=" + this.expired + ")";
    }
}
