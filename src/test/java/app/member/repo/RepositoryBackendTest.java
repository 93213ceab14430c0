package app.member.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;

import app.course.model.AuthSession;
import app.course.model.LoginResponse;
import app.course.model.MyPaidProgram;
import app.course.model.ProgramList2;
import app.data.request.CreateAccountFormData;
import app.data.request.LoginFormData;
import app.data.request.OtpVerificationModel;
import app.data.request.RegistrationFormData;
import app.model.GenericResponseModel;
import app.session.SessionManager2;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's repositories against the backend stand-in (stubs/server). AlmevikApp's start-up sets
 * up the session; the tests only point it at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryBackendTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = new BackendServer(0);
        server.start();
        SessionManager2.INSTANCE.setBaseUrl(server.getBaseUrl());
        // Each repository builds its Retrofit once; a new base URL needs fresh ones.
        RegisterRequestProvider.loader.resetAll();
        RegisterRepository.requestLoader.resetAll();
        LoginRepository.loader.resetAll();
        DiscoverRequestProvider.loader.resetAll();
        BradeToRepository.requestLoader.resetAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredAccountLogsInWithItsToken() {
        String email = "reg.user@example.com";
        registerAndLogin(email, "secret12");
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void startedTrialShowsInMyPrograms() {
        registerAndLogin("trial.user@example.com", "secret12");

        Resource<GenericResponseModel> trial = await(DiscoverRequestProvider.INSTANCE.loadRecords(1));
        assertEquals(trial.message, Status.SUCCESS, trial.status);

        Resource<ProgramList2> mine = await(BradeToRepository.INSTANCE.fetchProgramsByStatus("Trial", 1, 10, ""));
        assertEquals(mine.message, Status.SUCCESS, mine.status);
        assertEquals(1, mine.data.programs.size());
        MyPaidProgram program = mine.data.programs.get(0);
        assertEquals(1, program.programId);
        assertEquals("Trial", program.subscriptionStatus);
    }

    /** E-mail check, code, registration, then a login whose token is stored as the app does. */
    private void registerAndLogin(String email, String password) {
        CreateAccountFormData check = new CreateAccountFormData();
        check.setEmail(email);
        Resource<LoginResponse> checked = await(RegisterRequestProvider.INSTANCE.createAccount(check));
        assertEquals(checked.message, Status.SUCCESS, checked.status);
        assertEquals(2040, checked.code);

        String code = server.lastCode(email);
        assertNotNull(code);
        OtpVerificationModel otp = new OtpVerificationModel();
        otp.email = email;
        otp.otp = code;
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

        LoginFormData login = new LoginFormData();
        login.email = email;
        login.password = password;
        Resource<LoginResponse> loggedIn = await(ApiLoader.load(
                LoginRepository.INSTANCE.getLoginRequests().login(login), LoginResponse.class, null, null));
        assertEquals(loggedIn.message, Status.SUCCESS, loggedIn.status);
        assertEquals(registered.data.userId, loggedIn.data.userId);
        assertNotNull(loggedIn.data.authToken);
        SessionManager2.INSTANCE.setAuthTokens(loggedIn.data.authToken);
        SessionManager2.INSTANCE.setAuthUserId(loggedIn.data.userId);
        SessionManager2.INSTANCE.setLoggedIn(true);
        assertEquals(loggedIn.data.authToken, SessionManager2.INSTANCE.getAuthTokens());
    }

    /** Observes until the resource leaves LOADING (at most 10 s). */
    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        live.observeForever(r -> { if (r != null && r.status != Status.LOADING) last.set(r); });
        long end = System.currentTimeMillis() + 10_000;
        while (last.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("no answer within 10 s", last.get() != null);
        return last.get();
    }
}
