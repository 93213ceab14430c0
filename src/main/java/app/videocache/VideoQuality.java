/*
 * Gson-mapped description of one selectable video quality, keyed by id, with a title, a
 * description and whether the user has selected it.
 */
package app.videocache;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class VideoQuality {
    @SerializedName("description")
    public final String description;
    @SerializedName("title")
    public final String title;
    /**
     * The only mutable field; it takes part in equals and hashCode, so flipping it changes both
     * for this object and for any list that holds it.
     */
    @SerializedName("userSelected")
    public boolean userSelected;
    @SerializedName("videoQualityId")
    public final long videoQualityId;

    public VideoQuality(long videoQualityId, String title, String description, boolean userSelected) {
        this.videoQualityId = videoQualityId;
        this.title = title;
        this.description = description;
        this.userSelected = userSelected;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VideoQuality(videoQualityId=");
        sb.append(this.videoQualityId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", userSelected=");
        sb.append(this.userSelected);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Example: id 1, null title and description, and userSelected true give 1, then 31, then
        // 961, then 961*31+1 = 29792.
        int result = Long.hashCode(this.videoQualityId);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        return result * 31 + (this.userSelected ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VideoQuality)) {
                return false;
            }
            VideoQuality videoQuality = (VideoQuality) obj;
            // Two qualities are equal only when the id, both strings (with nulls matching nulls)
            // and the selection flag all match.
            if (!(this.videoQualityId == videoQuality.videoQualityId && Objects.equals(this.title, videoQuality.title) && Objects.equals(this.description, videoQuality.description) && this.userSelected == videoQuality.userSelected)) {
                return false;
            }
        }
        return true;
    }
}
