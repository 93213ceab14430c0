/*
 * Value object describing one media item to download: its title, program, workout schedule and
 * exercise ids, URL, kind flags (audio, exercise, support, cool-down, promo) and a thumbnail URL.
 * equals, hashCode and toString cover all eleven fields, so two instances match only when every
 * field matches. All fields except isPromo and thumbnailUrl are mutable, so changing one while the
 * object sits in a hash-based collection leaves it under a stale hash.
 */
package app.videocache;

import java.util.Objects;

public final class DownloadVideoData {
    /**
     * exerciseId and workoutScheduleId are plain longs with no default marker; the constructors
     * store whatever value is passed.
     */
    public long exerciseId;
    public boolean isAudio;
    public boolean isCoolDownVideo;
    public boolean isExerciseVideo;
    public final boolean isPromo;
    public boolean isSupportVideo;
    public String programName;
    public final String thumbnailUrl;
    public String title;
    public String url;
    public long workoutScheduleId;

    public DownloadVideoData(String title, String programName, long workoutScheduleId, long exerciseId, String url, boolean isAudio, boolean isExerciseVideo, boolean isSupportVideo, boolean isCoolDownVideo, boolean isPromo, String thumbnailUrl) {
        this.title = title;
        this.programName = programName;
        this.workoutScheduleId = workoutScheduleId;
        this.exerciseId = exerciseId;
        this.url = url;
        this.isAudio = isAudio;
        this.isExerciseVideo = isExerciseVideo;
        this.isSupportVideo = isSupportVideo;
        this.isCoolDownVideo = isCoolDownVideo;
        this.isPromo = isPromo;
        this.thumbnailUrl = thumbnailUrl;
    }

    // Bit 0x200 of defaultsMask selects the default for isPromo, bit 0x400 the default for thumbnailUrl.
    public DownloadVideoData(String title, String programName, long workoutScheduleId, long exerciseId, String url, boolean isAudio, boolean isExerciseVideo, boolean isSupportVideo, boolean isCoolDownVideo, boolean isPromo, String thumbnailUrl, int defaultsMask) {
        // Example: mask 0x600 yields isPromo false and thumbnailUrl "" whatever was passed. Other
        // bits of the mask are ignored, and all remaining arguments pass through unchanged.
        this(title, programName, workoutScheduleId, exerciseId, url, isAudio, isExerciseVideo, isSupportVideo, isCoolDownVideo, (defaultsMask & 0x200) != 0 ? false : isPromo, (defaultsMask & 0x400) != 0 ? "" : thumbnailUrl);
    }

    public String toString() {
        // Fields print in constructor order, and null strings print as the text null.
        StringBuilder sb = new StringBuilder("DownloadVideoData(title=");
        sb.append(this.title);
        sb.append(", programName=");
        sb.append(this.programName);
        sb.append(", workoutScheduleId=");
        sb.append(this.workoutScheduleId);
        sb.append(", exerciseId=");
        sb.append(this.exerciseId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", isAudio=");
        sb.append(this.isAudio);
        sb.append(", isExerciseVideo=");
        sb.append(this.isExerciseVideo);
        sb.append(", isSupportVideo=");
        sb.append(this.isSupportVideo);
        sb.append(", isCoolDownVideo=");
        sb.append(this.isCoolDownVideo);
        sb.append(", isPromo=");
        sb.append(this.isPromo);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Uses the standard 31-multiplier hash over the same fields equals compares: null strings
        // add 0, booleans add 1 or 0, and the longs go through Long.hashCode.
        int result = this.title != null ? this.title.hashCode() : 0;
        result = result * 31 + (this.programName != null ? this.programName.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.workoutScheduleId);
        result = result * 31 + Long.hashCode(this.exerciseId);
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.isAudio ? 1 : 0);
        result = result * 31 + (this.isExerciseVideo ? 1 : 0);
        result = result * 31 + (this.isSupportVideo ? 1 : 0);
        result = result * 31 + (this.isCoolDownVideo ? 1 : 0);
        result = result * 31 + (this.isPromo ? 1 : 0);
        result = result * 31 + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
        return result;
    }

    public boolean equals(Object obj) {
        // The same reference returns true without comparing any field.
        if (this != obj) {
            if (!(obj instanceof DownloadVideoData)) {
                return false;
            }
            DownloadVideoData downloadVideoData = (DownloadVideoData) obj;
            // Strings compare with Objects.equals, so two nulls match; ids and flags compare by
            // value, and the first mismatch returns false.
            if (!Objects.equals(this.title, downloadVideoData.title) || !Objects.equals(this.programName, downloadVideoData.programName) || this.workoutScheduleId != downloadVideoData.workoutScheduleId || this.exerciseId != downloadVideoData.exerciseId || !Objects.equals(this.url, downloadVideoData.url) || this.isAudio != downloadVideoData.isAudio || this.isExerciseVideo != downloadVideoData.isExerciseVideo || this.isSupportVideo != downloadVideoData.isSupportVideo || this.isCoolDownVideo != downloadVideoData.isCoolDownVideo || this.isPromo != downloadVideoData.isPromo || !Objects.equals(this.thumbnailUrl, downloadVideoData.thumbnailUrl)) {
                return false;
            }
        }
        return true;
    }
}
