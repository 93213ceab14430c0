/*
 * Reacts to each load of a saved payment-profile list by switching the payment screen between a
 * saved-card list and a new-payment form. A successful load with at least one profile copies the
 * profiles into the activity's savedCards, adds a vertical divider, attaches a CardListAdapter,
 * preselects the first profile and enables paying. An empty or missing list, or an error, hides
 * the saved list, shows the form and chooses its info panel from the stripe_payment boolean
 * resource. LOADING does nothing here, so any loader is left to other code; SUCCESS and ERROR both
 * dismiss it.
 */
package app.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.webservice.Resource;
import billing.payment.SavedCardListResponse;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

public final class PaymentProfilesObserver<T> implements Observer<Resource<SavedCardListResponse>> {
    public final PaymentsActivity activity;

    public PaymentProfilesObserver(PaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Resource<SavedCardListResponse> bpResource) {
        switch (bpResource.status) {
            case SUCCESS:
                // Requiring a non-empty list is what keeps the savedCards.get(0) call below from
                // failing.
                if (bpResource.data != null && bpResource.data.paymentProfileList != null
                        && !bpResource.data.paymentProfileList.isEmpty()) {
                    // The customer profile id from the response is kept on the activity in
                    // pendingPromo.
                    activity.pendingPromo = bpResource.data.customerProfileId;
                    View savedCardContainer = activity.findCachedView(ViewIds.saved_card_container);
                    ViewUtils.showView(savedCardContainer);
                    LinearLayout newPaymentLayout = (LinearLayout) activity.findCachedView(ViewIds.new_payment_layout);
                    ViewUtils.gone(newPaymentLayout);
                    final PaymentsActivity activity = this.activity;

                    // The copy made by toMutableList is the one shared by the activity and the new
                    // CardListAdapter, so later edits to savedCards show up in the adapter's
                    // items.
                    activity.savedCards = CollectionsKt.toMutableList(bpResource.data.paymentProfileList);
                    DividerItemDecoration decoration = new DividerItemDecoration(activity,
                            DividerItemDecoration.VERTICAL);
                    RecyclerView card_list = (RecyclerView) activity.findCachedView(ViewIds.saved_card_list);
                    // The decoration is added on every successful non-empty load, before the
                    // adapter is set on the same RecyclerView.
                    card_list.addItemDecoration(decoration);
                    this.activity.savedCardAdapter = new CardListAdapter(this.activity, this.activity, this.activity.savedCards);
                    // The same view id is looked up again; it returns the same RecyclerView used
                    // for the decoration.
                    card_list = (RecyclerView) activity.findCachedView(ViewIds.saved_card_list);
                    card_list.setAdapter(this.activity.savedCardAdapter);
                    // Preselecting index 0 matches the adapter's selectedIndex, which starts at 0,
                    // so the checked row and the selected card agree on first display.
                    this.activity.selectedSavedCard = this.activity.savedCards.get(0);
                    this.activity.enablePayButton();
                } else {
                    View savedCardContainer = activity.findCachedView(ViewIds.saved_card_container);
                    ViewUtils.gone(savedCardContainer);
                    LinearLayout newPaymentLayout = (LinearLayout) activity.findCachedView(ViewIds.new_payment_layout);
                    ViewUtils.showView(newPaymentLayout);
                    // The boolean resource decides which single panel of the form is visible: the
                    // Stripe panel when true, the other one when false.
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
                // No loader is shown for this status, unlike the payment-method observer.
                break;

            // Errors produce the same layout as a successful load with no profiles.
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

            default:
                break;
        }
    }
}
