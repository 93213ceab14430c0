/*
 * Reacts to a resource update from a settings request by its status ordinal. Ordinal 0 dismisses
 * the loader, logs the session out, resets the analytics user id and closes the activity stack.
 * Ordinal 1 shows the resource's message, and ordinal 2 shows a generic error.
 */
package app.downloads.ui;

import androidx.lifecycle.Observer;

import app.session.SessionManager2;
import app.base.ui.BaseActivity;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.settings.SettingActivity;

public final class SettingsUserStateObserver<T> implements Observer {
    public final SettingActivity activity;

    public SettingsUserStateObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            this.activity.dismissLoader();
            // Runs before the analytics id reset and the finish, so the session is already cleared
            // when the screens close.
            SessionManager2.logout$default(SessionManager2.instance, false, null, 3);
            this.activity.analyticsTracker.setUserId("guest_user");
            // finishAffinity closes this activity and the ones below it in the same task.
            this.activity.finishAffinity();
        } else if (ordinal == 1) {
            // Ordinal 1 passes the server-supplied message through. Ordinal 2 shows a default
            // error with no text of its own.
            BaseActivity.showMessage$default(this.activity, resource.message, null, null, 6, null);
        } else if (ordinal == 2) {
            BaseActivity.showError$default(this.activity, null, 1, null);
        }
    }
}
