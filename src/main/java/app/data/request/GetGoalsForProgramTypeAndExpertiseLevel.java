/*
 * Immutable request carrying the program and expertise mapping IDs to look up goals for,
 * serialized by Gson under the key programExpertiseMappingIds. The field reference is final, but
 * the stored ArrayList is the caller's own object, so a caller who keeps it can still change its
 * contents after construction.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import java.util.ArrayList;

public final class GetGoalsForProgramTypeAndExpertiseLevel {
    @SerializedName("programExpertiseMappingIds")
    public final ArrayList<Integer> programExpertiseMappingIds;

    public GetGoalsForProgramTypeAndExpertiseLevel(ArrayList<Integer> programExpertiseMappingIds) {
        super();
        // Throws on a null list before the field is set; an empty list is accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programExpertiseMappingIds, "programExpertiseMappingIds");
        this.programExpertiseMappingIds = programExpertiseMappingIds;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetGoalsForProgramTypeAndExpertiseLevel) {
                GetGoalsForProgramTypeAndExpertiseLevel other = (GetGoalsForProgramTypeAndExpertiseLevel) o;
                // ArrayList equality compares elements in order, so [1, 2] and [2, 1] do not
                // match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.programExpertiseMappingIds, other.programExpertiseMappingIds)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ArrayList<Integer> value = this.programExpertiseMappingIds;
        // Delegates to the list's hash; for the list [3], that is 31 * 1 + 3 = 34.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("GetGoalsForProgramTypeAndExpertiseLevel(programExpertiseMappingIds=");
        // The list's own toString renders the IDs, for example [1, 2], between the label and the
        // closing parenthesis.
        return builder.append(this.programExpertiseMappingIds).append(")").toString();
    }


}
