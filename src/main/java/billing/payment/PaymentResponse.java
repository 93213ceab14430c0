/*
 * Holds five nullable strings from a payment result: a response code, transaction and order ids, a
 * status and a customer profile id, each mapped by Gson to the key shown. The no-argument
 * constructor sets every field to null, the same value Java would give them anyway. equals and
 * hashCode cover all five fields in declaration order, treating two nulls as equal and a null as
 * hashing to 0.
 */
package billing.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentResponse
{
    @SerializedName(value = "responseCode")
    public String responseCode;
    @SerializedName(value = "transactionId")
    public String transactionId;
    @SerializedName(value = "orderId")
    public String orderId;
    @SerializedName(value = "transactionStatus")
    public String transactionStatus;
    /**
     * The JSON key comes from the annotation, so renaming this capitalised field would not change
     * the key Gson reads or writes.
     */
    @SerializedName(value = "ANetCustomerProfileId")
    public String ANetCustomerProfileId;

    /**
     * Gson can use this no-argument constructor to create the object and then overwrite whichever
     * fields appear in the JSON.
     */
    public PaymentResponse() {
        this.responseCode = null;
        this.transactionId = null;
        this.orderId = null;
        this.transactionStatus = null;
        this.ANetCustomerProfileId = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PaymentResponse) {
                final PaymentResponse paymentResponse = (PaymentResponse)o;
                if (Intrinsics.areEqual(this.responseCode, paymentResponse.responseCode) && Intrinsics.areEqual(this.transactionId, paymentResponse.transactionId) && Intrinsics.areEqual(this.orderId, paymentResponse.orderId) && Intrinsics.areEqual(this.transactionStatus, paymentResponse.transactionStatus) && Intrinsics.areEqual(this.ANetCustomerProfileId, paymentResponse.ANetCustomerProfileId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String responseCode = this.responseCode;
        // responseCode ends up multiplied by 31 four times, so responseCode 1 with all else null
        // gives 49*923521 = 45252529.
        int hashCode = 0;
        int hashCode2;
        if (responseCode != null) {
            hashCode2 = responseCode.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final String transactionId = this.transactionId;
        int hashCode3;
        if (transactionId != null) {
            hashCode3 = transactionId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        final String orderId = this.orderId;
        int hashCode4;
        if (orderId != null) {
            hashCode4 = orderId.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final int n3 = (n2 + hashCode4) * 31;
        final String transactionStatus = this.transactionStatus;
        int hashCode5;
        if (transactionStatus != null) {
            hashCode5 = transactionStatus.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final int n4 = (n3 + hashCode5) * 31;
        final String aNetCustomerProfileId = this.ANetCustomerProfileId;
        if (aNetCustomerProfileId != null) {
            hashCode = aNetCustomerProfileId.hashCode();
        }
        // The last field is added without a multiplication, ending the chain.
        return n4 + hashCode;
    }

    @Override
    public String toString() {
        return "PaymentResponse(responseCode=" + this.responseCode + ", transactionId=" + this.transactionId + ", orderId=" + this.orderId + ", transactionStatus=" + this.transactionStatus + ", ANetCustomerProfileId=" + this.ANetCustomerProfileId + ")";
    }
}
