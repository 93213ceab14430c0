/*
 * Describes the goals offered for one program type at one expertise level. Both the type and the
 * level are carried as a numeric id and as a name, and every field is filled from its JSON key.
 * equals, hashCode and toString cover all five fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProgramGoals {
    @SerializedName("programTypeId")
    public int programTypeId;
    /**
     * The id and the name are stored side by side. Since equals checks both, a matching id with
     * different name text still makes two instances unequal.
     */
    @SerializedName("programType")
    public String programType;
    @SerializedName("expertiseLevelId")
    public int expertiseLevelId;
    @SerializedName("expertiseLevel")
    public String expertiseLevel;
    @SerializedName("programGoals")
    public List<ProgramGoal> programGoals;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramGoals) {
                ProgramGoals other = (ProgramGoals) obj;
                // Returns false at the first differing field, and compares the goal lists element
                // by element through ProgramGoal.equals.
                if (this.programTypeId != other.programTypeId || !kotlin.jvm.internal.Intrinsics.areEqual(this.programType, other.programType) || this.expertiseLevelId != other.expertiseLevelId || !kotlin.jvm.internal.Intrinsics.areEqual(this.expertiseLevel, other.expertiseLevel) || !kotlin.jvm.internal.Intrinsics.areEqual(this.programGoals, other.programGoals)) {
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
        // Worked example with programTypeId 2, expertiseLevelId 3 and every reference null: 2*31 =
        // 62, then (62*31+3)*31 = 59675, then 59675*31 = 1849925. The null list adds 0, so the
        // result is 1849925.
        int result = this.programTypeId * 31;
        result = ((result + (this.programType != null ? this.programType.hashCode() : 0)) * 31 + this.expertiseLevelId) * 31;
        result = (result + (this.expertiseLevel != null ? this.expertiseLevel.hashCode() : 0)) * 31;
        return result + (this.programGoals != null ? this.programGoals.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the five fields in declaration order, with the goal list shown through
        // List.toString.
        StringBuilder sb = new StringBuilder("ProgramGoals(programTypeId=");
        sb.append(this.programTypeId);
        sb.append(", programType=");
        sb.append(this.programType);
        sb.append(", expertiseLevelId=");
        sb.append(this.expertiseLevelId);
        sb.append(", expertiseLevel=");
        sb.append(this.expertiseLevel);
        sb.append(", programGoals=");
        sb.append(this.programGoals);
        sb.append(")");
        return sb.toString();
    }
}
