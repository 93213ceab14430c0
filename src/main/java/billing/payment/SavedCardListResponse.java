/*
 * Holds a customer profile id, a merchant customer id and the list of saved card profiles, read by
 * Gson from the keys shown. With no constructor declared, all three start null. equals and
 * hashCode reach into every profile in the list and from there into each billing address and
 * subscription id list, so comparing two responses walks the whole tree.
 */
package billing.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardListResponse
{
    @SerializedName(value = "customerProfileId")
    public String customerProfileId;
    @SerializedName(value = "merchantCustomerId")
    public String merchantCustomerId;
    @SerializedName(value = "paymentProfileList")
    public List<PaymentProfile> paymentProfileList;

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof SavedCardListResponse) {
                final SavedCardListResponse savedCardListResponse = (SavedCardListResponse)o;
                // List equality needs the same profiles in the same order; a reordered list is
                // unequal.
                if (Intrinsics.areEqual(this.customerProfileId, savedCardListResponse.customerProfileId) && Intrinsics.areEqual(this.merchantCustomerId, savedCardListResponse.merchantCustomerId) && Intrinsics.areEqual((Object)this.paymentProfileList, (Object)savedCardListResponse.paymentProfileList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String customerProfileId = this.customerProfileId;
        int hashCode = 0;
        int hashCode2;
        if (customerProfileId != null) {
            hashCode2 = customerProfileId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final String merchantCustomerId = this.merchantCustomerId;
        int hashCode3;
        if (merchantCustomerId != null) {
            hashCode3 = merchantCustomerId.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        final List<PaymentProfile> paymentProfileList = this.paymentProfileList;
        // A null list adds 0 while an empty list adds 1, so null and empty differ both here and in
        // equals.
        if (paymentProfileList != null) {
            hashCode = paymentProfileList.hashCode();
        }
        return n2 + hashCode;
    }

    @Override
    public String toString() {
        return "SavedCardListResponse(customerProfileId=" + this.customerProfileId + ", merchantCustomerId=" + this.merchantCustomerId + ", paymentProfileList=" + this.paymentProfileList + ")";
    }
}
