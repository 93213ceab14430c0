/*
 * Holds the sign-up form values: six of the seven fields are serialized by Gson under the names in
 * their annotations, while confirmPassword is transient and stays local. The constructor fills
 * defaults by a bit mask and then rejects nulls. equals and hashCode compare all seven fields in
 * the same order. Four fields have plain accessors for data binding.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFormData extends androidx.databinding.BaseObservable {
  @SerializedName("otp")
  public String otp;
  @SerializedName("lastName")
  public String lastName;
  @SerializedName("password")
  public String password;
  /**
   * Gson skips transient fields, so this value is never sent, yet it still counts in equals,
   * hashCode and toString.
   */
  public transient String confirmPassword;
  @SerializedName("firstName")
  public String firstName;
  @SerializedName("email")
  public String email;
  @SerializedName("userRole")
  public String userRole;

  public RegistrationFormData() {
    // 127 sets all seven mask bits (1+2+4+8+16+32+64), so every field takes its default: empty
    // strings, and "Member" for userRole.
    this(null, null, null, null, null, null, null, 127);
  }

  // A field whose bit is set gets its default; any other keeps the passed value.
  public RegistrationFormData(
      String email,
      String firstName,
      String lastName,
      String otp,
      String password,
      String confirmPassword,
      String userRole,
      int defaultsMask) {
    if ((defaultsMask & 1) != 0) {
      email = "";
    }

    if ((defaultsMask & 2) != 0) {
      firstName = "";
    }

    if ((defaultsMask & 4) != 0) {
      lastName = "";
    }

    if ((defaultsMask & 8) != 0) {
      otp = "";
    }

    if ((defaultsMask & 16) != 0) {
      password = "";
    }

    if ((defaultsMask & 32) != 0) {
      confirmPassword = "";
    }

    // userRole is the only field whose default is not empty. With mask 63 and userRole "Admin",
    // the six other fields become empty and "Admin" is kept.
    if ((defaultsMask & 64) != 0) {
      userRole = "Member";
    }

    // A null passed with its bit clear is rejected here. The reported name for confirmPassword is
    // spelled "confirmpassword", as in toString.
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(otp, "otp");
    Intrinsics.checkNotNullParameter(password, "password");
    Intrinsics.checkNotNullParameter(confirmPassword, "confirmpassword");
    Intrinsics.checkNotNullParameter(userRole, "userRole");
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.otp = otp;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.userRole = userRole;
  }

  @Override
  public String toString() {
    // The builder already holds everything up to "userRole="; the role value and the closing
    // parenthesis are handed to the helper separately.
    return StringHelpers.appendTwoAndBuild(
        StringHelpers.newBuilderFrom("RegistrationFormData(email=")
            .append(this.email)
            .append(", firstName=")
            .append(this.firstName)
            .append(", lastName=")
            .append(this.lastName)
            .append(", otp=")
            .append(this.otp)
            .append(", password=")
            .append(this.password)
            .append(", confirmpassword=")
            .append(this.confirmPassword)
            .append(", userRole="),
        this.userRole,
        ")");
  }

  @Override
  public int hashCode() {
    String value = this.email;
    // Each field is hashed null-safely, because the setters can store null. The fields are folded
    // with multiplier 31 in the same order equals compares them, so equal objects give equal
    // hashes.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.firstName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.lastName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.otp;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.password;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.confirmPassword;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.userRole;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    // The same reference returns true at once. Otherwise, a matching type with all seven fields
    // equal breaks out of the labeled block to reach true. A different type or any unequal field
    // falls through to false.
    if (this != other) {
      matches:
      {
        if (other instanceof RegistrationFormData) {
          RegistrationFormData that = (RegistrationFormData) other;
          // areEqual compares null-safely, so two null fields count as equal.
          if (Intrinsics.areEqual(this.email, that.email)
              && Intrinsics.areEqual(this.firstName, that.firstName)
              && Intrinsics.areEqual(this.lastName, that.lastName)
              && Intrinsics.areEqual(this.otp, that.otp)
              && Intrinsics.areEqual(this.password, that.password)
              && Intrinsics.areEqual(this.confirmPassword, that.confirmPassword)
              && Intrinsics.areEqual(this.userRole, that.userRole)) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }

  // area auth: the accessors the registration form binding (RegistrationBinding) uses
  public final String getFirstName() {
    return firstName;
  }

  /**
   * No null check here, unlike the constructor, so a field can become null after construction.
   */
  public final void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public final String getLastName() {
    return lastName;
  }

  public final void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public final String getPassword() {
    return password;
  }

  public final void setPassword(String password) {
    this.password = password;
  }

  public final String getConfirmPassword() {
    return confirmPassword;
  }

  public final void setConfirmPassword(String confirmPassword) {
    this.confirmPassword = confirmPassword;
  }
}
