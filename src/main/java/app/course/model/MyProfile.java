/*
 * Models a user profile read from JSON: name, gender, contact details, biography, email, two
 * images, program goals and expertise selections per program type. All eleven fields are public
 * and nullable, and no constructor is declared, so instances come from Gson or from direct field
 * writes. toString, hashCode and equals cover every field in declaration order. Two profiles are
 * equal only when each field matches, including nested lists element by element in order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class MyProfile extends BaseObservable implements Serializable {
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    /**
     * gender and both images are compared and hashed through their own equals and hashCode, so
     * profile equality follows those types.
     */
    @SerializedName("gender")
    public Gender gender;
    @SerializedName("coverImage")
    public MediaImage coverImage;
    @SerializedName("contactNumber")
    public String contactNumber;
    /**
     * The country code is kept apart from contactNumber and compared on its own, so the same
     * number with a different country code makes a different profile.
     */
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("biography")
    public String biography;
    @SerializedName("profileImage")
    public MediaImage profileImage;
    @SerializedName("email")
    public String email;
    @SerializedName("programGoalList")
    public List<ProgramGoalList> programGoalList;
    /**
     * Each entry ties one program type to its expertise levels. SelectedProgramsAndExpertiseLevel
     * defines how entries compare.
     */
    @SerializedName("selectedProgramsAndExpertiseLevels")
    public List<SelectedProgramsAndExpertiseLevel> selectedProgramsAndExpertiseLevels;

    /**
     * StringBuilder.append prints a null field as the text null and prints lists through their own
     * toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("MyProfile(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", coverImage=");
        builder.append(this.coverImage);
        builder.append(", contactNumber=");
        builder.append(this.contactNumber);
        builder.append(", countryCode=");
        builder.append(this.countryCode);
        builder.append(", biography=");
        builder.append(this.biography);
        builder.append(", profileImage=");
        builder.append(this.profileImage);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", programGoalList=");
        builder.append(this.programGoalList);
        builder.append(", selectedProgramsAndExpertiseLevels=");
        builder.append(this.selectedProgramsAndExpertiseLevels);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String firstName = this.firstName;
        int lastHash = 0;
        // Starts from firstName's hash with no seed. A profile whose fields are all null hashes to
        // 0, because every step adds 0 and multiplies 0 by 31.
        int result = (firstName != null ? firstName.hashCode() : 0) * 31;
        String lastName = this.lastName;
        result = (result + (lastName != null ? lastName.hashCode() : 0)) * 31;
        Gender gender = this.gender;
        result = (result + (gender != null ? gender.hashCode() : 0)) * 31;
        MediaImage coverImage = this.coverImage;
        result = (result + (coverImage != null ? coverImage.hashCode() : 0)) * 31;
        String contactNumber = this.contactNumber;
        result = (result + (contactNumber != null ? contactNumber.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        result = (result + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String biography = this.biography;
        result = (result + (biography != null ? biography.hashCode() : 0)) * 31;
        MediaImage profileImage = this.profileImage;
        result = (result + (profileImage != null ? profileImage.hashCode() : 0)) * 31;
        String email = this.email;
        result = (result + (email != null ? email.hashCode() : 0)) * 31;
        List<ProgramGoalList> programGoalList = this.programGoalList;
        result = (result + (programGoalList != null ? programGoalList.hashCode() : 0)) * 31;
        List<SelectedProgramsAndExpertiseLevel> selectedProgramsAndExpertiseLevels = this.selectedProgramsAndExpertiseLevels;
        if (selectedProgramsAndExpertiseLevels != null) {
            lastHash = selectedProgramsAndExpertiseLevels.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyProfile) {
                MyProfile myProfile = (MyProfile) obj;
                // Returns false at the first field that differs. A null field equals only a null
                // field in the other profile.
                if (!Intrinsics.areEqual(this.firstName, myProfile.firstName) || !Intrinsics.areEqual(this.lastName, myProfile.lastName) || !Intrinsics.areEqual(this.gender, myProfile.gender) || !Intrinsics.areEqual(this.coverImage, myProfile.coverImage) || !Intrinsics.areEqual(this.contactNumber, myProfile.contactNumber) || !Intrinsics.areEqual(this.countryCode, myProfile.countryCode) || !Intrinsics.areEqual(this.biography, myProfile.biography) || !Intrinsics.areEqual(this.profileImage, myProfile.profileImage) || !Intrinsics.areEqual(this.email, myProfile.email) || !Intrinsics.areEqual(this.programGoalList, myProfile.programGoalList) || !Intrinsics.areEqual(this.selectedProgramsAndExpertiseLevels, myProfile.selectedProgramsAndExpertiseLevels)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
