/*
 * Holds three nullable strings for one saved payment method, a method id, a masked card number and
 * a card type, read by Gson from the keys shown; no constructor is declared, so all start null.
 */
package billing.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StripePaymentMethod
{
    @SerializedName(value = "paymentMethodId")
    public String paymentMethodId;
    @SerializedName(value = "maskedCardNumber")
    public String maskedCardNumber;
    @SerializedName(value = "cardType")
    public String cardType;

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof StripePaymentMethod) {
                final StripePaymentMethod stripePaymentMethod = (StripePaymentMethod)o;
                // All three strings must match, with two nulls counting as equal.
                if (Intrinsics.areEqual(this.paymentMethodId, stripePaymentMethod.paymentMethodId) && Intrinsics.areEqual(this.maskedCardNumber, stripePaymentMethod.maskedCardNumber) && Intrinsics.areEqual(this.cardType, stripePaymentMethod.cardType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String paymentMethodId = this.paymentMethodId;
        // Zero serves both as the starting value and as the result for a null last field.
        int hashCode = 0;
        int hashCode2;
        if (paymentMethodId != null) {
            hashCode2 = paymentMethodId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // paymentMethodId is multiplied by 31 twice and maskedCardNumber once; with only cardType
        // A set the result is 65, and with only paymentMethodId A it is 65*961 = 62465.
        final int n = hashCode2 * 31;
        final String maskedCardNumber = this.maskedCardNumber;
        int hashCode3;
        if (maskedCardNumber != null) {
            hashCode3 = maskedCardNumber.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        final String cardType = this.cardType;
        if (cardType != null) {
            hashCode = cardType.hashCode();
        }
        return n2 + hashCode;
    }

    @Override
    public String toString() {
        return "StripePaymentMethod(paymentMethodId=" + this.paymentMethodId + ", maskedCardNumber=" + this.maskedCardNumber + ", cardType=" + this.cardType + ")";
    }
}
