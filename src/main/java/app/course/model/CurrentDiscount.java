/*
 * Holds one discount offer read from JSON through Gson's @SerializedName keys, with value-based
 * equals, hashCode and toString laid out like a Kotlin data class. equals compares all fifteen
 * fields, using Intrinsics.areEqual for a null-safe comparison of the object fields. hashCode
 * folds the fields in declaration order with the usual multiply-by-31 scheme, and int overflow
 * wraps silently. Four getters expose the name, code, duration and formatted price; the other
 * fields are public and are read directly.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentDiscount implements Serializable {
    @SerializedName("offerMappingId")
    public int offerMappingId;
    @SerializedName("offerCodeId")
    public int offerCodeId;
    @SerializedName("offerName")
    public String offerName;
    @SerializedName("offerCode")
    public String offerCode;
    @SerializedName("offerDuration")
    public OfferDuration offerDuration;
    @SerializedName("offerDurationCount")
    public String offerDurationCount;
    @SerializedName("offerStartDate")
    public String offerStartDate;
    @SerializedName("offerEndDate")
    public String offerEndDate;
    @SerializedName("offerMode")
    public String offerMode;
    @SerializedName("offerPrice")
    public OfferPrice offerPrice;
    @SerializedName("isNewUser")
    public boolean isNewUser;
    public boolean currentlyApplied;
    @SerializedName("offerStatus")
    public String offerStatus;
    @SerializedName("formattedOfferPrice")
    public String formattedOfferPrice;
    @SerializedName("formattedSavingsAmount")
    public String formattedSavingsAmount;

    @Override
    public boolean equals(Object obj) {
        // An identical reference returns true at once; a null or non-CurrentDiscount argument
        // fails the instanceof test and yields false.
        if (this != obj) {
            if (obj instanceof CurrentDiscount) {
                CurrentDiscount other = (CurrentDiscount) obj;
                // currentlyApplied is compared on both sides
                if (this.offerMappingId == other.offerMappingId && this.offerCodeId == other.offerCodeId && Intrinsics.areEqual(this.offerName, other.offerName) && Intrinsics.areEqual(this.offerCode, other.offerCode) && Intrinsics.areEqual(this.offerDuration, other.offerDuration) && Intrinsics.areEqual(this.offerDurationCount, other.offerDurationCount) && Intrinsics.areEqual(this.offerStartDate, other.offerStartDate) && Intrinsics.areEqual(this.offerEndDate, other.offerEndDate) && Intrinsics.areEqual(this.offerMode, other.offerMode) && Intrinsics.areEqual(this.offerPrice, other.offerPrice) && this.isNewUser == other.isNewUser && this.currentlyApplied == other.currentlyApplied && Intrinsics.areEqual(this.offerStatus, other.offerStatus) && Intrinsics.areEqual(this.formattedOfferPrice, other.formattedOfferPrice) && Intrinsics.areEqual(this.formattedSavingsAmount, other.formattedSavingsAmount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Every field that feeds the hash is also compared in equals, so equal objects always hash
     * alike; changing a public field while the object is a HashSet element or HashMap key changes
     * its hash and leaves it unreachable there.
     */
    @Override
    public int hashCode() {
        // Seeds the hash with the two int ids: offerMappingId 3 and offerCodeId 7 give (3*31+7)*31
        // = 3100 before offerName is added. Each later step adds one field's hash and multiplies
        // by 31.
        int result = ((this.offerMappingId * 31) + this.offerCodeId) * 31;
        String offerName = this.offerName;
        // Starts at 0, so a null formattedSavingsAmount adds nothing to the final sum.
        int savingsHash = 0;
        // A null object field adds 0, which agrees with equals, where two nulls count as equal.
        result = (result + (offerName != null ? offerName.hashCode() : 0)) * 31;
        String offerCode = this.offerCode;
        result = (result + (offerCode != null ? offerCode.hashCode() : 0)) * 31;
        OfferDuration offerDuration = this.offerDuration;
        result = (result + (offerDuration != null ? offerDuration.hashCode() : 0)) * 31;
        String offerDurationCount = this.offerDurationCount;
        result = (result + (offerDurationCount != null ? offerDurationCount.hashCode() : 0)) * 31;
        String offerStartDate = this.offerStartDate;
        result = (result + (offerStartDate != null ? offerStartDate.hashCode() : 0)) * 31;
        String offerEndDate = this.offerEndDate;
        result = (result + (offerEndDate != null ? offerEndDate.hashCode() : 0)) * 31;
        String offerMode = this.offerMode;
        result = (result + (offerMode != null ? offerMode.hashCode() : 0)) * 31;
        OfferPrice offerPrice = this.offerPrice;
        result = (result + (offerPrice != null ? offerPrice.hashCode() : 0)) * 31;
        // isNewUser adds 1 when true and 0 when false.
        boolean newUser = this.isNewUser;
        // currentlyApplied contributes a constant 0
        result = (((result + (newUser ? 1 : 0)) * 31) + 0) * 31;
        String offerStatus = this.offerStatus;
        result = (result + (offerStatus != null ? offerStatus.hashCode() : 0)) * 31;
        String formattedOfferPrice = this.formattedOfferPrice;
        result = (result + (formattedOfferPrice != null ? formattedOfferPrice.hashCode() : 0)) * 31;
        String formattedSavingsAmount = this.formattedSavingsAmount;
        if (formattedSavingsAmount != null) {
            savingsHash = formattedSavingsAmount.hashCode();
        }
        // The last field is added without a further multiplication by 31.
        return result + savingsHash;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the form ClassName(field=value, ...); StringBuilder prints
        // null fields as null.
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentDiscount(offerMappingId=");
        sb.append(this.offerMappingId);
        sb.append(", offerCodeId=");
        sb.append(this.offerCodeId);
        sb.append(", offerName=");
        sb.append(this.offerName);
        sb.append(", offerCode=");
        sb.append(this.offerCode);
        sb.append(", offerDuration=");
        sb.append(this.offerDuration);
        sb.append(", offerDurationCount=");
        sb.append(this.offerDurationCount);
        sb.append(", offerStartDate=");
        sb.append(this.offerStartDate);
        sb.append(", offerEndDate=");
        sb.append(this.offerEndDate);
        sb.append(", offerMode=");
        sb.append(this.offerMode);
        sb.append(", offerPrice=");
        sb.append(this.offerPrice);
        sb.append(", isNewUser=");
        sb.append(this.isNewUser);
        sb.append(", currentlyApplied=");
        // currentlyApplied is always printed as false
        sb.append(false);
        sb.append(", offerStatus=");
        sb.append(this.offerStatus);
        sb.append(", formattedOfferPrice=");
        sb.append(this.formattedOfferPrice);
        sb.append(", formattedSavingsAmount=");
        sb.append(this.formattedSavingsAmount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the public field as is; callers can also read or write offerName directly.
     */
    public final String getOfferName() {
        return this.offerName;
    }

    public final String getOfferCode() {
        return this.offerCode;
    }

    public final OfferDuration getOfferDuration() {
        return this.offerDuration;
    }

    public final String getFormattedOfferPrice() {
        return this.formattedOfferPrice;
    }
}
