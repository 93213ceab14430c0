/*
 * Represents an image reference made of an id and a path, which Gson reads from imageId and
 * imagePath. It serves as the nested image in Awards, Certification and WorkoutRestVideo, which
 * build it with defaults mask 3, giving id -1 and an empty path.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaImage extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("imageId")
    public Integer imageId;
    @SerializedName("imagePath")
    public String imagePath;

    @Override
    public String toString() {
        return "AlmevikImage(imageId=" + this.imageId + ", imagePath=" + this.imagePath + ")";
    }

    @Override
    public int hashCode() {
        Integer id = this.imageId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String path = this.imagePath;
        // Example: id 5 and a null path give 5*31 + 0 = 155.
        return result + (path != null ? path.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MediaImage) {
                    MediaImage image = (MediaImage)other;
                    if (Intrinsics.areEqual(this.imageId, image.imageId) && Intrinsics.areEqual(this.imagePath, image.imagePath)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    // Each set bit of defaults gives its field the default value; the other fields take the given values.
    public MediaImage(Integer imageId, String imagePath, int defaults) {
        // Example: MediaImage(5, null, 2) keeps id 5 and sets the path to an empty string, while
        // mask 0 stores both given values, even nulls.
        this.imageId = (defaults & 1) != 0 ? Integer.valueOf(-1) : imageId;
        this.imagePath = (defaults & 2) != 0 ? "" : imagePath;
    }

    public MediaImage() {
        // The no-arg form is what Gson uses, so an image object whose JSON omits a key keeps that
        // key's default.
        this((Integer)null, (String)null, 3);
    }
}
