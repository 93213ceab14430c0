package com.almevik.trainnr.member.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.course.model.AuthSession;
import app.course.model.LoginResponse;
import app.data.request.CreateAccountFormData;
import app.data.request.LoginFormData;
import app.data.request.OtpVerificationModel;
import app.data.request.RegistrationFormData;
import app.member.repo.DiscoverRequestProvider;
import app.member.repo.FeedbackRequestProvider;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Workout rating after a workout: the feedback types come from the backend stand-in, Save posts the
 * chosen one, the server's thanks is shown, and OK closes the screen when no program rating is asked.
 * Discarding a workout: a reason from the backend is picked, Save posts it and OK closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFeedbackTest {
    private final BackendServer server = new BackendServer(0);

    @Before
    public void setUp() {
        server.start();
        SessionManager2.INSTANCE.setBaseUrl(server.getBaseUrl());
        RegisterRequestProvider.loader.resetAll();
        RegisterRepository.requestLoader.resetAll();
        LoginRepository.loader.resetAll();
        DiscoverRequestProvider.loader.resetAll();
        FeedbackRequestProvider.loader.resetAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedRatingReachesTheBackendAndClosesTheScreen() {
        signIn("rating.user@example.com");
        assertEquals(Status.SUCCESS, await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackAndRatingActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("WorkoutName", "Day 1: Wake up");
        intent.putExtra("RateProgram", false);
        FeedbackAndRatingActivity activity = Robolectric.buildActivity(FeedbackAndRatingActivity.class, intent).setup().get();
        waitFor(() -> activity.ratingByTag.containsKey("Just right"));
        // The faces are animated GIFs (native decoder, not available off-device), so the face tap
        // is stood in for by the id its handler would store for the "Just right" tag.
        activity.selectedRatingId = activity.ratingByTag.get("Just right");

        ((Button) activity.findViewById(R.id.feedback_save)).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your feedback", ((TextView) thanks.findViewById(R.id.progress_text)).getText().toString());

        thanks.findViewById(R.id.err_ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discardReasonReachesTheBackendAndClosesTheScreen() {
        signIn("discard.user@example.com");
        assertEquals(Status.SUCCESS, await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDiscardActivity.class);
        intent.putExtra("ProgramId", 1);
        intent.putExtra("WorkoutScheduleId", 11);
        intent.putExtra("ProgramName", "Trial program");
        ExerciseDiscardActivity activity = Robolectric.buildActivity(ExerciseDiscardActivity.class, intent).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.exercise_discard_reason_list);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 3);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1000, 2000);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Button save = activity.findViewById(R.id.exercise_discard_reason_save);
        assertTrue(save.isEnabled());

        save.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your feedback", ((TextView) thanks.findViewById(R.id.progress_text)).getText().toString());
        thanks.findViewById(R.id.err_ok_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    private void signIn(String email) {
        CreateAccountFormData check = new CreateAccountFormData();
        check.setEmail(email);
        assertEquals(Status.SUCCESS, await(RegisterRequestProvider.INSTANCE.createAccount(check)).status);
        OtpVerificationModel otp = new OtpVerificationModel();
        otp.email = email;
        otp.otp = server.lastCode(email);
        assertEquals(Status.SUCCESS, await(ApiLoader.load(
                RegisterRepository.INSTANCE.getRegisterRequest().validateOtp(otp), GenericResponseModel.class, null, null)).status);
        RegistrationFormData form = new RegistrationFormData();
        form.email = email;
        form.otp = otp.otp;
        form.firstName = "Rating";
        form.lastName = "User";
        form.password = "secret12";
        form.confirmPassword = "secret12";
        assertEquals(Status.SUCCESS, await(ApiLoader.load(
                RegisterRepository.INSTANCE.getRegisterRequest().register(form), AuthSession.class, null, null)).status);
        LoginFormData login = new LoginFormData();
        login.email = email;
        login.password = "secret12";
        Resource<LoginResponse> loggedIn = await(ApiLoader.load(
                LoginRepository.INSTANCE.getLoginRequests().login(login), LoginResponse.class, null, null));
        assertNotNull(loggedIn.data);
        SessionManager2.INSTANCE.setAuthTokens(loggedIn.data.authToken);
        SessionManager2.INSTANCE.setAuthUserId(loggedIn.data.userId);
        SessionManager2.INSTANCE.setLoggedIn(true);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached within 10 s", condition.getAsBoolean());
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        live.observeForever(r -> { if (r != null && r.status != Status.LOADING) last.set(r); });
        waitFor(() -> last.get() != null);
        return last.get();
    }
}
