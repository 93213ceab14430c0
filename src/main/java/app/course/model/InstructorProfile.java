/*
 * Holds an instructor's profile read from JSON: names, biography, promo links, images, and lists
 * of links, expertise, certifications and awards. equals compares every field with null-safe
 * Intrinsics.areEqual or ==. hashCode folds the same fields in declaration order with the
 * multiply-by-31 scheme, so the two stay consistent. Unlike several neighbouring models, it
 * neither extends BaseObservable nor implements Serializable, so it cannot be passed where a
 * java.io.Serializable is required.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorProfile {
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("socialLinks")
    public List<SocialLink> socialLinks;
    @SerializedName("promoUrl")
    public String promoUrl;
    @SerializedName("active")
    public boolean active;
    /**
     * instructorExperience and otherExpertise share the OtherExpertise element type, but they come
     * from different JSON keys and are compared separately.
     */
    @SerializedName("instructorExperience")
    public List<OtherExpertise> instructorExperience;
    @SerializedName("biography")
    public String biography;
    @SerializedName("profileImage")
    public MediaImage profileImage;
    /**
     * A primitive int, so a missing JSON key leaves it 0 rather than null.
     */
    @SerializedName("userId")
    public int userId;
    @SerializedName("certification")
    public List<Certification> certification;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("otherExpertise")
    public List<OtherExpertise> otherExpertise;
    @SerializedName("awards")
    public List<Awards> awards;
    @SerializedName("coverImage")
    public MediaImage coverImage;
    @SerializedName("externalLinks")
    public List<ExternalLink> externalLinks;
    @SerializedName("promoThumbnailUrl")
    public String promoThumbnailUrl;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // result stays false unless the combined comparison passes; the && chain stops at the
            // first field that differs.
            boolean result = false;
            if (obj instanceof InstructorProfile) {
                InstructorProfile other = (InstructorProfile) obj;
                if (Intrinsics.areEqual(this.lastName, other.lastName) && Intrinsics.areEqual(this.socialLinks, other.socialLinks) && Intrinsics.areEqual(this.promoUrl, other.promoUrl) && this.active == other.active && Intrinsics.areEqual(this.instructorExperience, other.instructorExperience) && Intrinsics.areEqual(this.biography, other.biography) && Intrinsics.areEqual(this.profileImage, other.profileImage) && this.userId == other.userId && Intrinsics.areEqual(this.certification, other.certification) && Intrinsics.areEqual(this.firstName, other.firstName) && Intrinsics.areEqual(this.otherExpertise, other.otherExpertise) && Intrinsics.areEqual(this.awards, other.awards) && Intrinsics.areEqual(this.coverImage, other.coverImage) && Intrinsics.areEqual(this.externalLinks, other.externalLinks) && Intrinsics.areEqual(this.promoThumbnailUrl, other.promoThumbnailUrl)) {
                    result = true;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String lastName = this.lastName;
        // Example: if every field is null, false or 0, each step yields 0 and the hash is 0; a
        // single non-null promoThumbnailUrl then makes the hash equal to that string's hash.
        int result = (lastName != null ? lastName.hashCode() : 0) * 31;
        List<SocialLink> socialLinks = this.socialLinks;
        result = (result + (socialLinks != null ? socialLinks.hashCode() : 0)) * 31;
        String promoUrl = this.promoUrl;
        result = (result + (promoUrl != null ? promoUrl.hashCode() : 0)) * 31;
        boolean active = this.active;
        // Starts at 0, so a null promoThumbnailUrl contributes nothing.
        int promoThumbnailUrlHash = 0;
        int activeHash = active ? 1 : 0;
        result = (result + activeHash) * 31;
        List<OtherExpertise> instructorExperience = this.instructorExperience;
        result = (result + (instructorExperience != null ? instructorExperience.hashCode() : 0)) * 31;
        String biography = this.biography;
        result = (result + (biography != null ? biography.hashCode() : 0)) * 31;
        MediaImage profileImage = this.profileImage;
        result = (result + (profileImage != null ? profileImage.hashCode() : 0)) * 31;
        int userId = this.userId;
        // userId is added as its raw int value, just as the boolean active is added as 1 or 0.
        result = (result + userId) * 31;
        List<Certification> certification = this.certification;
        result = (result + (certification != null ? certification.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        result = (result + (firstName != null ? firstName.hashCode() : 0)) * 31;
        List<OtherExpertise> otherExpertise = this.otherExpertise;
        result = (result + (otherExpertise != null ? otherExpertise.hashCode() : 0)) * 31;
        List<Awards> awards = this.awards;
        result = (result + (awards != null ? awards.hashCode() : 0)) * 31;
        MediaImage coverImage = this.coverImage;
        result = (result + (coverImage != null ? coverImage.hashCode() : 0)) * 31;
        List<ExternalLink> externalLinks = this.externalLinks;
        result = (result + (externalLinks != null ? externalLinks.hashCode() : 0)) * 31;
        String promoThumbnailUrl = this.promoThumbnailUrl;
        if (promoThumbnailUrl != null) {
            promoThumbnailUrlHash = promoThumbnailUrl.hashCode();
        }
        // There is no final multiplication after the last field; overflow in the earlier steps
        // wraps as int arithmetic.
        return result + promoThumbnailUrlHash;
    }

    @Override
    public String toString() {
        // Lists and images print through their own toString, so the output grows with the sizes of
        // the lists.
        StringBuilder sb = new StringBuilder();
        // The printed label is InstructorProfileNew rather than the class name, so log searches
        // must use that text.
        sb.append("InstructorProfileNew(lastName=");
        sb.append(this.lastName);
        sb.append(", socialLinks=");
        sb.append(this.socialLinks);
        sb.append(", promoUrl=");
        sb.append(this.promoUrl);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", instructorExperience=");
        sb.append(this.instructorExperience);
        sb.append(", biography=");
        sb.append(this.biography);
        sb.append(", profileImage=");
        sb.append(this.profileImage);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", certification=");
        sb.append(this.certification);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", otherExpertise=");
        sb.append(this.otherExpertise);
        sb.append(", awards=");
        sb.append(this.awards);
        sb.append(", coverImage=");
        sb.append(this.coverImage);
        sb.append(", externalLinks=");
        sb.append(this.externalLinks);
        sb.append(", promoThumbnailUrl=");
        sb.append(this.promoThumbnailUrl);
        sb.append(")");
        return sb.toString();
    }
}
