package app.downloads.ui;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.session.UserSession;
import app.webservice.Resource;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles the guest sign-in result. Only ordinal 0 ends the current session; ordinal 1 shows the
 * server's message.
 */
public final class GuestSignInObserver<T> implements Observer<Resource<? extends String>> {
    public final GuestSignInCallback parent;

    public GuestSignInObserver(GuestSignInCallback guestSignInCallback) {
        this.parent = guestSignInCallback;
    }

    @Override
    public void onChanged(Resource<? extends String> resource) {
        Resource<? extends String> resource2 = resource;
        int ordinal = resource2.status.ordinal();
        if (ordinal == 0) {
            this.parent.inner.outer.dismissLoader();
            UserSession.logout(false, resource2.message);
            // After logout, the analytics user id is reset to the fixed "guest_user" id.
            FirebaseAnalytics.getInstance(this.parent.inner.outer).setUserId("guest_user");
        } else if (ordinal == 1) {
            this.parent.inner.outer.dismissLoader();
            BaseActivity.showErrorMessage$default(this.parent.inner.outer, resource2.message, null, null, 6, null);
        } else if (ordinal == 2) {
            BaseActivity.showDefaultError$default(this.parent.inner.outer, null, 1, null);
        }
    }
}
