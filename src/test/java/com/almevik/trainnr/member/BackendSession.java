/*
 * Runs a BackendServer around each test and points the app at it. start sets SessionManager2's
 * base URL to the server's address and resets every repository's loader, and stop shuts the server
 * down. createAccount and registerAndLogin take a member through the same requests the app's
 * sign-up and login use, and buyProgram pays through the payments API. The static helpers block a
 * test by running the main looper in short steps until a condition holds, a probe gives a value or
 * a LiveData resource settles, failing after 10 s.
 */
package com.almevik.trainnr.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import app.course.model.AuthSession;
import app.course.model.LoginResponse;
import app.data.request.CreateAccountFormData;
import app.data.request.LoginFormData;
import app.data.request.OtpVerificationModel;
import app.data.request.RegistrationFormData;
import app.member.repo.BradeToRepository;
import app.member.repo.ChallengesRequestProvider;
import app.member.repo.DiscoverRequestProvider;
import app.member.repo.FcmTokenRepository;
import app.member.repo.FeedbackRequestProvider;
import app.member.repo.LoginRepository;
import app.member.repo.MessagingRepository;
import app.member.repo.OnboardingRequestProvider;
import app.member.repo.OrderRepository;
import app.member.repo.PaymentsRepository;
import app.member.repo.ProfileRepository;
import app.member.repo.ProgramTypeRepository;
import app.member.repo.RegisterRepository;
import app.member.repo.RegisterRequestProvider;
import app.member.repo.TodaysRepository;
import app.member.repo.VideoCachingRepository;
import app.member.repo.DeleteAccountRequestProvider;
import app.member.repo.FilterDataRequestProvider;
import app.member.repo.ImageUploadRepository;
import app.member.repo.MoreSettingRequestProvider;
import app.member.repo.ExpertiseRepository;
import app.member.repo.ResetPasswordRepository;
import app.member.repo.ProgramFlagRepository;
import app.model.GenericResponseModel;
import app.session.SessionManager2;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import backend.BackendServer;

import payment.request.PaymentFormRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The app pointed at the backend stand-in (stubs/server), shared by the tests that talk to it as a
 * JUnit @Rule (started before each test, stopped after it); signs a member in through the app's own
 * repositories.
 * TestAlmevikApp makes Retrofit call back on the main looper as on a device, so waiting is running
 * the main looper.
 */
public final class BackendSession extends ExternalResource {
    /**
     * Built with port 0; the address actually used is read from getBaseUrl only after start.
     */
    public final BackendServer server = new BackendServer(0);

