/*
 * Holds one quality variant of a video as read from JSON: quality label, type, url, size and
 * quality id. It is an observable, serializable object with value-based toString, hashCode and
 * equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoStandards extends androidx.databinding.BaseObservable implements Serializable {
  @SerializedName("quality")
  public String quality;

  @SerializedName("type")
  public String type;

  @SerializedName("url")
  public String url;

  @SerializedName("size")
  public long size;

  @SerializedName("videoQualityId")
  public long videoQualityId;

  /**
   * The three strings start empty and both longs start at 0, so a new instance hashes to 0 and
   * equals any other untouched instance.
   */
  public VideoStandards() {
    super();
    this.quality = "";
    this.type = "";
    this.url = "";
  }

  @Override
  public String toString() {
    return "VideoStandards(quality=" + this.quality + ", type=" + this.type + ", url=" + this.url + ", size=" + this.size + ", videoQualityId=" + this.videoQualityId + ")";
  }

  @Override
  public int hashCode() {
    String value = this.quality;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.type;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.url;
    // Adds the hash of url, then size and videoQualityId through Long.hashCode, which XORs each
    // long's high and low 32 bits before the 31-multiplier chain takes them in.
    return ((result + (value != null ? value.hashCode() : 0)) * 31 + Long.hashCode(this.size)) * 31 + Long.hashCode(this.videoQualityId);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VideoStandards) {
        VideoStandards that = (VideoStandards)other;
        return Intrinsics.areEqual(this.quality, that.quality)
          && Intrinsics.areEqual(this.type, that.type)
          && Intrinsics.areEqual(this.url, that.url)
          && this.size == that.size
          && this.videoQualityId == that.videoQualityId;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
