/*
 * Pairs an expertise level id with a program type id as a plain value object, with Gson keys taken
 * from the annotations and equality over both ints.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

public final class SelectedTypeAndLevel {
  @SerializedName("programTypeId")
  public int programTypeId;
  @SerializedName("expertiseLevelId")
  public int expertiseLevelId;

  /**
   * Arguments come level first, then type, which is the reverse of the field declarations.
   */
  public SelectedTypeAndLevel(int expertiseLevelId, int programTypeId) {
    super();
    this.expertiseLevelId = expertiseLevelId;
    this.programTypeId = programTypeId;
  }

  @Override
  public String toString() {
    return StringHelpers.appendIntAndBuild(
        StringHelpers.newBuilderFrom("SelectedTypeAndLevel(expertiseLevelId=")
            .append(this.expertiseLevelId)
            .append(", programTypeId="),
        this.programTypeId,
        ")");
  }

  @Override
  public int hashCode() {
    // Example: level 2 and type 5 hash to 2*31+5 = 67, while swapping them gives 5*31+2 = 157, so
    // the order matters.
    return this.expertiseLevelId * 31 + this.programTypeId;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      matches:
      {
        if (other instanceof SelectedTypeAndLevel) {
          SelectedTypeAndLevel that = (SelectedTypeAndLevel) other;
          if (this.expertiseLevelId == that.expertiseLevelId
              && this.programTypeId == that.programTypeId) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }
}
