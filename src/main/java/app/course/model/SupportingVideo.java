/*
 * Describes a supporting video read from JSON: title, description, a parsed URL, the raw URL, a
 * duration and a thumbnail URL. It has value equality over all six fields. The seven-argument
 * constructor uses a default for each field whose mask bit is set. The no-argument constructor
 * sets all six bits, so every field starts at its default.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SupportingVideo extends BaseObservable implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("parsedUrl")
    public String parsedUrl;
    /**
     * toString prints this field under the label exerciseVideoId, and the constructor's null check
     * uses the same name, so messages about it show that label.
     */
    @SerializedName("url")
    public String url;
    @SerializedName("duration")
    public int duration;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    public String toString() {
        // The printed text starts with SupportingVideoMappingModel rather than the class name.
        StringBuilder builder = new StringBuilder("SupportingVideoMappingModel(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", parsedUrl=");
        builder.append(this.parsedUrl);
        builder.append(", exerciseVideoId=");
        builder.append(this.url);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String title = this.title;
        int lastHash = 0;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String parsedUrl = this.parsedUrl;
        result = (result + (parsedUrl != null ? parsedUrl.hashCode() : 0)) * 31;
        String url = this.url;
        // Adds url's hash, multiplies by 31, adds duration, then multiplies by 31 again ready for
        // thumbnailUrl.
        result = (((result + (url != null ? url.hashCode() : 0)) * 31) + this.duration) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        if (thumbnailUrl != null) {
            lastHash = thumbnailUrl.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SupportingVideo) {
                SupportingVideo supportingVideo = (SupportingVideo) obj;
                if (!Intrinsics.areEqual(this.title, supportingVideo.title) || !Intrinsics.areEqual(this.description, supportingVideo.description) || !Intrinsics.areEqual(this.parsedUrl, supportingVideo.parsedUrl) || !Intrinsics.areEqual(this.url, supportingVideo.url) || this.duration != supportingVideo.duration || !Intrinsics.areEqual(this.thumbnailUrl, supportingVideo.thumbnailUrl)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // Each set bit of the mask selects the default value of one field
    public SupportingVideo(String title, String description, String parsedUrl, String url, int duration, String thumbnailUrl, int mask) {
        // Bits 1, 2, 4 and 8 replace title, description, parsedUrl and url with empty strings. For
        // example, mask 5 (1 + 4) defaults title and parsedUrl and keeps the description and url
        // that were passed.
        String titleValue = (mask & 1) != 0 ? "" : title;
        String descriptionValue = (mask & 2) != 0 ? "" : description;
        String parsedUrlValue = (mask & 4) != 0 ? "" : parsedUrl;
        String urlValue = (mask & 8) != 0 ? "" : url;
        // These checks run after defaulting, so a null string passes only when its bit is set;
        // with the bit clear, a null argument throws here.
        Intrinsics.checkNotNullParameter(titleValue, "title");
        Intrinsics.checkNotNullParameter(descriptionValue, "description");
        Intrinsics.checkNotNullParameter(parsedUrlValue, "parsedUrl");
        Intrinsics.checkNotNullParameter(urlValue, "exerciseVideoId");
        // Bit 0x10 sets duration to 0 and bit 0x20 sets thumbnailUrl to an empty string.
        // thumbnailUrl has no null check, so with its bit clear a null argument is stored as null.
        int durationValue = (mask & 0x10) != 0 ? 0 : duration;
        String thumbnailUrlValue = (mask & 0x20) != 0 ? "" : thumbnailUrl;
        this.title = titleValue;
        this.description = descriptionValue;
        this.parsedUrl = parsedUrlValue;
        this.url = urlValue;
        this.duration = durationValue;
        this.thumbnailUrl = thumbnailUrlValue;
    }

    public SupportingVideo() {
        // 63 is 0x3F, which sets all six bits, so every null argument is replaced and every check
        // passes.
        this(null, null, null, null, 0, null, 63);
    }
}
