/*
 * Holds an image id and path read from JSON. The full constructor rejects a null path, the mask
 * constructor lets set bits choose defaults, and the no-argument constructor takes every default.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Thumbnail implements java.io.Serializable {
  @SerializedName("imageId")
  public int imageId;

  @SerializedName("imagePath")
  public String imagePath;

  public Thumbnail(int imageId, String imagePath) {
    // Throws before any field is set, so a null path can only be stored later by assigning the
    // field directly.
    Intrinsics.checkNotNullParameter(imagePath, "imagePath");
    this.imageId = imageId;
    this.imagePath = imagePath;
  }

  // Each set bit of defaults replaces the matching argument with its default value.
  public Thumbnail(int imageId, String imagePath, int defaults) {
    // When bit 2 is clear, the given imagePath is passed on, and a null one is rejected by the
    // two-argument constructor.
    this((defaults & 1) != 0 ? -1 : imageId, (defaults & 2) != 0 ? "" : imagePath);
  }

  public Thumbnail() {
    // Mask 3 sets both bits, so the arguments are ignored and the result has imageId -1 and an
    // empty path, which hashCode turns into -1*31 + 0 = -31.
    this(0, null, 3);
  }

  @Override
  public String toString() {
    return "Thumbnail(imageId=" + this.imageId + ", imagePath=" + this.imagePath + ")";
  }

  @Override
  public int hashCode() {
    int result = this.imageId;
    result = result * 31 + (this.imagePath != null ? this.imagePath.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Thumbnail) {
        Thumbnail that = (Thumbnail)other;
        return this.imageId == that.imageId && Intrinsics.areEqual(this.imagePath, that.imagePath);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
