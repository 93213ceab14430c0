/*
 * Carries one order as Gson reads it from JSON: program and instructor details, status flags,
 * prices both raw and preformatted as text, renewal and refund data held as both date strings and
 * long timestamps, and a nested OrderDiscountDetails. toString, hashCode and equals all walk the
 * same thirty fields in declaration order. A field added to the class must be added to all three,
 * or equal orders could hash differently.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetails {
  @SerializedName("orderId")
  public String orderId;

  @SerializedName("programName")
  public String programName;

  @SerializedName("programId")
  public int programId;

  @SerializedName("subscribedViaPlatformId")
  public int subscribedViaPlatformId;

  @SerializedName("orderStatus")
  public String orderStatus;

  @SerializedName("thumbnailUrl")
  public String thumbnailUrl;

  @SerializedName("purchasedDate")
  public String purchasedDate;

  @SerializedName("transactionId")
  public String transactionId;

  /**
   * Prices and totals are kept as strings, so equals compares them as text, and "10.0" and "10.00"
   * make two orders unequal.
   */
  @SerializedName("price")
  public String price;

  @SerializedName("formattedPrice")
  public String formattedPrice;

  @SerializedName("orderTotal")
  public String orderTotal;

  @SerializedName("formattedOrderTotal")
  public String formattedOrderTotal;

  @SerializedName("instructorName")
  public String instructorName;

  @SerializedName("duration")
  public String duration;

  @SerializedName("totalRenewalCount")
  public int totalRenewalCount;

  @SerializedName("currentStatus")
  public String currentStatus;

  /**
   * Gson binds this field only by the exact key text, including its mixed-case ending.
   */
  @SerializedName("doHaveReceiptURl")
  public boolean doHaveReceiptURl;

  @SerializedName("nextRenewalDate")
  public String nextRenewalDate;

  @SerializedName("autoRenewal")
  public boolean autoRenewal;

  @SerializedName("orderSuccess")
  public boolean orderSuccess;

  @SerializedName("isOrderUnderProcessing")
  public boolean isOrderUnderProcessing;

  /**
   * Timestamps are longs, so values beyond int range keep full precision; they sit beside the
   * matching date strings, and nothing here keeps the two in step.
   */
  @SerializedName("purchasedDateTimeStamp")
  public long purchasedDateTimeStamp;

  @SerializedName("nextRenewalDateTimeStamp")
  public long nextRenewalDateTimeStamp;

  @SerializedName("isTransactionRefunded")
  public boolean isTransactionRefunded;

  @SerializedName("refundedAmount")
  public String refundedAmount;

  @SerializedName("refundedDateTimeStamp")
  public long refundedDateTimeStamp;

  @SerializedName("refundedDate")
  public String refundedDate;

  @SerializedName("refundReason")
  public String refundReason;

  @SerializedName("refundTransactionId")
  public String refundTransactionId;

  /**
   * Stays null when the JSON has no discount object; toString then prints null, and hashCode and
   * equals handle the null case.
   */
  @SerializedName("orderDiscountDetails")
  public OrderDiscountDetails orderDiscountDetails;

  @Override
  public String toString() {
    return "OrderDetails(orderId=" + this.orderId + ", programName=" + this.programName + ", programId=" + this.programId + ", subscribedViaPlatformId=" + this.subscribedViaPlatformId + ", orderStatus=" + this.orderStatus + ", thumbnailUrl=" + this.thumbnailUrl + ", purchasedDate=" + this.purchasedDate + ", transactionId=" + this.transactionId + ", price=" + this.price + ", formattedPrice=" + this.formattedPrice + ", orderTotal=" + this.orderTotal + ", formattedOrderTotal=" + this.formattedOrderTotal + ", instructorName=" + this.instructorName + ", duration=" + this.duration + ", totalRenewalCount=" + this.totalRenewalCount + ", currentStatus=" + this.currentStatus + ", doHaveReceiptURl=" + this.doHaveReceiptURl + ", nextRenewalDate=" + this.nextRenewalDate + ", autoRenewal=" + this.autoRenewal + ", orderSuccess=" + this.orderSuccess + ", isOrderUnderProcessing=" + this.isOrderUnderProcessing + ", purchasedDateTimeStamp=" + this.purchasedDateTimeStamp + ", nextRenewalDateTimeStamp=" + this.nextRenewalDateTimeStamp + ", isTransactionRefunded=" + this.isTransactionRefunded + ", refundedAmount=" + this.refundedAmount + ", refundedDateTimeStamp=" + this.refundedDateTimeStamp + ", refundedDate=" + this.refundedDate + ", refundReason=" + this.refundReason + ", refundTransactionId=" + this.refundTransactionId + ", orderDiscountDetails=" + this.orderDiscountDetails + ")";
  }

  @Override
  public int hashCode() {
    // Starts the 31-multiplier chain with orderId, where a null string adds 0. Each later step
    // adds one field's hash and then multiplies by 31, and the last field is added with no
    // multiply after it.
    String first = this.orderId;
    int start = (first != null ? first.hashCode() : 0) * 31;
    String second = this.programName;
    // Folds programName, programId and subscribedViaPlatformId in one expression; with orderId and
    // programName null, programId 7 and platform id 2, this gives ((0*31+7)*31+2)*31 = 6789.
    int result = (((start + (second != null ? second.hashCode() : 0)) * 31 + this.programId) * 31 + this.subscribedViaPlatformId) * 31;
    String text = this.orderStatus;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.thumbnailUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.purchasedDate;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.transactionId;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.price;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.formattedPrice;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.orderTotal;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.formattedOrderTotal;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.instructorName;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.duration;
    // Folds the hash of duration and the int totalRenewalCount together before the next multiply.
    result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.totalRenewalCount) * 31;
    text = this.currentStatus;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    boolean flag = this.doHaveReceiptURl;
    boolean bit = flag;
    // bit always ends equal to flag, so a true flag adds 1 and a false one adds 0.
    if (flag) {
      bit = true;
    }

    result = (result + (bit ? 1 : 0)) * 31;
    text = this.nextRenewalDate;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    flag = this.autoRenewal;
    bit = flag;
    if (flag) {
      bit = true;
    }

    result = (result + (bit ? 1 : 0)) * 31;
    flag = this.orderSuccess;
    bit = flag;
    if (flag) {
      bit = true;
    }

    result = (result + (bit ? 1 : 0)) * 31;
    flag = this.isOrderUnderProcessing;
    bit = flag;
    if (flag) {
      bit = true;
    }

    // Unlike the earlier steps, this adds isOrderUnderProcessing with no multiply, because the
    // next line begins with result * 31; any merge of the two lines must keep exactly one multiply
    // between terms.
    result = result + (bit ? 1 : 0);
    // Long.hashCode XORs the high and low 32 bits, so a timestamp of 4294967297 (2^32+1) hashes to
    // 0, the same as a timestamp of 0.
    result = ((result * 31 + Long.hashCode(this.purchasedDateTimeStamp)) * 31 + Long.hashCode(this.nextRenewalDateTimeStamp)) * 31;
    flag = this.isTransactionRefunded;
    bit = flag;
    if (flag) {
      bit = true;
    }

    result = (result + (bit ? 1 : 0)) * 31;
    text = this.refundedAmount;
    // Folds the hash of refundedAmount and the long hash of refundedDateTimeStamp in one
    // expression.
    result = ((result + (text != null ? text.hashCode() : 0)) * 31 + Long.hashCode(this.refundedDateTimeStamp)) * 31;
    text = this.refundedDate;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.refundReason;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.refundTransactionId;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    OrderDiscountDetails discount = this.orderDiscountDetails;
    // The nested discount adds its own hashCode, which depends on its four fields, so changing the
    // discount also changes this order's hash.
    return result + (discount != null ? discount.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OrderDetails) {
        OrderDetails that = (OrderDetails)other;
        // Compares fields in declaration order and stops at the first mismatch. Strings and the
        // nested discount go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals, the same way hashCode treats nulls.
        return Intrinsics.areEqual(this.orderId, that.orderId)
          && Intrinsics.areEqual(this.programName, that.programName)
          && this.programId == that.programId
          && this.subscribedViaPlatformId == that.subscribedViaPlatformId
          && Intrinsics.areEqual(this.orderStatus, that.orderStatus)
          && Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl)
          && Intrinsics.areEqual(this.purchasedDate, that.purchasedDate)
          && Intrinsics.areEqual(this.transactionId, that.transactionId)
          && Intrinsics.areEqual(this.price, that.price)
          && Intrinsics.areEqual(this.formattedPrice, that.formattedPrice)
          && Intrinsics.areEqual(this.orderTotal, that.orderTotal)
          && Intrinsics.areEqual(this.formattedOrderTotal, that.formattedOrderTotal)
          && Intrinsics.areEqual(this.instructorName, that.instructorName)
          && Intrinsics.areEqual(this.duration, that.duration)
          && this.totalRenewalCount == that.totalRenewalCount
          && Intrinsics.areEqual(this.currentStatus, that.currentStatus)
          && this.doHaveReceiptURl == that.doHaveReceiptURl
          && Intrinsics.areEqual(this.nextRenewalDate, that.nextRenewalDate)
          && this.autoRenewal == that.autoRenewal
          && this.orderSuccess == that.orderSuccess
          && this.isOrderUnderProcessing == that.isOrderUnderProcessing
          && this.purchasedDateTimeStamp == that.purchasedDateTimeStamp
          && this.nextRenewalDateTimeStamp == that.nextRenewalDateTimeStamp
          && this.isTransactionRefunded == that.isTransactionRefunded
          && Intrinsics.areEqual(this.refundedAmount, that.refundedAmount)
          && this.refundedDateTimeStamp == that.refundedDateTimeStamp
          && Intrinsics.areEqual(this.refundedDate, that.refundedDate)
          && Intrinsics.areEqual(this.refundReason, that.refundReason)
          && Intrinsics.areEqual(this.refundTransactionId, that.refundTransactionId)
          && Intrinsics.areEqual(this.orderDiscountDetails, that.orderDiscountDetails);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
