/*
 * Describes an instructor: user id, first and last name, profile image, program types, experience
 * entries, program and certificate counts, and an average rating kept as text. There is no
 * constructor, so each field keeps its Java default until it is filled from the JSON key in its
 * annotation. equals, hashCode and toString cover the same nine fields. The experience list is
 * compared entry by entry through InstructorExperience.equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Instructor extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("userId")
    public long userId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("profileImageUrl")
    public String profileImageUrl;
    /**
     * The elements are typed as Object, so whether two lists match depends on the equals of
     * whatever element objects were stored.
     */
    @SerializedName("programTypes")
    public List<Object> programTypes;
    @SerializedName("instructorExperience")
    public List<InstructorExperience> instructorExperience;
    @SerializedName("programCount")
    public int programCount;
    @SerializedName("certificateCount")
    public int certificateCount;
    /**
     * The rating is text and is compared as text, so "4.5" and "4.50" count as different.
     */
    @SerializedName("averageRating")
    public String averageRating;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Instructor) {
                Instructor instructor = (Instructor) obj;
                // Returns false at the first differing field. Both lists are compared with
                // List.equals, so the order of their elements counts.
                if (this.userId != instructor.userId || !kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, instructor.firstName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, instructor.lastName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.profileImageUrl, instructor.profileImageUrl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.programTypes, instructor.programTypes) || !kotlin.jvm.internal.Intrinsics.areEqual(this.instructorExperience, instructor.instructorExperience) || this.programCount != instructor.programCount || this.certificateCount != instructor.certificateCount || !kotlin.jvm.internal.Intrinsics.areEqual(this.averageRating, instructor.averageRating)) {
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
        // The id goes through Long.hashCode, which XORs its upper and lower 32 bits. A userId of 5
        // hashes to 5, so the running value starts at 155.
        int result = Long.hashCode(this.userId) * 31;
        result = (result + (this.firstName != null ? this.firstName.hashCode() : 0)) * 31;
        result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
        result = (result + (this.profileImageUrl != null ? this.profileImageUrl.hashCode() : 0)) * 31;
        result = (result + (this.programTypes != null ? this.programTypes.hashCode() : 0)) * 31;
        result = (((result + (this.instructorExperience != null ? this.instructorExperience.hashCode() : 0)) * 31 + this.programCount) * 31 + this.certificateCount) * 31;
        return result + (this.averageRating != null ? this.averageRating.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order. Both lists print through List.toString,
        // which calls each element's toString.
        StringBuilder sb = new StringBuilder("Instructor(userId=");
        sb.append(this.userId);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", profileImageUrl=");
        sb.append(this.profileImageUrl);
        sb.append(", programTypes=");
        sb.append(this.programTypes);
        sb.append(", instructorExperience=");
        sb.append(this.instructorExperience);
        sb.append(", programCount=");
        sb.append(this.programCount);
        sb.append(", certificateCount=");
        sb.append(this.certificateCount);
        sb.append(", averageRating=");
        sb.append(this.averageRating);
        sb.append(")");
        return sb.toString();
    }
}
