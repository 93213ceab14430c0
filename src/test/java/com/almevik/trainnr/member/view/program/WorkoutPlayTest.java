package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import app.course.model.AuthSession;
import app.course.model.Exercise;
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

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * A workout of the backend stand-in's trial program: its exercise screen lists the exercises, and
 * Start opens the full-screen player on the first one.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // Off-device, Retrofit calls back on OkHttp's threads; postValue still goes to the main
        // looper (as in RepositoryBackendTest).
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
    }

    @After
    public void tearDown() {
        server.stop();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void startingAWorkoutOpensTheVideoPlayer() {
        registerAndLogin("player.user@example.com", "secret12");
        assertEquals(Status.SUCCESS, await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("ExerciseId", 11);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("ExerciseTitle", "Day 1: Wake up");
        ExercisesActivity exercises = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
        waitFor(() -> ExercisesActivity.getFullExerciseList(exercises).size() == 2);

        ((Button) exercises.findViewById(R.id.start_workout)).performClick();
        Intent started = shadowOf(exercises).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FullScreenVideoPlayer.class.getName(), started.getComponent().getClassName());

        ActivityController<FullScreenVideoPlayer> player = Robolectric.buildActivity(FullScreenVideoPlayer.class, started).setup();
        Exercise first = ExercisesActivity.getFullExerciseList(exercises).get(0);
        assertEquals(first.title, player.get().currentExercise.title);
        assertNotNull(player.get().exoPlayer);
        assertEquals(1, player.get().exoPlayer.getMediaItemCount());
        player.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached within 10 s", condition.getAsBoolean());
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
        form.firstName = "Play";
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
