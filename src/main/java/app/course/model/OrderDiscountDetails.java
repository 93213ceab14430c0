/*
 * Describes the discount applied to an order as read from JSON: the offer name and code, the
 * discount as an int and as formatted text, plus value-based toString, hashCode and equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDiscountDetails {
  @SerializedName("offerName")
  public String offerName;

  @SerializedName("offerCode")
  public String offerCode;

  @SerializedName("discountAmount")
  public int discountAmount;

  @SerializedName("formattedDiscountAmount")
  public String formattedDiscountAmount;

  /**
   * Starts all three strings as empty rather than null, so a new instance prints empty text and
   * hashes to 0: each empty string hashes to 0 and discountAmount starts at 0, which leaves every
   * step of hashCode at 0.
   */
  public OrderDiscountDetails() {
    super();
    this.offerName = "";
    this.offerCode = "";
    this.formattedDiscountAmount = "";
  }

  @Override
  public String toString() {
    return "OrderDiscountDetails(offerName=" + this.offerName + ", offerCode=" + this.offerCode + ", discountAmount=" + this.discountAmount + ", formattedDiscountAmount=" + this.formattedDiscountAmount + ")";
  }

  @Override
  public int hashCode() {
    String value = this.offerName;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.offerCode;
    // Folds the hash of offerCode and the int discountAmount in one expression before the last
    // multiply.
    result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.discountAmount) * 31;
    value = this.formattedDiscountAmount;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OrderDiscountDetails) {
        OrderDiscountDetails that = (OrderDiscountDetails)other;
        return Intrinsics.areEqual(this.offerName, that.offerName)
          && Intrinsics.areEqual(this.offerCode, that.offerCode)
          && this.discountAmount == that.discountAmount
          && Intrinsics.areEqual(this.formattedDiscountAmount, that.formattedDiscountAmount);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
