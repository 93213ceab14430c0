/*
 * Tests the buy path on ProgramActivity end to end. openProgram starts the screen for a program
 * id, waits for workouts, and lays out the rows. A member's Buy then opens PaymentsActivity with
 * the id, price and offer. A guest's Buy first stores the program in SessionManager2 and opens a
 * sign-in sheet, and logging in then continues to payment for that program. In the paid case, the
 * payment activity's result is handed back to the program screen by hand, which then switches to
 * subscribed and lets Start play a workout.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;

import app.course.model.CurrentDiscount;
import app.payment.AddCardResultCallback;
import app.session.SessionManager2;
import app.sync.ProgramInfo;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;
import com.almevik.trainnr.member.view.loginregistration.AuthFlowTest;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.facebook.FacebookSdk;
import com.stripe.android.model.PaymentMethod;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/**
 * The program screen's buy gate: a member sees the program (description, instructor, price, offer,
 * workouts with the trial label) and Buy opens the payment screen with the price and the current
 * offer; a guest gets the sign-in sheet and, once signed in, the payment screen of that program;
 * a paid purchase comes back subscribed, and Start then plays the next workout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramBuyGateTest {
    @Rule
    public final BackendSession session = new BackendSession();

    /**
     * Package-visible so other program tests can reuse it. It returns only after the workout list
     * has items and the screen is laid out, so getChildAt on the list works.
     */
    static ProgramActivity openProgram(int programId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramActivity.class);
        intent.putExtra("ProgramId", programId);
        ProgramActivity program = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        BackendSession.waitFor(() -> workouts.getAdapter() != null && workouts.getAdapter().getItemCount() > 0);
        Screens.layOut(program);
        return program;
    }

    @Test
    public void memberSeesTheProgramAndBuyOpensPaymentWithPriceAndOffer() throws Exception {
        session.registerAndLogin("buyer@example.com", "secret12");
        ProgramActivity program = openProgram(1);
        Screens.saveScreenshot(program, "program-screen");

        assertEquals("Morning Yoga", ((TextView) program.findViewById(R.id.program_title)).getText().toString());
        assertTrue(((TextView) program.findViewById(R.id.program_description)).getText().length() > 0);
        assertTrue(((TextView) program.findViewById(R.id.instructor_name)).getText().length() > 0);
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        // The first workout row must show its trial label.
        assertEquals(View.VISIBLE, workouts.getChildAt(0).findViewById(R.id.workout_trail_layout).getVisibility());

        View buy = program.findViewById(R.id.buy_button);
        assertEquals(View.VISIBLE, buy.getVisibility());
        buy.performClick();
        Intent pay = shadowOf(program).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(PaymentsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("ProgramId", 0));
        assertEquals(program.workouts.formattedPrice, pay.getStringExtra("Amount"));
        // Program 1 is expected to carry the current offer with code SPRING20, passed on as a
        // serializable CurrentDiscount.
        assertEquals("SPRING20", ((CurrentDiscount) pay.getSerializableExtra("currentOffers")).offerCode);
    }

    @Test
    public void guestBuyAsksToSignInAndThePurchaseResumesAfterSignIn() {
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        AuthFlowTest.givePushToken();
        // The account is created without logging in, so the program screen treats the user as a
        // guest, as the bottom sheet check below confirms.
        session.createAccount("guest.buyer@example.com", "secret12");
        ProgramActivity program = openProgram(2);

        program.findViewById(R.id.buy_button).performClick();
        assertTrue(program.getBottomSheetDialog().isShowing());
        // The guest's chosen program is kept as JSON in SessionManager2. That saved ProgramId 2 is
        // what the login resumes into.
        assertEquals(2, new Gson().fromJson(SessionManager2.INSTANCE.getGuestProgramData(), ProgramInfo.class).ProgramId);
        program.getBottomSheetDialog().findViewById(R.id.sign_in_button).performClick();
        Intent toLogin = shadowOf(program).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The login activity is built from the intent the program screen started, so any extras it
        // set carry over.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.email_edt)).setText("guest.buyer@example.com");
        ((EditText) login.findViewById(R.id.password_edt)).setText("secret12");
        login.findViewById(R.id.login_next_arrow).performClick();

        Intent next = BackendSession.awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(PaymentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ProgramId", 0));
        // The resumed payment gets the same formatted price the program screen shows.
        assertEquals(program.workouts.formattedPrice, next.getStringExtra("Amount"));
    }

    @Test
    public void paidPurchaseComesBackSubscribedAndStartPlaysTheNextWorkout() {
        session.registerAndLogin("paying.member@example.com", "secret12");
        // SessionManager2 is a singleton. Setting its guest program data to an empty JSON object
        // means no pending guest program is left for this member's purchase.
        SessionManager2.INSTANCE.setGuestProgramData("{}");
        // The server is told to treat the payment for this member and program 2 as paid.
        session.server.markPaid("paying.member@example.com", 2);
        ProgramActivity program = openProgram(2);
        program.findViewById(R.id.buy_button).performClick();
        Intent toPay = shadowOf(program).getNextStartedActivity();

        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, toPay).setup().get();
        // The wait makes sure the payment result has an observer before the card step runs, so the
        // outcome is not missed.
        BackendSession.waitFor(() -> pay.mPaymentViewModel.paymentResultResource.hasObservers());
        pay.findViewById(R.id.recurring_payment_switch).performClick(); // auto-renew, so the toggle shows
        // Calls the card callback directly with a payment method id instead of going through a
        // card form.
        new AddCardResultCallback(pay).onSuccess(new PaymentMethod.Builder().setId("pm_card_visa").build());
        BackendSession.waitFor(pay::isFinishing);
        // Hands the payment screen's result code and intent to the program screen, just as the
        // system would on return.
        shadowOf(program).receiveResult(toPay, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        assertEquals(program.getString(R.string.payment_success_message), ShadowToast.getTextOfLatestToast());
        // The subscribed flag flips once the program reloads. After that, Buy is hidden and the
        // auto-renew toggle appears.
        BackendSession.waitFor(() -> program.workouts.subscribed);
        assertEquals(View.GONE, program.findViewById(R.id.buy_button).getVisibility());
        assertEquals(View.VISIBLE,
                program.findViewById(R.id.subscription_toggle).getVisibility());

        // Start on the bought program plays its next workout.
        program.findViewById(R.id.start_button).performClick();
        // The player starts with a delay after Start, so the started intent is awaited rather than
        // read at once.
        Intent player = BackendSession.awaitValue(() -> shadowOf(program).getNextStartedActivity());
        assertEquals(FullScreenVideoPlayer.class.getName(), player.getComponent().getClassName());
        // Program 2's name, passed on to the full-screen player.
        assertEquals("Strength Basics", player.getStringExtra("programName"));
    }
}
