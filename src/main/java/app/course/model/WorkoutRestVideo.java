/*
 * Holds a rest time, a thumbnail image and a video URL, which Gson reads from the key parsedUrl
 * rather than from a key matching the field name. A mask constructor picks which fields take
 * defaults, and equals and hashCode cover all three fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutRestVideo extends androidx.databinding.BaseObservable implements Serializable {

    @SerializedName("restTime")
    public int restTime;
    @SerializedName("thumbnail")
    public final MediaImage thumbnail;
    @SerializedName("parsedUrl")
    public String exerciseVideoUrl;

    // Bit 1 resets restTime to 0; bits 2 and 4 give thumbnail and URL their defaults, else they keep the passed values.
    public WorkoutRestVideo(int restTime, MediaImage thumbnail, String exerciseVideoUrl, int defaults) {
        // Example: WorkoutRestVideo(30, img, url, 2) keeps 30 and the URL but replaces img with a
        // fresh default MediaImage, while mask 1 would turn the 30 into 0.
        if ((defaults & 1) != 0) {
            restTime = 0;
        }

        this.restTime = restTime;
        // thumbnail is final, so a constructor is the only place it is assigned. The image's own
        // public fields can still change afterwards.
        this.thumbnail = (defaults & 2) != 0 ? new MediaImage((Integer)null, (String)null, 3) : thumbnail;
        this.exerciseVideoUrl = (defaults & 4) != 0 ? "" : exerciseVideoUrl;
    }

    public WorkoutRestVideo() {
        // Mask 7 sets all three bits, giving a rest time of 0, a thumbnail with id -1 and an empty
        // path, and an empty URL.
        this(0, (MediaImage)null, (String)null, 7);
    }

    @Override
    public String toString() {
        return "WorkoutRestVideo(restTime=" + this.restTime + ", thumbnail=" + this.thumbnail + ", exerciseVideoUrl=" + this.exerciseVideoUrl + ")";
    }

    @Override
    public int hashCode() {
        // The rest time is a primitive int and seeds the hash directly, while the thumbnail and
        // the URL each add 0 when null.
        int result = this.restTime * 31;
        MediaImage image = this.thumbnail;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        String url = this.exerciseVideoUrl;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof WorkoutRestVideo) {
                    WorkoutRestVideo video = (WorkoutRestVideo)other;
                    if (this.restTime == video.restTime && Intrinsics.areEqual(this.thumbnail, video.thumbnail) && Intrinsics.areEqual(this.exerciseVideoUrl, video.exerciseVideoUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
}
