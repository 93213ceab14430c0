/*
 * Describes one audio item decoded from JSON, made up of three ids, a file path, a title and a
 * duration, and gives it value semantics. equals compares all six fields, hashCode folds them with
 * the 31-multiplier scheme, and toString prints them in declaration order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class AudioResponseView extends BaseObservable implements Serializable {
    @SerializedName("audioId")
    public int audioId;
    @SerializedName("voiceOverId")
    public int voiceOverId;
    @SerializedName("circuitAndVoiceOverMappingId")
    public int circuitAndVoiceOverMappingId;
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("title")
    public String title;
    @SerializedName("duration")
    public int duration;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The three ids and duration are primitive ints compared with ==, so a key missing
            // from the JSON reads as 0 and matches another 0. Only filePath and title go through
            // the null-safe Intrinsics.areEqual.
            return (obj instanceof AudioResponseView) && audioId == ((AudioResponseView) obj).audioId && voiceOverId == ((AudioResponseView) obj).voiceOverId && circuitAndVoiceOverMappingId == ((AudioResponseView) obj).circuitAndVoiceOverMappingId && Intrinsics.areEqual(filePath, ((AudioResponseView) obj).filePath) && Intrinsics.areEqual(title, ((AudioResponseView) obj).title) && duration == ((AudioResponseView) obj).duration;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The ints are folded in directly: audioId 1, voiceOverId 2 and
        // circuitAndVoiceOverMappingId 3 give ((1*31+2)*31+3)*31 = 31806 before filePath is added.
        int result = ((((audioId * 31) + voiceOverId) * 31) + circuitAndVoiceOverMappingId) * 31;
        String path = filePath;
        int result2 = (result + (path != null ? path.hashCode() : 0)) * 31;
        String audioTitle = title;
        return ((result2 + (audioTitle != null ? audioTitle.hashCode() : 0)) * 31) + duration;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AudioResponseView(audioId=");
        sb.append(audioId);
        sb.append(", voiceOverId=");
        sb.append(voiceOverId);
        sb.append(", circuitAndVoiceOverMappingId=");
        sb.append(circuitAndVoiceOverMappingId);
        sb.append(", filePath=");
        sb.append(filePath);
        sb.append(", title=");
        sb.append(title);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
