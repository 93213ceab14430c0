/*
 * Holds one instructor experience entry, a program type and a number of years, both as text from
 * the listed JSON keys. Instructor compares its experience lists through this equals.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InstructorExperience extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("programType")
    public String programType;
    /**
     * The years are text, so "5" and "05" are treated as different values.
     */
    @SerializedName("numberOfYears")
    public String numberOfYears;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructorExperience) {
                InstructorExperience instructorExperience = (InstructorExperience) obj;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.programType, instructorExperience.programType) || !kotlin.jvm.internal.Intrinsics.areEqual(this.numberOfYears, instructorExperience.numberOfYears)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is (programType hash)*31 + (numberOfYears hash), with each null counting as
        // 0. Both fields null gives 0, and with only programType null the result is just the hash
        // of the years text.
        String type = this.programType;
        int years = 0;
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String numberOfYears = this.numberOfYears;
        if (numberOfYears != null) {
            years = numberOfYears.hashCode();
        }
        return hashCode + years;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InstructorExperience(programType=");
        sb.append(this.programType);
        sb.append(", numberOfYears=");
        sb.append(this.numberOfYears);
        sb.append(")");
        return sb.toString();
    }
}
