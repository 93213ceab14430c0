/*
 * Records one program entry: ids, display text, dates, progress and status flags. Gson maps it
 * from JSON, data binding observes it, and equals, hashCode and toString cover all 19 fields by
 * value. The only constructor rejects a null title or startDate and stores every other argument as
 * given. Most fields are final. progress, progressPercent, completedDate, availableOnOffline and
 * isFreeProgram can be reassigned, and because equals and hashCode read them, changing one changes
 * the instance's equality and hash.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Serializable lets whole entries be written with Java serialization. BaseObservable lets
 * data-binding code observe them.
 */
public final class MyPaidProgram extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("programId")
    public final int programId;
    @SerializedName("programType")
    public final String programType;
    @SerializedName("programThumbnail")
    public final String programThumbnail;
    @SerializedName("title")
    public final String title;
    @SerializedName("programExpertiseLevel")
    public final String programExpertiseLevel;
    /**
     * Held as text, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("duration")
    public final String duration;
    /**
     * progress and progressPercent are stored independently; nothing here derives one from the
     * other or keeps them in step.
     */
    @SerializedName("progress")
    public String progress;
    @SerializedName("progressPercent")
    public int progressPercent;
    @SerializedName("subscriptionStatus")
    public final String subscriptionStatus;
    /**
     * startDate is text and must be non-null. startDateTimeStamp is a separate long that nothing
     * here checks against it.
     */
    @SerializedName("startDate")
    public final String startDate;
    @SerializedName("startDateTimeStamp")
    public final long startDateTimeStamp;
    @SerializedName("subscribedDate")
    public final long subscribedDate;
    /**
     * Unlike the other two long timestamps, this one is not final, so it can be set after
     * construction.
     */
    @SerializedName("completedDate")
    public long completedDate;
    @SerializedName("isOrderUnderProcessing")
    public final boolean isOrderUnderProcessing;
    @SerializedName("orderStatus")
    public final String orderStatus;
    /**
     * Boxed and nullable; equals compares it by value through Intrinsics.areEqual.
     */
    @SerializedName("numberOfCurrentAvailableOffers")
    public final Integer numberOfCurrentAvailableOffers;
    @SerializedName("isToday")
    public final boolean isToday;
    @SerializedName("availableOnOffline")
    public boolean availableOnOffline;
    /**
     * Read from the JSON key freeToAccess, but named isFreeProgram in the field and in toString.
     */
    @SerializedName("freeToAccess")
    public boolean isFreeProgram;

    /**
     * Only title and startDate are checked; every other reference, including programType and the
     * boxed offer count, may be null. Gson, with no no-argument constructor and no registered
     * creator, builds instances without calling this constructor, so JSON can still leave title or
     * startDate null.
     */
    public MyPaidProgram(int programId, String programType, String programThumbnail, String title, String programExpertiseLevel, String duration, String progress, int progressPercent, String subscriptionStatus, String startDate, long startDateTimeStamp, long subscribedDate, long completedDate, boolean isOrderUnderProcessing, String orderStatus, Integer numberOfCurrentAvailableOffers, boolean isToday, boolean availableOnOffline, boolean isFreeProgram) {
        super();
        // title is checked before startDate, so when both are null the message names title.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        this.programId = programId;
        this.programType = programType;
        this.programThumbnail = programThumbnail;
        this.title = title;
        this.programExpertiseLevel = programExpertiseLevel;
        this.duration = duration;
        this.progress = progress;
        this.progressPercent = progressPercent;
        this.subscriptionStatus = subscriptionStatus;
        this.startDate = startDate;
        this.startDateTimeStamp = startDateTimeStamp;
        this.subscribedDate = subscribedDate;
        this.completedDate = completedDate;
        this.isOrderUnderProcessing = isOrderUnderProcessing;
        this.orderStatus = orderStatus;
        this.numberOfCurrentAvailableOffers = numberOfCurrentAvailableOffers;
        this.isToday = isToday;
        this.availableOnOffline = availableOnOffline;
        this.isFreeProgram = isFreeProgram;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyPaidProgram) {
                MyPaidProgram myPaidProgram = (MyPaidProgram) obj;
                // The Integer offer count goes through areEqual, which compares by value, whereas
                // == on two boxed values would compare references. The three long timestamps
                // compare exactly with ==.
                if (this.programId == myPaidProgram.programId && Intrinsics.areEqual(this.programType, myPaidProgram.programType) && Intrinsics.areEqual(this.programThumbnail, myPaidProgram.programThumbnail) && Intrinsics.areEqual(this.title, myPaidProgram.title) && Intrinsics.areEqual(this.programExpertiseLevel, myPaidProgram.programExpertiseLevel) && Intrinsics.areEqual(this.duration, myPaidProgram.duration) && Intrinsics.areEqual(this.progress, myPaidProgram.progress) && this.progressPercent == myPaidProgram.progressPercent && Intrinsics.areEqual(this.subscriptionStatus, myPaidProgram.subscriptionStatus) && Intrinsics.areEqual(this.startDate, myPaidProgram.startDate) && this.startDateTimeStamp == myPaidProgram.startDateTimeStamp && this.subscribedDate == myPaidProgram.subscribedDate && this.completedDate == myPaidProgram.completedDate && this.isOrderUnderProcessing == myPaidProgram.isOrderUnderProcessing && Intrinsics.areEqual(this.orderStatus, myPaidProgram.orderStatus) && Intrinsics.areEqual(this.numberOfCurrentAvailableOffers, myPaidProgram.numberOfCurrentAvailableOffers) && this.isToday == myPaidProgram.isToday && this.availableOnOffline == myPaidProgram.availableOnOffline && this.isFreeProgram == myPaidProgram.isFreeProgram) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.programId * 31;
        result = (result + (this.programType != null ? this.programType.hashCode() : 0)) * 31;
        result = (result + (this.programThumbnail != null ? this.programThumbnail.hashCode() : 0)) * 31;
        result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
        result = (result + (this.programExpertiseLevel != null ? this.programExpertiseLevel.hashCode() : 0)) * 31;
        result = (result + (this.duration != null ? this.duration.hashCode() : 0)) * 31;
        result = ((result + (this.progress != null ? this.progress.hashCode() : 0)) * 31 + this.progressPercent) * 31;
        result = (result + (this.subscriptionStatus != null ? this.subscriptionStatus.hashCode() : 0)) * 31;
        // Long.hashCode XORs the upper and lower 32 bits. For example, 1 and 4294967296 (2^32)
        // both hash to 1, so timestamps that far apart add the same amount.
        result = ((((result + (this.startDate != null ? this.startDate.hashCode() : 0)) * 31 + Long.hashCode(this.startDateTimeStamp)) * 31 + Long.hashCode(this.subscribedDate)) * 31 + Long.hashCode(this.completedDate)) * 31;
        result = (result + (this.isOrderUnderProcessing ? 1 : 0)) * 31;
        result = (result + (this.orderStatus != null ? this.orderStatus.hashCode() : 0)) * 31;
        result = (result + (this.numberOfCurrentAvailableOffers != null ? this.numberOfCurrentAvailableOffers.hashCode() : 0)) * 31;
        result = (result + (this.isToday ? 1 : 0)) * 31;
        result = (result + (this.availableOnOffline ? 1 : 0)) * 31;
        // isFreeProgram is added last without a multiply, so entries that differ only in that flag
        // hash 1 apart.
        return result + (this.isFreeProgram ? 1 : 0);
    }

    /**
     * programThumbnail is printed as thumbnailUrl and programExpertiseLevel as level; every other
     * label matches its field name.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("MyPaidProgram(programId=");
        sb.append(this.programId);
        sb.append(", ");
        sb.append("programType=");
        sb.append(this.programType);
        sb.append(", ");
        sb.append("thumbnailUrl=");
        sb.append(this.programThumbnail);
        sb.append(", ");
        sb.append("title=");
        sb.append(this.title);
        sb.append(", ");
        sb.append("level=");
        sb.append(this.programExpertiseLevel);
        sb.append(", ");
        sb.append("duration=");
        sb.append(this.duration);
        sb.append(", ");
        sb.append("progress=");
        sb.append(this.progress);
        sb.append(", ");
        sb.append("progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", ");
        sb.append("subscriptionStatus=");
        sb.append(this.subscriptionStatus);
        sb.append(", ");
        sb.append("startDate=");
        sb.append(this.startDate);
        sb.append(", ");
        sb.append("startDateTimeStamp=");
        sb.append(this.startDateTimeStamp);
        sb.append(", ");
        sb.append("subscribedDate=");
        sb.append(this.subscribedDate);
        sb.append(", ");
        sb.append("completedDate=");
        sb.append(this.completedDate);
        sb.append(", ");
        sb.append("isOrderUnderProcessing=");
        sb.append(this.isOrderUnderProcessing);
        sb.append(", ");
        sb.append("orderStatus=");
        sb.append(this.orderStatus);
        sb.append(", ");
        sb.append("numberOfCurrentAvailableOffers=");
        sb.append(this.numberOfCurrentAvailableOffers);
        sb.append(", ");
        sb.append("isToday=");
        sb.append(this.isToday);
        sb.append(", ");
        sb.append("availableOnOffline=");
        sb.append(this.availableOnOffline);
        sb.append(", ");
        sb.append("isFreeProgram=");
        sb.append(this.isFreeProgram);
        sb.append(")");
        return sb.toString();
    }
}
