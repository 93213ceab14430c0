/*
 * Carries three completion and rating flags plus a float program rating, all read by Gson. With no
 * declared constructor, a fresh instance has every flag false and a rating of 0.0. Equality and
 * hashing cover all four fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

public final  class WorkoutCompletedStatus {
    @SerializedName("isWorkoutCompleted")
    public boolean isWorkoutCompleted;
    @SerializedName("isWorkoutCompletedNow")
    public boolean isWorkoutCompletedNow;
    @SerializedName("isProgramRatingAllowed")
    public boolean isProgramRatingAllowed;
    @SerializedName("programRating")
    public float programRating;

    @Override
    public String toString() {
        return "WorkoutCompletedStatus(isWorkoutCompleted=" + this.isWorkoutCompleted + ", isWorkoutCompletedNow=" + this.isWorkoutCompletedNow + ", isProgramRatingAllowed=" + this.isProgramRatingAllowed + ", programRating=" + this.programRating + ")";
    }

    @Override
    public int hashCode() {
        int completed = this.isWorkoutCompleted ? 1 : 0;
        int result = completed * 31;

        int completedNow = this.isWorkoutCompletedNow ? 1 : 0;
        result = (result + completedNow) * 31;

        int ratingAllowed = this.isProgramRatingAllowed ? 1 : 0;
        result = (result + ratingAllowed) * 31;

        // Example: all three flags true and a rating of 0.0 give 31, then (31+1)*31 = 992 and
        // (992+1)*31 = 30783, plus floatToIntBits(0.0f) = 0, so the result is 30783.
        return Float.floatToIntBits(this.programRating) + result;
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WorkoutCompletedStatus) {
                    WorkoutCompletedStatus status = (WorkoutCompletedStatus)other;
                    // Float.compare rather than == keeps equals in step with floatToIntBits in
                    // hashCode: NaN equals NaN, while 0.0 and -0.0 differ.
                    if (this.isWorkoutCompleted == status.isWorkoutCompleted && this.isWorkoutCompletedNow == status.isWorkoutCompletedNow && this.isProgramRatingAllowed == status.isProgramRatingAllowed && Float.compare(this.programRating, status.programRating) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
