package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

/**
 * Password reset request that carries only the email.
 */
public final class ForgetPasswordRequest extends k0.l.a {

    @SerializedName("email")
    public String email;

    // The email comes only from its default selected by mask; otherwise it stays null.
    public ForgetPasswordRequest(String email, int mask) {
        super();
        if ((mask & 1) != 0) {
            email = "";
        } else {
            email = null;
        }

        q0.s.c.j.e(email, "email");
        this.email = email;
    }

    public ForgetPasswordRequest() {
         // Mask 1 sets the single bit, so email becomes "".
         this((String) null, 1);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ForgetPasswordRequest) {
                ForgetPasswordRequest other = (ForgetPasswordRequest) o;
                if (q0.s.c.j.a(this.email, other.email)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * With one field there is no 31 multiplier. The hash is the email's own hash, or 0 when email
     * is null.
     */
    public int hashCode() {
        String value = this.email;
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringHelpers.newBuilderFrom("ForgetPasswordRequest(email=");
        return StringHelpers.appendTwoAndBuild(builder, email, ")");
    }

}
