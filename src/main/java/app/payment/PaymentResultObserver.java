/*
 * Turns the result of a payment attempt into navigation away from the payment screen. On SUCCESS
 * or ERROR it dismisses the loader, then either starts ProgramActivity with status extras or
 * returns an Intent whose action names the outcome to the caller. In both cases the payment
 * activity finishes. For errors it first tries to read an order id from the error body's "payload"
 * JSON, and falls back to an empty string when that fails.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.sync.ProgramInfo;
import app.webservice.Resource;
import billing.payment.PaymentResponse;

import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public final class PaymentResultObserver<T> implements Observer<Resource<PaymentResponse>> {
    public final PaymentsActivity activity;
    /**
     * A null options object always sends results back through setResult rather than opening
     * ProgramActivity.
     */
    public final ProgramInfo options;


    public PaymentResultObserver(PaymentsActivity activity, ProgramInfo options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onChanged(Resource<PaymentResponse> bpResource) {
        switch (bpResource.status) {
            case SUCCESS:
                activity.dismissLoader();
                // ProgramActivity is opened only when options is present, not enabled and
                // selected; every other combination returns to the caller.
                if (options != null && !options.enabled && options.selected) {
                    Intent intent = new Intent(activity, ProgramActivity.class);
                    intent.putExtra("PaymentStatus", "Payment_Success");
                    intent.putExtra("firebase_trial_conversion", true);
                    // The recurring flag comes from the form request held by the activity's
                    // payment view model at the moment the result arrives.
                    intent.putExtra("isRecurringPayment", activity.mPaymentViewModel.formRequest.isRecurring);
                    intent.putExtra("ProgramId", activity.programId);
                    intent.putExtra("Status", -1);
                    intent.putExtra("isGuestPayment", true);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent("Payment_Success");
                    intent.putExtra("firebase_trial_conversion", true);
                    intent.putExtra("isRecurringPayment", activity.mPaymentViewModel.formRequest.isRecurring);
                    // The outcome is carried by the Intent action "Payment_Success", not by the
                    // result code.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            case ERROR:
                activity.dismissLoader();
                // An empty string is the default, so the failure Intent always carries a non-null
                // orderId.
                String orderId = "";
                try {
                    JSONObject jsonObject = new JSONObject(bpResource.errorBody);
                    // optString gives an empty string when "payload" is absent, and whatever then
                    // fails while parsing or reading orderId falls to the catch.
                    String payload = jsonObject.optString("payload");

                    Gson gson = new Gson();
                    PaymentResponse paymentResponse =
                            (PaymentResponse) GsonInstrumentation.fromJson(gson, payload, new PaymentPayloadToken().getType());
                    // A payload that parses but has no orderId also yields an empty string.
                    orderId = paymentResponse.orderId == null ? "" : paymentResponse.orderId;
                } catch (Exception e) {
                    // An unreadable error body leaves the order id empty
                    orderId = "";
                }

                // The same three-part condition as on success picks the branch, but this
                // ProgramActivity intent carries no orderId or recurring flag.
                if (options != null && !options.enabled && options.selected) {
                    Intent intent = new Intent(activity, ProgramActivity.class);
                    intent.putExtra("PaymentStatus", "Payment_Failed");
                    intent.putExtra("ProgramId", activity.programId);
                    intent.putExtra("Status", -1);
                    intent.putExtra("isGuestPayment", true);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // Failure is also returned with RESULT_OK, so the caller must read the Intent
                    // action "Payment_Failed" to tell it apart from success.
                    Intent intent = new Intent("Payment_Failed");
                    intent.putExtra("orderId", orderId);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            // LOADING and any other status are ignored here, so the loader is neither shown nor
            // dismissed by this observer.
            default:
                break;
        }
    }
}
