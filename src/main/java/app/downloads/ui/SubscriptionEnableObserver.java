/*
 * Reacts to a subscription request result the same way the disable observer does. Status ordinal 0
 * hides the switch, dismisses the loader and reloads the subscriptions. Ordinal 1 sets the switch
 * back to checked and dismisses the loader. It then offers a retry through
 * SubscriptionEnableAction for codes of 500 and above, or shows the server's message otherwise.
 * Any other ordinal is ignored.
 */
package app.downloads.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.course.model.SubscribedProgram;
import app.model.GenericResponseModel;
import app.sync.NetworkErrorHelper;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.settings.ManageSubscriptionActivity;

public final class SubscriptionEnableObserver implements Observer<Resource<? extends GenericResponseModel>> {
    public final ManageSubscriptionActivity activity;
    public final CompoundButton button;
    public final SubscribedProgram item;

    public SubscriptionEnableObserver(ManageSubscriptionActivity manageSubscriptionActivity, CompoundButton compoundButton, SubscribedProgram subscribedProgram) {
        this.activity = manageSubscriptionActivity;
        this.button = compoundButton;
        this.item = subscribedProgram;
    }

    @Override
    public void onChanged(Resource<? extends GenericResponseModel> resource) {
        Resource<? extends GenericResponseModel> resource2 = resource;
        int ordinal = resource2.status.ordinal();
        if (ordinal == 0) {
            // A visibility of 8 is View.GONE, so the switch is removed once the request succeeds.
            this.button.setVisibility(8);
            this.activity.dismissLoader();
            this.activity.loadSubscriptions();
        } else if (ordinal == 1) {
            // The switch is set back to checked after a failure.
            this.button.setChecked(true);
            this.activity.dismissLoader();
            int i = resource2.code;
            // A code of 500 goes to the network error with retry, while a code of 400 shows the
            // message instead.
            if (i >= 500) {
                NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, new SubscriptionEnableAction(this), 2);
            } else {
                this.activity.showErrorMessage(resource2.message, null, null);
            }
        }
    }
}
