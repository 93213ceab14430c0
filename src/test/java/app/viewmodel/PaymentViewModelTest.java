/*
 * Pays for program 2 through PaymentViewModel twice with the same card. The first payment is made
 * before the backend knows the member paid, and ends in an error. The second is a retry of the
 * declined order after markPaid, and succeeds on that same order. awaitResult waits on
 * paymentResultResource for each submission's outcome.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.webservice.Resource;
import app.webservice.Status;

import billing.payment.PaymentResponse;

import com.google.gson.Gson;

import org.json.JSONObject;
import com.almevik.trainnr.member.BackendSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card payment for a program through the payment view model (the Stripe charge the payment screen
 * submits): declined unless the backend was told the member paid; the retry of the declined order
 * (its id comes back in the error body, as PaymentResultObserver reads it) then completes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void cardPaymentIsDeclinedUntilMarkedPaid() throws Exception {
        session.registerAndLogin("payer@example.com", "secret12");
        PaymentViewModel viewModel = new PaymentViewModel();
        viewModel.formRequest.programId = 2;
        viewModel.formRequest.paymentMethodId = "pm_card_visa";

        viewModel.submitPaymentForm(viewModel.formRequest);
        Resource<PaymentResponse> declined = awaitResult(viewModel);
        assertEquals(Status.ERROR, declined.status);
        assertTrue(declined.message, declined.message.contains("declined"));
        // The declined order's id sits as JSON in the error body's payload field, which is parsed
        // into a PaymentResponse.
        PaymentResponse failed = new Gson().fromJson(new JSONObject(declined.errorBody).optString("payload"), PaymentResponse.class);

        session.server.markPaid("payer@example.com", 2);
        // Clearing the previous ERROR result keeps awaitResult from returning it at once for the
        // retry.
        viewModel.paymentResultResource.setValue(null);
        // Both ids point at the declined order, so the retry refers to it; the last assert checks
        // that the paid order is that same one.
        viewModel.formRequest.setExistingOrderID(failed.orderId);
        viewModel.formRequest.setOrderId(failed.orderId);
        viewModel.submitPaymentForm(viewModel.formRequest);
        Resource<PaymentResponse> paid = awaitResult(viewModel);
        assertEquals(paid.message, Status.SUCCESS, paid.status);
        assertEquals(failed.orderId, paid.data.orderId);
    }

    private static Resource<PaymentResponse> awaitResult(PaymentViewModel viewModel) {
        // A null value or LOADING means the request is still running; the first other value is
        // returned.
        BackendSession.waitFor(() -> viewModel.paymentResultResource.getValue() != null
                && viewModel.paymentResultResource.getValue().status != Status.LOADING);
        return viewModel.paymentResultResource.getValue();
    }
}
