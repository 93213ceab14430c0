/*
 * Describes one managed video as read from JSON: its upload status, text, two URLs, duration and a
 * nested Thumbnail. The full constructor rejects null for every reference argument. The mask
 * constructor swaps in defaults for the chosen arguments before delegating to it, and the
 * no-argument constructor sets every bit so each field gets its default. toString, hashCode and
 * equals cover all eight fields, and the thumbnail goes through its own methods.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VideoManagement implements java.io.Serializable {
  @SerializedName("videoManagementId")
  public int videoManagementId;

  @SerializedName("uploadStatus")
  public String uploadStatus;

  @SerializedName("title")
  public String title;

  @SerializedName("description")
  public String description;

  @SerializedName("url")
  public String url;

  @SerializedName("s3Url")
  public String s3Url;

  @SerializedName("duration")
  public int duration;

  @SerializedName("thumbnail")
  public Thumbnail thumbnail;

  @Override
  public String toString() {
    return "VideoManagement(videoManagementId=" + this.videoManagementId + ", uploadStatus=" + this.uploadStatus + ", title=" + this.title + ", description=" + this.description + ", url=" + this.url + ", s3Url=" + this.s3Url + ", duration=" + this.duration + ", thumbnail=" + this.thumbnail + ")";
  }

  @Override
  public int hashCode() {
    int result = this.videoManagementId;
    result = result * 31 + (this.uploadStatus != null ? this.uploadStatus.hashCode() : 0);
    result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
    result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
    result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
    result = result * 31 + (this.s3Url != null ? this.s3Url.hashCode() : 0);
    result = result * 31 + this.duration;
    // The thumbnail adds its own hash, so a default Thumbnail contributes -31 at this step.
    result = result * 31 + (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VideoManagement) {
        VideoManagement that = (VideoManagement)other;
        // Checks fields in declaration order and stops at the first mismatch; the thumbnail is
        // compared through Thumbnail.equals, so thumbnails with the same id and path match.
        return this.videoManagementId == that.videoManagementId
          && Intrinsics.areEqual(this.uploadStatus, that.uploadStatus)
          && Intrinsics.areEqual(this.title, that.title)
          && Intrinsics.areEqual(this.description, that.description)
          && Intrinsics.areEqual(this.url, that.url)
          && Intrinsics.areEqual(this.s3Url, that.s3Url)
          && this.duration == that.duration
          && Intrinsics.areEqual(this.thumbnail, that.thumbnail);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public VideoManagement(int videoManagementId, String uploadStatus, String title, String description, String url, String s3Url, int duration, Thumbnail thumbnail) {
    // Each check throws before any field is assigned, so an instance built here never holds a null
    // string or thumbnail.
    Intrinsics.checkNotNullParameter(uploadStatus, "uploadStatus");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(s3Url, "s3Url");
    Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
    this.videoManagementId = videoManagementId;
    this.uploadStatus = uploadStatus;
    this.title = title;
    this.description = description;
    this.url = url;
    this.s3Url = s3Url;
    this.duration = duration;
    this.thumbnail = thumbnail;
  }

  // Each set bit of defaults replaces the matching argument with its default value.
  public VideoManagement(int videoManagementId, String uploadStatus, String title, String description, String url, String s3Url, int duration, Thumbnail thumbnail, int defaults) {
    // Bits map to the arguments in order, from 1 for videoManagementId to 128 for thumbnail. A set
    // bit ignores the passed value, so null is allowed there, while a clear bit passes the value
    // on to the null checks. The url default is a fixed string, and the s3Url and duration tests
    // use == 0 with the branches swapped but follow the same rule.
    this((defaults & 1) != 0 ? -1 : videoManagementId,
      (defaults & 2) != 0 ? "" : uploadStatus,
      (defaults & 4) != 0 ? "" : title,
      (defaults & 8) != 0 ? "" : description,
      (defaults & 16) != 0
        ? "https://player.vimeo.com/external/415025655.sd.mp4?s=SIGNATURE_PLACEHOLDER&profile_id=164&oauth2_token_id=TOKEN_ID_PLACEHOLDER"
        : url,
      (defaults & 32) == 0 ? s3Url : "",
      (defaults & 64) == 0 ? duration : -1,
      (defaults & 128) != 0 ? new Thumbnail(0, null, 3) : thumbnail);
  }

  public VideoManagement() {
    // 255 is 1+2+4+...+128, which sets all eight bits: id -1, empty status, title, description and
    // s3Url, the fixed url, duration -1, and a new Thumbnail with id -1 and an empty path on each
    // call, so default instances never share a thumbnail object.
    this(0, null, null, null, null, null, 0, null, 255);
  }
}
