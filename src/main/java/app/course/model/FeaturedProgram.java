/*
 * Groups the programs of one program type as Gson reads them from JSON, alongside the type's id,
 * its name and a separate programsCount. toString, hashCode and equals cover all four fields by
 * value.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedProgram {
  @SerializedName("programTypeId")
  public int programTypeId;

  @SerializedName("programTypeName")
  public String programTypeName;

  @SerializedName("programsCount")
  public int programsCount;

  /**
   * programsCount is read as its own JSON value, and nothing here ties it to the size of this
   * list; the list stays null when the key is absent.
   */
  @SerializedName("programs")
  public List<ProgramSummary> programs;

  @Override
  public String toString() {
    return "FeaturedProgram(programTypeId=" + this.programTypeId + ", programTypeName=" + this.programTypeName + ", programsCount=" + this.programsCount + ", programs=" + this.programs + ")";
  }

  @Override
  public int hashCode() {
    int result = this.programTypeId;
    result = result * 31 + (this.programTypeName != null ? this.programTypeName.hashCode() : 0);
    result = result * 31 + this.programsCount;
    // The list's hash comes from List.hashCode over its ProgramSummary elements, so it changes
    // whenever the list's contents change, including while the object sits in a hash-based
    // collection.
    result = result * 31 + (this.programs != null ? this.programs.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FeaturedProgram) {
        FeaturedProgram that = (FeaturedProgram)other;
        return this.programTypeId == that.programTypeId
          && Intrinsics.areEqual(this.programTypeName, that.programTypeName)
          && this.programsCount == that.programsCount
          && Intrinsics.areEqual(this.programs, that.programs);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
