/*
 * Pairs a duration id with a text period read from JSON. It has value equality over both fields
 * and a no-argument constructor that fills in defaults.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OfferDuration implements Serializable {
    @SerializedName("durationId")
    public int durationId;
    @SerializedName("durationPeriod")
    public String durationPeriod;

    /**
     * Returns the stored reference, which is null if the field was assigned null after
     * construction.
     */
    public final String getDurationPeriod() {
        return this.durationPeriod;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OfferDuration(durationId=");
        builder.append(this.durationId);
        builder.append(", durationPeriod=");
        builder.append(this.durationPeriod);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        // For example, durationId 3 with a null period gives 3 * 31 = 93, plus 0, so 93.
        int result = this.durationId * 31;
        String durationPeriod = this.durationPeriod;
        return result + (durationPeriod != null ? durationPeriod.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfferDuration) {
                OfferDuration offerDuration = (OfferDuration) obj;
                if (this.durationId != offerDuration.durationId || !Intrinsics.areEqual(this.durationPeriod, offerDuration.durationPeriod)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Sets id 0 and an empty period. When Gson creates the object through this constructor, any
     * field absent from the JSON keeps these values.
     */
    public OfferDuration() {
        Intrinsics.checkNotNullParameter("", "durationPeriod");
        this.durationId = 0;
        this.durationPeriod = "";
    }
}
