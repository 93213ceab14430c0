/*
 * Drives two controls on the login screen. Kind 1 opens the build-settings activity. Kind 0
 * toggles Google sign-in. When there is no last signed-in account, it starts the client's sign-in
 * intent for a result under the activity's RC_SIGN_IN code. Otherwise it signs out and lets
 * LogoutCompleteListener2 react when the sign-out task completes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.view.common.BuildSettingsActivity;
import com.almevik.trainnr.member.view.loginregistration.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import app.login.callbacks.LogoutCompleteListener2;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInClickListener implements View.OnClickListener {
    // 0 signs in or out with Google, 1 opens the build settings
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((LoginActivity) this.activity).startActivity(new Intent((LoginActivity) this.activity, BuildSettingsActivity.class));
            return;
        }
        // The cached last signed-in account sets the direction of the toggle, so a click while an
        // account is cached signs out rather than in.
        if (GoogleSignIn.getLastSignedInAccount((LoginActivity) this.activity) == null) {
            LoginActivity loginActivity = (LoginActivity) this.activity;

            GoogleSignInClient googleSignInClient = loginActivity.googleSignInClient;
            if (googleSignInClient != null) {
                Intent signInIntent = googleSignInClient.getSignInIntent();
                Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
                // The sign-in result comes back to the activity's onActivityResult, with
                // RC_SIGN_IN as the request code.
                loginActivity.startActivityForResult(signInIntent, loginActivity.RC_SIGN_IN);
                return;
            }
            // A null client means the activity's client property was never set, and it is reported
            // as an uninitialized-property error under the name mGoogleSignInClient.
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
            throw null;
        }

        LoginActivity loginActivity2 = (LoginActivity) this.activity;
        GoogleSignInClient googleSignInClient2 = loginActivity2.googleSignInClient;
        if (googleSignInClient2 != null) {
            // Passing the activity to addOnCompleteListener ties the completion listener to that
            // activity's lifecycle.
            googleSignInClient2.signOut().addOnCompleteListener(loginActivity2, new LogoutCompleteListener2(loginActivity2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
            throw null;
        }
    }


    public GoogleSignInClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
