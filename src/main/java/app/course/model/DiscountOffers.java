/*
 * Holds the list of current discounts that Gson fills from the "currentDiscounts" JSON key.
 * equals, hashCode and toString are all based on that one list. The no-arg constructor starts the
 * list empty, but the field stays public and writable, which is why hashCode still guards against
 * null.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountOffers implements Serializable {
    @SerializedName("currentDiscounts")
    public List<CurrentDiscount> currentDiscounts;

    public DiscountOffers(){
        // A fresh empty list, so the null check below cannot fail here.
        List<CurrentDiscount> currentDiscounts = new ArrayList<>();
        Intrinsics.checkNotNullParameter(currentDiscounts, "currentDiscounts");
        this.currentDiscounts = currentDiscounts;
    }
    public final List<CurrentDiscount> getCurrentDiscounts() {
        return this.currentDiscounts;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof DiscountOffers && Intrinsics.areEqual(this.currentDiscounts, ((DiscountOffers)other).currentDiscounts)) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<CurrentDiscount> currentDiscounts = this.currentDiscounts;
        // A null list hashes to 0; otherwise the result is the List contract hash of its elements.
        return currentDiscounts != null?currentDiscounts.hashCode():0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DiscountOffers(currentDiscounts=").append(this.currentDiscounts).append(")");
        return sb.toString();
    }


}
