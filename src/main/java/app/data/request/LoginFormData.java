/*
 * Holds the email, password and role of a login request as an observable binding model, with Gson
 * JSON keys taken from the annotations. The mask constructor passes each final value with its name
 * to StringHelpers.assertEqualPairs before assigning. equals, hashCode and toString all read the
 * fields in the order email, password, userRole.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFormData extends androidx.databinding.BaseObservable {
  @SerializedName("userRole")
  public String userRole;
  @SerializedName("password")
  public String password;
  @SerializedName("email")
  public String email;

  public LoginFormData() {
    // Mask 7 sets all three bits, so the nulls are replaced: email and password become "" and
    // userRole becomes "Member".
    this(null, null, null, 7);
  }

  // A field whose bit is set gets its default; any other keeps the passed value.
  public LoginFormData(String email, String password, String userRole, int defaultsMask) {
    if ((defaultsMask & 1) != 0) {
      email = "";
    }

    if ((defaultsMask & 2) != 0) {
      password = "";
    }

    if ((defaultsMask & 4) != 0) {
      userRole = "Member";
    }

    // This runs after the defaults are chosen, so it sees the final values.
    StringHelpers.assertEqualPairs(email, "email", password, "password", userRole, "userRole");
    this.email = email;
    this.password = password;
    this.userRole = userRole;
  }

  @Override
  public String toString() {
    return StringHelpers.appendTwoAndBuild(
        StringHelpers.newBuilderFrom("LoginFormData(email=").append(this.email)
            .append(", password=").append(this.password)
            .append(", userRole="),
        this.userRole,
        ")");
  }

  @Override
  public int hashCode() {
    String value = this.email;
    // The public fields can be set to null later, so each one is guarded and counts as 0 when
    // null. For the defaults, email and password add 0, so the hash is just "Member".hashCode().
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.password;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.userRole;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // Reaching break matches leads to return true, and any failed test falls to return false.
      matches:
      {
        if (other instanceof LoginFormData) {
          LoginFormData that = (LoginFormData) other;
          if (Intrinsics.areEqual(this.email, that.email)
              && Intrinsics.areEqual(this.password, that.password)
              && Intrinsics.areEqual(this.userRole, that.userRole)) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }
}
