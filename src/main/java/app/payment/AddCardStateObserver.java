/*
 * Tracks the request that saves a new card. It shows the loader while loading, and on success it
 * hides the loader and refreshes the activity's payment details. On error it hides the loader and
 * reports the problem by status code.
 */
package app.payment;

import androidx.lifecycle.Observer;

import app.webservice.Resource;
import app.base.ui.BaseActivity;
import app.sync.NetworkErrorHelper;

import com.almevik.trainnr.member.view.payments.PaymentsActivity;

public final class AddCardStateObserver<T> implements Observer {
    public final AddCardClickListener.AddCardAction callback;

    public AddCardStateObserver(AddCardClickListener.AddCardAction callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object t) {
        Resource resource = (Resource) t;
        switch (resource.status) {
            case SUCCESS:
                this.callback.this$0.activity.dismissLoader();
                // Refetching the details after a successful save brings the new card into the
                // payment screen.
                this.callback.this$0.activity.mPaymentViewModel.fetchPaymentDetails();
                return;
            case ERROR:
                this.callback.this$0.activity.dismissLoader();
                int code = resource.code;
                // Status 500 and above shows the shared network-error view without a retry action.
                // Status 204 is skipped, so it shows nothing, and any other code shows the
                // server's message.
                if (code >= 500) {
                    NetworkErrorHelper.showNetworkError$default(NetworkErrorHelper.instance, false, null, null, 6);
                } else if (code != 204) {
                    this.callback.this$0.activity.showErrorDialog(resource.message, null, null);
                }
                return;
            case LOADING:
                this.callback.this$0.activity.showLoader(null);
                return;
            default:
                return;
        }
    }
}
