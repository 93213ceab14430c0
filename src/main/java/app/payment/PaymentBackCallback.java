/*
 * Decides where back leads from the payment screen, using the guest program data stored in
 * SessionManager2.
 */
package app.payment;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import app.util.StringHelpers;
import app.session.SessionManager2;
import app.sync.ProgramInfo;

import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;

public final class PaymentBackCallback extends OnBackPressedCallback {
    public final PaymentsActivity activity;

    public PaymentBackCallback(PaymentsActivity activity, boolean enable) {
        super(enable);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        String programData = SessionManager2.instance.getGuestProgramData();
        ProgramInfo programInfo = new com.google.gson.Gson().fromJson(programData, ProgramInfo.class);
        // Normal back happens when there is no parsed program, the program is not selected, or it
        // is enabled. Only a selected program that is not enabled opens ProgramActivity instead.
        if (programInfo == null || !programInfo.selected || programInfo.enabled) {
            // The callback is disabled first, so onBackPressed goes to the default handling
            // instead of calling this callback again.
            setEnabled(false);
            this.activity.onBackPressed();
            return;
        }
        Intent intent = new Intent(this.activity, ProgramActivity.class);
        intent.putExtra("ProgramId", this.activity.programId);
        // Request code 1000 is used, and finishAffinity then closes this activity and the ones
        // below it in the same task.
        this.activity.startActivityForResult(intent, 1000);
        this.activity.finishAffinity();
    }
}
