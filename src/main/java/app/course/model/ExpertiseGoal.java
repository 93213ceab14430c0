/*
 * Carries one expertise goal read from JSON, with value equality and hashing over its three boxed
 * fields. Any of these fields may be null, and equals and hashCode both accept null as a value.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertiseGoal {

    @SerializedName("programExpertiseGoalMappingId")
    public Long programExpertiseGoalMappingId;

    @SerializedName("goal")
    public String goal;

    @SerializedName("selected")
    public Boolean selected;


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExpertiseGoal) {
                ExpertiseGoal other = (ExpertiseGoal) obj;
                // Intrinsics.areEqual is true when both sides are null, so two goals whose fields
                // are all null are equal.
                if (Intrinsics.areEqual(this.programExpertiseGoalMappingId, other.programExpertiseGoalMappingId) && Intrinsics.areEqual(this.goal, other.goal) && Intrinsics.areEqual(this.selected, other.selected)) {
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
        Long mappingId = programExpertiseGoalMappingId;
        // A null field contributes 0. Example: with a null id and a null goal, result is still 0
        // before selected. Then selected true adds Boolean.TRUE's hash, 1231, giving 1231.
        int result = mappingId != null ? mappingId.hashCode() : 0;
        result *= 31;
        String goalValue = goal;
        result = (result + (goalValue != null ? goalValue.hashCode() : 0)) * 31;
        Boolean selectedValue = selected;
        return result + (selectedValue != null ? selectedValue.hashCode() : 0);
    }


    @Override
    public String toString() {
        return "Goal(programExpertiseGoalMappingId=" + this.programExpertiseGoalMappingId + ", goal=" + this.goal + ", selected=" + this.selected + ")";
    }
}
