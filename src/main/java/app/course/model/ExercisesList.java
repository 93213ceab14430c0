/*
 * Wraps a list of exercises under the JSON key "exercises", and compares, hashes and prints
 * instances by that list alone.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ExercisesList extends BaseObservable implements Serializable {
    @SerializedName("exercises")
    public List<Exercise> exercises;

    // Bit 1 of the mask selects an empty list as the default value
    public ExercisesList(List list, int mask) {
        // Other mask bits are ignored. With bit 1 clear, a null list reaches the not-null check
        // below and throws.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public ExercisesList(List<Exercise> exercises) {
        Intrinsics.checkNotNullParameter(exercises, "exercises");
        this.exercises = exercises;
    }

    public ExercisesList() {
        // A default instance therefore starts with its own empty ArrayList instead of null.
        this(null, 1);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ExercisesList(exercises=");
        builder.append(this.exercises);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        List<Exercise> list = this.exercises;
        // A null list hashes to 0 while an empty list hashes to 1, so the two cases also differ in
        // hash.
        return list != null ? list.hashCode() : 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExercisesList) {
                return Intrinsics.areEqual(this.exercises, ((ExercisesList) obj).exercises);
            }
            return false;
        }
        return true;
    }
}
