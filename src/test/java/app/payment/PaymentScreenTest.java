/*
 * Drives the program pay screen end to end against the backend that the BackendSession rule runs.
 * open builds the screen with the buy handler's extras and waits until the screen observes payment
 * results. payWithNewCard fills the card widget, taps Pay and hands the Stripe callback a payment
 * method. renews reads the member's subscription back from the backend. Each test signs in a new
 * member first, and whether markPaid is called before paying decides between a declined and a
 * completed payment, read from the result intent's action and extras once the activity is
 * finishing.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import app.course.model.SubscribedProgramList;
import app.member.repo.BradeToRepository;
import app.member.repo.PaymentsRepository;
import app.webservice.ApiLoader;
import app.webservice.Status;
import billing.payment.PaymentResponse;
import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.CardMultilineWidget;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay screen for a program, opened with the extras the program screen's buy handler passes, paid
 * through its Pay button. The backend declines a card by default (402); the screen returns
 * "Payment_Failed" with the order, and once the member has paid a retry of that order returns
 * "Payment_Success". Stripe's service cannot be reached here: Pay hands the card to Stripe, whose
 * error answer reaches the app's callback (AddCardResultCallback); the test then hands that callback
 * the payment method as Stripe would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class PaymentScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void oneTimeCardPaymentIsDeclinedByDefaultThenPaidOnRetry() throws Exception {
        session.registerAndLogin("checkout@example.com", "secret12");
        PaymentsActivity activity = open(null);
        Intent result = payWithNewCard(activity, false);
        // The result code is RESULT_OK even for a declined card; only the intent's action tells
        // failure from success.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("Payment_Failed", result.getAction());
        // The declined order's id comes back in the result, so the retry below can reopen that
        // same order.
        String orderId = result.getStringExtra("orderId");
        assertTrue(orderId.length() > 0);

        // Once the backend knows the member paid, a retry of the same order with the card the
        // backend kept (listed and picked already) completes.
        session.server.markPaid("checkout@example.com", 2);
        PaymentsActivity retry = open(orderId);
        BackendSession.waitFor(() -> retry.selectedPaymentCard != null);
        retry.findViewById(R.id.make_payment).performClick();
        BackendSession.waitFor(retry::isFinishing);
        assertEquals("Payment_Success", Shadows.shadowOf(retry).getResultIntent().getAction());
        // The default of true makes this fail if the extra is missing, so it proves the screen
        // wrote false.
        assertFalse(Shadows.shadowOf(retry).getResultIntent().getBooleanExtra("isRecurringPayment", true));
        // A one-time payment leaves the member's single subscription without auto-renewal.
        assertFalse(renews());
    }

    @Test
    public void recurringPlanRenewsAutomatically() throws Exception {
        session.registerAndLogin("renew@example.com", "secret12");
        // Marked paid before the first attempt, so this payment completes on the first try instead
        // of being declined.
        session.server.markPaid("renew@example.com", 2);
        Intent result = payWithNewCard(open(null), true);
        assertEquals("Payment_Success", result.getAction());
        // The default here is false, so the extra must be present and true.
        assertTrue(result.getBooleanExtra("isRecurringPayment", false));
        assertTrue(renews());
    }

    @Test
    public void savedCardPickedAndPaid() throws Exception {
        session.registerAndLogin("saved@example.com", "secret12");
        for (String card : new String[]{"pm_card_visa", "pm_card_mastercard"}) {
            // Both cards are saved through the payments API before the screen opens, and each save
            // has to succeed; the screen's list then shows them in this order.
            assertEquals(Status.SUCCESS, BackendSession.await(ApiLoader.request(PaymentsRepository.INSTANCE.getPaymentsRequest()
                    .saveCustomerAndPaymentMethod(card), PaymentResponse.class, null, null)).status);
        }
        session.server.markPaid("saved@example.com", 2);
        PaymentsActivity activity = open(null);
        RecyclerView list = activity.findViewById(R.id.saved_card_list);
        // The saved cards load asynchronously, so the test waits until both rows are laid out.
        BackendSession.waitFor(() -> list.getChildCount() == 2);
        // With saved cards present, the new-card form is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.new_payment_layout).getVisibility());

        // Index 1 is the second card saved, so tapping it should select pm_card_mastercard.
        list.getChildAt(1).performClick();
        // The radio button may be checked only after the click is handled, so the test waits for
        // it instead of reading it at once.
        BackendSession.waitFor(() -> ((RadioButton) list.getChildAt(1).findViewById(R.id.card)).isChecked());
        assertEquals("pm_card_mastercard", activity.selectedPaymentCard.paymentMethodId);
        activity.findViewById(R.id.make_payment).performClick();
        BackendSession.waitFor(activity::isFinishing);
        assertEquals("Payment_Success", Shadows.shadowOf(activity).getResultIntent().getAction());
    }

    @Test
    public void saveCardBoxStaysVisibleWhenTickedAgain() {
        session.registerAndLogin("savebox@example.com", "secret12");
        PaymentsActivity activity = open(null);
        CheckBox saveCard = activity.findViewById(R.id.save_card_check_box);
        // A new member has no saved card: the box is offered for the new card.
        saveCard.performClick();
        assertFalse(saveCard.isChecked());
        saveCard.performClick();
        // Ticking the box a second time must not hide it.
        assertEquals(View.VISIBLE, saveCard.getVisibility());
        assertTrue(saveCard.isChecked());
        assertTrue(activity.isNewCard);
    }

    /** The screen as the program screen's buy handler opens it for "Strength Basics" (79.00). */
    private static PaymentsActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentsActivity.class);
        intent.putExtra("ProgramId", 2);
        intent.putExtra("ProgramName", "Strength Basics");
        intent.putExtra("Amount", "$79.00");
        // Only a retry passes orderId; a first payment opens without one.
        if (orderId != null) intent.putExtra("orderId", orderId);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
        // Waits until the screen observes the view model's payment result, so a result posted
        // later is not lost.
        BackendSession.waitFor(() -> activity.mPaymentViewModel.paymentResultResource.hasObservers());
        return activity;
    }

    /** Types a card, picks the plan and taps Pay; returns the screen's result. */
    private static Intent payWithNewCard(PaymentsActivity activity, boolean recurring) throws Exception {
        CardMultilineWidget card = activity.findViewById(R.id.cardInputWidget);
        // Number, expiry, CVC and postal code are all filled, so the widget holds a complete card
        // and Pay is enabled, as asserted below.
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2034);
        card.setCvcCode("123");
        ((EditText) card.findViewById(com.stripe.android.R.id.et_postal_code)).setText("10001");
        // One click turns the plan recurring; without it the payment is one-time, as the first
        // test's false isRecurringPayment shows.
        if (recurring) activity.findViewById(R.id.recurring_payment_switch).performClick();
        // Taken before Pay is tapped, with the filled form still on screen.
        Screens.saveScreenshot(activity, "payment-screen");
        assertTrue(activity.findViewById(R.id.make_payment).isEnabled());
        // Clearing earlier toasts makes the wait below match only the toast this tap raises.
        ShadowToast.reset();
        activity.findViewById(R.id.make_payment).performClick();
        // A dialog is up while the payment is in progress.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Stripe's own answer (its service is out of reach) comes back to the app's callback.
        String failed = activity.getString(R.string.failed_to_create_payment_method);
        // Waiting for the app's failure toast ensures the screen's own attempt with Stripe is over
        // before the callback is called by hand.
        BackendSession.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Gives the callback a payment method with the same id the other tests pay with, as Stripe
        // would on success; the screen then pays through the backend.
        new AddCardResultCallback(activity).onSuccess(new PaymentMethod.Builder().setId("pm_card_visa").build());
        // The screen finishes once the backend has answered, and its result intent then holds the
        // outcome.
        BackendSession.waitFor(activity::isFinishing);
        return Shadows.shadowOf(activity).getResultIntent();
    }

    /** Whether the member's one subscription renews, as Manage subscriptions lists it. */
    private static boolean renews() {
        // Fetches the subscribed programs with the argument true; the member must have exactly
        // one, so the answer is about the program just bought.
        SubscribedProgramList list = BackendSession.await(ApiLoader.request(BradeToRepository.INSTANCE.getBradeToRequest()
                .getSubscribedProgramsList(true), SubscribedProgramList.class, null, null)).data;
        assertEquals(1, list.subscribedPrograms.size());
        return list.subscribedPrograms.get(0).subscriptionOn;
    }
}
