/*
 * Global session store backed by a static Preferences instance: typed getters and setters map
 * session values onto fixed keys, and each write is committed at once. The values include the auth
 * token and user id, the base URL, login and onboarding flags, download settings and cached JSON.
 * The static prefs and context fields must be assigned before any accessor or logout runs, because
 * getPrefs throws while prefs is null. logout wipes the preferences and the local database but
 * keeps the base URL, signs out of the Facebook and Google clients, and restarts the UI at the
 * login or splash screen. The static helpers all reduce to logout or getAuthUserId on the single
 * INSTANCE.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.almevik.trainnr.member.view.splashintro.SplashActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import app.util.DownloadUtils;

public final class SessionManager2 {
    public static Context context;
    public static final SessionManager2 INSTANCE = new SessionManager2();
    public static final SessionManager2 instance = INSTANCE;
    public static Preferences prefs;

    // Bit 1 of defaultsMask selects the default for toLogin, bit 2 the default for message.
    public static void logoutWithDefaults(SessionManager2 manager, boolean toLogin, String message, int defaultsMask) {
        // Example: mask 3 gives logout(false, ""), so no toast is shown and the app restarts at
        // the splash screen, while mask 0 passes both arguments through.
        manager.logout((defaultsMask & 1) != 0 ? false : toLogin, (defaultsMask & 2) != 0 ? "" : message);
    }

    public static SessionManager2 getInstance() {
        return INSTANCE;
    }

    // Other names callers use for logoutWithDefaults.
    public static void logout$default(SessionManager2 manager, boolean toLogin, String message, int defaultsMask) {
        logoutWithDefaults(manager, toLogin, message, defaultsMask);
    }

    public static void clearSession(SessionManager2 manager, boolean toLogin, String message, int defaultsMask) {
        logoutWithDefaults(manager, toLogin, message, defaultsMask);
    }

    public static void showLoginScreen$default(SessionManager2 manager, boolean toLogin, String message, int defaultsMask) {
        logoutWithDefaults(manager, toLogin, message, defaultsMask);
    }

    // Clears the stored session (keeping the base URL), signs out of all providers and restarts the app.
    public final void logout(boolean toLogin, String message) {
        // Read before the clear below, which would otherwise erase it; if no base URL was ever
        // stored, the default is read here and then written back explicitly.
        String baseUrl = getBaseUrl();
        getPrefs().edit().clear().commit();
        // Clears every table of the local database as well, so no rows of the previous user
        // survive.
        AlmevikDatabase.Companion.getInstance(context).clearAllTables();
        setBaseUrl(baseUrl);
        // A null or empty message shows no toast.
        if (message != null && message.length() != 0) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
        DownloadUtils.cancelAllDownloads();
        AccessToken.setCurrentAccessToken(null);
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }
        // A sign-in client built with these options is used only to call signOut on the current
        // Google account.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").build();
        GoogleSignIn.getClient(context, signInOptions).signOut();
        if (toLogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed when context is not an Activity, and CLEAR_TASK drops every
            // existing activity so the back stack cannot return to signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("FinishAndRestart", true);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("FinishAndRestart", true);
            // Only the splash path marks the restart as a logout.
            intent.putExtra("isLoggedOut", true);
            context.startActivity(intent);
        }
    }

    public final Preferences getPrefs() {
        Preferences preferences = prefs;
        // Fails fast with a RuntimeException when prefs was never assigned; every accessor below
        // goes through here.
        if (preferences == null) {
            throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
        }
        return preferences;
    }

    public final String getAuthTokens() {
        return getPrefs().getString("authTokens", "");
    }

    public final String getBaseUrl() {
        // Falls back to a fixed default server address when none is stored.
        return getPrefs().getString("baseUrl", "https://qa.server.example/");
    }

    public final String getCountryList() {
        return getPrefs().getString("country_list", "");
    }

    public final String getFcmToken() {
        return getPrefs().getString("fcm_token", "");
    }

    public final String getGuestProgramData() {
        return getPrefs().getString("guest_program_data", "");
    }

    // The saved program JSON is the guest program data.
    public final String getProgramDataJson() {
        return getGuestProgramData();
    }

    public static String programData() {
        return INSTANCE.getGuestProgramData();
    }

    public final boolean isCanSkipOnboard() {
        return getPrefs().getBoolean("can_skip_onboard", false);
    }

    public final boolean isLoggedIn() {
        return getPrefs().getBoolean("isLoggedIn", false);
    }

    /**
     * Both download settings default to true when they were never written.
     */
    public final boolean isAutoDownload() {
        return getPrefs().getBoolean("Auto_Download", true);
    }

    public final boolean isThroughWifi() {
        return getPrefs().getBoolean("Through_WIFI", true);
    }

    public final String getVideoIntro() {
        return getPrefs().getString("videoIntro", "");
    }

    public final String getVideoTransition() {
        return getPrefs().getString("videoTransition", "");
    }

    public final int getAuthUserId() {
        // Reads through the raw SharedPreferences because the wrapper has no int getter; -1 means
        // no user id is stored.
        return getPrefs().prefs.getInt("authUserId", -1);
    }

    // Static forms of getAuthUserId for callers that use no instance.
    public static int getUserId() {
        return INSTANCE.getAuthUserId();
    }

    public static int getUserIdFromSession() {
        return INSTANCE.getAuthUserId();
    }

    public final boolean isOnBoardingComplete() {
        return getPrefs().getBoolean("isOnBoardingComplete", false);
    }

    public final void setAuthTokens(String value) {
        getPrefs().putString("authTokens", value);
    }

    public final void setBaseUrl(String value) {
        getPrefs().putString("baseUrl", value);
    }

    public final void setCountryList(String value) {
        getPrefs().putString("country_list", value);
    }

    public final void setGuestProgramData(String value) {
        getPrefs().putString("guest_program_data", value);
    }

    public final void setLoggedIn(boolean value) {
        getPrefs().putBoolean("isLoggedIn", value);
    }

    public final void setNormalLogin(boolean value) {
        getPrefs().putBoolean("isNormalLogin", value);
    }

    public final void setUserPhoneSaved(boolean value) {
        getPrefs().putBoolean("isUserPhoneSaved", value);
    }

    public final void setAuthUserId(int value) {
        // Commits synchronously like the other setters, but goes through the raw editor for the
        // int value.
        getPrefs().edit().putInt("authUserId", value).commit();
    }
}
