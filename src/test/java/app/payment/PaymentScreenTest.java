package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import app.session.SessionManager2;
import com.almevik.trainnr.member.BackendSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.app.Activity;
import android.content.Intent;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.stripe.android.model.PaymentMethod;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The pay screen for a program: the card that the add-card popup got from Stripe is charged by the
 * backend, which declines it by default (402); the screen returns "Payment_Failed" with the order,
 * and once the member has paid a retry of that order returns "Payment_Success".
 * Stripe's own network call cannot run here, so the test hands the screen's callback
 * (AddCardResultCallback) the payment method as Stripe would.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void cardPaymentIsDeclinedByDefault() throws Exception {
        session.registerAndLogin("checkout@example.com", "secret12");
        SessionManager2.INSTANCE.setGuestProgramData("{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentsActivity.class);
        intent.putExtra("ProgramId", 2);
        intent.putExtra("ProgramName", "Morning Yoga");
        intent.putExtra("Amount", "49.99");
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
        BackendSession.waitFor(() -> activity.mPaymentViewModel.paymentResultResource.hasObservers());

        new AddCardResultCallback(activity).onSuccess(new PaymentMethod.Builder().setId("pm_card_visa").build());
        BackendSession.waitFor(activity::isFinishing);

        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("Payment_Failed", result.getAction());
        assertTrue(result.getStringExtra("orderId").length() > 0);

        // Once the backend knows the member paid, a retry of the same order completes.
        session.server.markPaid("checkout@example.com", 2);
        Intent retry = new Intent(RuntimeEnvironment.getApplication(), PaymentsActivity.class);
        retry.putExtra("ProgramId", 2);
        retry.putExtra("Amount", "49.99");
        retry.putExtra("orderId", result.getStringExtra("orderId"));
        PaymentsActivity second = Robolectric.buildActivity(PaymentsActivity.class, retry).setup().get();
        BackendSession.waitFor(() -> second.mPaymentViewModel.paymentResultResource.hasObservers());
        new AddCardResultCallback(second).onSuccess(new PaymentMethod.Builder().setId("pm_card_visa").build());
        BackendSession.waitFor(second::isFinishing);
        assertEquals("Payment_Success", Shadows.shadowOf(second).getResultIntent().getAction());
    }
}
