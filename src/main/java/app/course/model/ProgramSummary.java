/*
 * Holds the short form of a program as Gson reads it from the annotated keys, with value equality,
 * hashing and a text dump over all ten fields. It extends the data binding BaseObservable and
 * implements Serializable. That means any DiscountOffers it holds must also be serializable for
 * Java serialization to succeed.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramSummary extends androidx.databinding.BaseObservable implements Serializable {

    /**
     * programId here is an int, while ProgramDetail declares its programId as a long.
     */
    @SerializedName("programId")
    public int programId;

    @SerializedName("programType")
    public String programType;

    @SerializedName("programTitle")
    public String title;

    @SerializedName("programExpertiseLevel")
    public String expertiseLevel;

    @SerializedName("programDuration")
    public String duration;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    @SerializedName("activeSubscriptions")
    public int activeSubscriptions;

    @SerializedName("numberOfCurrentAvailableOffers")
    public int numberOfCurrentAvailableOffers;

    @SerializedName("discountOffers")
    public DiscountOffers discountOffers;

    @SerializedName("freeToAccess")
    public boolean freeToAccess;


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgramSummary) {
                ProgramSummary other = (ProgramSummary) obj;
                // Compares all ten fields. discountOffers goes through Intrinsics.areEqual, so two
                // summaries' offers match only as far as DiscountOffers.equals says they do.
                if (this.programId == other.programId && Intrinsics.areEqual(this.programType, other.programType) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.expertiseLevel, other.expertiseLevel) && Intrinsics.areEqual(this.duration, other.duration) && Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl) && this.activeSubscriptions == other.activeSubscriptions && this.numberOfCurrentAvailableOffers == other.numberOfCurrentAvailableOffers && Intrinsics.areEqual(this.discountOffers, other.discountOffers) && this.freeToAccess == other.freeToAccess) {
                    return true;
                }

                return false;
            }

            return false;
        }

        else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        int result = this.programId;
        result = result * 31;
        String text = this.programType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.expertiseLevel;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.duration;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.thumbnailUrl;
        // Each step computes result * 31 plus the field's hash, and int fields add their own
        // value. The int can wrap here. Example: programId 3 with all five strings null reaches
        // 85887453 after duration. Times 31 that is 2662511043, which wraps to -1632456253 before
        // activeSubscriptions is added. Negative hashes like this are normal.
        result = (result + (text != null ? text.hashCode() : 0)) * 31 + this.activeSubscriptions;
        result = result * 31 + this.numberOfCurrentAvailableOffers;
        result = result * 31;
        DiscountOffers offers = this.discountOffers;
        result = (result + (offers != null ? offers.hashCode() : 0)) * 31;
        // freeToAccess adds 1 or 0 as the final term, with no further multiply.
        return result + (this.freeToAccess ? 1 : 0);
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: expertiseLevel prints as level,
        // numberOfCurrentAvailableOffers as currentOffersCount and freeToAccess as isFreeProgram.
        return "Program(programId=" + this.programId + ", programType=" + this.programType + ", title=" + this.title + ", level=" + this.expertiseLevel + ", duration=" + this.duration + ", thumbnailUrl=" + this.thumbnailUrl + ", activeSubscriptions=" + this.activeSubscriptions + ", currentOffersCount=" + this.numberOfCurrentAvailableOffers + ", discountOffers=" + this.discountOffers + ", isFreeProgram=" + this.freeToAccess + ")";
    }
}
