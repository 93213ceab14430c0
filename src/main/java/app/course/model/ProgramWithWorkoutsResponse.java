/*
 * Carries one program's details as Gson maps them from JSON: video and image URLs, title, trainer,
 * pricing, level, duration, discount offers, linked packages and its workouts. The constructor
 * null-checks most reference arguments and then assigns every mapped field. Fourteen fields are
 * final, while discountOffers, associatedPackages, workouts and subtitle can be reassigned later.
 * equals, hashCode and toString all cover the same seventeen mapped fields in declaration order
 * and leave subtitle out, so a value set there never changes how instances compare or hash.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramWithWorkoutsResponse extends androidx.databinding.BaseObservable implements Serializable {

    @SerializedName("videoUrl")
    public final String videoUrl;
    @SerializedName("thumbnailUrl")
    public final String thumbnailUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("description")
    public final String description;
    @SerializedName("trainerName")
    public final String trainerName;
    @SerializedName("trainerType")
    public final String trainerType;
    @SerializedName("trainerImage")
    public final String trainerImage;
    /**
     * Price as text, kept beside the numeric programPrice below; the two are separate JSON fields
     * and nothing here keeps them in step.
     */
    @SerializedName("price")
    public final String price;
    @SerializedName("equipment")
    public final String equipment;
    @SerializedName("programType")
    public final String programType;
    /**
     * The one numeric price. equals compares it with Double.compare, so NaN equals NaN while 0.0
     * and -0.0 differ.
     */
    @SerializedName("programPrice")
    public final double programPrice;
    /**
     * level and duration may be null, so getLevel and getDuration can return null, and equals,
     * hashCode and toString treat null as an ordinary value.
     */
    @SerializedName("level")
    public final String level;
    @SerializedName("duration")
    public final String duration;
    @SerializedName("noOfWorkouts")
    public final String noOfWorkouts;
    /**
     * Reassignable after construction. Because it takes part in equals and hashCode, replacing it
     * on an instance already held in a hash-based collection leaves that instance filed under its
     * old hash.
     */
    @SerializedName("discountOffers")
    public DiscountOffers discountOffers;
    @SerializedName("associatedPackages")
    public String associatedPackages;
    /**
     * Also reassignable and part of equals and hashCode, so the same caution about hashed
     * collections applies; list equality here defers to each Workout's own equals.
     */
    @SerializedName("workouts")
    public List<Workout> workouts;
    // the program's short description, shown under its title
    public String subtitle;

    /**
     * Arguments follow the field order. level, duration and discountOffers are the reference
     * arguments not passed to Intrinsics.checkNotNullParameter, and programPrice is a primitive.
     */
    public ProgramWithWorkoutsResponse(String videoUrl, String thumbnailUrl, String title, String description, String trainerName, String trainerType, String trainerImage, String price, String equipment, String programType, double programPrice, String level, String duration, String noOfWorkouts, DiscountOffers discountOffers, String associatedPackages, List<Workout> workouts) {
        // Each check throws on a null argument before any field is assigned, so a failed call
        // returns no partly built object.
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(trainerName, "trainerName");
        Intrinsics.checkNotNullParameter(trainerType, "trainerType");
        Intrinsics.checkNotNullParameter(trainerImage, "trainerImage");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(equipment, "equipment");
        Intrinsics.checkNotNullParameter(programType, "programType");
        Intrinsics.checkNotNullParameter(noOfWorkouts, "noOfWorkouts");
        Intrinsics.checkNotNullParameter(associatedPackages, "associatedPackages");
        Intrinsics.checkNotNullParameter(workouts, "workouts");
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.description = description;
        this.trainerName = trainerName;
        this.trainerType = trainerType;
        this.trainerImage = trainerImage;
        this.price = price;
        this.equipment = equipment;
        this.programType = programType;
        this.programPrice = programPrice;
        this.level = level;
        this.duration = duration;
        this.noOfWorkouts = noOfWorkouts;
        this.discountOffers = discountOffers;
        this.associatedPackages = associatedPackages;
        this.workouts = workouts;
    }

    /**
     * Getters exist only for some fields; videoUrl, trainerType, programPrice, workouts and
     * subtitle are read through their public fields.
     */
    public final String getAssociatedPackages() {
        return this.associatedPackages;
    }

    public final String getDescription() {
        return this.description;
    }

    public final DiscountOffers getDiscountOffers() {
        return this.discountOffers;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getEquipment() {
        return this.equipment;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getNoOfWorkouts() {
        return this.noOfWorkouts;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProgramType() {
        return this.programType;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTrainerImage() {
        return this.trainerImage;
    }

    public final String getTrainerName() {
        return this.trainerName;
    }


    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof app.course.model.ProgramWithWorkoutsResponse) {
                app.course.model.ProgramWithWorkoutsResponse that = (app.course.model.ProgramWithWorkoutsResponse)other;
                // Seventeen field comparisons, stopping at the first difference; subtitle is not
                // among them.
                if(Intrinsics.areEqual(this.videoUrl, that.videoUrl) && Intrinsics.areEqual(this.thumbnailUrl, that.thumbnailUrl) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.trainerName, that.trainerName) && Intrinsics.areEqual(this.trainerType, that.trainerType) && Intrinsics.areEqual(this.trainerImage, that.trainerImage) && Intrinsics.areEqual(this.price, that.price) && Intrinsics.areEqual(this.equipment, that.equipment) && Intrinsics.areEqual(this.programType, that.programType) && Double.compare(this.programPrice, that.programPrice) == 0 && Intrinsics.areEqual(this.level, that.level) && Intrinsics.areEqual(this.duration, that.duration) && Intrinsics.areEqual(this.noOfWorkouts, that.noOfWorkouts) && Intrinsics.areEqual(this.discountOffers, that.discountOffers) && Intrinsics.areEqual(this.associatedPackages, that.associatedPackages) && Intrinsics.areEqual(this.workouts, that.workouts)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        String videoUrl = this.videoUrl;
        int result = (videoUrl != null?videoUrl.hashCode():0) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        result = ((thumbnailUrl != null?thumbnailUrl.hashCode():0) + result) * 31;
        String title = this.title;
        result = ((title != null?title.hashCode():0) + result) * 31;
        String description = this.description;
        result = ((description != null?description.hashCode():0) + result) * 31;
        String trainerName = this.trainerName;
        result = ((trainerName != null?trainerName.hashCode():0) + result) * 31;
        String trainerType = this.trainerType;
        result = ((trainerType != null?trainerType.hashCode():0) + result) * 31;
        String trainerImage = this.trainerImage;
        result = ((trainerImage != null?trainerImage.hashCode():0) + result) * 31;
        String price = this.price;
        result = ((price != null?price.hashCode():0) + result) * 31;
        String equipment = this.equipment;
        result = ((equipment != null?equipment.hashCode():0) + result) * 31;
        String programType = this.programType;
        // There is no multiply here: the 31 for programType is applied in the next line together
        // with the one for programPrice, which gives the same result as the usual fold.
        result = (programType != null?programType.hashCode():0) + result;

        // Double.hashCode folds the bit pattern, so 0.0 adds 0 while -0.0 adds -2147483648,
        // matching equals, which also tells them apart.
        result = (result * 31 + Double.hashCode(this.programPrice)) * 31;
        String level = this.level;
        result = ((level != null?level.hashCode():0) + result) * 31;
        String duration = this.duration;
        result = ((duration != null?duration.hashCode():0) + result) * 31;
        String noOfWorkouts = this.noOfWorkouts;
        result = ((noOfWorkouts != null?noOfWorkouts.hashCode():0) + result) * 31;
        DiscountOffers discountOffers = this.discountOffers;
        // Delegates to DiscountOffers.hashCode, which is its list's hash, or 0 when that list is
        // null.
        result = ((discountOffers != null?discountOffers.hashCode():0) + result) * 31;
        String associatedPackages = this.associatedPackages;
        result = ((associatedPackages != null?associatedPackages.hashCode():0) + result) * 31;
        List<Workout> workouts = this.workouts;

        // The last field adds its hash without a trailing multiply, so a program with every
        // reference field null and price 0.0 hashes to 0.
        return (workouts != null?workouts.hashCode():0) + result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // subtitle is left out of the printed form, in keeping with equals and hashCode.
        sb.append("ProgramWithWorkoutsResponse(videoUrl=").append(this.videoUrl).append(", thumbnailUrl=").append(this.thumbnailUrl).append(", title=").append(this.title).append(", description=").append(this.description).append(", trainerName=").append(this.trainerName).append(", trainerType=").append(this.trainerType).append(", trainerImage=").append(this.trainerImage).append(", price=").append(this.price).append(", equipment=").append(this.equipment).append(", programType=").append(this.programType).append(", programPrice=").append(this.programPrice).append(", level=").append(this.level).append(", duration=").append(this.duration).append(", noOfWorkouts=").append(this.noOfWorkouts).append(", discountOffers=").append(this.discountOffers).append(", associatedPackages=").append(this.associatedPackages).append(", workouts=").append(this.workouts).append(")");
        return sb.toString();
    }
}
