/*
 * Mutable sign-in payload for a Facebook login, holding the user's email, access tokens, profile
 * ID, names, a one-time code, a role and a role permission flag, each under a Gson JSON key. The
 * masked constructor applies a default to every argument whose bit is set, null-checks all seven
 * string arguments, and then assigns all nine fields. Setters exist for six of the string fields
 * and repeat the non-null rule. equals and hashCode cover all nine fields, including the int otp
 * and the boolean flag.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import app.util.StringHelpers;

public final class FacebookLoginData implements Serializable {
    @SerializedName("email")
    public String email;
    @SerializedName("facebookAppAccessToken")
    public String facebookAppAccessToken;
    @SerializedName("facebookUserAccessToken")
    public String facebookUserAccessToken;
    @SerializedName("facebookUserProfileId")
    public String facebookUserProfileId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("otp")
    public int otp;
    @SerializedName("isRoleAddPermissionEnabled")
    public boolean isRoleAddPermissionEnabled;
    @SerializedName("userRole")
    public String userRole;

    // String values take the defaults selected by mask; unselected ones keep the given values.
    public FacebookLoginData(String email, String facebookAppAccessToken, String facebookUserAccessToken, String facebookUserProfileId, String firstName, String lastName, int otp, boolean isRoleAddPermissionEnabled, String userRole, int mask) {
        super();
        // Bits 1 through 32 empty, in order, the email, app token, user token, profile ID, first
        // name and last name. Each bit touches only its own argument, so mask 5 empties the email
        // and the user token and keeps the rest.
        if ((mask & 1) != 0) {
            email = "";
        }

        if ((mask & 2) != 0) {
            facebookAppAccessToken = "";
        }

        if ((mask & 4) != 0) {
            facebookUserAccessToken = "";
        }

        if ((mask & 8) != 0) {
            facebookUserProfileId = "";
        }

        if ((mask & 16) != 0) {
            firstName = "";
        }

        if ((mask & 32) != 0) {
            lastName = "";
        }

        // Bit 64 sets otp to -1. Without it the otp argument is kept, as are the string fields.
        if ((mask & 64) != 0) {
            otp = -1;
        }

        // Bit 128 clears the permission flag and bit 256 empties userRole; without those bits, the
        // flag and role arguments are stored as given.
        if ((mask & 128) != 0) {
            isRoleAddPermissionEnabled = false;
        }

        if ((mask & 256) != 0) {
            userRole = "";
        }

        // The checks follow the defaults, so any string argument may be null when its bit is set.
        // A null without its bit throws before any field is assigned. otp and the flag are
        // primitives and need no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookAppAccessToken, "facebookAppAccessToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookUserAccessToken, "facebookUserAccessToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookUserProfileId, "facebookUserProfileId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRole, "userRole");
        this.email = email;
        this.facebookAppAccessToken = facebookAppAccessToken;
        this.facebookUserAccessToken = facebookUserAccessToken;
        this.facebookUserProfileId = facebookUserProfileId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.otp = otp;
        this.isRoleAddPermissionEnabled = isRoleAddPermissionEnabled;
        this.userRole = userRole;
    }

    public final void setEmail(String email) {
        // Each setter rejects null using Kotlin's placeholder name for a property setter argument,
        // keeping the non-null rule that the constructor enforces.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setFacebookUserAccessToken(String facebookUserAccessToken) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookUserAccessToken, "<set-?>");
        this.facebookUserAccessToken = facebookUserAccessToken;
    }

    public final void setFacebookUserProfileId(String facebookUserProfileId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facebookUserProfileId, "<set-?>");
        this.facebookUserProfileId = facebookUserProfileId;
    }

    public final void setFirstName(String firstName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "<set-?>");
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "<set-?>");
        this.lastName = lastName;
    }

    public final void setUserRole(String userRole) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRole, "<set-?>");
        this.userRole = userRole;
    }

    public FacebookLoginData() {
        // Mask 511 is the sum of bits 1 through 256, so all nine defaults apply: every string
        // field becomes empty, otp becomes -1 and the flag becomes false, replacing the null and
        // zero arguments passed here.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 0, false, (String) null, 511);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FacebookLoginData) {
                FacebookLoginData other = (FacebookLoginData) o;
                // Strings are compared null-safely with Intrinsics.areEqual, while otp and the
                // flag use ==; all nine fields must match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.email, other.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.facebookAppAccessToken, other.facebookAppAccessToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.facebookUserAccessToken, other.facebookUserAccessToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.facebookUserProfileId, other.facebookUserProfileId) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, other.firstName) && kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, other.lastName) && this.otp == other.otp && this.isRoleAddPermissionEnabled == other.isRoleAddPermissionEnabled && kotlin.jvm.internal.Intrinsics.areEqual(this.userRole, other.userRole)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.email;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.facebookAppAccessToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.facebookUserAccessToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.facebookUserProfileId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.firstName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastName;
        // otp is added as its int value and the flag as 1 or 0, each followed by a multiplication
        // by 31. With running total r, lastName hash h, otp -1 and the flag true, this step yields
        // (((r + h) * 31 - 1) * 31 + 1) * 31.
        result = (((result + (value != null ? value.hashCode() : 0)) * 31 + this.otp) * 31 + (this.isRoleAddPermissionEnabled ? 1 : 0)) * 31;
        value = this.userRole;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {

        StringBuilder builder = StringHelpers.newBuilderFrom("FacebookLoginData(email=");
        // Every field, including the access tokens and otp, is written into the text; userRole and
        // the closing parenthesis are passed to StringHelpers last.
        return StringHelpers.appendTwoAndBuild(builder.append(this.email).append(", facebookAppAccessToken=").append(this.facebookAppAccessToken).append(", facebookUserAccessToken=").append(this.facebookUserAccessToken).append(", facebookUserProfileId=").append(this.facebookUserProfileId).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", otp=").append(this.otp).append(", isRoleAddPermissionEnabled=").append(this.isRoleAddPermissionEnabled).append(", userRole="), this.userRole, ")");
    }


}
