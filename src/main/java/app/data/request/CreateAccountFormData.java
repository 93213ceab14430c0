/*
 * Mutable form model for account creation with an email and a role, serialized by Gson under the
 * keys email and role. The masked constructor fills in defaults before its null checks, and the
 * no-argument constructor relies on that to start with an empty email and the Member role. equals
 * and hashCode compare both fields.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

public final class CreateAccountFormData extends androidx.databinding.BaseObservable {

    @SerializedName("email")
    public String email;
    @SerializedName("role")
    public String role;

    // Values take the defaults selected by mask; unselected ones keep the given values.
    public CreateAccountFormData(String email, String role, int mask) {
        super();
        // Bit 1 empties the email and bit 2 sets the role to Member. These substitutions run
        // before the null checks, so a null argument is accepted when its bit is set.
        if ((mask & 1) != 0) {
            email = "";
        }

        if ((mask & 2) != 0) {
            role = "Member";
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(role, "role");
        this.email = email;
        this.role = role;
    }

    public final void setEmail(String email) {
        // Rejects null so that email stays non-null after updates through this setter; direct
        // writes to the public field do not pass through the check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public CreateAccountFormData() {
        // Mask 3 sets bits 1 and 2, so both null arguments are replaced: email becomes empty and
        // role becomes Member.
        this((String) null, (String) null, 3);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateAccountFormData) {
                CreateAccountFormData other = (CreateAccountFormData) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.email, other.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.role, other.role)) {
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
        value = this.role;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("CreateAccountFormData(email=");
        return StringHelpers.appendTwoAndBuild(builder.append(this.email).append(", role="), this.role, ")");
    }


}
