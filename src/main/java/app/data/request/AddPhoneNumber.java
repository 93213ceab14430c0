/*
 * Immutable request body holding a phone number with its country and ISD codes, each mapped to a
 * JSON key by Gson's SerializedName. All three fields are final and set once in the constructor,
 * so equals, hashCode and toString always see the values it accepted. equals and hashCode read the
 * same three fields, so equal objects hash alike.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;
import java.io.Serializable;

public final class AddPhoneNumber extends androidx.databinding.BaseObservable implements Serializable {
    @SerializedName("phoneNumber")
    public final String phoneNumber;
    @SerializedName("countryCode")
    public final String countryCode;
    @SerializedName("isdCode")
    public final String isdCode;

    public AddPhoneNumber(String phoneNumber, String countryCode, String isdCode) {
        super();
        // Each value is passed with its field name to StringHelpers before any field is assigned;
        // the three assignments run only if that call returns normally.
        StringHelpers.assertEqualPairs(phoneNumber, "phoneNumber", countryCode, "countryCode", isdCode, "isdCode");
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.isdCode = isdCode;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AddPhoneNumber) {
                AddPhoneNumber other = (AddPhoneNumber) o;
                // Intrinsics.areEqual compares null-safely, so two instances whose phoneNumber is
                // null on both sides still match on that field.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) && kotlin.jvm.internal.Intrinsics.areEqual(this.countryCode, other.countryCode) && kotlin.jvm.internal.Intrinsics.areEqual(this.isdCode, other.isdCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.phoneNumber;
        // A null field adds 0, and the running total is multiplied by 31 after each field, so the
        // same string in a different field gives a different hash.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.countryCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.isdCode;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("AddPhoneNumber(phoneNumber=");
        return StringHelpers.appendTwoAndBuild(builder.append(this.phoneNumber).append(", countryCode=").append(this.countryCode).append(", isdCode="), this.isdCode, ")");
    }


}