    @Override
    protected void before() {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void start() {
        server.start();
        // Set after the server has started and before the loaders are reset, so the rebuilt
        // Retrofit instances use this server's address.
        SessionManager2.INSTANCE.setBaseUrl(server.getBaseUrl());
        // Each repository builds its Retrofit once; a new base URL needs fresh ones (the set BuildSettingsActivity resets).
        RegisterRequestProvider.loader.resetAll();
        RegisterRepository.requestLoader.resetAll();
        LoginRepository.loader.resetAll();
        DiscoverRequestProvider.loader.resetAll();
        BradeToRepository.requestLoader.resetAll();
        TodaysRepository.requestLoader.resetAll();
        MessagingRepository.loader.resetAll();
        FcmTokenRepository.requestLoader.resetAll();
        PaymentsRepository.requestLoader.resetAll();
        VideoCachingRepository.requestLoader.resetAll();
        ProgramTypeRepository.requestLoader.resetAll();
        OnboardingRequestProvider.loader.resetAll();
        ProfileRepository.requestLoader.resetAll();
        ChallengesRequestProvider.loader.resetAll();
        OrderRepository.requestLoader.resetAll();
        FeedbackRequestProvider.loader.resetAll();
        DeleteAccountRequestProvider.loader.resetAll();
        FilterDataRequestProvider.loader.resetAll();
        ImageUploadRepository.loader.resetAll();
        MoreSettingRequestProvider.loader.resetAll();
        ExpertiseRepository.requestLoader.resetAll();
        ResetPasswordRepository.requestLoader.resetAll();
        ProgramFlagRepository.requestLoader.resetAll();
    }

    public void stop() {
        server.stop();
    }

    /** E-mail check, code and registration (first name "Reg") through the app's repositories. */
    public Resource<AuthSession> createAccount(String email, String password) {
        CreateAccountFormData check = new CreateAccountFormData();
        check.setEmail(email);
        // The e-mail check must succeed with code 2040; any other code fails the test.
        Resource<LoginResponse> checked = await(RegisterRequestProvider.INSTANCE.createAccount(check));
        assertEquals(checked.message, Status.SUCCESS, checked.status);
        assertEquals(2040, checked.code);

        // The verification code is read from the server object itself and must exist for this
        // e-mail.
        String code = server.lastCode(email);
        assertNotNull(code);
        OtpVerificationModel otp = new OtpVerificationModel();
        otp.email = email;
        otp.otp = code;
        // The code is verified first; the registration below sends the same code again along with
        // the form.
        Resource<GenericResponseModel> verified = await(ApiLoader.load(
                RegisterRepository.INSTANCE.getRegisterRequest().validateOtp(otp), GenericResponseModel.class, null, null));
        assertEquals(verified.message, Status.SUCCESS, verified.status);

        RegistrationFormData form = new RegistrationFormData();
        form.email = email;
        form.otp = code;
        form.firstName = "Reg";
        form.lastName = "User";
        form.password = password;
        form.confirmPassword = password;
        Resource<AuthSession> registered = await(ApiLoader.load(
                RegisterRepository.INSTANCE.getRegisterRequest().register(form), AuthSession.class, null, null));
        assertEquals(registered.message, Status.SUCCESS, registered.status);
        // Returned so registerAndLogin can compare its user id with the login's.
        return registered;
    }

    /** E-mail check, code, registration, then a login whose token is stored as the app does. */
    public void registerAndLogin(String email, String password) {
        Resource<AuthSession> registered = createAccount(email, password);

        LoginFormData login = new LoginFormData();
        login.email = email;
        login.password = password;
        Resource<LoginResponse> loggedIn = await(ApiLoader.load(
                LoginRepository.INSTANCE.getLoginRequests().login(login), LoginResponse.class, null, null));
        assertEquals(loggedIn.message, Status.SUCCESS, loggedIn.status);
        assertNotNull(loggedIn.data);
        // The login must answer for the same user that the registration created.
        assertEquals(registered.data.userId, loggedIn.data.userId);
        assertNotNull(loggedIn.data.authToken);
        // The token, user id and logged-in flag go into SessionManager2 as after a login in the
        // app; the read-back confirms the token was kept.
        SessionManager2.INSTANCE.setAuthTokens(loggedIn.data.authToken);
        SessionManager2.INSTANCE.setAuthUserId(loggedIn.data.userId);
        SessionManager2.INSTANCE.setLoggedIn(true);
        assertEquals(loggedIn.data.authToken, SessionManager2.INSTANCE.getAuthTokens());
    }

    /** The signed-in member buys the program by card (the billing stand-in approves it first), auto-renewing or not. */
    public void buyProgram(String email, int programId, boolean recurring) {
        // Marked paid first, since the backend otherwise declines the card.
        server.markPaid(email, programId);
        // programId is passed in two positions and recurring in the third, the last argument is 0,
        // and the rest stay null.
        PaymentFormRequest form = new PaymentFormRequest(null, programId, recurring, null, null, null, null, programId,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        form.paymentMethodId = "pm_card_visa";
        // The purchase must succeed, or the calling test fails here.
        assertEquals(Status.SUCCESS, await(ApiLoader.load(
                PaymentsRepository.INSTANCE.getPaymentsRequest().createCustomerAndPay(form), GenericResponseModel.class, null, null)).status);
    }

    /** Runs the main looper until [condition] holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is tested before any idle, so one that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
        // Checked again after the loop, so a timeout fails with this message.
        assertTrue("not reached within 10 s", condition.getAsBoolean());
    }

    /** Runs the main looper until [probe] gives a value (at most 10 s). */
    public static <T> T awaitValue(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 10_000;
        // A probe that answers at once returns without running the looper; null means the value is
        // not there yet.
        T value = probe.get();
        while (value == null && System.currentTimeMillis() < end) {
            idle();
            value = probe.get();
        }
        assertNotNull("nothing within 10 s", value);
        return value;
    }

    /** Observes until the resource leaves LOADING (at most 10 s). */
    public static <T> Resource<T> await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        // The forever observer keeps only a settled value, skipping null and LOADING, so the first
        // ERROR or SUCCESS ends the wait.
        live.observeForever(r -> { if (r != null && r.status != Status.LOADING) last.set(r); });
        waitFor(() -> last.get() != null);
        return last.get();
    }

    /** Runs the main looper's due tasks, then gives OkHttp's threads a moment. */
    private static void idle() {
        // Runs only the tasks already due; it does not move the looper clock forward.
        ShadowLooper.idleMainLooper();
        // The 20 ms sleep gives background network threads time to post their callbacks to the
        // main looper.
        try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
}
