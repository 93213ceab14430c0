/*
 * Holds the full server description of one program as Gson reads it from the annotated JSON keys.
 * That covers its text, media, price, instructor, equipment and workouts, plus subscription,
 * order, progress and date state. Descriptive data sits in final fields assigned once by the
 * constructor, while subscription, progress, media and list fields stay mutable. Callers read it
 * through getters that return the stored references, and compare or hash it with equals and
 * hashCode, which both cover every constructor argument. It is Serializable, so Java serialization
 * of an instance also needs its list elements, DiscountOffers and PlatformType to be serializable.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramDetail extends androidx.databinding.BaseObservable implements Serializable {
    /**
     * Like every final field here, programId can be assigned only in the constructor. It is the
     * first term checked in equals, so objects with different ids fail at once.
     */
    @SerializedName("programId")
    public final long programId;

    /**
     * promoVideoUrl and promoVideoId are not final, unlike the other descriptive strings.
     * Replacing either after construction changes the equals and hashCode results.
     */
    @SerializedName("programPromoVideoUrl")
    public String promoVideoUrl;

    @SerializedName("programPromoVideoId")
    public String promoVideoId;

    @SerializedName("programThumbnail")
    public final String thumbnail;

    @SerializedName("programTitle")
    public final String title;

    @SerializedName("shortDescription")
    public final String shortDescription;

    @SerializedName("programDescription")
    public final String description;

    @SerializedName("instructorFirstName")
    public final String instructorFirstName;

    @SerializedName("instructorLastName")
    public final String instructorLastName;

    @SerializedName("instructorProfileImageUrl")
    public final String instructorProfileImageUrl;

    /**
     * formattedPrice is a display string and price the numeric value. Nothing in this class ties
     * the two together. price is a boxed Double and may be null.
     */
    @SerializedName("formattedProgramPrice")
    public final String formattedPrice;

    @SerializedName("programPrice")
    public final Double price;

    /**
     * completedWorkouts, progressPercent and progress are mutable. Changing any of them while the
     * object sits in a hash-based collection changes its hash, and the collection will not find it
     * again.
     */
    @SerializedName("completedWorkouts")
    public int completedWorkouts;

    @SerializedName("subscriptionValidity")
    public final String subscriptionValidity;

    @SerializedName("equipments")
    public final List<Equipment> equipments;

    @SerializedName("programLevel")
    public final String level;

    @SerializedName("programType")
    public final String type;

    @SerializedName("programDuration")
    public final String duration;

    /**
     * noOfWorkouts is a String and is not derived from the size of workouts.
     */
    @SerializedName("noOfWorkouts")
    public final String noOfWorkouts;

    @SerializedName("progressPercent")
    public int progressPercent;

    @SerializedName("progress")
    public String progress;

    /**
     * The constructor stores this list by reference and getWorkouts returns the same reference.
     * Edits made through either are visible here and change equals and hashCode.
     */
    @SerializedName("workouts")
    public List<Workout> workouts;

    @SerializedName("programSubscribed")
    public boolean subscribed;

    @SerializedName("programAutoSubscribed")
    public boolean autoSubscribed;

    @SerializedName("isOrderUnderProcessing")
    public boolean orderUnderProcessing;

    @SerializedName("isARBUnderProcessing")
    public boolean arbUnderProcessing;

    @SerializedName("discountOffers")
    public DiscountOffers discountOffers;

    @SerializedName("isUserBlocked")
    public boolean userBlocked;

    @SerializedName("isSubscriptionRestricted")
    public boolean subscriptionRestricted;

    @SerializedName("orderStatus")
    public String orderStatus;

    @SerializedName("arbStatusMessage")
    public String arbStatusMessage;

    /**
     * subscribedViaPlatform is compared and hashed through PlatformType's own equals and hashCode.
     */
    @SerializedName("subscribedViaPlatform")
    public PlatformType subscribedViaPlatform;

    @SerializedName("instructorId")
    public long instructorId;

    /**
     * subscriptionExpiry, programCompletionDate and subscribedDate are primitive longs, so unlike
     * the boxed price they can never be null.
     */
    @SerializedName("subscriptionExpiry")
    public long subscriptionExpiry;

    @SerializedName("subscriptionStatus")
    public String subscriptionStatus;

    @SerializedName("programCompletionDate")
    public long programCompletionDate;

    @SerializedName("trialCompleted")
    public boolean trialCompleted;

    /**
     * associatedPackages is stored by reference, like workouts, and getAssociatedPackages returns
     * that same list.
     */
    @SerializedName("associatedPackages")
    public List<Packages> associatedPackages;

    @SerializedName("programSubscribedThroughPackage")
    public boolean subscribedThroughPackage;

    @SerializedName("subscribedDate")
    public long subscribedDate;

    @SerializedName("freeToAccess")
    public boolean freeToAccess;

    // Set by DiscoverRequestProvider.loadProgram when the program was read from the local
    // database instead of the server. A local marker only: not a constructor argument and not
    // part of equals, hashCode or toString.
    @SerializedName("fromLocalDB")
    public boolean fromLocalDB;


    /**
     * Assigns all 41 arguments to fields in the given order, with no null checks or copies, so the
     * lists and discountOffers are shared with the caller. Many neighbouring parameters share a
     * type: long ids and dates, long runs of Strings and of booleans. Swapping two of them still
     * compiles, so argument order must be checked by hand.
     */
    public ProgramDetail(long programId, String promoVideoUrl, String promoVideoId, String thumbnail, String title, String shortDescription, String description, String instructorFirstName, String instructorLastName, String instructorProfileImageUrl, String formattedPrice, Double price, int completedWorkouts, String subscriptionValidity, List<Equipment> equipments, String level, String type, String duration, String noOfWorkouts, int progressPercent, String progress, List<Workout> workouts, boolean subscribed, boolean autoSubscribed, boolean orderUnderProcessing, boolean arbUnderProcessing, DiscountOffers discountOffers, boolean userBlocked, boolean subscriptionRestricted, String orderStatus, String arbStatusMessage, PlatformType subscribedViaPlatform, long instructorId, long subscriptionExpiry, String subscriptionStatus, long programCompletionDate, boolean trialCompleted, List<Packages> associatedPackages, boolean subscribedThroughPackage, long subscribedDate, boolean freeToAccess) {
        this.programId = programId;
        this.promoVideoUrl = promoVideoUrl;
        this.promoVideoId = promoVideoId;
        this.thumbnail = thumbnail;
        this.title = title;
        this.shortDescription = shortDescription;
        this.description = description;
        this.instructorFirstName = instructorFirstName;
        this.instructorLastName = instructorLastName;
        this.instructorProfileImageUrl = instructorProfileImageUrl;
        this.formattedPrice = formattedPrice;
        this.price = price;
        this.completedWorkouts = completedWorkouts;
        this.subscriptionValidity = subscriptionValidity;
        this.equipments = equipments;
        this.level = level;
        this.type = type;
        this.duration = duration;
        this.noOfWorkouts = noOfWorkouts;
        this.progressPercent = progressPercent;
        this.progress = progress;
        this.workouts = workouts;
        this.subscribed = subscribed;
        this.autoSubscribed = autoSubscribed;
        this.orderUnderProcessing = orderUnderProcessing;
        this.arbUnderProcessing = arbUnderProcessing;
        this.discountOffers = discountOffers;
        this.userBlocked = userBlocked;
        this.subscriptionRestricted = subscriptionRestricted;
        this.orderStatus = orderStatus;
        this.arbStatusMessage = arbStatusMessage;
        this.subscribedViaPlatform = subscribedViaPlatform;
        this.instructorId = instructorId;
        this.subscriptionExpiry = subscriptionExpiry;
        this.subscriptionStatus = subscriptionStatus;
        this.programCompletionDate = programCompletionDate;
        this.trialCompleted = trialCompleted;
        this.associatedPackages = associatedPackages;
        this.subscribedThroughPackage = subscribedThroughPackage;
        this.subscribedDate = subscribedDate;
        this.freeToAccess = freeToAccess;
    }


    /**
     * Returns the progress string exactly as stored. It is not computed from progressPercent or
     * completedWorkouts. There are no setters, and some fields have no getter at all, such as
     * promoVideoId, userBlocked, subscriptionRestricted, instructorId and subscribedDate. Those
     * are read through their public fields.
     */
    public final String getProgress() {
        return progress;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes this
     * object's equality and hash.
     */
    public final List<Workout> getWorkouts() {
        return workouts;
    }

    public final List<Packages> getAssociatedPackages() {
        return associatedPackages;
    }

    /**
     * May return null because price is a boxed Double. Unboxing the result into a double without a
     * null check throws NullPointerException.
     */
    public final Double getPrice() {
        return price;
    }

    public final boolean isFreeToAccess() {
        return freeToAccess;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final String getLevel() {
        return level;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getOrderStatus() {
        return orderStatus;
    }

    public final boolean isSubscribed() {
        return subscribed;
    }

    public final boolean isOrderUnderProcessing() {
        return orderUnderProcessing;
    }

    public final boolean isArbUnderProcessing() {
        return arbUnderProcessing;
    }

    public final String getNoOfWorkouts() {
        return noOfWorkouts;
    }

    public final String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public final String getFormattedPrice() {
        return formattedPrice;
    }

    public final String getShortDescription() {
        return shortDescription;
    }

    /**
     * Returns the raw int with no range check in this class, so any value from the JSON or the
     * constructor passes through unchanged.
     */
    public final int getProgressPercent() {
        return progressPercent;
    }

    /**
     * May return null. Equality between two programs' offers depends on DiscountOffers.equals.
     */
    public final DiscountOffers getDiscountOffers() {
        return discountOffers;
    }

    public final boolean isSubscribedThroughPackage() {
        return subscribedThroughPackage;
    }

    public final boolean isTrialCompleted() {
        return trialCompleted;
    }

    public final String getArbStatusMessage() {
        return arbStatusMessage;
    }

    public final String getPromoVideoUrl() {
        return promoVideoUrl;
    }

    public final long getProgramCompletionDate() {
        return programCompletionDate;
    }

    public final String getInstructorFirstName() {
        return instructorFirstName;
    }

    public final String getInstructorLastName() {
        return instructorLastName;
    }

    public final String getInstructorProfileImageUrl() {
        return instructorProfileImageUrl;
    }

    public final boolean isAutoSubscribed() {
        return autoSubscribed;
    }

    /**
     * Returns the stored equipment list by reference. Its equality compares elements in order
     * using Equipment.equals.
     */
    public final List<Equipment> getEquipments() {
        return equipments;
    }

    public final long getSubscriptionExpiry() {
        return subscriptionExpiry;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getDescription() {
        return description;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The instanceof test makes null and every other type unequal. Because the class is
            // final, no subclass can break symmetry.
            if (obj instanceof ProgramDetail) {
                ProgramDetail other = (ProgramDetail)obj;
                // Checks the constructor fields in declaration order with &&, so the first
                // mismatch ends the test. Primitives use ==, while objects use
                // Intrinsics.areEqual, which is null-safe and otherwise calls equals. For price,
                // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0,
                // matching Double.hashCode. Lists are equal only when they hold equal elements in
                // the same order.
                if (this.programId == other.programId && Intrinsics.areEqual(this.promoVideoUrl, other.promoVideoUrl) && Intrinsics.areEqual(this.promoVideoId, other.promoVideoId) && Intrinsics.areEqual(this.thumbnail, other.thumbnail) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.shortDescription, other.shortDescription) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.instructorFirstName, other.instructorFirstName) && Intrinsics.areEqual(this.instructorLastName, other.instructorLastName) && Intrinsics.areEqual(this.instructorProfileImageUrl, other.instructorProfileImageUrl) && Intrinsics.areEqual(this.formattedPrice, other.formattedPrice) && Intrinsics.areEqual(this.price, other.price) && this.completedWorkouts == other.completedWorkouts && Intrinsics.areEqual(this.subscriptionValidity, other.subscriptionValidity) && Intrinsics.areEqual(this.equipments, other.equipments) && Intrinsics.areEqual(this.level, other.level) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.duration, other.duration) && Intrinsics.areEqual(this.noOfWorkouts, other.noOfWorkouts) && this.progressPercent == other.progressPercent && Intrinsics.areEqual(this.progress, other.progress) && Intrinsics.areEqual(this.workouts, other.workouts) && this.subscribed == other.subscribed && this.autoSubscribed == other.autoSubscribed && this.orderUnderProcessing == other.orderUnderProcessing && this.arbUnderProcessing == other.arbUnderProcessing && Intrinsics.areEqual(this.discountOffers, other.discountOffers) && this.userBlocked == other.userBlocked && this.subscriptionRestricted == other.subscriptionRestricted && Intrinsics.areEqual(this.orderStatus, other.orderStatus) && Intrinsics.areEqual(this.arbStatusMessage, other.arbStatusMessage) && Intrinsics.areEqual(this.subscribedViaPlatform, other.subscribedViaPlatform) && this.instructorId == other.instructorId && this.subscriptionExpiry == other.subscriptionExpiry && Intrinsics.areEqual(this.subscriptionStatus, other.subscriptionStatus) && this.programCompletionDate == other.programCompletionDate && this.trialCompleted == other.trialCompleted && Intrinsics.areEqual(this.associatedPackages, other.associatedPackages) && this.subscribedThroughPackage == other.subscribedThroughPackage && this.subscribedDate == other.subscribedDate && this.freeToAccess == other.freeToAccess) {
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
        // Builds a polynomial hash in the same field order as equals: add the field's hash, then
        // multiply by 31, with int overflow wrapping. Any field that equals compares must also be
        // folded in here, or two equal objects could hash differently.
        int result = Long.hashCode(programId);
        result = result * 31;
        String text = promoVideoUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = promoVideoId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = thumbnail;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = shortDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = instructorFirstName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = instructorLastName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = instructorProfileImageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = formattedPrice;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Double priceValue = price;
        // Double.hashCode xors the two halves of the value's bits. Example: price 1.0 has bits
        // 0x3FF0000000000000, so it contributes 1072693248. A null price contributes 0.
        result = (result + (priceValue != null ? priceValue.hashCode() : 0)) * 31;
        result = (result + completedWorkouts) * 31;
        text = subscriptionValidity;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List<?> list = equipments;
        // A null list contributes 0, while an empty list contributes 1, since List.hashCode starts
        // from 1. So null and empty equipment give different hashes, just as equals treats them as
        // different.
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        text = level;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = type;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = duration;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = noOfWorkouts;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        result = (result + progressPercent) * 31;
        text = progress;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        list = workouts;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        // Each boolean adds 1 or 0 before the multiply.
        result = (result + (subscribed ? 1 : 0)) * 31;
        result = (result + (autoSubscribed ? 1 : 0)) * 31;
        result = (result + (orderUnderProcessing ? 1 : 0)) * 31;
        result = (result + (arbUnderProcessing ? 1 : 0)) * 31;
        DiscountOffers offers = discountOffers;
        result = (result + (offers != null ? offers.hashCode() : 0)) * 31;
        result = (result + (userBlocked ? 1 : 0)) * 31;
        result = (result + (subscriptionRestricted ? 1 : 0)) * 31;
        text = orderStatus;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = arbStatusMessage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        PlatformType platform = subscribedViaPlatform;
        result = (result + (platform != null ? platform.hashCode() : 0)) * 31;
        // Long.hashCode folds the high word into the low word. Example: 5 gives 5, but 4294967297,
        // which is 2^32 + 1, gives 1 xor 1 = 0.
        result = (result + Long.hashCode(instructorId)) * 31;
        result = (result + Long.hashCode(subscriptionExpiry)) * 31;
        text = subscriptionStatus;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        result = (result + Long.hashCode(programCompletionDate)) * 31;
        result = (result + (trialCompleted ? 1 : 0)) * 31;
        list = associatedPackages;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        result = (result + (subscribedThroughPackage ? 1 : 0)) * 31;
        result = (result + Long.hashCode(subscribedDate)) * 31;
        // freeToAccess is the last term and is not multiplied by 31 again.
        return result + (freeToAccess ? 1 : 0);
    }


    @Override
    public String toString() {
        // Prints every field, labelled mostly by its JSON key rather than its Java name;
        // freeToAccess, for example, appears as isFreeProgram. Nested lists and discountOffers
        // print through their own toString, so the output grows with the number of workouts and
        // packages.
        return "Workouts(programId=" + this.programId + ", programPromoVideoUrl=" + this.promoVideoUrl + ", programPromoVideoId=" + this.promoVideoId + ", programThumbnail=" + this.thumbnail + ", programTitle=" + this.title + ", shortDescription=" + this.shortDescription + ", programDescription=" + this.description + ", instructorFirstName=" + this.instructorFirstName + ", instructorLastName=" + this.instructorLastName + ", instructorProfileImageUrl=" + this.instructorProfileImageUrl + ", formattedProgramPrice=" + this.formattedPrice + ", programPrice=" + this.price + ", completedWorkouts=" + this.completedWorkouts + ", subscriptionValidity=" + this.subscriptionValidity + ", equipments=" + this.equipments + ", programLevel=" + this.level + ", programType=" + this.type + ", programDuration=" + this.duration + ", noOfWorkouts=" + this.noOfWorkouts + ", progressPercent=" + this.progressPercent + ", progress=" + this.progress + ", workouts=" + this.workouts + ", programSubscribed=" + this.subscribed + ", programAutoSubscribed=" + this.autoSubscribed + ", isOrderUnderProcessing=" + this.orderUnderProcessing + ", isARBUnderProcessing=" + this.arbUnderProcessing + ", discountOffers=" + this.discountOffers + ", isUserBlocked=" + this.userBlocked + ", isSubscriptionRestricted=" + this.subscriptionRestricted + ", orderStatus=" + this.orderStatus + ", arbStatusMessage=" + this.arbStatusMessage + ", subscribedViaPlatform=" + this.subscribedViaPlatform + ", instructorId=" + this.instructorId + ", subscriptionExpiry=" + this.subscriptionExpiry + ", subscriptionStatus=" + this.subscriptionStatus + ", programCompletionDate=" + this.programCompletionDate + ", trialCompleted=" + this.trialCompleted + ", associatedPackages=" + this.associatedPackages + ", programSubscribedThroughPackage=" + this.subscribedThroughPackage + ", subscribedDate=" + this.subscribedDate + ", isFreeProgram=" + this.freeToAccess + ")";
    }
}
