/*
 * Request body carrying one email address under the JSON key email; the field is public and
 * mutable, and equals and hashCode depend on it alone.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

public final class ForgetPasswordRequest extends androidx.databinding.BaseObservable {

    @SerializedName("email")
    public String email;

    // The email takes its default when selected by mask; otherwise the given email is kept.
    public ForgetPasswordRequest(String email, int mask) {
        super();
        if ((mask & 1) != 0) {
            email = "";
        }

        // Runs after the default, so null is accepted only with bit 1 set; otherwise a null email
        // throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public ForgetPasswordRequest() {
         // Passes null with mask 1, so the email starts empty.
         this((String) null, 1);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ForgetPasswordRequest) {
                ForgetPasswordRequest other = (ForgetPasswordRequest) o;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.email, other.email)) {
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
        // With a single field, the hash is just the email's hash, or 0 when the field was later
        // set to null.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("ForgetPasswordRequest(email=");
        // The builder already holds the label, so only the email and the closing parenthesis are
        // passed on.
        return StringHelpers.appendTwoAndBuild(builder, email, ")");
    }

}
