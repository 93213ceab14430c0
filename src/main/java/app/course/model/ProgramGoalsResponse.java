/*
 * Wraps the goal list found under the programGoalList JSON key. Equality and hashing defer
 * entirely to that list.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramGoalsResponse {

    @SerializedName("programGoalList")
    public List<ProgramGoals> programGoals;


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramGoalsResponse) {
                ProgramGoalsResponse other = (ProgramGoalsResponse) obj;
                if (Intrinsics.areEqual(this.programGoals, other.programGoals)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        List<ProgramGoals> goals = programGoals;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract. A
        // response with null goals is also never equal to one with an empty list.
        return goals != null ? goals.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GoalsListResponse(programGoalsList=" + this.programGoals + ")";
    }
}
