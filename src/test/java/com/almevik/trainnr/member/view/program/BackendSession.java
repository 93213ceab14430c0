package com.almevik.trainnr.member.view.program;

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
import app.member.repo.BradeToRepository;
import app.member.repo.DiscoverRequestProvider;
import app.member.repo.LoginRepository;
import app.member.repo.RegisterRepository;
import app.member.repo.RegisterRequestProvider;
import app.model.GenericResponseModel;
import app.session.SessionManager2;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import backend.BackendServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The app pointed at the backend stand-in, with a signed-in member (as in RepositoryBackendTest).
 */
final class BackendSession {
    final BackendServer server = new BackendServer(0);

    void start() {
        // Off-device, Retrofit calls back on OkHttp's threads; postValue still goes to the main
        // looper.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            final Handler main = new Handler(Looper.getMainLooper());
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { main.post(runnable); }
            @Override public boolean isMainThread() { return true; }
        });
        server.start();
        SessionManager2.INSTANCE.setBaseUrl(server.getBaseUrl());
        RegisterRequestProvider.loader.resetAll();
        RegisterRepository.requestLoader.resetAll();
        LoginRepository.loader.resetAll();
        DiscoverRequestProvider.loader.resetAll();
        BradeToRepository.requestLoader.resetAll();
    }

    void stop() {
        server.stop();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** E-mail check, code, registration, then a login whose token is stored as the app does. */
    void registerAndLogin(String email, String password) {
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
        form.firstName = "Program";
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

    /** Runs the main looper until [condition] holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached within 10 s", condition.getAsBoolean());
    }

    /** Observes until the resource leaves LOADING. */
    static <T> Resource<T> await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        live.observeForever(r -> { if (r != null && r.status != Status.LOADING) last.set(r); });
        waitFor(() -> last.get() != null);
        return last.get();
    }
}
