/*
 * Carries the editable fields of a user profile as an observable, Java-serializable request body,
 * with Gson keys taken from the annotations. The single constructor stores all nine values as
 * given, with no defaults and no null checks, so any field may be null. Every field is final, so
 * no field can be reassigned after construction. equals, hashCode and toString follow the
 * constructor's parameter order, not the declaration order.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UpdateProfile extends androidx.databinding.BaseObservable implements Serializable {
  /**
   * Boxed types let userId, notificationStatus and genderId be null, which a primitive could not
   * be.
   */
  @SerializedName("userId")
  public final Integer userId;
  @SerializedName("countryCode")
  public final String countryCode;
  @SerializedName("firstName")
  public final String firstName;
  @SerializedName("lastName")
  public final String lastName;
  @SerializedName("contactNumber")
  public final String contactNumber;
  @SerializedName("biography")
  public final String biography;
  @SerializedName("dob")
  public final String dob;
  @SerializedName("notificationStatus")
  public final Boolean notificationStatus;
  @SerializedName("genderId")
  public final Integer genderId;

  /**
   * The parameters start with contactNumber and end with userId, unlike the field declarations.
   * Callers must match this order, because swapping two String or two Integer arguments still
   * compiles.
   */
  public UpdateProfile(
      String contactNumber,
      String firstName,
      String lastName,
      String biography,
      String countryCode,
      String dob,
      Boolean notificationStatus,
      Integer genderId,
      Integer userId) {
    super();
    this.contactNumber = contactNumber;
    this.firstName = firstName;
    this.lastName = lastName;
    this.biography = biography;
    this.countryCode = countryCode;
    this.dob = dob;
    this.notificationStatus = notificationStatus;
    this.genderId = genderId;
    this.userId = userId;
  }

  @Override
  public String toString() {
    // The biography field is labelled "about=" in this output, while its JSON key is "biography".
    return StringHelpers.newBuilderFrom("UpdateProfile(contactNumber=")
        .append(this.contactNumber)
        .append(", firstName=")
        .append(this.firstName)
        .append(", lastName=")
        .append(this.lastName)
        .append(", about=")
        .append(this.biography)
        .append(", countryCode=")
        .append(this.countryCode)
        .append(", dob=")
        .append(this.dob)
        .append(", notificationStatus=")
        .append(this.notificationStatus)
        .append(", genderId=")
        .append(this.genderId)
        .append(", userId=")
        .append(this.userId)
        .append(")")
        .toString();
  }

  @Override
  public int hashCode() {
    String text = this.contactNumber;
    // Each field counts as 0 when null. Example: with only notificationStatus TRUE, whose hash is
    // 1231, the fold gives (0+1231)*31 = 38161, then 38161*31 = 1182991 after genderId, and userId
    // adds 0.
    int result = (text != null ? text.hashCode() : 0) * 31;
    text = this.firstName;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.lastName;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.biography;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.countryCode;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.dob;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    Boolean status = this.notificationStatus;
    result = (result + (status != null ? status.hashCode() : 0)) * 31;
    Integer id = this.genderId;
    result = (result + (id != null ? id.hashCode() : 0)) * 31;
    id = this.userId;
    return result + (id != null ? id.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so boxed numbers
      // and flags compare by value.
      matches:
      {
        if (other instanceof UpdateProfile) {
          UpdateProfile that = (UpdateProfile) other;
          if (Intrinsics.areEqual(this.contactNumber, that.contactNumber)
              && Intrinsics.areEqual(this.firstName, that.firstName)
              && Intrinsics.areEqual(this.lastName, that.lastName)
              && Intrinsics.areEqual(this.biography, that.biography)
              && Intrinsics.areEqual(this.countryCode, that.countryCode)
              && Intrinsics.areEqual(this.dob, that.dob)
              && Intrinsics.areEqual(this.notificationStatus, that.notificationStatus)
              && Intrinsics.areEqual(this.genderId, that.genderId)
              && Intrinsics.areEqual(this.userId, that.userId)) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }
}
