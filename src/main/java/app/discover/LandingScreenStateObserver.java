/*
 * Handles the app-config response on the landing screen. On status ordinal 0 it dismisses the
 * loader and, when data is present, saves the config's URLs, support phone and video links to
 * shared preferences. It then either routes onward when a forced logout is set, or offers an
 * update dialog when the server's version is newer. Finally it publishes the inverse of
 * appForceLogout to sessionReadyData, so that LiveData holds false exactly when a forced logout
 * was requested.
 */
package app.discover;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;

import app.base.ui.BaseActivity;
import app.session.SessionManager2;
import app.course.model.AppConfigData;
import app.sync.ActivityState;
import app.webservice.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class LandingScreenStateObserver<T> implements Observer {
    public final LandingScreenActivity activity;

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        if (resource.status.ordinal() == 0) {
            activity.dismissLoader();
            Object data = resource.data;
            if (data != null) {
                AppConfigData config = (AppConfigData) data;
                // The readers (help, sign-up, contact us, the intro downloads) take these from the prefs.
                SessionManager2.INSTANCE.getPrefs().edit().putString("FAQ_URL", config.faqUrl).putString("TERMS_URL", config.termsAndCondUrl)
                        .putString("PRIVACY_URL", config.privacyPolicyUrl).putString("support_phone", config.supportPhone)
                        .putString("videoIntro", config.introVideoUrl).putString("videoTransition", config.transitionVideoUrl).commit();
                // commit() writes the preferences synchronously, so screens opened by the routing
                // below already see the new values.
                if (((AppConfigData) data).appForceLogout) {
                    activity.dismissLoader();
                    LandingScreenActivity.routeAfterLaunch(activity);
                } else {
                    // For example, appVersion "12" against current version code "10" gives 12 > 10
                    // and shows the dialog, while equal or lower shows nothing.
                    // getCurrentVersionCode must return digits only, because Integer.parseInt
                    // throws otherwise.
                    if (LandingScreenActivity.parseIntOrDefault(activity, ((AppConfigData) resource.data).appVersion) > Integer.parseInt(activity.getCurrentVersionCode())) {
                        activity.dismissLoader();
                        boolean forceUpdate = ((AppConfigData) resource.data).appForceUpdate;
                        ActivityState updateDialog = new ActivityState(activity, forceUpdate);
                        BaseActivity dialogActivity = updateDialog.activity;
                        // The force flag picks the force-update message over the optional one.
                        // Both buttons get an UpdateDialogAction bound to the same state,
                        // distinguished by 0 and 1.
                        String message = dialogActivity.getString(updateDialog.flag ? R.string.force_update_message : R.string.app_update_message);
                        dialogActivity.showAlertDialog(false, "", message, new UpdateDialogAction(0, updateDialog), new UpdateDialogAction(1, updateDialog));
                    }
                }
                MutableLiveData<Boolean> sessionReadyData = activity.sessionReadyData;
                sessionReadyData.setValue(!((AppConfigData) resource.data).appForceLogout);
            }
        }
    }

    public LandingScreenStateObserver(LandingScreenActivity activity) {
        this.activity = activity;
    }
}
