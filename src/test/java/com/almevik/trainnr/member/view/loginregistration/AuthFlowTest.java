/*
 * Runs the sign-in and registration screens on Robolectric against the BackendSession rule's
 * server: e-mail sign-in, instructor accounts that add the member role, registration through a
 * mailed six-digit code, Facebook with and without an e-mail, and Google. Every path must end with
 * onboarding as the next started activity and SessionManager2 holding a login and an auth token.
 * Before each test the Facebook SDK is initialised and an FCM token is written where
 * firebase-messaging reads it. Background requests are awaited by polling each activity's
 * started-intent list, and codes are read back from what the server mailed.
 */
package com.almevik.trainnr.member.view.loginregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.course.model.LoginResponse;
import app.data.request.FacebookLoginData;
import app.data.request.LoginFormData;
import app.login.callbacks.FacebookGraphCallback;
import app.login.callbacks.FacebookUserInfoCallback;
import app.member.repo.LoginRepository;
import app.member.repo.ProfileRepository;
import app.model.GenericResponseModel;
import app.session.SessionManager2;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Collections;

/** The sign-in and registration screens against the backend stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    /**
     * Onboarding is matched by class name only; every successful sign-in below by a member who has
     * chosen no programs leads there.
     */
    private static final String ONBOARDING = "com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity";

    @Rule
    public final BackendSession session = new BackendSession();

    @Before
    public void setUp() {
        // On a device FacebookInitProvider (facebook-core's manifest) initialises the SDK at start.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // Each test starts with a saved FCM token; the tests that need none clear it again after
        // this runs.
        givePushToken();
    }

    @Test
    public void emailSignInStoresTheTokenAndOpensTheNextScreen() {
        // A new member has not chosen programs yet: onboarding comes next.
        signInAsNewMember("login.user@example.com");
        // A stored auth token shows that the login answer was kept, not only that the screen moved
        // on.
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void emailSignInGoesOnWhenNoPushTokenIsIssued() {
        // As on a device without Google Play services: no token is kept, and none can be issued.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().clear().commit();
        signInAsNewMember("no.token@example.com");
    }

    /** Signs a new account in on the login screen, which then opens onboarding with the member logged in. */
    private void signInAsNewMember(String email) {
        // The account is created on the server directly, so only the login screen itself is
        // exercised.
        session.createAccount(email, "secret12");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email_edt)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edt)).setText("secret12");
        activity.findViewById(R.id.login_next_arrow).performClick();
        // awaitValue polls until the login answer has come back and a screen has been started.
        Intent next = BackendSession.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());
    }

    @Test
    public void instructorSignInAddsTheMemberRoleAndSignsIn() {
        // An instructor of the stand-in's data signs in; the answer asks to add the Member role.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email_edt)).setText("ingrid@instructors.example");
        ((EditText) activity.findViewById(R.id.password_edt)).setText("Instructor1!");
        activity.findViewById(R.id.login_next_arrow).performClick();
        // The first dialog to appear is the add-role question, and OK accepts it.
        Dialog popup = BackendSession.awaitValue(() -> ShadowDialog.getLatestDialog());
        popup.findViewById(R.id.ok).performClick();

        Intent next = BackendSession.awaitValue(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
        // The stored token is the member's: the profile loads with it.
        Resource<GenericResponseModel> profile = BackendSession.await(ApiLoader.load(ProfileRepository.INSTANCE.getProfileRequests().getProfile(), GenericResponseModel.class, null, null));
        assertEquals(profile.message, Status.SUCCESS, profile.status);
    }

    @Test
    public void anInstructorsEmailOnCreateAccountLeadsToThePasswordAndSignsIn() {
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.create_account_email)).setText("mats@instructors.example");
        screen.findViewById(R.id.next_arrow).performClick();
        Dialog popup = BackendSession.awaitValue(() -> ShadowDialog.getLatestDialog());
        // OK on the dialog raised for an instructor's e-mail leads to the password screen instead
        // of registration.
        popup.findViewById(R.id.ok).performClick();
        Intent toPassword = BackendSession.awaitValue(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(ValidatePasswordActivity.class.getName(), toPassword.getComponent().getClassName());

        ValidatePasswordActivity password = Robolectric.buildActivity(ValidatePasswordActivity.class, toPassword).setup().get();
        ((EditText) password.findViewById(R.id.validate_password_edt)).setText("Instructor2!");
        password.findViewById(R.id.go_to_next).performClick();
        Intent next = BackendSession.awaitValue(() -> shadowOf(password).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void registrationWithTheMailedCodeCreatesTheAccount() {
        String email = "new.member@example.com";
        RegistrationActivity form = registerWithTheMailedCode(email);
        // The form's click started the request; the next screen appears only once the account
        // exists and the member is signed in.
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

    @Test
    public void registrationGoesOnWhenNoPushTokenIsIssued() {
        // As on a device without Google Play services: no token is kept, and none can be issued.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().clear().commit();
        RegistrationActivity form = registerWithTheMailedCode("no.token.member@example.com");
        // The new member still leaves the form for onboarding.
        Intent next = BackendSession.awaitValue(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());
    }

    @Test
    public void codeScreenOpenedToSendACodeMailsOneThatLeadsToTheForm() {
        // As the create-account pop-up opens it: the e-mail and a request to send the code.
        String email = "code.request@example.com";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("EmailId", email).putExtra("HasOtp", true);
        VerificationCodeActivity codeScreen = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();

        // The screen asks for the code itself; the mailed code is accepted.
        String code = BackendSession.awaitValue(() -> session.server.lastCode(email));
        submitCode(codeScreen, code);
        Intent toForm = BackendSession.awaitValue(() -> shadowOf(codeScreen).getNextStartedActivity());
        // From a code-request start the screen leads to the registration form, not to onboarding.
        assertEquals(RegistrationActivity.class.getName(), toForm.getComponent().getClassName());
    }

    @Test
    public void facebookWithoutEmailSignsInWithTheTypedEmailAndCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The result carries only a token object, so no Facebook dialog or network call is made.
        LoginResult result = facebookLogin("fb-user-7");
        FacebookLoginData data = new FacebookLoginData();
        data.facebookAppAccessToken = result.getAccessToken().getToken();
        // The Graph "me" answer for a profile that has no e-mail, handed to the callback that
        // LoginActivity.FacebookLoginCallback.onSuccess builds.
        new FacebookGraphCallback(new LoginActivity.FacebookLoginCallback(login), data, result)
                .onCompleted(new JSONObject("{\"id\":\"7\",\"first_name\":\"Fay\",\"last_name\":\"Book\"}"), null);

        Intent toEmail = BackendSession.awaitValue(() -> shadowOf(login).getNextStartedActivity());
        // With no e-mail in the answer, the member is sent to type one in.
        assertEquals(RegisterEmailActivity.class.getName(), toEmail.getComponent().getClassName());
        String email = "fay.book@example.com";
        RegisterEmailActivity emailScreen = Robolectric.buildActivity(RegisterEmailActivity.class, toEmail).setup().get();
        ((EditText) emailScreen.findViewById(R.id.create_account_email)).setText(email);
        emailScreen.findViewById(R.id.next_arrow).performClick();
        Intent toCode = BackendSession.awaitValue(() -> shadowOf(emailScreen).getNextStartedActivity());
        VerificationCodeActivity codeScreen = Robolectric.buildActivity(VerificationCodeActivity.class, toCode).setup().get();
        // Here the code is read without waiting, after the e-mail screen has already moved on to
        // the code screen.
        submitCode(codeScreen, session.server.lastCode(email));

        Intent next = BackendSession.awaitValue(() -> shadowOf(codeScreen).getNextStartedActivity());
        // Unlike plain registration, the Facebook path goes from the code screen straight to
        // onboarding, with no form.
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void facebookWithEmailOnCreateAccountSignsUp() throws Exception {
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        LoginResult result = facebookLogin("fb-user-8");
        FacebookLoginData data = new FacebookLoginData();
        data.facebookAppAccessToken = result.getAccessToken().getToken();
        // The Graph "me" answer with an e-mail, handed to the callback that
        // CreateAccountActivity.FacebookLoginCallback.onSuccess builds.
        new FacebookUserInfoCallback(new CreateAccountActivity.FacebookLoginCallback(screen), data, result)
                .onCompleted(new JSONObject("{\"id\":\"8\",\"email\":\"fb.member@example.com\",\"first_name\":\"Fb\",\"last_name\":\"Member\"}"), null);

        // An answer that includes an e-mail skips the e-mail and code screens and goes straight to
        // onboarding.
        Intent next = BackendSession.awaitValue(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void googleButtonOpensTheSdkAndItsAnswerSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView google = login.findViewById(R.id.google_login_btn);
        // The button must be shown and carry its image, so the click lands on a visible control.
        assertTrue(google.isShown() && google.getDrawable() != null);
        google.performClick();
        ShadowActivity.IntentForResult toSdk = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), toSdk.intent.getComponent().getClassName());
        // The same start is also taken off the plain started list, leaving it empty, so the wait
        // below sees only what sign-in opens.
        shadowOf(login).getNextStartedActivity();
        // The SDK's answer: an account whose ID token (a JWT) names the Google user.
        Base64.Encoder jwt = Base64.getUrlEncoder().withoutPadding();
        // Two URL-safe Base64 parts without padding, an empty header and a payload naming the
        // user, then a one-letter third part, joined by dots in the three-part JWT layout.
        String idToken = jwt.encodeToString("{}".getBytes()) + "." + jwt.encodeToString("{\"sub\":\"g-1\",\"email\":\"gina@example.com\"}".getBytes()) + ".s";
        // The account is built from JSON by GoogleSignInAccount.zab and returned under the
        // googleSignInAccount extra.
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab("{\"id\":\"g-1\",\"tokenId\":\"" + idToken
                + "\",\"email\":\"gina@example.com\",\"givenName\":\"Gina\",\"familyName\":\"G\",\"expirationTime\":9999999999,\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[\"email\"]}"));
        // Delivering the result against the hub's own intent routes it to the request the click
        // made.
        shadowOf(login).receiveResult(toSdk.intent, Activity.RESULT_OK, answer);

        Intent next = BackendSession.awaitValue(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ONBOARDING, next.getComponent().getClassName());
        assertTrue(SessionManager2.INSTANCE.isLoggedIn());
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    /** E-mail screen, the mailed code, then the filled registration form sent; returns the form. */
    private RegistrationActivity registerWithTheMailedCode(String email) {
        // Built without extras, as when a member starts registering from scratch.
        RegisterEmailActivity emailScreen = Robolectric.buildActivity(RegisterEmailActivity.class).setup().get();
        ((EditText) emailScreen.findViewById(R.id.create_account_email)).setText(email);
        emailScreen.findViewById(R.id.next_arrow).performClick();
        Intent toCode = BackendSession.awaitValue(() -> shadowOf(emailScreen).getNextStartedActivity());
        assertEquals(VerificationCodeActivity.class.getName(), toCode.getComponent().getClassName());

        VerificationCodeActivity codeScreen = Robolectric.buildActivity(VerificationCodeActivity.class, toCode).setup().get();
        // The code is read from what the server mailed to this address.
        submitCode(codeScreen, session.server.lastCode(email));
        Intent toForm = BackendSession.awaitValue(() -> shadowOf(codeScreen).getNextStartedActivity());
        assertEquals(RegistrationActivity.class.getName(), toForm.getComponent().getClassName());

        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, toForm).setup().get();
        ((EditText) form.findViewById(R.id.first_name_txt)).setText("New");
        ((EditText) form.findViewById(R.id.last_name_txt)).setText("Member");
        ((EditText) form.findViewById(R.id.password_edt)).setText("Secret#12");
        ((EditText) form.findViewById(R.id.confirm_password_txt)).setText("Secret#12");
        // The click only sends the form; callers wait for the started activity themselves.
        form.findViewById(R.id.next_arrow_registraction).performClick();
        return form;
    }

    /** What the SDK's login dialog answers for the Facebook user [userId]. */
    private static LoginResult facebookLogin(String userId) {
        // A token for a fixed app id with empty permission lists; only the user id varies between
        // tests.
        AccessToken token = new AccessToken("fb-access-token", "test-app-id", userId, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The result grants public_profile and denies nothing.
        return new LoginResult(token, Collections.singleton("public_profile"), Collections.emptySet());
    }

    /** Types the six digits of [code] and taps the arrow, which shows, enabled, once they are in. */
    private static void submitCode(VerificationCodeActivity codeScreen, String code) {
        // Six fields take one digit each, so a code shorter than six characters would throw from
        // substring.
        int[] fields = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) codeScreen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        View arrow = codeScreen.findViewById(R.id.next_arrow);
        // The arrow must be both shown and enabled once the sixth digit is in, before it is
        // clicked.
        assertTrue(arrow.isShown() && arrow.isEnabled());
        arrow.performClick();
    }

    /**
     * On a device Google Play services issue the FCM token that the screens upload after signing
     * in; Robolectric has none, so the token is put where firebase-messaging keeps an issued one.
     */
    public static void givePushToken() {
        // Reflection reaches the Store class, its Context constructor and saveToken; any failure
        // becomes an AssertionError, which stops the test in setUp.
        try {
            Context context = RuntimeEnvironment.getApplication();
            FirebaseApp app = FirebaseApp.getInstance();
            // The token is saved against the installed version code, turned into a string.
            String appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            Class<?> store = Class.forName("com.google.firebase.messaging.Store");
            Constructor<?> create = store.getDeclaredConstructor(Context.class);
            create.setAccessible(true);
            Method save = store.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            Object tokens = create.newInstance(context);
            // The sender id comes from the default app's options, so FirebaseApp must already be
            // initialised, as TestAlmevikApp does before any test runs.
            save.invoke(tokens, "", app.getOptions().getGcmSenderId(), "test-fcm-token", appVersion);
            // firebase-messaging keeps its store in a static field; one left by an earlier test
            // would read that test's preferences.
            Field shared = FirebaseMessaging.class.getDeclaredField("store");
            shared.setAccessible(true);
            // The field is static, so null is passed as the target.
            shared.set(null, tokens);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
