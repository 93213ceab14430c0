package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.view.loginregistration.CreateAccountActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as a toggle for Google sign-in. With no last signed-in account, it starts the sign-in
 * intent for a result under the activity's request code. Otherwise it signs the client out, and
 * the completion listener shows a toast, so a click while signed in logs out instead of signing
 * in.
 */
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final CreateAccountActivity activity;

    @Override
    final public void onClick(View view) {
        if (GoogleSignIn.getLastSignedInAccount(this.activity) == null) {
            Intent signInIntent = this.activity.googleSignInClient.getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
            this.activity.startActivityForResult(signInIntent, this.activity.googleSignInRequestCode);
        } else {
            CreateAccountActivity createAccountActivity = this.activity;
            GoogleSignInClient signInClient = createAccountActivity.googleSignInClient;
            if (signInClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                // Never reached, since the previous call always throws; it ends the branch with a
                // throw.
                throw null;
            }
            // Binding the listener to the activity removes it when the activity stops, so the
            // toast only appears while the screen is shown.
            signInClient.signOut().addOnCompleteListener(createAccountActivity, new LogoutCompleteListener(createAccountActivity));
        }
    }

    public GoogleSignInClickListener(CreateAccountActivity activity) {
        this.activity = activity;
    }
}
