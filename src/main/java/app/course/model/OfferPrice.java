/*
 * Holds one price row read from JSON: an id, a country, a double price and a tier, with value
 * equality over all four fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OfferPrice implements Serializable {
    @SerializedName("programPricesId")
    public int programPricesId;
    @SerializedName("country")
    public String country;
    @SerializedName("price")
    public double price;
    @SerializedName("tier")
    public int tier;

    public String toString() {
        StringBuilder builder = new StringBuilder("OfferPrice(programPricesId=");
        builder.append(this.programPricesId);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", tier=");
        builder.append(this.tier);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        int result = this.programPricesId * 31;
        String country = this.country;
        // Double.hashCode works on the bit pattern of price, matching the Double.compare used in
        // equals. In both methods 0.0 and -0.0 differ and NaN equals NaN, which keeps hashCode
        // consistent with equals.
        return ((((result + (country != null ? country.hashCode() : 0)) * 31) + Double.hashCode(this.price)) * 31) + this.tier;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfferPrice) {
                OfferPrice offerPrice = (OfferPrice) obj;
                if (this.programPricesId != offerPrice.programPricesId || !Intrinsics.areEqual(this.country, offerPrice.country) || Double.compare(this.price, offerPrice.price) != 0 || this.tier != offerPrice.tier) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Defaults to id 0, an empty country, price 0.0 and tier 0. When Gson builds the object
     * through this constructor, a field missing from the JSON keeps its default.
     */
    public OfferPrice() {
        Intrinsics.checkNotNullParameter("", "country");
        this.programPricesId = 0;
        this.country = "";
        this.price = 0.0d;
        this.tier = 0;
    }
}
