/*
 * Gson-mapped download settings holding a Wi-Fi-only flag, an auto-download flag and the list of
 * available video qualities, with value equality across all three.
 */
package app.videocache;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoCachingSettings {
    @SerializedName("autoDownload")
    public boolean autoDownload;
    @SerializedName("throughWifi")
    public boolean throughWifi;
    @SerializedName("videoQualityList")
    public List<VideoQuality> videoQualityList;

    /**
     * Both flags start true and the list starts empty; Gson uses a no-argument constructor when
     * one exists, so keys absent from the JSON keep these values.
     */
    public VideoCachingSettings() {
        List<VideoQuality> qualities = new ArrayList<>();
        this.throughWifi = true;
        this.autoDownload = true;
        this.videoQualityList = qualities;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("VideoCachingSettings(throughWifi=");
        sb.append(this.throughWifi);
        sb.append(", autoDownload=");
        sb.append(this.autoDownload);
        sb.append(", videoQualityList=");
        sb.append(this.videoQualityList);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        int result = this.throughWifi ? 1 : 0;
        result = result * 31 + (this.autoDownload ? 1 : 0);
        List<VideoQuality> list = this.videoQualityList;
        // A null list hashes as 0. Otherwise the list hash depends on each VideoQuality's hash,
        // including its mutable userSelected flag, so toggling a selection changes this object's
        // hash.
        return result * 31 + (list != null ? list.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VideoCachingSettings)) {
                return false;
            }
            VideoCachingSettings videoCachingSettings = (VideoCachingSettings) obj;
            if (!(this.throughWifi == videoCachingSettings.throughWifi && this.autoDownload == videoCachingSettings.autoDownload && Objects.equals(this.videoQualityList, videoCachingSettings.videoQualityList))) {
                return false;
            }
        }
        return true;
    }
}
