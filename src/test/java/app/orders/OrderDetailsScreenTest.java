package app.orders;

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
import android.content.Intent;
import app.viewmodel.PaymentViewModel;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.orders.OrderDetailsActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;
import app.member.repo.OrderRepository;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Order history details: a declined card payment leaves an order; its details screen loads it and
 * "Go to program" opens that order's program.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsScreenTest {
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
        OrderRepository.requestLoader.resetAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void declinedOrderOpensItsProgram() throws Exception {
        registerAndLogin("orders@example.com", "secret12");
        PaymentViewModel viewModel = new PaymentViewModel();
        viewModel.formRequest.programId = 2;
        viewModel.formRequest.paymentMethodId = "pm_card_visa";
        viewModel.submitPaymentForm(viewModel.formRequest);
        waitFor(() -> viewModel.paymentResultResource.getValue() != null
                && viewModel.paymentResultResource.getValue().status != Status.LOADING);
        Resource<PaymentResponse> declined = viewModel.paymentResultResource.getValue();
        assertEquals(Status.ERROR, declined.status);
        String orderId = new Gson().fromJson(new JSONObject(declined.errorBody).optString("payload"), PaymentResponse.class).orderId;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("OrderId", orderId);
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.orderDetails != null);
        activity.findViewById(R.id.order_open_program).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("ProgramId", -1));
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
