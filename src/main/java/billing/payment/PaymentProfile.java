/*
 * Describes one saved card profile: an id, a masked card number and expiry, a card type, a nested
 * billing address and a list of subscription ids, all bound by Gson to the keys shown. Fields
 * start null because no constructor is declared. equals and hashCode descend into billTo through
 * the address class and into subscriptionIds through List equality, so two profiles are equal only
 * when their addresses and id lists match element by element.
 */
package billing.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentProfile
{
    @SerializedName(value = "paymentProfileId")
    public String paymentProfileId;
    @SerializedName(value = "maskedCardNumber")
    public String maskedCardNumber;
    @SerializedName(value = "maskedExpirationDate")
    public String maskedExpirationDate;
    @SerializedName(value = "cardType")
    public String cardType;
    @SerializedName(value = "billTo")
    public ANetBillingAddressView billTo;
    /**
     * Declared with element type Object, so Gson picks each element's Java type from the JSON
     * value itself, such as a Double for a number or a String for text.
     */
    @SerializedName(value = "subscriptionIds")
    public List<Object> subscriptionIds;

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PaymentProfile) {
                final PaymentProfile paymentProfile = (PaymentProfile)o;
                // billTo is compared with the address class's own equals, and a null address
                // equals only another null address.
                if (Intrinsics.areEqual(this.paymentProfileId, paymentProfile.paymentProfileId) && Intrinsics.areEqual(this.maskedCardNumber, paymentProfile.maskedCardNumber) && Intrinsics.areEqual(this.maskedExpirationDate, paymentProfile.maskedExpirationDate) && Intrinsics.areEqual(this.cardType, paymentProfile.cardType) && Intrinsics.areEqual(this.billTo, paymentProfile.billTo) && Intrinsics.areEqual((Object)this.subscriptionIds, (Object)paymentProfile.subscriptionIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String paymentProfileId = this.paymentProfileId;
        int hashCode = 0;
        int hashCode2;
        if (paymentProfileId != null) {
            hashCode2 = paymentProfileId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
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
        final String maskedExpirationDate = this.maskedExpirationDate;
        int hashCode4;
        if (maskedExpirationDate != null) {
            hashCode4 = maskedExpirationDate.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final int n3 = (n2 + hashCode4) * 31;
        final String cardType = this.cardType;
        int hashCode5;
        if (cardType != null) {
            hashCode5 = cardType.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final int n4 = (n3 + hashCode5) * 31;
        // A null address adds 0, the same as an address whose eight fields are all null, so the
        // two hash alike even though equals tells them apart.
        final ANetBillingAddressView billTo = this.billTo;
        int hashCode6;
        if (billTo != null) {
            hashCode6 = billTo.hashCode();
        }
        else {
            hashCode6 = 0;
        }
        final int n5 = (n4 + hashCode6) * 31;
        final List<Object> subscriptionIds = this.subscriptionIds;
        if (subscriptionIds != null) {
            hashCode = subscriptionIds.hashCode();
        }
        return n5 + hashCode;
    }

    @Override
    public String toString() {
        // toString embeds the text of billTo and of the id list as produced by their own toString
        // methods.
        return "PaymentProfile(paymentProfileId=" + this.paymentProfileId + ", maskedCardNumber=" + this.maskedCardNumber + ", maskedExpirationDate=" + this.maskedExpirationDate + ", cardType=" + this.cardType + ", billTo=" + this.billTo + ", subscriptionIds=" + this.subscriptionIds + ")";
    }
}
