/*
 * Turns the profile returned by the Facebook Graph request into a login. onCompleted copies the
 * id, names, role and the access token's user id into the shared FacebookLoginData. When no email
 * is present it hands that object to LoginActivity.observeFacebookLogin; otherwise it calls
 * LoginRepository.loginWithFacebook and observes the result on the activity. A success stores
 * tokens and login flags in SessionManager2, may log a sign_up analytics event, and refreshes the
 * token through the activity's view model. A failure either reopens account creation or shows an
 * alert. The same userProfile object is changed on every path, so anything that later uses it sees
 * the fields set here.
 */
package app.login.callbacks;

import app.base.ui.BaseActivity;
import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.member.repo.LoginRepository;
import app.session.SessionManager2;
import app.sync.ProgramInfo;
import app.util.StringHelpers;
import app.webservice.Resource;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity.FacebookLoginCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import androidx.lifecycle.Observer;
import org.json.JSONObject;

/**
 * Facebook profile callback that fills the login data and signs the member in
 */
public final class FacebookGraphCallback implements com.facebook.GraphRequest.GraphJSONObjectCallback {
    /**
     * Gives access to the LoginActivity whose alerts, analytics, view model and lifecycle the
     * callback uses.
     */
    public final FacebookLoginCallback activityListener;
    /**
     * Mutable login payload shared with the caller. onCompleted writes into it, and the 409 path
     * sets a flag on it.
     */
    public final FacebookLoginData userProfile;
    /**
     * Source of the Facebook user id that both paths copy into the profile.
     */
    public final com.facebook.login.LoginResult loginResult;

    /**
     * The three arguments are kept only for the profile callback; nothing here reads them until
     * onCompleted runs.
     */
    public FacebookGraphCallback(FacebookLoginCallback activityListener, FacebookLoginData userProfile, com.facebook.login.LoginResult loginResult) {
        this.activityListener = activityListener;
        this.userProfile = userProfile;
        this.loginResult = loginResult;
    }

