/*
 * Reacts to each load of a saved payment-method list by switching the payment screen between a
 * saved-card list and a new-payment form. A successful load with at least one card fills the
 * activity's paymentMethods, attaches a PaymentMethodAdapter, preselects the first card and
 * enables paying. A successful load with no cards, or an error, hides the saved list, shows the
 * form and picks one of its two info panels from the stripe_payment boolean resource. LOADING
 * shows the loader, and both SUCCESS and ERROR dismiss it.
 */
package app.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.webservice.Resource;
import billing.payment.StripePaymentMethodListResponse;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

public final class PaymentMethodsObserver<T> implements Observer<Resource<StripePaymentMethodListResponse>> {
    public final PaymentsActivity activity;


    public PaymentMethodsObserver(PaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<StripePaymentMethodListResponse>
                                  bpResource) {
        switch (bpResource.status) {
            case SUCCESS:
                // These checks guarantee at least one card, so the get(0) preselection further
                // down cannot run on an empty list.
                if (bpResource.data != null && bpResource.data.savedCards != null &&
                        !bpResource.data.savedCards.isEmpty()) {
                    // The response's customer id is stored on the activity in pendingPromo,
                    // whatever that field's name suggests.
                    activity.pendingPromo = bpResource.data.customerId;
                    View savedCardContainer = activity.findCachedView(ViewIds.saved_card_container);
                    ViewUtils.showView(savedCardContainer);
                    LinearLayout newPaymentLayout = (LinearLayout) activity.findCachedView(ViewIds.new_payment_layout);
                    ViewUtils.gone(newPaymentLayout);
                    // The local variable and the field refer to the same activity, so mixing
                    // activity and this.activity below changes nothing.
                    final PaymentsActivity activity = this.activity;

                    // toMutableList builds a new list, so the activity and the adapter share that
                    // copy rather than the list held by the response.
                    activity.paymentMethods = CollectionsKt.toMutableList(bpResource.data.savedCards);
                    activity.offersAdapter = new PaymentMethodAdapter(this.activity, this.activity, this.activity.paymentMethods);
                    RecyclerView card_list = (RecyclerView) activity.findCachedView(ViewIds.saved_card_list);
                    card_list.setAdapter(this.activity.offersAdapter);
                    // The first card becomes the selected one as soon as the list appears, which
                    // lets enablePayButton run without the user tapping a row.
                    this.activity.selectedPaymentCard = this.activity.paymentMethods.get(0);
                    this.activity.enablePayButton();
                } else {
                    View savedCardContainer = activity.findCachedView(ViewIds.saved_card_container);
                    ViewUtils.gone(savedCardContainer);
                    LinearLayout newPaymentLayout = (LinearLayout) activity.findCachedView(ViewIds.new_payment_layout);
                    ViewUtils.showView(newPaymentLayout);
                    // Exactly one of the two info panels is visible afterwards: the Stripe panel
                    // when the resource is true, the other one otherwise.
                    if (activity.getResources().getBoolean(R.bool.stripe_payment)) {
                        ViewUtils.showView(newPaymentLayout.findViewById(R.id.stripe_payment_info));
                        ViewUtils.gone(newPaymentLayout.findViewById(R.id.payment_info));
                    } else {
                        ViewUtils.gone(newPaymentLayout.findViewById(R.id.stripe_payment_info));
                        ViewUtils.showView(newPaymentLayout.findViewById(R.id.payment_info));
                    }

                }
                activity.dismissLoader();
                break;

            case LOADING:
                activity.showLoader(null);
                break;

            // An error leaves the screen in the same state as a successful load with no saved
            // cards.
            case ERROR:
                View savedCardContainer = activity.findCachedView(ViewIds.saved_card_container);
                ViewUtils.gone(savedCardContainer);
                LinearLayout newPaymentLayout = (LinearLayout) activity.findCachedView(ViewIds.new_payment_layout);
                ViewUtils.showView(newPaymentLayout);

                if (activity.getResources().getBoolean(R.bool.stripe_payment)) {
                    ViewUtils.showView(newPaymentLayout.findViewById(R.id.stripe_payment_info));
                    ViewUtils.gone(newPaymentLayout.findViewById(R.id.payment_info));
                } else {
                    ViewUtils.gone(newPaymentLayout.findViewById(R.id.stripe_payment_info));
                    ViewUtils.showView(newPaymentLayout.findViewById(R.id.payment_info));
                }
                activity.dismissLoader();
                break;

            // Any other status leaves the screen and the loader as they are.
            default:
                break;
        }
    }

}
