package app.downloads.ui;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.session.SessionManager2;
import app.webservice.Resource;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Handles the guest sign-in result. Only ordinal 0 ends the current session; ordinal 1 shows the
 * server's message; ordinal 2 (LOADING) keeps the loader up until the request ends.
 */
public final class GuestSignInObserver implements Observer<Resource<?>> {
    public final BaseActivity parent;

    public GuestSignInObserver(BaseActivity guestSignInCallback) {
        this.parent = guestSignInCallback;
    }

    @Override
    public void onChanged(Resource<?> resource) {
        Resource<?> resource2 = resource;
        int ordinal = resource2.status.ordinal();
        if (ordinal == 0) {
            this.parent.dismissLoader();
            SessionManager2.INSTANCE.logout(false, resource2.message);
            // After logout, the analytics user id is reset to the fixed "guest_user" id.
            FirebaseAnalytics.getInstance(this.parent).setUserId("guest_user");
        } else if (ordinal == 1) {
            this.parent.dismissLoader();
            this.parent.showErrorDialog(resource2.message, null, null);
        } else if (ordinal == 2) {
            this.parent.showLoader(null);
        }
    }
}
