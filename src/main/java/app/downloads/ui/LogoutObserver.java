/*
 * Reacts to the logout request's result. For status ordinals 0 and 1 it dismisses the loader,
 * clears the session and resets the analytics user id. For ordinal 2 it shows the loader.
 */
package app.downloads.ui;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.downloads.ui.LogoutClickListener.LogoutConfirmAction;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.settings.SettingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogoutObserver<T> implements Observer<Resource<? extends String>> {
    /**
     * The activity is reached through this action's outer listener.
     */
    public final LogoutConfirmAction holder;

    public LogoutObserver(LogoutConfirmAction logoutConfirmAction) {
        this.holder = logoutConfirmAction;
    }

    @Override
    public void onChanged(Resource<? extends String> resource) {
        int ordinal = resource.status.ordinal();
        // Ordinals 0 and 1 take the same path, so the local session is cleared whichever of the
        // two the request ends in.
        if (ordinal == 0 || ordinal == 1) {
            this.holder.outer.activity.dismissLoader();
            SettingActivity.clearSession(this.holder.outer.activity);
            // The analytics user id is set to the fixed value "guest_user" after the session is
            // cleared.
            FirebaseAnalytics.getInstance(this.holder.outer.activity).setUserId("guest_user");
        } else if (ordinal == 2) {
            // Ordinal 2 (LOADING) keeps the loader up until the request ends.
            this.holder.outer.activity.showLoader(null);
        }
    }
}
