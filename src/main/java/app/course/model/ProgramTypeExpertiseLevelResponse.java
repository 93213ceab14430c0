/*
 * Wraps the expertiseLevels list from JSON; equals and hashCode delegate to that list, so two
 * responses match when their entries are equal and in the same order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramTypeExpertiseLevelResponse {
    @SerializedName("expertiseLevels")
    public List<ProgramTypeExpertiseLevel> expertiseLevels;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramTypeExpertiseLevelResponse) {
                ProgramTypeExpertiseLevelResponse other = (ProgramTypeExpertiseLevelResponse) obj;
                if (Intrinsics.areEqual(this.expertiseLevels, other.expertiseLevels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ProgramTypeExpertiseLevel> list = this.expertiseLevels;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramTypeExpertiseLevelResponse(programTypeExpertiseLevels=");
        sb.append(this.expertiseLevels);
        sb.append(")");
        return sb.toString();
    }
}
