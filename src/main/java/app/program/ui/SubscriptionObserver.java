/*
 * Reacts to the result of a cancel-subscription call for ProgramActivity. At status ordinal 0 the
 * toggle is turned off and disabled, the loader closes and the program state refreshes. At ordinal
 * 1 the toggle returns to on and an error is shown, with a retry for server errors.
 */
package app.program.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.course.model.ProgramDetail;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.program.ProgramActivity;

public final class SubscriptionObserver<T> implements Observer {
    public final ProgramActivity activity;
    public final ProgramDetail programDetail;

    public SubscriptionObserver(ProgramActivity activity, ProgramDetail programDetail) {
        this.activity = activity;
        this.programDetail = programDetail;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        int i = resource.status.ordinal();
        SwitchCompat it;
        if (i == 0) {
            it = (SwitchCompat) this.activity.findCachedView(ViewIds.subscription_toggle);
            app.util.ViewUtils.disable(it);
            ((SwitchCompat) this.activity.findCachedView(ViewIds.subscription_toggle)).setOnCheckedChangeListener(null);
            // The listener is cleared just before, so setChecked(false) does not fire it.
            it = (SwitchCompat) this.activity.findCachedView(ViewIds.subscription_toggle);
            it.setChecked(false);
            this.activity.dismissLoader();
            this.activity.refreshProgramState(false, false, 0.0f);
        } else if (i == 1) {
            it = (SwitchCompat) this.activity.findCachedView(ViewIds.subscription_toggle);
            it.setChecked(true);
            this.activity.dismissLoader();
            // Codes of 500 and above get the network-error UI with CancelSubscriptionAction as
            // retry, which calls cancelSubscription again with the same activity and program
            // detail; lower codes show the server message in a dialog.
            if (resource.code >= 500) {
                NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, new CancelSubscriptionAction(this), 2);
            } else {
                this.activity.showErrorDialog(resource.message, null, null);
            }
        }
    }
}
