/*
 * Wraps a list of mapping ids as the body of an interests-and-goals update, with the Gson key
 * taken from the annotation.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UpdateInterestAndGoals {
  @SerializedName("programExpertiseGoalMappingIds")
  public final ArrayList<Long> programExpertiseGoalMappingIds;

  public UpdateInterestAndGoals(ArrayList<Long> programExpertiseGoalMappingIds) {
    super();
    // A null list throws. Otherwise the caller's own list is stored rather than a copy, so later
    // changes to it show up in this object and in its hashCode.
    Intrinsics.checkNotNullParameter(programExpertiseGoalMappingIds, "programExpertiseGoalMappingIds");
    this.programExpertiseGoalMappingIds = programExpertiseGoalMappingIds;
  }

  @Override
  public String toString() {
    return StringHelpers.newBuilderFrom("UpdateInterestAndGoals(programExpertiseGoalMappingIds=")
        .append(this.programExpertiseGoalMappingIds)
        .append(")")
        .toString();
  }

  @Override
  public int hashCode() {
    ArrayList<Long> value = this.programExpertiseGoalMappingIds;
    // Hashing and equality defer to the ArrayList, so two objects holding the same ids in the same
    // order are equal.
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UpdateInterestAndGoals) {
        UpdateInterestAndGoals that = (UpdateInterestAndGoals) other;
        if (Intrinsics.areEqual(this.programExpertiseGoalMappingIds, that.programExpertiseGoalMappingIds)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
