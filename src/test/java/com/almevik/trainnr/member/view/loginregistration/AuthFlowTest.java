package com.almevik.trainnr.member.view.loginregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.course.model.LoginResponse;
import app.data.request.LoginFormData;
import app.member.repo.LoginRepository;
import app.session.SessionManager2;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The sign-in and registration screens against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    private static final String ONBOARDING = "com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity";

    @Rule
    public final BackendSession session = new BackendSession();

    @Before
    public void setUp() {
        // On a device FacebookInitProvider (facebook-core's manifest) initialises the SDK at start.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        givePushToken();
    }

    @Test
    public void emailSignInStoresTheTokenAndOpensTheNextScreen() {
        String email = "login.user@example.com";
        session.createAccount(email, "secret12");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email_edt)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edt)).setText("secret12");
        activity.findViewById(R.id.login_next_arrow).performClick();

        // A new member has not chosen programs yet: onboarding comes next.
        Intent next = BackendSession.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void registrationWithTheMailedCodeCreatesTheAccount() {
        String email = "new.member@example.com";
        RegisterEmailActivity emailScreen = Robolectric.buildActivity(RegisterEmailActivity.class).setup().get();
        ((EditText) emailScreen.findViewById(R.id.create_account_email)).setText(email);
        emailScreen.findViewById(R.id.next_arrow).performClick();
        Intent toCode = BackendSession.awaitValue(() -> shadowOf(emailScreen).getNextStartedActivity());
        assertEquals(VerificationCodeActivity.class.getName(), toCode.getComponent().getClassName());

        VerificationCodeActivity codeScreen = Robolectric.buildActivity(VerificationCodeActivity.class, toCode).setup().get();
        String code = session.server.lastCode(email);
        int[] fields = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) codeScreen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        codeScreen.findViewById(R.id.next_arrow).performClick();
        Intent toForm = BackendSession.awaitValue(() -> shadowOf(codeScreen).getNextStartedActivity());
        assertEquals(RegistrationActivity.class.getName(), toForm.getComponent().getClassName());

        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, toForm).setup().get();
        ((EditText) form.findViewById(R.id.first_name_txt)).setText("New");
        ((EditText) form.findViewById(R.id.last_name_txt)).setText("Member");
        ((EditText) form.findViewById(R.id.password_edt)).setText("Secret#12");
        ((EditText) form.findViewById(R.id.confirm_password_txt)).setText("Secret#12");
        form.findViewById(R.id.next_arrow_registraction).performClick();
        Intent next = BackendSession.awaitValue(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());

        // The account exists: its password signs in.
        LoginFormData login = new LoginFormData();
        login.email = email;
        login.password = "Secret#12";
        Resource<LoginResponse> signedIn = BackendSession.await(ApiLoader.load(LoginRepository.INSTANCE.getLoginRequests().login(login), LoginResponse.class, null, null));
        assertEquals(signedIn.message, Status.SUCCESS, signedIn.status);
        assertEquals(SessionManager2.INSTANCE.getAuthUserId(), signedIn.data.userId);
    }

    /**
     * On a device Google Play services issue the FCM token that the screens upload after signing
     * in; Robolectric has none, so the token is put where firebase-messaging keeps an issued one.
     */
    public static void givePushToken() {
        try {
            Context context = RuntimeEnvironment.getApplication();
            FirebaseApp app = FirebaseApp.getInstance();
            String appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            Class<?> store = Class.forName("com.google.firebase.messaging.Store");
            Constructor<?> create = store.getDeclaredConstructor(Context.class);
            create.setAccessible(true);
            Method save = store.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            Object tokens = create.newInstance(context);
            save.invoke(tokens, "", app.getOptions().getGcmSenderId(), "test-fcm-token", appVersion);
            // firebase-messaging keeps its store in a static field; one left by an earlier test
            // would read that test's preferences.
            Field shared = FirebaseMessaging.class.getDeclaredField("store");
            shared.setAccessible(true);
            shared.set(null, tokens);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
