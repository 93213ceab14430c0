/*
 * Holds the current password, the new password and a repeat of the new password for a
 * change-password form, as an observable binding model. The mask constructor swaps in "" for each
 * flagged argument, passes the three values with their names to StringHelpers.assertEqualPairs,
 * then assigns them. Only currentPassword and newPassword carry Gson keys; the confirmation is
 * transient and stays out of the JSON.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordDetails extends androidx.databinding.BaseObservable {
  @SerializedName("currentPassword")
  public String currentPassword;
  @SerializedName("newPassword")
  public String newPassword;
  public transient String confirmNewPassword;

  public ResetPasswordDetails() {
    // Mask 7 sets all three bits, so all three passwords start as "".
    this(null, null, null, 7);
  }

  // A field whose bit is set gets its default; any other keeps the passed value.
  public ResetPasswordDetails(
      String currentPassword, String newPassword, String confirmNewPassword, int defaultsMask) {
    if ((defaultsMask & 1) != 0) {
      currentPassword = "";
    }

    if ((defaultsMask & 2) != 0) {
      newPassword = "";
    }

    if ((defaultsMask & 4) != 0) {
      confirmNewPassword = "";
    }

    // The confirmation's name is given as "confirmNewpassword", the same spelling as its toString
    // label.
    StringHelpers.assertEqualPairs(
        currentPassword, "currentPassword", newPassword, "newPassword", confirmNewPassword, "confirmNewpassword");
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.confirmNewPassword = confirmNewPassword;
  }

  @Override
  public String toString() {
    return StringHelpers.appendTwoAndBuild(
        StringHelpers.newBuilderFrom("ResetPasswordDetails(currentPassword=")
            .append(this.currentPassword)
            .append(", newPassword=")
            .append(this.newPassword)
            .append(", confirmNewpassword="),
        this.confirmNewPassword,
        ")");
  }

  @Override
  public int hashCode() {
    String value = this.currentPassword;
    // Folds currentPassword, newPassword and then confirmNewPassword with multiplier 31, counting
    // null as 0. The all-default object hashes to 0 because "".hashCode() is 0.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.newPassword;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.confirmNewPassword;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      matches:
      {
        if (other instanceof ResetPasswordDetails) {
          ResetPasswordDetails that = (ResetPasswordDetails) other;
          if (Intrinsics.areEqual(this.currentPassword, that.currentPassword)
              && Intrinsics.areEqual(this.newPassword, that.newPassword)
              && Intrinsics.areEqual(this.confirmNewPassword, that.confirmNewPassword)) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }

  // area auth: the accessors the change-password form binding (ResetPasswordBinding) uses
  public final String getCurrentPassword() {
    return currentPassword;
  }

  /**
   * Setters store whatever they are given, null included, and equals and hashCode tolerate that.
   */
  public final void setCurrentPassword(String currentPassword) {
    this.currentPassword = currentPassword;
  }

  public final String getNewPassword() {
    return newPassword;
  }

  public final void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }

  /**
   * This accessor pair is named ConfirmPassword but reads and writes the confirmNewPassword field.
   */
  public final String getConfirmPassword() {
    return confirmNewPassword;
  }

  public final void setConfirmPassword(String confirmPassword) {
    this.confirmNewPassword = confirmPassword;
  }
}
