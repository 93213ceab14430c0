/*
 * Records one exercise's sync state: an audio flag, a circuit-to-voice-over mapping id, a
 * completion time, exercise and circuit schedule ids, a flag reason id and a completion flag.
 * Every field is boxed, so null is a possible value distinct from 0 or false. The masked
 * constructor replaces chosen arguments with defaults. The no-argument constructor passes mask
 * 127, so a fresh instance starts with false, 0 and 0L in every field rather than null.
 */
package app.sync.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCacheExerciseModel extends BaseObservable implements Serializable {
    @SerializedName("audio")
    public Boolean audio;
    @SerializedName("circuitAndVoiceOverMappingId")
    public Integer circuitAndVoiceOverMappingId;
    @SerializedName("exerciseCompletionDateInMillis")
    public Long exerciseCompletionDateInMillis;
    @SerializedName("exerciseScheduleId")
    public Integer exerciseScheduleId;
    @SerializedName("circuitScheduleId")
    public Integer circuitScheduleId;
    @SerializedName("flagReasonId")
    public Integer flagReasonId;
    @SerializedName("exerciseCompleted")
    public Boolean exerciseCompleted;

    // A set bit in mask applies that field's default, otherwise the field takes the given value.
    public VideoCacheExerciseModel(Boolean audio, Integer circuitAndVoiceOverMappingId, Long exerciseCompletionDateInMillis, Integer exerciseScheduleId, Integer circuitScheduleId, Integer flagReasonId, Boolean exerciseCompleted, int mask) {
        // Bits follow parameter order, from 1 for audio up to 64 for exerciseCompleted. For
        // example, mask 40 (8 plus 32) sets only exerciseScheduleId and flagReasonId to 0 and
        // keeps every other argument, nulls included.
        audio = (mask & 1) != 0 ? Boolean.FALSE : audio;
        circuitAndVoiceOverMappingId = (mask & 2) != 0 ? Integer.valueOf(0) : circuitAndVoiceOverMappingId;
        exerciseCompletionDateInMillis = (mask & 4) != 0 ? Long.valueOf(0L) : exerciseCompletionDateInMillis;
        exerciseScheduleId = (mask & 8) != 0 ? Integer.valueOf(0) : exerciseScheduleId;
        circuitScheduleId = (mask & 16) != 0 ? Integer.valueOf(0) : circuitScheduleId;
        flagReasonId = (mask & 32) != 0 ? Integer.valueOf(0) : flagReasonId;
        exerciseCompleted = (mask & 64) != 0 ? Boolean.FALSE : exerciseCompleted;
        this.audio = audio;
        this.circuitAndVoiceOverMappingId = circuitAndVoiceOverMappingId;
        this.exerciseCompletionDateInMillis = exerciseCompletionDateInMillis;
        this.exerciseScheduleId = exerciseScheduleId;
        this.circuitScheduleId = circuitScheduleId;
        this.flagReasonId = flagReasonId;
        this.exerciseCompleted = exerciseCompleted;
    }

    /**
     * This returns the boxed value, which is null when the field was set to null through the
     * masked constructor or directly, so unboxing it in a condition can throw.
     */
    public Boolean isAudio() {
        return audio;
    }

    public VideoCacheExerciseModel() {
        // 127 is 1+2+4+8+16+32+64, which sets all seven bits, so every null argument is replaced
        // by its default.
        this(null, null, null, null, null, null, null, 127);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // All seven fields are compared with Intrinsics.areEqual, so a null field equals only
            // another null, never a default such as 0 or false.
            return (obj instanceof VideoCacheExerciseModel) && Intrinsics.areEqual(audio, ((VideoCacheExerciseModel) obj).audio) && Intrinsics.areEqual(circuitAndVoiceOverMappingId, ((VideoCacheExerciseModel) obj).circuitAndVoiceOverMappingId) && Intrinsics.areEqual(exerciseCompletionDateInMillis, ((VideoCacheExerciseModel) obj).exerciseCompletionDateInMillis) && Intrinsics.areEqual(exerciseScheduleId, ((VideoCacheExerciseModel) obj).exerciseScheduleId) && Intrinsics.areEqual(circuitScheduleId, ((VideoCacheExerciseModel) obj).circuitScheduleId) && Intrinsics.areEqual(flagReasonId, ((VideoCacheExerciseModel) obj).flagReasonId) && Intrinsics.areEqual(exerciseCompleted, ((VideoCacheExerciseModel) obj).exerciseCompleted);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Boolean hasAudio = audio;
        // Each boxed field adds its own hash, or 0 for null, and the sum is multiplied by 31.
        // Boolean.FALSE hashes to 1237, so the default instance differs from an all-null one in
        // its hash as well as in equality.
        int result = (hasAudio != null ? hasAudio.hashCode() : 0) * 31;
        Integer mappingId = circuitAndVoiceOverMappingId;
        int result2 = (result + (mappingId != null ? mappingId.hashCode() : 0)) * 31;
        Long completionDate = exerciseCompletionDateInMillis;
        int result3 = (result2 + (completionDate != null ? completionDate.hashCode() : 0)) * 31;
        Integer exerciseId = exerciseScheduleId;
        int result4 = (result3 + (exerciseId != null ? exerciseId.hashCode() : 0)) * 31;
        Integer circuitId = circuitScheduleId;
        int result5 = (result4 + (circuitId != null ? circuitId.hashCode() : 0)) * 31;
        Integer reasonId = flagReasonId;
        int result6 = (result5 + (reasonId != null ? reasonId.hashCode() : 0)) * 31;
        Boolean completed = exerciseCompleted;
        return result6 + (completed != null ? completed.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VideoCacheExerciseModel(audio=");
        sb.append(audio);
        sb.append(", circuitAndVoiceOverMappingId=");
        sb.append(circuitAndVoiceOverMappingId);
        sb.append(", exerciseCompletionDateInMillis=");
        sb.append(exerciseCompletionDateInMillis);
        sb.append(", exerciseScheduleId=");
        sb.append(exerciseScheduleId);
        sb.append(", circuitScheduleId=");
        sb.append(circuitScheduleId);
        sb.append(", flagReasonId=");
        sb.append(flagReasonId);
        sb.append(", exerciseCompleted=");
        sb.append(exerciseCompleted);
        sb.append(")");
        return sb.toString();
    }
}
