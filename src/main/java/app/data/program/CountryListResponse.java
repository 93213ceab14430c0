/*
 * Wraps the list of countries found under the JSON key countries; no constructor is declared, so
 * countries stays null until Gson or a caller assigns it.
 */
package app.data.program;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CountryListResponse {
    @SerializedName(value = "countries")
    public List<Country> countries;

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CountryListResponse) {
                final CountryListResponse countryListResponse = (CountryListResponse)o;
                if (Intrinsics.areEqual(this.countries, countryListResponse.countries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final List<Country> countries = this.countries;
        int hashCode;
        // A null list hashes to 0 while an empty list hashes to 1, and equals also tells the two
        // apart, although neither holds any country.
        if (countries != null) {
            hashCode = countries.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "CountryListResponse(countries=" + this.countries + ")";
    }
}
