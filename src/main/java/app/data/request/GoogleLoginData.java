/*
 * Mutable sign-in payload for a Google login, holding a client ID, the user's names, an
 * authentication token, a role and a role permission flag under Gson JSON keys. The masked
 * constructor replaces selected arguments with defaults, null-checks the five strings and assigns
 * all six fields. The no-argument constructor calls it with every bit set. The class has no
 * setters, but the fields are public and non-final.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

public final class GoogleLoginData {
    @SerializedName("clientId")
    public String clientId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("googleAuthenticationToken")
    public String googleAuthenticationToken;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("userRole")
    public String userRole;
    @SerializedName("isRoleAddPermissionEnabled")
    public boolean isRoleAddPermissionEnabled;

    // String values take the defaults selected by mask; unselected ones keep the given values.
    public GoogleLoginData(String clientId, String firstName, String googleAuthenticationToken, String lastName, String userRole, boolean isRoleAddPermissionEnabled, int mask) {
        super();
        // Bits 1, 2, 4 and 8 empty the client ID, first name, token and last name. Bit 16 sets
        // userRole to Member rather than empty, and bit 32 clears the flag.
        if ((mask & 1) != 0) {
            clientId = "";
        }

        if ((mask & 2) != 0) {
            firstName = "";
        }

        if ((mask & 4) != 0) {
            googleAuthenticationToken = "";
        }

        if ((mask & 8) != 0) {
            lastName = "";
        }

        if ((mask & 16) != 0) {
            userRole = "Member";
        }

        if ((mask & 32) != 0) {
            isRoleAddPermissionEnabled = false;
        }

        // These checks follow the defaults, so nulls are allowed only for arguments whose bits are
        // set; isRoleAddPermissionEnabled is a boolean and needs no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientId, "clientId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(googleAuthenticationToken, "googleAuthenticationToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRole, "userRole");
        this.clientId = clientId;
        this.firstName = firstName;
        this.googleAuthenticationToken = googleAuthenticationToken;
        this.lastName = lastName;
        this.userRole = userRole;
        this.isRoleAddPermissionEnabled = isRoleAddPermissionEnabled;
    }

    public GoogleLoginData() {
        // Mask 63 sets bits 1 through 32, so the four name and token fields start empty, userRole
        // starts as Member and the flag starts false.
        this((String) null, (String) null, (String) null, (String) null, (String) null, false, 63);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GoogleLoginData) {
                GoogleLoginData other = (GoogleLoginData) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.clientId, other.clientId) && kotlin.jvm.internal.Intrinsics.areEqual(this.firstName, other.firstName) && kotlin.jvm.internal.Intrinsics.areEqual(this.googleAuthenticationToken, other.googleAuthenticationToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.lastName, other.lastName) && kotlin.jvm.internal.Intrinsics.areEqual(this.userRole, other.userRole) && this.isRoleAddPermissionEnabled == other.isRoleAddPermissionEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.clientId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.firstName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.googleAuthenticationToken;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userRole;
        // The flag is added last, as 1 or 0, after the string total is multiplied by 31, so two
        // objects that differ only in the flag hash exactly one apart.
        return ((result + (value != null ? value.hashCode() : 0)) * 31) + (this.isRoleAddPermissionEnabled ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("GoogleLoginData(clientId=");
        // The flag is the last value, so it is passed to StringHelpers with the closing
        // parenthesis instead of being appended in the chain.
        return StringHelpers.appendBooleanAndBuild(builder.append(this.clientId).append(", firstName=").append(this.firstName).append(", googleAuthenticationToken=").append(this.googleAuthenticationToken).append(", lastName=").append(this.lastName).append(", userRole=").append(this.userRole).append(", isRoleAddPermissionEnabled="), this.isRoleAddPermissionEnabled, ")");
    }


}
