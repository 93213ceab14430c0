package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.data.program.DiscardReason;
import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body listing discard reasons for one workout schedule within a program.
 */
public final class PostDiscardReasons {
  @SerializedName("discardReasons")
  public final List<DiscardReason> discardReasons;
  @SerializedName("workoutScheduleId")
  public int workoutScheduleId;
  @SerializedName("programId")
  public int programId;

  public PostDiscardReasons() {
    // Mask 7 sets both ids to -1 and the list to a new empty list.
    this(0, 0, null, 7);
  }

  // The passed list is replaced by a new list when its bit is set, otherwise it is kept.
  public PostDiscardReasons(
      int programId, int workoutScheduleId, List<DiscardReason> discardReasons, int defaultsMask) {
    // Like the list, the int arguments are kept when their bit is clear.
    if ((defaultsMask & 1) != 0) {
      programId = -1;
    }

    if ((defaultsMask & 2) != 0) {
      workoutScheduleId = -1;
    }

    if ((defaultsMask & 4) != 0) {
      discardReasons = new ArrayList<>();
    }

    // With bit 4 clear a null list throws here, so every built object holds a non-null list.
    Intrinsics.checkNotNullParameter(discardReasons, "discardReasons");
    this.programId = programId;
    this.workoutScheduleId = workoutScheduleId;
    this.discardReasons = discardReasons;
  }

  @Override
  public String toString() {
    return StringHelpers.appendListAndBuild(
        StringHelpers.newBuilderFrom("PostDiscardReasons(programId=")
            .append(this.programId)
            .append(", workoutScheduleId=")
            .append(this.workoutScheduleId)
            .append(", discardReasons="),
        this.discardReasons,
        ")");
  }

  @Override
  public int hashCode() {
    // Example: programId 2 and workoutScheduleId 5 give 2*31+5 = 67. An empty list then gives
    // 67*31+1 = 2078.
    int result = this.programId * 31 + this.workoutScheduleId;
    List<DiscardReason> value = this.discardReasons;
    // The list hash depends on its elements, so adding or removing reasons changes the hash of an
    // object already stored as a key.
    return result * 31 + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PostDiscardReasons) {
        PostDiscardReasons that = (PostDiscardReasons) other;
        if (this.programId == that.programId
            && this.workoutScheduleId == that.workoutScheduleId
            && Intrinsics.areEqual(this.discardReasons, that.discardReasons)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
