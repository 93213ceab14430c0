/*
 * Holds an auth token string and an integer user id, which Gson reads from JSON keys of the same
 * names.
 */
package app.course.model;

import com.google.gson.annotations.SerializedName;

public final class AuthSession {
    @SerializedName("authToken")
    public String authToken;

    @SerializedName("userId")
    public int userId;
}
