/*
 * Wraps the list of CurrentDiscount offers read from the currentOffers JSON key. equals and
 * hashCode delegate to that list, so two wrappers are equal when their lists hold equal offers in
 * the same order.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentOffers implements Serializable {
    @SerializedName("currentOffers")
    public List<CurrentDiscount> currentOffers = new ArrayList();

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CurrentOffers) {
                CurrentOffers other = (CurrentOffers) obj;
                if (Intrinsics.areEqual(this.currentOffers, other.currentOffers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CurrentDiscount> list = this.currentOffers;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentOffers(currentDiscounts=");
        sb.append(this.currentOffers);
        sb.append(")");
        return sb.toString();
    }
}
