/*
 * Ties one program type to a selected flag and to its list of user expertise levels. It has value
 * equality over all three fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectedProgramsAndExpertiseLevel {
    @SerializedName("programType")
    public String programType;
    @SerializedName("programTypeSelected")
    public boolean programTypeSelected;
    /**
     * Two entries match only when both lists hold equal elements in the same order, or both lists
     * are null.
     */
    @SerializedName("expertiseLevels")
    public List<UserExpertiseLevel> expertiseLevels;

    public String toString() {
        StringBuilder builder = new StringBuilder("SelectedProgramsAndExpertiseLevel(programType=");
        builder.append(this.programType);
        builder.append(", programTypeSelected=");
        builder.append(this.programTypeSelected);
        builder.append(", expertiseLevels=");
        builder.append(this.expertiseLevels);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String programType = this.programType;
        int lastHash = 0;
        // For example, a null programType, selected true and a null list give 0 * 31 = 0, then (0
        // + 1) * 31 = 31, returned as 31.
        int result = (programType != null ? programType.hashCode() : 0) * 31;
        int selectedHash = this.programTypeSelected ? 1 : 0;
        result = (result + selectedHash) * 31;
        List<UserExpertiseLevel> expertiseLevels = this.expertiseLevels;
        if (expertiseLevels != null) {
            lastHash = expertiseLevels.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectedProgramsAndExpertiseLevel) {
                SelectedProgramsAndExpertiseLevel selectedProgramsAndExpertiseLevel = (SelectedProgramsAndExpertiseLevel) obj;
                // Checks programType, then the flag, then the list, and returns false at the first
                // mismatch. Intrinsics.areEqual matches null only with null.
                if (!Intrinsics.areEqual(this.programType, selectedProgramsAndExpertiseLevel.programType) || this.programTypeSelected != selectedProgramsAndExpertiseLevel.programTypeSelected || !Intrinsics.areEqual(this.expertiseLevels, selectedProgramsAndExpertiseLevel.expertiseLevels)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
