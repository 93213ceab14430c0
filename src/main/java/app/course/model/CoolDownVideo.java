/*
 * Pairs a rest video's id, a numeric rest time and a text rest duration with a VideoManagement
 * object, each filled from the JSON key in its annotation. The constructor rejects null for both
 * reference arguments. equals, hashCode and toString each cover the same four fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

public final class CoolDownVideo implements java.io.Serializable {
    @SerializedName("workoutRestVideoId")
    public int workoutRestVideoId;
    @SerializedName("restTime")
    public int restTime;
    /**
     * The rest time is held both as an int and as this text field, and nothing in the class
     * converts between the two or keeps them in step.
     */
    @SerializedName("restDuration")
    public String restDuration;
    @SerializedName("videoManagement")
    public VideoManagement videoManagement;

    /**
     * Only restDuration and videoManagement go through Intrinsics.checkNotNullParameter. The two ints are primitives and cannot
     * be null.
     */
    public CoolDownVideo(int workoutRestVideoId, int restTime, String restDuration, VideoManagement videoManagement) {
        // Both checks run before any assignment, so a rejected call stores nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(restDuration, "restDuration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoManagement, "videoManagement");
        this.workoutRestVideoId = workoutRestVideoId;
        this.restTime = restTime;
        this.restDuration = restDuration;
        this.videoManagement = videoManagement;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoolDownVideo) {
                CoolDownVideo coolDownVideo = (CoolDownVideo) obj;
                // The VideoManagement values are compared through their own equals by way of
                // null-safe areEqual, so two distinct objects can count as the same.
                if (this.workoutRestVideoId != coolDownVideo.workoutRestVideoId || this.restTime != coolDownVideo.restTime || !kotlin.jvm.internal.Intrinsics.areEqual(this.restDuration, coolDownVideo.restDuration) || !kotlin.jvm.internal.Intrinsics.areEqual(this.videoManagement, coolDownVideo.videoManagement)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, with workoutRestVideoId 2 and restTime 5 this line gives (2*31+5)*31 =
        // 2077. The next step computes (2077 + the restDuration hash)*31, and the VideoManagement
        // hash is added last.
        int result = (this.workoutRestVideoId * 31 + this.restTime) * 31;
        result = (result + (this.restDuration != null ? this.restDuration.hashCode() : 0)) * 31;
        return result + (this.videoManagement != null ? this.videoManagement.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the four fields in declaration order, with videoManagement shown through its own
        // toString.
        StringBuilder sb = new StringBuilder("CoolDownVideo(workoutRestVideoId=");
        sb.append(this.workoutRestVideoId);
        sb.append(", restTime=");
        sb.append(this.restTime);
        sb.append(", restDuration=");
        sb.append(this.restDuration);
        sb.append(", videoManagement=");
        sb.append(this.videoManagement);
        sb.append(")");
        return sb.toString();
    }
}
