package app.browse;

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
import app.member.repo.MessagingRepository;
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
 * The backend stand-in for the browse/messaging screen tests, set up as RepositoryBackendTest does,
 * with a member signed in through the app's own repositories.
 */
final class BrowseBackend {
    final BackendServer server;

    BrowseBackend() {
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
        DiscoverRequestProvider.loader.resetAll();
        BradeToRepository.requestLoader.resetAll();
        MessagingRepository.loader.resetAll();
    }

    void stop() {
        server.stop();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Registers a member with the one-time code and logs in, storing the token as the app does. */
    void signIn(String email) {
        CreateAccountFormData check = new CreateAccountFormData();
        check.setEmail(email);
        await(RegisterRequestProvider.INSTANCE.createAccount(check));
        OtpVerificationModel otp = new OtpVerificationModel();
        otp.email = email;
        otp.otp = server.lastCode(email);
        await(ApiLoader.load(RegisterRepository.INSTANCE.getRegisterRequest().validateOtp(otp), GenericResponseModel.class, null, null));
        RegistrationFormData form = new RegistrationFormData();
        form.email = email;
        form.otp = otp.otp;
        form.firstName = "Browse";
        form.lastName = "Member";
        form.password = "secret12";
        form.confirmPassword = "secret12";
        await(ApiLoader.load(RegisterRepository.INSTANCE.getRegisterRequest().register(form), AuthSession.class, null, null));
        LoginFormData login = new LoginFormData();
        login.email = email;
        login.password = "secret12";
        Resource<LoginResponse> loggedIn = await(ApiLoader.load(
                LoginRepository.INSTANCE.getLoginRequests().login(login), LoginResponse.class, null, null));
        assertEquals(loggedIn.message, Status.SUCCESS, loggedIn.status);
        SessionManager2.INSTANCE.setAuthTokens(loggedIn.data.authToken);
        SessionManager2.INSTANCE.setAuthUserId(loggedIn.data.userId);
        SessionManager2.INSTANCE.setLoggedIn(true);
    }

    static <T> Resource<T> await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        live.observeForever(r -> { if (r != null && r.status != Status.LOADING) last.set(r); });
        waitFor(() -> last.get() != null);
        return last.get();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not within 10 s", condition.getAsBoolean());
    }
}
