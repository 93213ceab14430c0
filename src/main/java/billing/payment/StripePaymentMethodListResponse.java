/*
 * Holds a customer id and a list of saved payment methods, both final and both non-null when built
 * by the only constructor, which supplies an empty id and an empty list.
 */
package billing.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StripePaymentMethodListResponse
{
    @SerializedName(value = "customerId")
    public final String customerId;
    @SerializedName(value = "savedCards")
    public final List<StripePaymentMethod> savedCards;

    public StripePaymentMethodListResponse() {
        // A fresh list per instance keeps instances from sharing one mutable list.
        final ArrayList<StripePaymentMethod> cards = new ArrayList<StripePaymentMethod>();
        // These checks run on the values about to be assigned, which are never null, so they
        // cannot throw.
        Intrinsics.checkNotNullParameter("", "customerId");
        Intrinsics.checkNotNullParameter((Object)cards, "savedCards");
        this.customerId = "";
        this.savedCards = (List<StripePaymentMethod>)cards;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof StripePaymentMethodListResponse) {
                final StripePaymentMethodListResponse data = (StripePaymentMethodListResponse)o;
                if (Intrinsics.areEqual(this.customerId, data.customerId) && Intrinsics.areEqual((Object)this.savedCards, (Object)data.savedCards)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String customerId = this.customerId;
        int hashCode = 0;
        int hashCode2;
        if (customerId != null) {
            hashCode2 = customerId.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = hashCode2 * 31;
        final List<StripePaymentMethod> savedCards = this.savedCards;
        // For a freshly built instance the empty id adds 0 and the empty list hashes to 1, so the
        // result is 0*31+1 = 1.
        if (savedCards != null) {
            hashCode = savedCards.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public String toString() {
        return "StripePaymentMethodListResponse(customerId=" + this.customerId + ", savedCards=" + this.savedCards + ")";
    }
}
