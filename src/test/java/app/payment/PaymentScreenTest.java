package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import androidx.lifecycle.LiveData;
import app.course.model.AuthSession;
import app.course.model.LoginResponse;
import app.data.request.CreateAccountFormData;
import app.data.request.LoginFormData;
import app.data.request.OtpVerificationModel;
import app.data.request.RegistrationFormData;
import app.member.repo.LoginRepository;
import app.member.repo.PaymentsRepository;
import app.member.repo.RegisterRepository;
import app.member.repo.RegisterRequestProvider;
import app.model.GenericResponseModel;
import app.session.SessionManager2;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;
import backend.BackendServer;
import billing.payment.PaymentResponse;
import com.google.gson.Gson;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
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
    private BackendServer server;

    @Before
    public void setUp() {
        server = new BackendServer(0);
        server.start();
        SessionManager2.INSTANCE.setBaseUrl(server.getBaseUrl());
        RegisterRequestProvider.loader.resetAll();
        RegisterRepository.requestLoader.resetAll();
        LoginRepository.loader.resetAll();
        PaymentsRepository.requestLoader.resetAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardPaymentIsDeclinedByDefault() throws Exception {
        registerAndLogin("checkout@example.com", "secret12");
        SessionManager2.INSTANCE.setGuestProgramData("{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentsActivity.class);
        intent.putExtra("ProgramId", 2);
        intent.putExtra("ProgramName", "Morning Yoga");
        intent.putExtra("Amount", "49.99");
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
        waitFor(() -> activity.mPaymentViewModel.paymentResultResource.hasObservers());

        new AddCardResultCallback(activity).onSuccess(new PaymentMethod.Builder().setId("pm_card_visa").build());
        waitFor(activity::isFinishing);

        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("Payment_Failed", result.getAction());
        assertTrue(result.getStringExtra("orderId").length() > 0);

        // Once the backend knows the member paid, a retry of the same order completes.
        server.markPaid("checkout@example.com", 2);
        Intent retry = new Intent(RuntimeEnvironment.getApplication(), PaymentsActivity.class);
        retry.putExtra("ProgramId", 2);
        retry.putExtra("Amount", "49.99");
        retry.putExtra("orderId", result.getStringExtra("orderId"));
        PaymentsActivity second = Robolectric.buildActivity(PaymentsActivity.class, retry).setup().get();
        waitFor(() -> second.mPaymentViewModel.paymentResultResource.hasObservers());
        new AddCardResultCallback(second).onSuccess(new PaymentMethod.Builder().setId("pm_card_visa").build());
        waitFor(second::isFinishing);
        assertEquals("Payment_Success", Shadows.shadowOf(second).getResultIntent().getAction());
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    /** E-mail check, code, registration, then a login whose token is stored as the app does. */
    private void registerAndLogin(String email, String password) {
        CreateAccountFormData check = new CreateAccountFormData();
        check.setEmail(email);
        assertEquals(Status.SUCCESS, await(RegisterRequestProvider.INSTANCE.createAccount(check)).status);
        String code = server.lastCode(email);
        OtpVerificationModel otp = new OtpVerificationModel();
        otp.email = email;
        otp.otp = code;
        assertEquals(Status.SUCCESS, await(ApiLoader.load(
                RegisterRepository.INSTANCE.getRegisterRequest().validateOtp(otp), GenericResponseModel.class, null, null)).status);
        RegistrationFormData form = new RegistrationFormData();
        form.email = email;
        form.otp = code;
        form.firstName = "Reg";
        form.lastName = "User";
        form.password = password;
        form.confirmPassword = password;
        assertEquals(Status.SUCCESS, await(ApiLoader.load(
                RegisterRepository.INSTANCE.getRegisterRequest().register(form), AuthSession.class, null, null)).status);
        LoginFormData login = new LoginFormData();
        login.email = email;
        login.password = password;
        Resource<LoginResponse> loggedIn = await(ApiLoader.load(
                LoginRepository.INSTANCE.getLoginRequests().login(login), LoginResponse.class, null, null));
        SessionManager2.INSTANCE.setAuthTokens(loggedIn.data.authToken);
        SessionManager2.INSTANCE.setAuthUserId(loggedIn.data.userId);
        SessionManager2.INSTANCE.setLoggedIn(true);
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        live.observeForever(r -> { if (r != null && r.status != Status.LOADING) last.set(r); });
        waitFor(() -> last.get() != null);
        return last.get();
    }
}
