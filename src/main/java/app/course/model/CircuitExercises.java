/*
 * Holds one circuit as read from JSON: its ids, title, duration, exercise count, the exercise
 * list, the audio response views and two flags. toString, hashCode and equals each take all nine
 * fields in declaration order, so two instances are equal only when every field matches. Lists
 * compare element by element in order. It extends BaseObservable, but no member here notifies
 * observers when a public field is written.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class CircuitExercises extends BaseObservable implements Serializable {
    @SerializedName("circuitId")
    public int circuitId;
    @SerializedName("title")
    public String title;
    @SerializedName("instructorId")
    public int instructorId;
    @SerializedName("duration")
    public int duration;
    @SerializedName("exerciseCount")
    public int exerciseCount;
    @SerializedName("exerciseSchedules")
    public List<Exercise> exerciseSchedules;
    @SerializedName("audioResponseViews")
    public List<AudioResponseView> audioResponseViews;
    @SerializedName("audio")
    public boolean audio;
    /**
     * This flag counts in equals and hashCode, so a locally loaded copy and a fetched copy with
     * otherwise equal data are unequal when their flags differ.
     */
    @SerializedName("fromLocalDB")
    public boolean fromLocalDB;

    /**
     * Stores each argument as given with no null checks, so title and both lists may be null; the
     * other methods treat null as equal to null and hash it as 0.
     */
    public CircuitExercises(int circuitId, String title, int instructorId, int duration, int exerciseCount, List<Exercise> exerciseSchedules, List<AudioResponseView> audioResponseViews, boolean audio, boolean fromLocalDB) {
        this.circuitId = circuitId;
        this.title = title;
        this.instructorId = instructorId;
        this.duration = duration;
        this.exerciseCount = exerciseCount;
        this.exerciseSchedules = exerciseSchedules;
        this.audioResponseViews = audioResponseViews;
        this.audio = audio;
        this.fromLocalDB = fromLocalDB;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Exercises(circuitId=");
        builder.append(circuitId);
        builder.append(", title=");
        builder.append(title);
        builder.append(", instructorId=");
        builder.append(instructorId);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", exerciseCount=");
        builder.append(exerciseCount);
        builder.append(", exercises=");
        builder.append(exerciseSchedules);
        builder.append(", audioResponseViews=");
        builder.append(audioResponseViews);
        builder.append(", audio=");
        builder.append(audio);
        builder.append(", fromLocalDB=");
        builder.append(fromLocalDB);
        builder.append(")");
        return builder.toString();
    }

    public final int hashCode() {
        // For example, circuitId 1 with every other field null, zero or false gives 31, and then
        // seven more multiplies by 31 give 31 to the eighth power, which overflows int and wraps
        // without error.
        int result = circuitId * 31;
        String title = this.title;
        result = (((((((result + (title != null ? title.hashCode() : 0)) * 31) + instructorId) * 31) + duration) * 31) + exerciseCount) * 31;
        List<Exercise> exerciseSchedules = this.exerciseSchedules;
        result = (result + (exerciseSchedules != null ? exerciseSchedules.hashCode() : 0)) * 31;
        List<AudioResponseView> audioResponseViews = this.audioResponseViews;
        result = (result + (audioResponseViews != null ? audioResponseViews.hashCode() : 0)) * 31;
        // Each boolean adds 1 when true and 0 when false.
        int audioHash = audio ? 1 : 0;
        result = (result + audioHash) * 31;
        int fromLocalDbHash = fromLocalDB ? 1 : 0;
        return result + fromLocalDbHash;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CircuitExercises) {
                CircuitExercises circuitExercises = (CircuitExercises) obj;
                // Intrinsics.areEqual matches null only with null and otherwise calls equals;
                // primitives compare with !=.
                if (circuitId != circuitExercises.circuitId || !Intrinsics.areEqual(title, circuitExercises.title) || instructorId != circuitExercises.instructorId || duration != circuitExercises.duration || exerciseCount != circuitExercises.exerciseCount || !Intrinsics.areEqual(exerciseSchedules, circuitExercises.exerciseSchedules) || !Intrinsics.areEqual(audioResponseViews, circuitExercises.audioResponseViews) || audio != circuitExercises.audio || fromLocalDB != circuitExercises.fromLocalDB) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
