/*
 * Represents one selectable program type with an id, a name and an icon URL, plus a mutable
 * checked flag; the three descriptive fields are final and set once by the constructor. equals and
 * hashCode include the checked flag, so toggling it changes both.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramType implements Serializable {
    @SerializedName("programTypeId")
    public final int programTypeId;
    @SerializedName("programTypeName")
    public final String programTypeName;
    @SerializedName("iconUrl")
    public final String iconUrl;
    /**
     * Has no annotation, so Gson maps it through its field naming policy; it is the only field
     * that can change after construction.
     */
    public boolean isChecked;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramType) {
                ProgramType other = (ProgramType) obj;
                if (this.programTypeId == other.programTypeId && Intrinsics.areEqual(this.programTypeName, other.programTypeName) && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && this.isChecked == other.isChecked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: programTypeId 1, a null name and icon, and unchecked give ((1*31+0)*31+0)*31+0
        // = 29791.
        int result = this.programTypeId * 31;
        String programTypeName = this.programTypeName;
        int iconUrlHash = 0;
        result = (result + (programTypeName != null ? programTypeName.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            iconUrlHash = iconUrl.hashCode();
        }
        result = (result + iconUrlHash) * 31;
        boolean checked = this.isChecked;
        return result + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints programTypeId under the label conditionid and programTypeName under
        // conditionName.
        sb.append("ProgramType(conditionid=");
        sb.append(this.programTypeId);
        sb.append(", conditionName=");
        sb.append(this.programTypeName);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The second parameter, conditionName, becomes programTypeName; no argument is checked for
     * null.
     */
    public ProgramType(int programTypeId, String conditionName, String iconUrl, boolean isChecked) {
        this.programTypeId = programTypeId;
        this.programTypeName = conditionName;
        this.iconUrl = iconUrl;
        this.isChecked = isChecked;
    }
}
