/*
 * Holds video caching settings, a quality id plus Wi-Fi and auto-download flags, as a plain value
 * object with Gson keys taken from the annotations.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

public final class UpdateVideoCaching {
  @SerializedName("autoDownload")
  public boolean autoDownload;
  @SerializedName("videoQualityId")
  public long videoQualityId;
  @SerializedName("throughWifi")
  public boolean throughWifi;

  /**
   * The defaults are a quality id of -1 with both flags true. These fields are set directly rather
   * than through the three-argument constructor.
   */
  public UpdateVideoCaching() {
    this.videoQualityId = -1L;
    this.throughWifi = true;
    this.autoDownload = true;
  }

  public UpdateVideoCaching(long videoQualityId, boolean throughWifi, boolean autoDownload) {
    this.videoQualityId = videoQualityId;
    this.throughWifi = throughWifi;
    this.autoDownload = autoDownload;
  }

  @Override
  public String toString() {
    return StringHelpers.appendBooleanAndBuild(
        StringHelpers.newBuilderFrom("UpdateVideoCaching(videoQualityId=")
            .append(this.videoQualityId)
            .append(", throughWifi=")
            .append(this.throughWifi)
            .append(", autoDownload="),
        this.autoDownload,
        ")");
  }

  @Override
  public int hashCode() {
    // Example: the defaults give Long.hashCode(-1) = 0, then (0*31+1)*31 = 31, plus 1 = 32.
    int result = Long.hashCode(this.videoQualityId);
    result *= 31;
    int flag = this.throughWifi ? 1 : 0;
    result = (result + flag) * 31;
    flag = this.autoDownload ? 1 : 0;
    return result + flag;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // All three values must match to break out to return true.
      matches:
      {
        if (other instanceof UpdateVideoCaching) {
          UpdateVideoCaching that = (UpdateVideoCaching) other;
          if (this.videoQualityId == that.videoQualityId
              && this.throughWifi == that.throughWifi
              && this.autoDownload == that.autoDownload) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }
}
