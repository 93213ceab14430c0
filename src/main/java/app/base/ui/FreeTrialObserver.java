/*
 * Handles the result of starting a free trial for one program. Ordinal 2 shows the loader. Ordinal
 * 0 logs a "free_trial_started" analytics event with the user, program id and name, and ordinal 1
 * shows the server message as a toast. Both then open ProgramActivity for that program and clear
 * the task. Either way the user ends up on the program screen.
 */
package app.base.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.session.SessionManager2;
import app.webservice.Resource;

public final class FreeTrialObserver<T> implements Observer {
   public final BaseActivity host;
   public final FirebaseAnalytics analytics;
   /**
    * programId and programName are used both as analytics parameters and, for the id, as the extra
    * the program screen opens with.
    */
   public final int programId;
   public final String programName;

   @Override
   public void onChanged(Object t) {
      Resource resource = (Resource) t;
      int ordinal = resource.status.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               this.host.showLoader(null);
            }
         } else {
            this.host.dismissLoader();
            // On this path the program screen opens without the analytics event, and the message
            // appears afterwards as a toast.
            Intent intent = new Intent(this.host, ProgramActivity.class);
            intent.putExtra("ProgramId", this.programId);
            this.host.startActivityForResult(intent, 1000);
            // finishAffinity closes this activity and those below it in the same task, so back
            // does not return to the trial flow.
            this.host.finishAffinity();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.host, resource.message, 0).show();
         }
      } else {
         this.host.dismissLoader();
         FirebaseAnalytics analytics = this.analytics;
         ParametersBuilder builder = new ParametersBuilder();
         // An auth user id of -1 means no signed-in user, so the event records "guest_user"
         // instead of a number.
         builder.param("userId", SessionManager2.instance.getAuthUserId() != -1 ? String.valueOf(SessionManager2.instance.getAuthUserId()) : "guest_user");
         builder.param("program_id", String.valueOf(this.programId));
         builder.param("program_name", this.programName);
         analytics.logEvent("free_trial_started", builder.getBundle());
         Intent intent = new Intent(this.host, ProgramActivity.class);
         intent.putExtra("ProgramId", this.programId);
         this.host.startActivityForResult(intent, 1000);
         this.host.finishAffinity();
      }

   }

   public FreeTrialObserver(BaseActivity host, FirebaseAnalytics analytics, int programId, String programName) {
      this.host = host;
      this.analytics = analytics;
      this.programId = programId;
      this.programName = programName;
   }
}
