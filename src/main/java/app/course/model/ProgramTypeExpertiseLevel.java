/*
 * Pairs a program type's id, name and icon with its list of ExpertiseLevel choices from JSON, plus
 * two unannotated fields for the current selection. equals and hashCode cover all six fields, the
 * selection included, so changing the selection changes equality and hash.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramTypeExpertiseLevel {
    @SerializedName("programTypeId")
    public int programTypeId;
    @SerializedName("programTypeName")
    public String programTypeName;
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * Compared with List.equals, so the order of the levels matters.
     */
    @SerializedName("expertiseLevel")
    public List<ExpertiseLevel> expertiseLevel;
    /**
     * A boxed Integer, so null is a separate no-selection state in equals, while the hash treats
     * null like 0.
     */
    public Integer selectedPosition;
    /**
     * A primitive that stays 0 until assigned.
     */
    public int selectedExpId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramTypeExpertiseLevel) {
                ProgramTypeExpertiseLevel other = (ProgramTypeExpertiseLevel) obj;
                if (this.programTypeId == other.programTypeId && Intrinsics.areEqual(this.programTypeName, other.programTypeName) && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && Intrinsics.areEqual(this.expertiseLevel, other.expertiseLevel) && Intrinsics.areEqual(this.selectedPosition, other.selectedPosition) && this.selectedExpId == other.selectedExpId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.programTypeId * 31;
        String programTypeName = this.programTypeName;
        // Starts at 0, so a null selectedPosition adds nothing.
        int positionHash = 0;
        result = (result + (programTypeName != null ? programTypeName.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        List<ExpertiseLevel> expertiseLevel = this.expertiseLevel;
        result = (result + (expertiseLevel != null ? expertiseLevel.hashCode() : 0)) * 31;
        Integer selectedPosition = this.selectedPosition;
        if (selectedPosition != null) {
            positionHash = selectedPosition.hashCode();
        }
        // selectedExpId is added last, with no multiplication. With all other fields null,
        // programTypeId 2 and selectedExpId 5 give 2*31^5+5 = 57258307.
        return ((result + positionHash) * 31) + this.selectedExpId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramTypeExpertiseLevel(programTypeId=");
        sb.append(this.programTypeId);
        sb.append(", programTypeName=");
        sb.append(this.programTypeName);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", expertiseLevel=");
        sb.append(this.expertiseLevel);
        sb.append(", selectedPosition=");
        sb.append(this.selectedPosition);
        sb.append(", selectedExpId=");
        sb.append(this.selectedExpId);
        sb.append(")");
        return sb.toString();
    }
}
