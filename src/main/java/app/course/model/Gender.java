/*
 * Holds a gender option that Gson reads from genderId and genderType. It has three constructors
 * that differ only in which fields take defaults, and value-style equals and hashCode over both
 * fields.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Gender extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("genderId")
    public Integer genderId;
    @SerializedName("genderType")
    public String genderType;

    @Override
    public String toString() {
        return "Gender(genderId=" + this.genderId + ", genderType=" + this.genderType + ")";
    }

    @Override
    public int hashCode() {
        Integer id = this.genderId;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String type = this.genderType;
        // Example: id 2 and a null type give 2*31 + 0 = 62.
        return result + (type != null ? type.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Gender) {
                    Gender gender = (Gender)other;
                    if (Intrinsics.areEqual(this.genderId, gender.genderId) && Intrinsics.areEqual(this.genderType, gender.genderType)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    /**
     * Stores both values exactly as given, nulls included, unlike the mask constructor.
     */
    public Gender(Integer genderId, String genderType) {
        this.genderId = genderId;
        this.genderType = genderType;
    }

    // Each set bit of defaults gives its field the default value; the other fields take the given values.
    public Gender(Integer genderId, String genderType, int defaults) {
        // Example: Gender(7, null, 2) keeps id 7 and sets the type to an empty string, while mask
        // 1 would replace the 7 with 3 and keep the given type.
        this.genderId = (defaults & 1) != 0 ? Integer.valueOf(3) : genderId;
        this.genderType = (defaults & 2) != 0 ? "" : genderType;
    }

    public Gender() {
        // Mask 3 sets both bits, so a no-arg Gender has id 3 and an empty type. Gson uses this
        // constructor, so keys missing from the JSON keep these values.
        this((Integer)null, (String)null, 3);
    }
}
