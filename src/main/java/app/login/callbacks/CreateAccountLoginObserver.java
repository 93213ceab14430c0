/*
 * Reacts to the Facebook login result on the create-account screen. A 404 error opens email
 * registration with the Facebook data attached. A success stores the auth token, the user id and
 * the logged-in flag, then either shows the create-account popup when the server asks for a new
 * role or syncs the push token. Other statuses, such as loading, do nothing.
 */
package app.login.callbacks;

import android.content.Intent;

import com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity;
import com.almevik.trainnr.member.view.loginregistration.RegisterEmailActivity;

import androidx.lifecycle.Observer;

import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.session.SessionManager2;
import app.webservice.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * For logging in new or returning member with facebook.
 */
public final class CreateAccountLoginObserver implements Observer<Resource<LoginResponse>> {
    public final FacebookLoginData userInfo;
    public final CreateAccountActivity activity;

    @Override
    public void onChanged(Resource<LoginResponse> response) {


            switch (response.status) {

                case ERROR:

                    // Only 404 leads anywhere; any other error code leaves the screen as it is.
                    if (response.code == 404) {
                        Intent registerIntent = new Intent(this.activity, RegisterEmailActivity.class);
                        registerIntent.putExtra("FaceBookData", this.userInfo);
                        this.activity.startActivity(registerIntent);
                    }

                    break;
                case SUCCESS:

                    // Falls back to an empty token when the data or its token is null.
                    SessionManager2.instance.setAuthTokens(response.data == null || response.data.authToken == null ? "" : response.data.authToken);
                    Object rdata = response.data;
                    // Throws NullPointerException on a success with no data; by then the empty
                    // token has already been stored.
                    Intrinsics.checkNotNull(rdata);
                    SessionManager2.instance.setAuthUserId(((LoginResponse)rdata).userId);
                    SessionManager2.instance.setLoggedIn(true);

                    LoginResponse data;
                    Boolean newRolePrompt = (data=response.data) != null ? data.newRolePrompt : null;
                    // A success without the newRolePrompt flag throws here, before the session is
                    // used further.
                    Intrinsics.checkNotNull(newRolePrompt);
                    if (newRolePrompt) {
                        // Called with no email or social flag and no user data, unlike the 409
                        // path in the Facebook callback.
                        CreateAccountActivity.Companion.showCreateAccountPopup(this.activity, false, false, null, null);
                    } else {
                        /** user had role, so check intended action as usual **/
                        CreateAccountActivity.Companion.getCreateAccountViewModel(this.activity).syncPushToken();
                    }
                    break;

            }

    }


    public CreateAccountLoginObserver(CreateAccountActivity activity, FacebookLoginData userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

}
