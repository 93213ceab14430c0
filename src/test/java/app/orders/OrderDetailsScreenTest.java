/*
 * Builds a failed order through the payment view model, then drives the order details screen. One
 * test follows its open-program button. The other pays the order again through PaymentsActivity
 * and feeds that screen's result back by hand. declinedOrderDetails is the shared setup and
 * registers a different account per test.
 */
package app.orders;

import static org.junit.Assert.assertEquals;
import app.webservice.Resource;
import app.webservice.Status;
import billing.payment.PaymentResponse;
import com.google.gson.Gson;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.content.Intent;
import android.view.View;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import org.robolectric.shadows.ShadowActivity;
import app.viewmodel.PaymentViewModel;
import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.orders.OrderDetailsActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Order history details: a declined card payment leaves an order; its details screen loads it,
 * "Go to program" opens that order's program, and "Pay again" pays the failed order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void declinedOrderOpensItsProgram() throws Exception {
        OrderDetailsActivity activity = declinedOrderDetails("orders@example.com");
        activity.findViewById(R.id.order_open_program).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), started.getComponent().getClassName());
        // The program id arrives as an int extra; the -1 fallback makes a missing extra fail the
        // check instead of passing as 0.
        assertEquals(2, started.getIntExtra("ProgramId", -1));
    }

    @Test
    public void failedOrderIsPaidAgainFromItsDetails() throws Exception {
        OrderDetailsActivity activity = declinedOrderDetails("again@example.com");
        String orderId = activity.orderDetails.orderId;
        View payAgain = activity.findViewById(R.id.order_pay_again);
        // Pay again is shown for the failed order; the end of the test checks that it is hidden
        // once the order succeeds.
        assertEquals(View.VISIBLE, payAgain.getVisibility());
        payAgain.performClick();

        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The details screen passes the order under "orderId", while it was opened itself with
        // "OrderId"; the two keys differ in case.
        assertEquals(orderId, started.intent.getStringExtra("orderId"));
        // The server state is changed before the payment screen is built, and the retry is then
        // expected to leave the order at Success.
        session.server.markPaid("again@example.com", 2);
        PaymentsActivity payment = Robolectric.buildActivity(PaymentsActivity.class, started.intent).setup().get();
        // The card of the declined payment is kept and picked already.
        BackendSession.waitFor(() -> payment.selectedPaymentCard != null);
        payment.findViewById(R.id.make_payment).performClick();
        // The payment screen finishing is the sign that its submit has completed.
        BackendSession.waitFor(payment::isFinishing);

        // Robolectric does not route results between activities, so the payment screen's result
        // code and intent are handed to the details screen as its onActivityResult would receive
        // them.
        Shadows.shadowOf(activity).receiveResult(started.intent, Shadows.shadowOf(payment).getResultCode(),
                Shadows.shadowOf(payment).getResultIntent());
        BackendSession.waitFor(() -> "Success".equals(activity.orderDetails.orderStatus));
        assertEquals(View.GONE, payAgain.getVisibility());
    }

    /** A declined card payment for program 2, and the details screen of its order. */
    private OrderDetailsActivity declinedOrderDetails(String email) throws Exception {
        session.registerAndLogin(email, "secret12");
        PaymentViewModel viewModel = new PaymentViewModel();
        // formRequest is changed in place through its public fields, and only the program and
        // payment method are set.
        viewModel.formRequest.programId = 2;
        viewModel.formRequest.paymentMethodId = "pm_card_visa";
        viewModel.submitPaymentForm(viewModel.formRequest);
        // The value is null before the submit posts and LOADING while it runs, so only a final
        // status ends the wait.
        BackendSession.waitFor(() -> viewModel.paymentResultResource.getValue() != null
                && viewModel.paymentResultResource.getValue().status != Status.LOADING);
        Resource<PaymentResponse> declined = viewModel.paymentResultResource.getValue();
        assertEquals(Status.ERROR, declined.status);
        // The error body is JSON whose payload field holds the response as a JSON string; parsing
        // it gives the id of the order the declined payment left behind.
        String orderId = new Gson().fromJson(new JSONObject(declined.errorBody).optString("payload"), PaymentResponse.class).orderId;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("OrderId", orderId);
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // orderDetails stays null until the screen has loaded the order from the server.
        BackendSession.waitFor(() -> activity.orderDetails != null);
        return activity;
    }
}
