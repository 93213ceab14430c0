/*
 * Bundles an instructor's program list with the subscription flag, total count and access flag
 * from one JSON response. equals and hashCode cover all four fields in declaration order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorProgramsDetails {
    @SerializedName("isSubscribed")
    public boolean isSubscribed;
    /**
     * Read from JSON independently of instructorPrograms and never checked against the list's
     * size.
     */
    @SerializedName("totalProgramsCount")
    public int totalProgramsCount;
    @SerializedName("freeToAccess")
    public boolean freeToAccess;
    @SerializedName("instructorPrograms")
    public List<InstructorProgram> instructorPrograms;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructorProgramsDetails) {
                InstructorProgramsDetails other = (InstructorProgramsDetails) obj;
                if (this.isSubscribed == other.isSubscribed && this.totalProgramsCount == other.totalProgramsCount && this.freeToAccess == other.freeToAccess && Intrinsics.areEqual(this.instructorPrograms, other.instructorPrograms)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean subscribed = this.isSubscribed;
        int subscribedHash = subscribed ? 1 : 0;
        // Example: isSubscribed true, totalProgramsCount 3, freeToAccess false and a null list
        // give ((1*31+3)*31+0)*31+0 = 32674.
        int result = ((subscribedHash * 31) + this.totalProgramsCount) * 31;
        boolean freeToAccess = this.freeToAccess;
        int freeToAccessHash = freeToAccess ? 1 : 0;
        result = (result + freeToAccessHash) * 31;
        List<InstructorProgram> list = this.instructorPrograms;
        // A null list adds 0 while an empty list adds 1, so the two hash differently and are
        // unequal.
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstructorProgramsDetails(isSubscribed=");
        sb.append(this.isSubscribed);
        sb.append(", totalProgramsCount=");
        sb.append(this.totalProgramsCount);
        // freeToAccess is printed under the label isFreeAccess.
        sb.append(", isFreeAccess=");
        sb.append(this.freeToAccess);
        sb.append(", instructorPrograms=");
        sb.append(this.instructorPrograms);
        sb.append(")");
        return sb.toString();
    }
}
