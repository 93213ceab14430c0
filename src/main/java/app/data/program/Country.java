/*
 * Holds one country entry read from JSON, with Gson mapping each snake_case key onto the field of
 * the same name. All four fields are final and set only by the constructor, which accepts nulls
 * for the three strings. equals, hashCode and toString all cover the same four fields, so two
 * entries with equal values act as one key in hash collections.
 */
package app.data.program;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    @SerializedName(value = "id")
    public final int id;
    @SerializedName(value = "country_code")
    public final String country_code;
    @SerializedName(value = "country_name")
    public final String country_name;
    @SerializedName(value = "isd_code")
    public final String isd_code;

    public Country(final int id, final String country_code, final String country_name, final String isd_code) {
        this.id = id;
        this.country_code = country_code;
        this.country_name = country_name;
        this.isd_code = isd_code;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof Country) {
                final Country country = (Country)o;
                // Intrinsics.areEqual compares the nullable strings without throwing, so two null
                // codes count as equal.
                if (this.id == country.id && Intrinsics.areEqual(this.country_code, country.country_code) && Intrinsics.areEqual(this.country_name, country.country_name) && Intrinsics.areEqual(this.isd_code, country.isd_code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field's hash, with a
        // null string counting as 0; for id 1 and all strings null the total goes 31, then 961,
        // then 29791.
        final int n = this.id * 31;
        final String country_code = this.country_code;
        int hashCode = 0;
        int n2;
        if (country_code != null) {
            n2 = country_code.hashCode();
        }
        else {
            n2 = 0;
        }
        final int n3 = (n + n2) * 31;
        final String country_name = this.country_name;
        int hashCode2;
        if (country_name != null) {
            hashCode2 = country_name.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n4 = (n3 + hashCode2) * 31;
        final String isd_code = this.isd_code;
        if (isd_code != null) {
            hashCode = isd_code.hashCode();
        }
        return n4 + hashCode;
    }

    @Override
    public String toString() {
        return "Country(id=" + this.id + ", country_code=" + this.country_code + ", country_name=" + this.country_name + ", isd_code=" + this.isd_code + ")";
    }
}
