/*
 * Carries an email and a one-time code as an observable request body, with Gson keys taken from
 * the annotations. The mask constructor swaps in "" for each flagged argument, rejects any null
 * that remains, then stores both values; equals and hashCode compare email first, then otp.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class OtpVerificationModel extends androidx.databinding.BaseObservable {
  @SerializedName("otp")
  public String otp;
  @SerializedName("email")
  public String email;

  public OtpVerificationModel() {
    // Mask 3 sets both bits, so both fields start as "".
    this(null, null, 3);
  }

  // A field whose bit is set gets its default; any other keeps the passed value.
  public OtpVerificationModel(String email, String otp, int defaultsMask) {
    if ((defaultsMask & 1) != 0) {
      email = "";
    }

    if ((defaultsMask & 2) != 0) {
      otp = "";
    }

    // A null passed with its bit clear throws here.
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(otp, "otp");
    this.email = email;
    this.otp = otp;
  }

  @Override
  public String toString() {
    return StringHelpers.appendTwoAndBuild(
        StringHelpers.newBuilderFrom("OtpVerificationModel(email=").append(this.email)
            .append(", otp="),
        this.otp,
        ")");
  }

  @Override
  public int hashCode() {
    String value = this.email;
    // Example: with email "" the first term is 0, so the hash equals otp.hashCode(). A null field
    // counts as 0.
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.otp;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      // break matches leads to return true; a type or field mismatch reaches return false.
      matches:
      {
        if (other instanceof OtpVerificationModel) {
          OtpVerificationModel that = (OtpVerificationModel) other;
          if (Intrinsics.areEqual(this.email, that.email)
              && Intrinsics.areEqual(this.otp, that.otp)) {
            break matches;
          }
        }

        return false;
      }
    }

    return true;
  }
}
