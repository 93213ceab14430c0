/*
 * Carries a billing address as eight nullable strings, each bound by Gson to the JSON key of the
 * same name. No constructor is declared, so every field starts null until Gson or a caller assigns
 * it. equals compares all eight fields with null-safe checks and hashCode folds them in the same
 * order, which keeps the two consistent; a payment profile compares and hashes its billTo through
 * these methods.
 */
package billing.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ANetBillingAddressView
{
    @SerializedName(value = "firstName")
    public String firstName;
    @SerializedName(value = "lastName")
    public String lastName;
    @SerializedName(value = "company")
    public String company;
    @SerializedName(value = "address")
    public String address;
    @SerializedName(value = "city")
    public String city;
    @SerializedName(value = "state")
    public String state;
    @SerializedName(value = "zip")
    public String zip;
    @SerializedName(value = "country")
    public String country;

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ANetBillingAddressView) {
                final ANetBillingAddressView anetBillingAddressView = (ANetBillingAddressView)o;
                // Every field must match and two nulls count as a match, so two addresses with all
                // fields null are equal.
                if (Intrinsics.areEqual(this.firstName, anetBillingAddressView.firstName) && Intrinsics.areEqual(this.lastName, anetBillingAddressView.lastName) && Intrinsics.areEqual(this.company, anetBillingAddressView.company) && Intrinsics.areEqual(this.address, anetBillingAddressView.address) && Intrinsics.areEqual(this.city, anetBillingAddressView.city) && Intrinsics.areEqual(this.state, anetBillingAddressView.state) && Intrinsics.areEqual(this.zip, anetBillingAddressView.zip) && Intrinsics.areEqual(this.country, anetBillingAddressView.country)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String firstName = this.firstName;
        // hashCode starts at 0 and is reused for the last field, country, which is added without a
        // final multiplication.
        int hashCode = 0;
        int hashCode2;
        if (firstName != null) {
            hashCode2 = firstName.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // Each earlier field's hash is multiplied by 31 once per later field, so position matters:
        // zip set to A with all else null gives 65*31 = 2015, while country set to A gives 65.
        final int n = hashCode2 * 31;
        final String lastName = this.lastName;
        int hashCode3;
        if (lastName != null) {
            hashCode3 = lastName.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int n2 = (n + hashCode3) * 31;
        final String company = this.company;
        int hashCode4;
        if (company != null) {
            hashCode4 = company.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final int n3 = (n2 + hashCode4) * 31;
        final String address = this.address;
        int hashCode5;
        if (address != null) {
            hashCode5 = address.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final int n4 = (n3 + hashCode5) * 31;
        final String city = this.city;
        int hashCode6;
        if (city != null) {
            hashCode6 = city.hashCode();
        }
        else {
            hashCode6 = 0;
        }
        final int n5 = (n4 + hashCode6) * 31;
        final String state = this.state;
        int hashCode7;
        if (state != null) {
            hashCode7 = state.hashCode();
        }
        else {
            hashCode7 = 0;
        }
        final int n6 = (n5 + hashCode7) * 31;
        final String zip = this.zip;
        int hashCode8;
        if (zip != null) {
            hashCode8 = zip.hashCode();
        }
        else {
            hashCode8 = 0;
        }
        // Overflow wraps silently in int arithmetic, and equal objects still produce the same
        // value because every step is deterministic.
        final int n7 = (n6 + hashCode8) * 31;
        final String country = this.country;
        if (country != null) {
            hashCode = country.hashCode();
        }
        return n7 + hashCode;
    }

    @Override
    public String toString() {
        // toString prints every field, showing null ones as the text null.
        return "ANetBillingAddressView(firstName=" + this.firstName + ", lastName=" + this.lastName + ", company=" + this.company + ", address=" + this.address + ", city=" + this.city + ", state=" + this.state + ", zip=" + this.zip + ", country=" + this.country + ")";
    }
}
