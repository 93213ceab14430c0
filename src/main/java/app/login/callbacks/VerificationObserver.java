/*
 * Handles each state of the verification-code request's result. On success it stores the returned
 * login in SessionManager2, marks the session as logged in, records a "sign_up" analytics event,
 * and then hands control back to the activity through checkLoginAndSend. On error it picks one of
 * three dialogs from the HTTP status code. The loader is dismissed in both the success and error
 * states, and loading leaves the screen unchanged.
 */
package app.login.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.util.StringHelpers;
import app.course.model.LoginResponse;
import app.webservice.Resource;
import app.session.SessionManager2;
import app.base.ui.BaseActivity;
import app.sync.NetworkErrorHelper;
import app.sync.ProgramInfo;

import com.almevik.trainnr.member.view.loginregistration.VerificationCodeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each emitted value is cast to Resource, so it must only observe LiveData that emits Resource
 * objects.
 */
public final class VerificationObserver implements Observer<Object> {
    public final VerificationCodeActivity activity;

    public VerificationObserver(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Resource resource = (Resource) t;
        switch (resource.status) {
            case SUCCESS:
                activity.dismissLoader();
                LoginResponse loginResponse = (LoginResponse) resource.data;
                String authToken;
                // The token falls back to an empty string when either the response or its token is
                // null, so setAuthTokens always receives a non-null value.
                if (loginResponse == null || (authToken = loginResponse.authToken) == null) {
                    authToken = "";
                }
                SessionManager2.instance.setAuthTokens(authToken);
                Object data = resource.data;
                // Unlike the token, the user id has no fallback: checkNotNull throws when data is
                // null, and by then setAuthTokens has already run.
                Intrinsics.checkNotNull(data);
                SessionManager2.instance.setAuthUserId(((LoginResponse) data).userId);
                SessionManager2.instance.setLoggedIn(true);
                SessionManager2.instance.setNormalLogin(false);
                // An id of -1 is reported as "guest_user", and any other id is reported as its
                // decimal text; for example, 42 becomes "42". The same rule fills the bundle's
                // "userId" on the next lines.
                activity.analytics.setUserId(SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                Bundle bundle = new Bundle();
                bundle.putString("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                // The guest's program is only reported when it is ready and has an id and a name
                String programData = SessionManager2.instance.getGuestProgramData();
                // Each check reads the guest program data again from SessionManager2 and parses it
                // again, rather than reusing one parsed ProgramInfo.
                if (((ProgramInfo) StringHelpers.fromJsonChecked(programData, "jsonString", programData, ProgramInfo.class,
                        "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ready) {
                    String programData1 = SessionManager2.instance.getGuestProgramData();
                    if (((ProgramInfo) StringHelpers.fromJsonChecked(programData1, "jsonString", programData1, ProgramInfo.class,
                            "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId > 0) {
                        String programData2 = SessionManager2.instance.getGuestProgramData();
                        String programName = ((ProgramInfo) StringHelpers.fromJsonChecked(programData2, "jsonString", programData2, ProgramInfo.class,
                                "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName;
                        if (!(programName == null || programName.length() == 0)) {
                            String programData3 = SessionManager2.instance.getGuestProgramData();
                            bundle.putString("program_id", String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(programData3, "jsonString", programData3, ProgramInfo.class,
                                    "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramId));
                            String programData4 = SessionManager2.instance.getGuestProgramData();
                            bundle.putString("program_name", ((ProgramInfo) StringHelpers.fromJsonChecked(programData4, "jsonString", programData4, ProgramInfo.class,
                                    "Gson().fromJson(jsonStri\u2026rProgramData::class.java)")).ProgramName);
                        } else {
                            // All three fallback branches (not ready, ProgramId of 0 or less,
                            // empty or null name) write the same placeholder, including its
                            // trailing space, so anything matching it must match the space too.
                            bundle.putString("program_id", "not_applicable ");
                            bundle.putString("program_name", "not_applicable ");
                        }
                    } else {
                        bundle.putString("program_id", "not_applicable ");
                        bundle.putString("program_name", "not_applicable ");
                    }
                } else {
                    bundle.putString("program_id", "not_applicable ");
                    bundle.putString("program_name", "not_applicable ");
                }
                // The event is logged before checkLoginAndSend, so it carries the ids that were
                // just stored.
                activity.analytics.logEvent("sign_up", bundle);
                activity.checkLoginAndSend();
                break;
            case ERROR:
                activity.dismissLoader();
                int code = resource.code;
                // Status 409 gets its own dialog, status 500 and above gets the shared
                // network-error view with a retry action built from this observer, and any other
                // code shows the server's message.
                if (code == 409) {
                    activity.showCreateAccountDialog();
                } else if (code >= 500) {
                    NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, new VerificationResetAction(this), 2);
                } else {
                    activity.showErrorDialog(resource.message, null, null);
                }
                break;
            // Nothing is shown here for loading, so any loader for this request is shown outside
            // this observer.
            case LOADING:
                break;
        }
    }
}
