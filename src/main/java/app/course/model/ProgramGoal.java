/*
 * Represents one program goal read from JSON, plus a selected flag that is kept only in memory.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramGoal {

    @SerializedName("programGoalId")
    public int programGoalId;

    @SerializedName("programGoal")
    public String programGoal;

    @SerializedName("programTypeLevelGoalMappingId")
    public int programTypeLevelGoalMappingId;

    /**
     * transient makes Gson skip this flag in both directions, so it is false after parsing. It
     * still counts in equals and hashCode, so toggling it changes both results for a goal held in
     * a HashSet or map.
     */
    public transient boolean selected;


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramGoal) {
                ProgramGoal other = (ProgramGoal) obj;
                if (this.programGoalId == other.programGoalId && Intrinsics.areEqual(this.programGoal, other.programGoal) && this.programTypeLevelGoalMappingId == other.programTypeLevelGoalMappingId && this.selected == other.selected) {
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
        int result = this.programGoalId;
        result = result * 31;
        String goalValue = this.programGoal;
        // Example: programGoalId 2, a null programGoal and mapping id 7 give (2 * 31 + 0) * 31 + 7
        // = 1929. Selected then adds 1 or 0 after one more multiply by 31.
        result = (result + (goalValue != null ? goalValue.hashCode() : 0)) * 31 + this.programTypeLevelGoalMappingId;
        result = result * 31;
        boolean isSelected = this.selected;
        return result + (isSelected ? 1 : 0);
    }


    @Override
    public String toString() {
        return "ProgramGoal(programGoalId=" + this.programGoalId + ", programGoal=" + this.programGoal + ", programTypeLevelGoalMappingId=" + this.programTypeLevelGoalMappingId + ", isSelected=" + this.selected + ")";
    }
}
