/*
 * Carries a user id and a push token as an observable request body for Gson. Both the setter and
 * the constructor reject a null token. The mask only chooses the defaults: "" for the token and 0
 * for the id.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFCMTokenRequest extends androidx.databinding.BaseObservable {
  @SerializedName("userId")
  public long userId;
  @SerializedName("fcmToken")
  public String fcmToken;

  public final void setFcmToken(String fcmToken) {
    // "<set-?>" is the parameter name reported if null is passed.
    Intrinsics.checkNotNullParameter(fcmToken, "<set-?>");
    this.fcmToken = fcmToken;
  }

  public UpdateFCMTokenRequest() {
    // Mask 3 sets both bits, giving an empty token and a userId of 0.
    this(null, 0L, 3);
  }

  // The passed token becomes "" when its bit is set, otherwise it is kept.
  public UpdateFCMTokenRequest(String fcmToken, long userId, int defaultsMask) {
    if ((defaultsMask & 1) != 0) {
      fcmToken = "";
    }

    // The token check comes before userId is handled. With bit 1 clear a null token throws
    // whatever userId is.
    Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");

    if ((defaultsMask & 2) != 0) {
      userId = 0L;
    }

    this.fcmToken = fcmToken;
    this.userId = userId;
  }

  @Override
  public String toString() {
    return StringHelpers.appendLongAndBuild(
        StringHelpers.newBuilderFrom("UpdateFCMTokenRequest(fcmToken=")
            .append(this.fcmToken)
            .append(", userId="),
        this.userId,
        ")");
  }

  @Override
  public int hashCode() {
    String value = this.fcmToken;
    // The token hash is multiplied by 31 and the id is added through Long.hashCode. The default
    // object gives 0*31 + 0 = 0.
    return (value != null ? value.hashCode() : 0) * 31 + Long.hashCode(this.userId);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UpdateFCMTokenRequest) {
        UpdateFCMTokenRequest that = (UpdateFCMTokenRequest) other;
        if (Intrinsics.areEqual(this.fcmToken, that.fcmToken) && this.userId == that.userId) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
