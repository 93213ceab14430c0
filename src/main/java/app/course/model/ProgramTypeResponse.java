/*
 * Wraps the programTypes list from JSON and takes equality and hash from that list, element by
 * element and in order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramTypeResponse {
    @SerializedName("programTypes")
    public List<ProgramType> programTypes;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramTypeResponse) {
                ProgramTypeResponse other = (ProgramTypeResponse) obj;
                if (Intrinsics.areEqual(this.programTypes, other.programTypes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ProgramType> list = this.programTypes;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The list prints through each ProgramType's own toString.
        sb.append("ProgramTypeResponse(programTypes=");
        sb.append(this.programTypes);
        sb.append(")");
        return sb.toString();
    }
}
