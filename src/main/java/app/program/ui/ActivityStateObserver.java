/*
 * Drives an activity's loader from a Resource stream reached through an ActivityHolder. Status
 * ordinal 2 shows the loader and ordinal 1 hides it. Ordinal 0 hides the loader and then shows
 * resource.message in a dialog.
 */
package app.program.ui;

import app.base.ui.BaseActivity;
import app.webservice.Resource;

public final class ActivityStateObserver<T> implements androidx.lifecycle.Observer {
    public final ActivityHolder owner;

    public ActivityStateObserver(ActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        int ordinal = resource.status.ordinal();
        // Any ordinal other than 0, 1 or 2 leaves the loader as it is.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.owner.activity.showLoader(null);
                }
            } else {
                this.owner.activity.dismissLoader();
            }
        } else {
            this.owner.activity.dismissLoader();
            this.owner.activity.showMessageDialog(resource.message, null, null);
        }
    }
}
