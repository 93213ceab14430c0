/*
 * Holds one observable, serializable pair read from JSON: a program type and a number of years
 * stored as text, with value-based toString, hashCode and equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OtherExpertise extends androidx.databinding.BaseObservable implements Serializable {
  @SerializedName("programType")
  public String programType = "";

  /**
   * The year count is a string that defaults to "0", so equals compares text, and "05" and "5"
   * count as different.
   */
  @SerializedName("numberOfYears")
  public String numberOfYears = "0";

  @Override
  public String toString() {
    return "OtherExpertise(programType=" + this.programType + ", numberOfYears=" + this.numberOfYears + ")";
  }

  @Override
  public int hashCode() {
    String value = this.programType;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.numberOfYears;
    // With the defaults, programType "" hashes to 0 and "0" hashes to 48, so a fresh instance
    // hashes to 0*31 + 48 = 48.
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OtherExpertise) {
        OtherExpertise that = (OtherExpertise)other;
        return Intrinsics.areEqual(this.programType, that.programType)
          && Intrinsics.areEqual(this.numberOfYears, that.numberOfYears);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
