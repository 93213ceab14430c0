/*
 * Request pairing a user ID with the goal mapping IDs chosen for that user, serialized by Gson
 * under the keys programExpertiseGoalsMappingId and userId. Both fields are public and mutable,
 * and equals, hashCode and toString read both.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import java.util.List;

public final class ListOfSelectedGoals {
    @SerializedName("programExpertiseGoalsMappingId")
    public List<Integer> programExpertiseGoalsMappingId;
    @SerializedName("userId")
    public int userId;

    public ListOfSelectedGoals(List<Integer> programExpertiseGoalsMappingId, int userId) {
        super();
        // Only the list needs a check; userId is a primitive int, so 0 is accepted as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programExpertiseGoalsMappingId, "programExpertiseGoalsMappingId");
        this.programExpertiseGoalsMappingId = programExpertiseGoalsMappingId;
        this.userId = userId;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ListOfSelectedGoals) {
                ListOfSelectedGoals other = (ListOfSelectedGoals) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.programExpertiseGoalsMappingId, other.programExpertiseGoalsMappingId) && this.userId == other.userId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        List<Integer> value = this.programExpertiseGoalsMappingId;
        // For the list [1] and userId 5, the list hash is 31 * 1 + 1 = 32, and the result is then
        // 32 * 31 + 5 = 997.
        return ((value != null ? value.hashCode() : 0) * 31) + this.userId;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("ListOfSelectedGoals(programExpertiseGoalsMappingId=");
        // The user ID is the last value, so it goes to StringHelpers with the closing parenthesis.
        return StringHelpers.appendIntAndBuild(builder.append(this.programExpertiseGoalsMappingId).append(", userId="), this.userId, ")");
    }


}
