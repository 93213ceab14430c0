/*
 * Handles the Graph API profile reply after a Facebook login. It copies the user's id, names, the
 * fixed role "Member" and the access token's user id into the shared FacebookLoginData. When the
 * reply has an email, it also stores the email, calls the login repository itself and observes the
 * result on the parent callback's activity. Without an email, it hands the data to the activity's
 * observeFacebookLogin. On success, the observer stores the session. For a new registration it
 * also logs a sign_up analytics event, with the program id and name read from the stored guest
 * program JSON.
 */
package app.login.callbacks;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity;
import com.google.gson.Gson;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.member.repo.LoginRepository;
import app.session.SessionManager2;
import app.sync.ProgramInfo;
import app.webservice.Resource;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

final public class FacebookUserInfoCallback implements GraphRequest.GraphJSONObjectCallback {

    /**
     * Only its access token's user id is read, as the profile id.
     */
    public final LoginResult profileTracker;
    /**
     * Filled in place; the same object goes to the 409 popup, so the popup sees every field set
     * here.
     */
    public final FacebookLoginData userInfo;
    public final CreateAccountActivity.FacebookLoginCallback parentCallback;

    @SuppressWarnings("unchecked")
    @Override
    public final void onCompleted(JSONObject loginDetails, GraphResponse response) {
        // The email key can be missing from the reply, and its presence alone picks which login
        // flow runs.
        if (loginDetails.has("email")) {
            try {
                FacebookLoginData data = this.userInfo;
                // getString throws JSONException for a missing key, which the catch below prints,
                // so the login never starts.
                String email = loginDetails.getString("email");
                Intrinsics.checkNotNullExpressionValue(email, "loginDetails.getString(\"email\")");
                data.setEmail(email);
                String detail = loginDetails.getString("id");
                Intrinsics.checkNotNullExpressionValue(detail, "loginDetails.getString(\"id\")");
                // The Graph reply's id goes into the access-token field, while the login token's
                // user id goes into the profile-id field below.
                data.setFacebookUserAccessToken(detail);
                detail = loginDetails.getString("first_name");
                Intrinsics.checkNotNullExpressionValue(detail, "loginDetails.getString(\"first_name\")");
                data.setFirstName(detail);
                detail = loginDetails.getString("last_name");
                Intrinsics.checkNotNullExpressionValue(detail, "loginDetails.getString(\"last_name\")");
                data.setLastName(detail);
                data.setUserRole("Member");
                String userId = this.profileTracker.getAccessToken().getUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "loginResult.accessToken.userId");
                data.setFacebookUserProfileId(userId);

                // The observer is tied to the activity's lifecycle, so results arriving after it
                // is destroyed are not delivered.
                LoginRepository.INSTANCE.loginWithFacebook(data).observe(this.parentCallback.activity, (Observer) (new Observer() {
                    // The raw Observer passes Object; this overload forwards to the Resource
                    // version.
                    public void onChanged(Object value) {
                        onChanged((Resource) value);
                    }

                    public void onChanged(Resource res) {

                        switch (res.status) {
                            case ERROR:

                                // 409 marks the account as able to take the member role and
                                // reopens the create-account popup with that data.
                                if (res.code == 409) {
                                    userInfo.isRoleAddPermissionEnabled = true;
                                    CreateAccountActivity.Companion.showCreateAccountPopup(parentCallback.activity, true, false, userInfo, null);
                                } else {
                                    // Any other error shows the server message; the loader is not
                                    // dismissed on this path.
                                    parentCallback.activity.showMessageDialog(res.message, null, null);
                                }
                                break;
                            case SUCCESS:
                                parentCallback.activity.dismissLoader();
                                // An empty token is stored when the data or its token is null.
                                SessionManager2.instance.setAuthTokens(res.data == null || ((LoginResponse) res.data).authToken == null ? "" : ((LoginResponse) res.data).authToken);
                                Object rdata = res.data;
                                Intrinsics.checkNotNull(rdata);
                                SessionManager2.instance.setAuthUserId(((LoginResponse)rdata).userId);
                                SessionManager2.instance.setLoggedIn(true);
                                LoginResponse ldata = (LoginResponse) rdata;
                                // ldata was checked non-null above, so this reduces to
                                // isNewRegistration.
                                if (ldata != null ? ldata.isNewRegistration : false) {
                                    // A user id of -1 is reported as "guest_user"; for example, id
                                    // 57 becomes "57".
                                    parentCallback.activity.analytics.setUserId(ldata.userId != -1 ? String.valueOf(ldata.userId) : "guest_user");
                                    Bundle signupBundle = new Bundle();

                                    String programJson = SessionManager2.instance.getGuestProgramData();
                                    ProgramInfo userProgramData = new Gson().fromJson(programJson, ProgramInfo.class);

                                    // Real program values are logged only when the stored program
                                    // is ready, has an id above 0 and has a non-empty name; id 0
                                    // or an empty name falls to not_applicable.
                                    if(userProgramData.ready) {
                                        String programDataJson = SessionManager2.instance.getGuestProgramData();
                                        // Each re-parse reads the same stored JSON again, so the
                                        // values match the first parse unless the stored data
                                        // changed in between.
                                        userProgramData = new Gson().fromJson(programDataJson, ProgramInfo.class);

                                        if (userProgramData.ProgramId > 0 && userProgramData.ProgramName != null && !userProgramData.ProgramName.isEmpty()) {

                                            // Reads the id just stored from the response, so it
                                            // matches ldata.userId.
                                            signupBundle.putString("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");

                                            programDataJson = SessionManager2.instance.getGuestProgramData();
                                            userProgramData = new Gson().fromJson(programDataJson, ProgramInfo.class);

                                            signupBundle.putString("program_id", String.valueOf(userProgramData.ProgramId));

                                            programDataJson = SessionManager2.instance.getGuestProgramData();
                                            userProgramData = new Gson().fromJson(programDataJson, ProgramInfo.class);

                                            signupBundle.putString("program_name", userProgramData.ProgramName);

                                        }else {
                                            // The trailing space is part of the logged value.
                                            signupBundle.putString("program_id", "not_applicable ");
                                            signupBundle.putString("program_name", "not_applicable ");
                                            signupBundle.putString("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                                        }

                                    } else {
                                        signupBundle.putString("program_id", "not_applicable ");
                                        signupBundle.putString("program_name", "not_applicable ");
                                        signupBundle.putString("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                                    }

                                    parentCallback.activity.analytics.logEvent("sign_up", signupBundle);
                                }
                                // Runs on every success, new or returning user.
                                CreateAccountActivity.Companion.getCreateAccountViewModel(parentCallback.activity).syncPushToken();
                                break;

                        }

                    }

                }));
            } catch (Exception e) {
                // Failures are printed only: no dialog is shown and the loader stays up.
                e.printStackTrace();
            }
        } else {
            // Same field copying as above, minus the email, before handing off to the activity.
            try {
                FacebookLoginData data = this.userInfo;
                String detail = loginDetails.getString("id");
                Intrinsics.checkNotNullExpressionValue(detail, "loginDetails.getString(\"id\")");
                data.setFacebookUserAccessToken(detail);
                detail = loginDetails.getString("first_name");
                Intrinsics.checkNotNullExpressionValue(detail, "loginDetails.getString(\"first_name\")");
                data.setFirstName(detail);
                detail = loginDetails.getString("last_name");
                Intrinsics.checkNotNullExpressionValue(detail, "loginDetails.getString(\"last_name\")");
                data.setLastName(detail);
                data.setUserRole("Member");
                String userId = this.profileTracker.getAccessToken().getUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "loginResult.accessToken.userId");
                data.setFacebookUserProfileId(userId);
                CreateAccountActivity.observeFacebookLogin(this.parentCallback.activity, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FacebookUserInfoCallback(CreateAccountActivity.FacebookLoginCallback parentCallback, FacebookLoginData userInfo, LoginResult profileTracker) {
        this.parentCallback = parentCallback;
        this.userInfo = userInfo;
        this.profileTracker = profileTracker;
    }
}
