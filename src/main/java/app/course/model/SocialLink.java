/*
 * Holds one social media link read from JSON: an id, the link text and an image URL. All three
 * fields are compared, hashed and printed.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SocialLink {
    @SerializedName("socialMediaId")
    public int socialMediaId;
    /**
     * Both strings are stored as read, and nothing here checks their format.
     */
    @SerializedName("link")
    public String link;
    @SerializedName("imageUrl")
    public String imageUrl;

    public String toString() {
        StringBuilder builder = new StringBuilder("SocialLink(socialMediaId=");
        builder.append(this.socialMediaId);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        // For example, socialMediaId 1 with a null link and a null imageUrl gives 31, then (31 +
        // 0) * 31 = 961, returned as 961.
        int result = this.socialMediaId * 31;
        String link = this.link;
        int lastHash = 0;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            lastHash = imageUrl.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SocialLink) {
                SocialLink socialLink = (SocialLink) obj;
                // A null link or imageUrl matches only null on the other side.
                if (this.socialMediaId != socialLink.socialMediaId || !Intrinsics.areEqual(this.link, socialLink.link) || !Intrinsics.areEqual(this.imageUrl, socialLink.imageUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
