/*
 * Represents one expertise-level option for a program mapping, read from JSON, together with
 * whether it is selected. toString, hashCode and equals cover the id, the level text and the flag
 * by value.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserExpertiseLevel {
  @SerializedName("programExpertiseMappingId")
  public int programExpertiseMappingId;

  @SerializedName("expertiseLevel")
  public String expertiseLevel;

  @SerializedName("selected")
  public boolean selected;

  @Override
  public String toString() {
    return "UserExpertiseLevel(programExpertiseMappingId=" + this.programExpertiseMappingId + ", expertiseLevel=" + this.expertiseLevel + ", selected=" + this.selected + ")";
  }

  @Override
  public int hashCode() {
    int result = this.programExpertiseMappingId;
    result = result * 31 + (this.expertiseLevel != null ? this.expertiseLevel.hashCode() : 0);
    // selected adds 1 when true and 0 when false; for mapping id 3, a null level and selected
    // true, the hash is (3*31+0)*31+1 = 2884.
    int flag = this.selected ? 1 : 0;
    int bit = flag;
    if (flag != 0) {
      bit = 1;
    }

    return result * 31 + bit;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UserExpertiseLevel) {
        UserExpertiseLevel that = (UserExpertiseLevel)other;
        // selected is part of equality, so toggling it on an object already stored as a hash set
        // member or map key changes its hash, and lookups will no longer find it.
        return this.programExpertiseMappingId == that.programExpertiseMappingId
          && Intrinsics.areEqual(this.expertiseLevel, that.expertiseLevel)
          && this.selected == that.selected;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
