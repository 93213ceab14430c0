/*
 * Groups a list of ExpertiseGoal entries under one program type and a mapping id, each filled from
 * the JSON key in its annotation. Unlike most classes in this package, it is neither Serializable
 * nor observable. equals, hashCode and toString cover its three fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProgramGoalList {
    @SerializedName("programExpertiseMappingId")
    public Long programExpertiseMappingId;
    @SerializedName("programType")
    public String programType;
    @SerializedName("goals")
    public List<ExpertiseGoal> goals;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramGoalList) {
                ProgramGoalList programGoalList = (ProgramGoalList) obj;
                // The goal lists are compared with List.equals, which checks order and calls
                // ExpertiseGoal.equals on each pair.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.programExpertiseMappingId, programGoalList.programExpertiseMappingId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.programType, programGoalList.programType) || !kotlin.jvm.internal.Intrinsics.areEqual(this.goals, programGoalList.goals)) {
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
        // Each null counts as 0, so an instance with all three fields null hashes to 0. The goal
        // list's hash is added last with no multiply.
        int result = (this.programExpertiseMappingId != null ? this.programExpertiseMappingId.hashCode() : 0) * 31;
        result = (result + (this.programType != null ? this.programType.hashCode() : 0)) * 31;
        return result + (this.goals != null ? this.goals.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the mapping id, the program type and the goal list, and the list prints through
        // each ExpertiseGoal's toString.
        StringBuilder sb = new StringBuilder("ProgramGoalList(programExpertiseMappingId=");
        sb.append(this.programExpertiseMappingId);
        sb.append(", programType=");
        sb.append(this.programType);
        sb.append(", goals=");
        sb.append(this.goals);
        sb.append(")");
        return sb.toString();
    }
}
