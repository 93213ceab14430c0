/*
 * Observable login form model holding an email, a password and a final role, serialized by Gson.
 * It defines no equals, hashCode or toString of its own. The email and password can be reassigned,
 * while the role is fixed once the constructor runs.
 */
package app.data.request;

import com.google.gson.annotations.SerializedName;

import app.util.StringHelpers;

public final class LoginRequest extends androidx.databinding.BaseObservable {

    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("role")
    public final String role;

    // The role takes its default when selected by mask; otherwise the given role is kept.
    public LoginRequest(String email, String password, String role, int mask) {
        super();
        // Bits 1 and 2 empty the email and password.
        if ((mask & 1) != 0) {
            email = "";
        }

        if ((mask & 2) != 0) {
            password = "";
        }

        if ((mask & 4) != 0) {
            role = "Member";
        }

        // Runs after the mask defaults, so any argument whose bit is set may arrive as null.
        StringHelpers.assertEqualPairs(email, "email", password, "password", role, "role");
        this.email = email;
        this.password = password;
        this.role = role;
    }

    public LoginRequest() {
        // Mask 7 sets bits 1, 2 and 4, so the object starts with empty credentials and the Member
        // role.
        this((String) null, (String) null, (String) null, 7);
    }

}
