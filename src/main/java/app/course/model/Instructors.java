/*
 * Wraps the instructors list from JSON for data binding. Equality and hash come entirely from that
 * list, so the order and each Instructor's equals decide a match.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Instructors extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("instructors")
    public List<Instructor> instructors = new ArrayList();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Instructors) {
                Instructors other = (Instructors) obj;
                if (Intrinsics.areEqual(this.instructors, other.instructors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Instructor> list = this.instructors;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Instructors(instructors=");
        sb.append(this.instructors);
        sb.append(")");
        return sb.toString();
    }
}