    /**
     * Receives the Facebook profile JSON. A null profile ends in a "Login Failed" alert and no
     * login call.
     */
    @Override
    public final void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
        JSONObject loginDetails = object;
        if (loginDetails == null) {
            activityListener.activity.showAlert("Login Failed", null, null);
            return;
        }
        // Without an email the login goes through observeFacebookLogin. With an email it calls the
        // repository directly below.
        if (!loginDetails.has("email")) {
            // getString throws if "id", "first_name" or "last_name" is absent. The catch then only
            // prints the trace, so the user sees no alert and the login does not start.
            try {
                // The Graph id is stored in the access-token field. The profile id comes
                // separately from loginResult below.
                userProfile.setFacebookUserAccessToken(loginDetails.getString("id"));
                userProfile.setFirstName(loginDetails.getString("first_name"));
                userProfile.setLastName(loginDetails.getString("last_name"));
                // The role is fixed to "Member" on both paths, whatever the profile contains.
                userProfile.setUserRole("Member");
                FacebookLoginData facebookLoginData = userProfile;
                // The profile id is taken from the login result's access token, not from the Graph
                // JSON.
                String facebookUserProfileId = loginResult.getAccessToken().getUserId();
                facebookLoginData.setFacebookUserProfileId(facebookUserProfileId);
                // Only the activity and profile are passed. The login request and its result
                // handling happen inside observeFacebookLogin.
                LoginActivity.observeFacebookLogin(activityListener.activity, userProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This return keeps the email path below from running after the no-email handoff.
            return;
        }
        try {
            // Email is read first. If a later field is missing, the exception skips the rest and
            // no request is made, though the setters that already ran have changed userProfile.
            userProfile.setEmail(loginDetails.getString("email"));
            userProfile.setFacebookUserAccessToken(loginDetails.getString("id"));
            userProfile.setFirstName(loginDetails.getString("first_name"));
            userProfile.setLastName(loginDetails.getString("last_name"));
            userProfile.setUserRole("Member");
            FacebookLoginData facebookLoginData2 = userProfile;
            String facebookUserProfileId2 = loginResult.getAccessToken().getUserId();
            facebookLoginData2.setFacebookUserProfileId(facebookUserProfileId2);
            final FacebookLoginData facebook = userProfile;
            final LoginActivity activity = activityListener.activity;
            // The profile is fully populated before this call, so the request carries email,
            // names, token, role and profile id together.
            LoginRepository.INSTANCE.loginWithFacebook(facebook).observe(activity, new Observer() {
                @Override
                public void onChanged(Object o) {
                    String authToken;
                    // The observer is raw, so each emitted value is cast to Resource. Status,
                    // data, code and message are all read from that cast value.
                    Resource resource = (Resource) o;
                    // These ordinal checks depend on the declaration order of the status enum.
                    // Ordinal 0 is handled as success and 1 as failure; any other status is
                    // ignored here.
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0) {
                        LoginResponse loginResponse = (LoginResponse) resource.data;
                        // A missing response or token is stored as "" rather than null.
                        SessionManager2.instance.setAuthTokens(loginResponse == null || (authToken = loginResponse.authToken) == null ? "" : authToken);
                        // The user id is saved here, and the analytics calls below read it back
                        // through getAuthUserId.
                        SessionManager2.instance.setAuthUserId(((LoginResponse) resource.data).userId);
                        // Session fields are written before onLoginSuccess, so anything it
                        // triggers sees the member as logged in through Facebook rather than a
                        // normal login.
                        SessionManager2.instance.setLoggedIn(true);
                        SessionManager2.instance.setNormalLogin(false);
                        LoginResponse registration = (LoginResponse) resource.data;
                        // The sign_up event is logged only for a new registration; returning
                        // members get no analytics here.
                        if (registration != null && registration.isNewRegistration) {
                            FirebaseAnalytics analytics = FacebookGraphCallback.this.activityListener.activity.analytics;
                            // Kept in a local so the userId parameters below fall back to the same
                            // placeholder string.
                            String guestUser = "guest_user";
                            // A user id of -1 is reported as "guest_user"; any other id is
                            // reported as its decimal string, e.g. 42 becomes "42".
                            analytics.setUserId(SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                            // Program data is stored in the session as JSON and is parsed again
                            // from the stored string at each use below.
                            String programJson = SessionManager2.instance.getProgramDataJson();
                            // When the saved program data is marked ready, the event carries that
                            // program's id and name.
                            if (((ProgramInfo) StringHelpers.fromJsonChecked(programJson, "jsonString", programJson, ProgramInfo.class,
                                    "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ready) {
                                FirebaseAnalytics firebaseAnalytics = FacebookGraphCallback.this.activityListener.activity.analytics;
                                // Collects the sign_up parameters: userId is added first, and the
                                // program fields after the checks below.
                                ParametersBuilder builder = new ParametersBuilder();
                                builder.param("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : guestUser);
                                String idJson = SessionManager2.instance.getProgramDataJson();
                                String programId = String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(idJson, "jsonString", idJson, ProgramInfo.class,
                                        "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId);
                                // Both id and name must be non-empty for the real values to be
                                // sent. Otherwise both parameters fall back to the same
                                // "not_applicable " placeholder.
                                if (programId != null && programId.length() != 0) {
                                    String nameJson = SessionManager2.instance.getProgramDataJson();
                                    String programName = ((ProgramInfo) StringHelpers.fromJsonChecked(nameJson, "jsonString", nameJson, ProgramInfo.class,
                                            "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName;
                                    if (programName != null && programName.length() != 0) {
                                        String idParamJson = SessionManager2.instance.getProgramDataJson();
                                        builder.param("program_id", String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(idParamJson, "jsonString", idParamJson, ProgramInfo.class,
                                                "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId));
                                        String nameParamJson = SessionManager2.instance.getProgramDataJson();
                                        builder.param("program_name", ((ProgramInfo) StringHelpers.fromJsonChecked(nameParamJson, "jsonString", nameParamJson, ProgramInfo.class,
                                                "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName);
                                    } else {
                                        builder.param("program_id", "not_applicable ");
                                        builder.param("program_name", "not_applicable ");
                                    }
                                } else {
                                    builder.param("program_id", "not_applicable ");
                                    builder.param("program_name", "not_applicable ");
                                }
                                // The event is logged with whichever program parameters were
                                // chosen above. The user id was set on analytics at the top of
                                // this branch.
                                firebaseAnalytics.logEvent("sign_up", builder.getBundle());
                            } else {
                                // Without ready program data, the event always carries the
                                // placeholder for both program parameters.
                                FacebookGraphCallback.this.activityListener.activity.analytics.setUserId(SessionManager2.instance.getAuthUserId() == -1 ? "guest_user" : String.valueOf(SessionManager2.instance.getAuthUserId()));
                                FirebaseAnalytics firebaseAnalytics2 = FacebookGraphCallback.this.activityListener.activity.analytics;
                                ParametersBuilder builder2 = new ParametersBuilder();
                                builder2.param("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : guestUser);
                                // putParams receives the builder with the two placeholder pairs,
                                // and its result is passed to logEvent as the event parameters.
                                firebaseAnalytics2.logEvent("sign_up", StringHelpers.putParams(builder2, "program_id", "not_applicable ", "program_name", "not_applicable "));
                            }
                        }
                        // Runs for every successful login, new or returning, after the session has
                        // been written.
                        FacebookGraphCallback.this.activityListener.activity.mViewModel.refreshToken();
                    } else if (ordinal == 1) {
                        // A 409 reopens the create-account popup with roleAddPermissionEnabled set
                        // on the same profile object. Any later resubmission of that object
                        // carries the flag.
                        if (resource.code == 409) {
                            FacebookGraphCallback facebookLoginCallback2 = FacebookGraphCallback.this;
                            FacebookLoginData profile = facebookLoginCallback2.userProfile;
                            // Set on the shared object before the popup opens, so the popup
                            // receives the flagged profile.
                            profile.isRoleAddPermissionEnabled = true;
                            LoginActivity.showCreateAccountPopup(facebookLoginCallback2.activityListener.activity, true, false, profile, null);
                        } else {
                            // Other failures show the server's message as is.
                            FacebookGraphCallback.this.activityListener.activity.showAlert(resource.message, null, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only JSON read errors before the request reach this catch; the observer runs later,
            // outside this try.
            e.printStackTrace();
        }
    }
}
