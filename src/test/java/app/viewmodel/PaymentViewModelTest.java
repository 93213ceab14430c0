package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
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

/**
 * Card payment for a program through the payment view model (the Stripe charge the payment screen
 * submits): declined unless the backend was told the member paid; the retry of the declined order
 * (its id comes back in the error body, as PaymentResultObserver reads it) then completes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    private BackendServer server;

    @Before
    public void setUp() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            final Handler main = new Handler(Looper.getMainLooper());
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { main.post(runnable); }
            @Override public boolean isMainThread() { return true; }
        });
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
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void cardPaymentIsDeclinedUntilMarkedPaid() throws Exception {
        registerAndLogin("payer@example.com", "secret12");
        PaymentViewModel viewModel = new PaymentViewModel();
        viewModel.formRequest.programId = 2;
        viewModel.formRequest.paymentMethodId = "pm_card_visa";

        viewModel.submitPaymentForm(viewModel.formRequest);
        Resource<PaymentResponse> declined = awaitResult(viewModel);
        assertEquals(Status.ERROR, declined.status);
        assertTrue(declined.message, declined.message.contains("declined"));
        PaymentResponse failed = new Gson().fromJson(new JSONObject(declined.errorBody).optString("payload"), PaymentResponse.class);

        server.markPaid("payer@example.com", 2);
        viewModel.paymentResultResource.setValue(null);
        viewModel.formRequest.setExistingOrderID(failed.orderId);
        viewModel.formRequest.setOrderId(failed.orderId);
        viewModel.submitPaymentForm(viewModel.formRequest);
        Resource<PaymentResponse> paid = awaitResult(viewModel);
        assertEquals(paid.message, Status.SUCCESS, paid.status);
        assertEquals(failed.orderId, paid.data.orderId);
    }

    private static Resource<PaymentResponse> awaitResult(PaymentViewModel viewModel) {
        waitFor(() -> viewModel.paymentResultResource.getValue() != null
                && viewModel.paymentResultResource.getValue().status != Status.LOADING);
        return viewModel.paymentResultResource.getValue();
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
