/*
 * Sends one Firebase Analytics "end_screen" event when the app has no current activity, as a
 * Runnable that reads and updates flags on the AlmevikApp it holds. The isFirstResume flag gates
 * the work, and the static sessionFlag decides whether the stored guest program JSON from
 * SessionManager2 is parsed for a program id and name. If both are non-empty the event carries
 * them; otherwise it carries fallback values. In both paths the user id is the authenticated id,
 * or "guest_user" when that id is -1, and sessionFlag is cleared at the end.
 */
package app.binding;

import com.almevik.trainnr.member.AlmevikApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.session.SessionManager2;
import app.sync.ProgramInfo;
import app.util.StringHelpers;

public final class EndScreenLogger implements Runnable {

    // Logs a single "end_screen" event, with the stored program details when both are present.
    @Override
    public final void run() {
        AlmevikApp context;
        String jsonString;
        String jsonString2;

        // isFirstResume is set before any logging, so while it stays true a later run does nothing
        // at all.
        if (!this.app.isFirstResume.get() && this.app.currentActivity == null) {
            this.app.isFirstResume.set(true);
            context = this.app;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // z marks that the fallback event must be sent; it only turns false when a non-empty
            // program name is read, so it stays true whenever sessionFlag is off.
            boolean z = true;

            if (AlmevikApp.sessionFlag) {
                SessionManager2 sessionManager2 = SessionManager2.instance;
                jsonString = sessionManager2.getGuestProgramData();
                // The stored guest program JSON is parsed into ProgramInfo again for each field
                // read in this block, starting here with the id.
                String programId = String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(jsonString, "jsonString", jsonString, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)")).ProgramId);
                if (!(programId == null || programId.length() == 0)) {
                    SessionManager2 sessionManager22 = SessionManager2.instance;
                    jsonString2 = sessionManager22.getGuestProgramData();
                    String programName = ((ProgramInfo) StringHelpers.fromJsonChecked(jsonString2, "jsonString", jsonString2, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)")).ProgramName;
                    if (programName != null && programName.length() != 0) {
                        z = false;
                    }
                    if (!z) {
                        ParametersBuilder builder = new ParametersBuilder();
                        builder.param("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                        String idJson = SessionManager2.instance.getGuestProgramData();
                        builder.param("program_id", String.valueOf(((ProgramInfo) StringHelpers.fromJsonChecked(idJson, "jsonString", idJson, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)")).ProgramId));
                        String nameJson = SessionManager2.instance.getGuestProgramData();
                        builder.param("program_name", ((ProgramInfo) StringHelpers.fromJsonChecked(nameJson, "jsonString", nameJson, ProgramInfo.class, "Gson().fromJson(jsonStri…rProgramData::class.java)")).ProgramName);
                        firebaseAnalytics.logEvent("end_screen", builder.getBundle());
                    }
                }
            }
            if (z) {
                ParametersBuilder builder2 = new ParametersBuilder();
                builder2.param("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
                // The fallback values end in a space, which is part of the logged string.
                firebaseAnalytics.logEvent("end_screen", StringHelpers.putParams(builder2, "program_id", "not_applicable ", "program_name", "not_applicable "));
            }
            // Cleared on both paths, so a later run skips the program lookup unless sessionFlag is
            // set again.
            AlmevikApp.sessionFlag = false;
        }
    }

    public EndScreenLogger(AlmevikApp almevikApp) {
        this.app = almevikApp;
    }

    public final AlmevikApp app;

}
