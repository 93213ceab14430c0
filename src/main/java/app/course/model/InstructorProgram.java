/*
 * Describes one program in an instructor's listing (ids, dates, title, price, offer count), parsed
 * from JSON, observable for data binding and Serializable. equals and hashCode cover all twelve
 * fields. The price is compared with Double.compare, and the long and double fields are hashed
 * with the Long and Double hash codes, so the two methods agree.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorProgram extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("programId")
    public int programId;
    @SerializedName("createdDate")
    public long createdDate;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("duration")
    public String duration;
    @SerializedName("expertiseLevel")
    public String expertiseLevel;
    @SerializedName("createdDateFormatted")
    public String createdDateFormatted;
    /**
     * A raw double; formattedProgramPrice is a separate display string from JSON and is never
     * derived from it here.
     */
    @SerializedName("programPrice")
    public double programPrice;
    @SerializedName("formattedProgramPrice")
    public String formattedProgramPrice;
    @SerializedName("imageId")
    public int imageId;
    @SerializedName("numberOfCurrentAvailableOffers")
    public Integer numberOfCurrentAvailableOffers;
    @SerializedName("freeToAccess")
    public boolean freeToAccess;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructorProgram) {
                InstructorProgram other = (InstructorProgram) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Double.hashCode; plain == would disagree with the hash in both cases.
                if (this.programId == other.programId && this.createdDate == other.createdDate && Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.duration, other.duration) && Intrinsics.areEqual(this.expertiseLevel, other.expertiseLevel) && Intrinsics.areEqual(this.createdDateFormatted, other.createdDateFormatted) && Double.compare(this.programPrice, other.programPrice) == 0 && Intrinsics.areEqual(this.formattedProgramPrice, other.formattedProgramPrice) && this.imageId == other.imageId && Intrinsics.areEqual(this.numberOfCurrentAvailableOffers, other.numberOfCurrentAvailableOffers) && this.freeToAccess == other.freeToAccess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit createdDate as (int)(v ^ (v >>> 32)). For createdDate 0
        // and programId 4 the seed is (4*31+0)*31 = 3844.
        int result = ((this.programId * 31) + Long.valueOf(this.createdDate).hashCode()) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        result = (result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String duration = this.duration;
        result = (result + (duration != null ? duration.hashCode() : 0)) * 31;
        String expertiseLevel = this.expertiseLevel;
        result = (result + (expertiseLevel != null ? expertiseLevel.hashCode() : 0)) * 31;
        String createdDateFormatted = this.createdDateFormatted;
        // Folds two fields in one statement: createdDateFormatted, then programPrice through
        // Double.hashCode of its bit pattern.
        result = (((result + (createdDateFormatted != null ? createdDateFormatted.hashCode() : 0)) * 31) + Double.valueOf(this.programPrice).hashCode()) * 31;
        String formattedProgramPrice = this.formattedProgramPrice;
        // Likewise folds formattedProgramPrice and then the raw imageId int.
        result = (((result + (formattedProgramPrice != null ? formattedProgramPrice.hashCode() : 0)) * 31) + this.imageId) * 31;
        Integer offers = this.numberOfCurrentAvailableOffers;
        result = (result + (offers != null ? offers.hashCode() : 0)) * 31;
        boolean freeToAccess = this.freeToAccess;
        // freeToAccess adds 1 or 0, with no further multiplication.
        return result + (freeToAccess ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstructorProgram(programId=");
        sb.append(this.programId);
        sb.append(", createdDate=");
        sb.append(this.createdDate);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", expertiseLevel=");
        sb.append(this.expertiseLevel);
        sb.append(", createdDateFormatted=");
        sb.append(this.createdDateFormatted);
        sb.append(", programPrice=");
        sb.append(this.programPrice);
        sb.append(", formattedProgramPrice=");
        sb.append(this.formattedProgramPrice);
        sb.append(", imageId=");
        sb.append(this.imageId);
        sb.append(", numberOfCurrentAvailableOffers=");
        sb.append(this.numberOfCurrentAvailableOffers);
        // Prints freeToAccess under the label isFreeAccess.
        sb.append(", isFreeAccess=");
        sb.append(this.freeToAccess);
        sb.append(")");
        return sb.toString();
    }
}
