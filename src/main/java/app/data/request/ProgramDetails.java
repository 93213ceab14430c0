/*
 * Bundles the display details of a program: level, duration, type, name, price, thumbnail and
 * three flags. The nine-argument constructor rejects null strings and stores every value. The mask
 * constructor maps each set bit to "" or false and delegates to it, and the no-argument
 * constructor calls the mask constructor with every bit set.
 */
package app.data.request;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramDetails {
  /**
   * The fields are declared in a different order from the constructor parameters. equals, hashCode
   * and toString all follow the parameter order, with isTrail first and isUserBlocked last.
   */
  public String programDuration;
  public String proName;
  public String proPrice;
  public String programThumbNail;
  public String programLevel;
  public String programType;
  public boolean isUserBlocked;
  public boolean isSubscriptionRestricted;
  public boolean isTrail;

  public ProgramDetails() {
    // 511 is 1+2+4+...+256, which covers all nine bits, so these nulls never reach the null
    // checks: each string becomes "" and each flag becomes false.
    this(false, null, null, null, null, null, null, false, false, 511);
  }

  public ProgramDetails(
      boolean isTrail,
      String programLevel,
      String programDuration,
      String programType,
      String proName,
      String proPrice,
      String programThumbNail,
      boolean isSubscriptionRestricted,
      boolean isUserBlocked) {
    super();
    // Only the six strings are checked, because the three booleans are primitives and cannot be
    // null. A null string throws before any field is assigned.
    Intrinsics.checkNotNullParameter(programLevel, "programLevel");
    Intrinsics.checkNotNullParameter(programDuration, "programDuration");
    Intrinsics.checkNotNullParameter(programType, "programType");
    Intrinsics.checkNotNullParameter(proName, "proName");
    Intrinsics.checkNotNullParameter(proPrice, "proPrice");
    Intrinsics.checkNotNullParameter(programThumbNail, "programThumbNail");
    this.isTrail = isTrail;
    this.programLevel = programLevel;
    this.programDuration = programDuration;
    this.programType = programType;
    this.proName = proName;
    this.proPrice = proPrice;
    this.programThumbNail = programThumbNail;
    this.isSubscriptionRestricted = isSubscriptionRestricted;
    this.isUserBlocked = isUserBlocked;
  }

  // The passed thumbnail becomes "" when its bit is set, otherwise it passes through.
  public ProgramDetails(
      boolean isTrail,
      String programLevel,
      String programDuration,
      String programType,
      String proName,
      String proPrice,
      String programThumbNail,
      boolean isSubscriptionRestricted,
      boolean isUserBlocked,
      int defaultsMask) {
    // Each bit follows the parameter order: 1 isTrail, 2 programLevel, 4 programDuration, 8
    // programType, 16 proName, 32 proPrice, 64 programThumbNail, 128 isSubscriptionRestricted, 256
    // isUserBlocked. With bit 64 clear, the given thumbnail passes through and must be non-null
    // for the delegated constructor.
    this(
        (defaultsMask & 1) != 0 ? false : isTrail,
        (defaultsMask & 2) != 0 ? "" : programLevel,
        (defaultsMask & 4) != 0 ? "" : programDuration,
        (defaultsMask & 8) != 0 ? "" : programType,
        (defaultsMask & 16) != 0 ? "" : proName,
        (defaultsMask & 32) != 0 ? "" : proPrice,
        (defaultsMask & 64) != 0 ? "" : programThumbNail,
        (defaultsMask & 128) != 0 ? false : isSubscriptionRestricted,
        (defaultsMask & 256) != 0 ? false : isUserBlocked);
  }

  @Override
  public int hashCode() {
    // Folds the nine fields in parameter order, multiplying by 31 between each one; true counts as
    // 1, and false and null count as 0. Example: the all-default object hashes to 0, and one with
    // only isUserBlocked true hashes to 1.
    int result = this.isTrail ? 1 : 0;
    result *= 31;
    String value = this.programLevel;
    // The null guards are needed because the public fields can be set to null after construction,
    // bypassing the constructor's checks.
    result += value != null ? value.hashCode() : 0;
    result *= 31;
    value = this.programDuration;
    result += value != null ? value.hashCode() : 0;
    result *= 31;
    value = this.programType;
    result += value != null ? value.hashCode() : 0;
    result *= 31;
    value = this.proName;
    result += value != null ? value.hashCode() : 0;
    result *= 31;
    value = this.proPrice;
    result += value != null ? value.hashCode() : 0;
    result *= 31;
    value = this.programThumbNail;
    result += value != null ? value.hashCode() : 0;
    result *= 31;
    result += this.isSubscriptionRestricted ? 1 : 0;
    result *= 31;
    return result + (this.isUserBlocked ? 1 : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // Every field must match for break matches to skip return false. Intrinsics.areEqual treats
      // two nulls as equal.
      matches:
      {
        if (other instanceof ProgramDetails) {
          ProgramDetails that = (ProgramDetails) other;
          if (this.isTrail == that.isTrail
              && Intrinsics.areEqual(this.programLevel, that.programLevel)
              && Intrinsics.areEqual(this.programDuration, that.programDuration)
              && Intrinsics.areEqual(this.programType, that.programType)
              && Intrinsics.areEqual(this.proName, that.proName)
              && Intrinsics.areEqual(this.proPrice, that.proPrice)
              && Intrinsics.areEqual(this.programThumbNail, that.programThumbNail)
              && this.isSubscriptionRestricted == that.isSubscriptionRestricted
              && this.isUserBlocked == that.isUserBlocked) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }

  @Override
  public String toString() {
    // The last flag and the closing parenthesis go to appendBooleanAndBuild, and its result is the
    // string returned.
    return StringHelpers.appendBooleanAndBuild(
        StringHelpers.newBuilderFrom("ProgramDetails(isTrail=")
            .append(this.isTrail)
            .append(", programLevel=")
            .append(this.programLevel)
            .append(", programDuration=")
            .append(this.programDuration)
            .append(", programType=")
            .append(this.programType)
            .append(", proName=")
            .append(this.proName)
            .append(", proPrice=")
            .append(this.proPrice)
            .append(", programThumbNail=")
            .append(this.programThumbNail)
            .append(", isSubscriptionRestricted=")
            .append(this.isSubscriptionRestricted)
            .append(", isUserBlocked="),
        this.isUserBlocked,
        ")");
  }
}
