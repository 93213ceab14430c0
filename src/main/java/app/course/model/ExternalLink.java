/*
 * Holds one external link record read from JSON through Gson's @SerializedName mapping. Its
 * toString, hashCode and equals cover all five fields by value, so two records with the same
 * contents compare equal and hash alike, for example as set members or map keys.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalLink {
  @SerializedName("linkId")
  public int linkId;

  @SerializedName("name")
  public String name;

  @SerializedName("link")
  public String link;

  @SerializedName("imageId")
  public int imageId;

  @SerializedName("imageUrl")
  public String imageUrl;

  @Override
  public String toString() {
    return "ExternalLink(linkId=" + this.linkId + ", name=" + this.name + ", link=" + this.link + ", imageId=" + this.imageId + ", imageUrl=" + this.imageUrl + ")";
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result * 31 plus the field's hash, and int overflow wraps
    // silently; with linkId 2, imageId 5 and every string null, the result is 2*31^4 + 5*31 =
    // 1847197.
    int result = this.linkId;
    result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
    result = result * 31 + (this.link != null ? this.link.hashCode() : 0);
    result = result * 31 + this.imageId;
    result = result * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // Checks identity first, then the type, then each field in hashCode's order;
    // Intrinsics.areEqual treats two nulls as equal, so equal objects also get equal hashes.
    if (this != other) {
      if (other instanceof ExternalLink) {
        ExternalLink that = (ExternalLink)other;
        return this.linkId == that.linkId
          && Intrinsics.areEqual(this.name, that.name)
          && Intrinsics.areEqual(this.link, that.link)
          && this.imageId == that.imageId
          && Intrinsics.areEqual(this.imageUrl, that.imageUrl);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
