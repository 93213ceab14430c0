/*
 * Describes one expertise level read from JSON (id, name, icon URL, description) plus a checked
 * flag. Equality and hashing depend on the four JSON fields only, so toggling checked never moves
 * an instance within a hash set or changes whether it is found there.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertiseLevel {
    @SerializedName("expertiseLevelId")
    public int expertiseLevelId;
    @SerializedName("expertiseLevel")
    public String expertiseLevel;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("description")
    public String description;
    /**
     * This field has no SerializedName annotation, so Gson maps it by its own field name. It
     * defaults to false.
     */
    public boolean checked;

    // toString and hashCode treat this object's checked flag as false, and equals ignores it
    public String toString() {
        StringBuilder builder = new StringBuilder("ExpertiseLevel(expertiseLevelId=");
        builder.append(this.expertiseLevelId);
        builder.append(", expertiseLevel=");
        builder.append(this.expertiseLevel);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", isChecked=");
        builder.append(false);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        int result = this.expertiseLevelId * 31;
        String expertiseLevel = this.expertiseLevel;
        int lastHash = 0;
        result = (result + (expertiseLevel != null ? expertiseLevel.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            lastHash = description.hashCode();
        }
        // The final multiply by 31 plus 0 fills the checked slot with zero. For example, id 1 with
        // three null strings goes 31, 961, 29791, then 923521.
        return (result + lastHash) * 31 + 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExpertiseLevel) {
                ExpertiseLevel expertiseLevel2 = (ExpertiseLevel) obj;
                if (this.expertiseLevelId != expertiseLevel2.expertiseLevelId || !Intrinsics.areEqual(this.expertiseLevel, expertiseLevel2.expertiseLevel) || !Intrinsics.areEqual(this.iconUrl, expertiseLevel2.iconUrl) || !Intrinsics.areEqual(this.description, expertiseLevel2.description)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
