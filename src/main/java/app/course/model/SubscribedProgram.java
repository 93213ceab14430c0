/*
 * Describes one subscribed program read from JSON: subscription type, program and session counts,
 * name, level, duration, id, subscription date, thumbnail, an on/off flag and a platform type.
 * toString, hashCode and equals each cover all eleven fields, so two entries are equal only when
 * every field matches. Unlike the other classes, equals joins the matches with && and returns true
 * only when all of them hold.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribedProgram {
    @SerializedName("subscriptionType")
    public String subscriptionType;
    @SerializedName("programCount")
    public int programCount;
    @SerializedName("sessionCount")
    public int sessionCount;
    @SerializedName("programName")
    public String programName;
    @SerializedName("programLevel")
    public String programLevel;
    @SerializedName("programDuration")
    public int programDuration;
    @SerializedName("programId")
    public int programId;
    @SerializedName("subscribedDate")
    public String subscribedDate;
    @SerializedName("programThumbnail")
    public String programThumbnail;
    /**
     * Adds 1 or 0 to the hash and compares with ==.
     */
    @SerializedName("subscriptionOn")
    public boolean subscriptionOn;
    /**
     * Compared with Intrinsics.areEqual and hashed through its own hashCode. A null value hashes
     * to 0.
     */
    @SerializedName("platformType")
    public PlatformType platformType;

    public String toString() {
        StringBuilder builder = new StringBuilder("SubscribedProgram(subscriptionType=");
        builder.append(this.subscriptionType);
        builder.append(", programCount=");
        builder.append(this.programCount);
        builder.append(", sessionCount=");
        builder.append(this.sessionCount);
        builder.append(", programName=");
        builder.append(this.programName);
        builder.append(", programLevel=");
        builder.append(this.programLevel);
        builder.append(", programDuration=");
        builder.append(this.programDuration);
        builder.append(", programId=");
        builder.append(this.programId);
        builder.append(", subscribedDate=");
        builder.append(this.subscribedDate);
        builder.append(", programThumbnail=");
        builder.append(this.programThumbnail);
        builder.append(", subscriptionOn=");
        builder.append(this.subscriptionOn);
        builder.append(", platformType=");
        builder.append(this.platformType);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        String subscriptionType = this.subscriptionType;
        int lastHash = 0;
        // Folds in subscriptionType, programCount and sessionCount, then adds a constant 0. This
        // shifts every later field by one extra factor of 31 without adding any field's value. For
        // example, a null type, programCount 2 and sessionCount 1 give (0 + 2) * 31 = 62, plus 1
        // is 63, times 31 is 1953, plus 0.
        int result = ((((((subscriptionType != null ? subscriptionType.hashCode() : 0) * 31) + this.programCount) * 31) + this.sessionCount) * 31) + 0;
        String programName = this.programName;
        result = (result + (programName != null ? programName.hashCode() : 0)) * 31;
        String programLevel = this.programLevel;
        // Adds programLevel, programDuration and programId in one expression. Each is followed by
        // a multiply by 31 that prepares the slot for the next field.
        result = (((((result + (programLevel != null ? programLevel.hashCode() : 0)) * 31) + this.programDuration) * 31) + this.programId) * 31;
        String subscribedDate = this.subscribedDate;
        result = (result + (subscribedDate != null ? subscribedDate.hashCode() : 0)) * 31;
        String programThumbnail = this.programThumbnail;
        result = (result + (programThumbnail != null ? programThumbnail.hashCode() : 0)) * 31;
        int subscriptionOnHash = this.subscriptionOn ? 1 : 0;
        result = (result + subscriptionOnHash) * 31;
        PlatformType platformType = this.platformType;
        if (platformType != null) {
            lastHash = platformType.hashCode();
        }
        return result + lastHash;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubscribedProgram) {
                SubscribedProgram subscribedProgram = (SubscribedProgram) obj;
                // Strings and platformType go through Intrinsics.areEqual, so null matches null.
                // The ints and the flag use ==.
                if (Intrinsics.areEqual(this.subscriptionType, subscribedProgram.subscriptionType) && this.programCount == subscribedProgram.programCount && this.sessionCount == subscribedProgram.sessionCount && Intrinsics.areEqual(this.programName, subscribedProgram.programName) && Intrinsics.areEqual(this.programLevel, subscribedProgram.programLevel) && this.programDuration == subscribedProgram.programDuration && this.programId == subscribedProgram.programId && Intrinsics.areEqual(this.subscribedDate, subscribedProgram.subscribedDate) && Intrinsics.areEqual(this.programThumbnail, subscribedProgram.programThumbnail) && this.subscriptionOn == subscribedProgram.subscriptionOn && Intrinsics.areEqual(this.platformType, subscribedProgram.platformType)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
