/*
 * Carries the result of a login call parsed from JSON: an auth token, the user id and three flags.
 * equals and hashCode compare and fold all five fields, and toString prints all of them, including
 * the token.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse {
    @SerializedName("authToken")
    public String authToken;
    @SerializedName("isNewRegistration")
    public boolean isNewRegistration;
    @SerializedName("userId")
    public int userId;
    @SerializedName("hasAlmevikPassword")
    public boolean hasAppPassword;
    @SerializedName("newRolePrompt")
    public boolean newRolePrompt;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginResponse) {
                LoginResponse other = (LoginResponse) obj;
                if (Intrinsics.areEqual(this.authToken, other.authToken) && this.isNewRegistration == other.isNewRegistration && this.userId == other.userId && this.hasAppPassword == other.hasAppPassword && this.newRolePrompt == other.newRolePrompt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String authToken = this.authToken;
        int result = (authToken != null ? authToken.hashCode() : 0) * 31;
        boolean newRegistration = this.isNewRegistration;
        // Starts at 1 and drops to 0 only when newRolePrompt is false, which is the same 1-or-0
        // mapping used for the other flags.
        int newRolePromptHash = 1;
        int newRegistrationHash = newRegistration ? 1 : 0;
        // Example: authToken null, isNewRegistration false, userId 5, hasAppPassword true and
        // newRolePrompt true give ((0+0)*31+5)*31 = 155, then (155+1)*31 = 4836, then 4836+1 =
        // 4837.
        result = (((result + newRegistrationHash) * 31) + this.userId) * 31;
        boolean appPassword = this.hasAppPassword;
        int appPasswordHash = appPassword ? 1 : 0;
        result = (result + appPasswordHash) * 31;
        boolean newRolePrompt = this.newRolePrompt;
        if (!newRolePrompt) {
            newRolePromptHash = newRolePrompt ? 1 : 0;
        }
        return result + newRolePromptHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoginResponse(authToken=");
        sb.append(this.authToken);
        sb.append(", isNewRegistration=");
        sb.append(this.isNewRegistration);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", hasAppPassword=");
        sb.append(this.hasAppPassword);
        sb.append(", newRolePrompt=");
        sb.append(this.newRolePrompt);
        sb.append(")");
        return sb.toString();
    }
}
