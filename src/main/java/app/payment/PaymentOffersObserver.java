/*
 * Applies the result of the offers request to the payment screen. On success it stores the offers,
 * automatically applies the first one when none is applied yet, shows the applied-offer popup,
 * reveals the "available offers" link when there is more than one offer, and fills the bottom
 * sheet's list with every offer. On error it only shows the popup again for a discount that is
 * already applied.
 */
package app.payment;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.course.model.CurrentDiscount;
import app.course.model.CurrentOffers;
import app.webservice.Resource;
import app.program.ui.RemainingOffersAdapter;

import com.almevik.trainnr.member.view.payments.PaymentsActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOffersObserver<T> implements Observer {
    public final PaymentsActivity activity;

    public PaymentOffersObserver(PaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource it = (Resource) value;
        switch (it.status) {
            case SUCCESS:
                if (it.data != null) {
                    // The activity's list is replaced by the new one, and every later check reads
                    // it.
                    this.activity.offers = ((CurrentOffers) it.data).currentOffers;
                    // An existing discount is kept, and the first offer is picked only when
                    // nothing is applied yet. An empty list leaves the discount null.
                    if (this.activity.appliedDiscount == null && this.activity.offers.size() > 0) {
                        CurrentDiscount firstDis = (CurrentDiscount) this.activity.offers.get(0);
                        this.activity.appliedDiscount = firstDis;
                        if (this.activity.offers.size() > 1) {
                            TextView textView = (TextView) this.activity.findCachedView(ViewIds.show_available_offers);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "show_available_offers");
                            ViewUtils.showView(textView);
                        }
                        this.activity.updatePromoLayout();
                        this.activity.showDiscountAmount();
                    }
                    // This also runs right after the automatic pick above, so the popup appears
                    // for both a new and an already applied discount.
                    if (this.activity.appliedDiscount != null) {
                        CurrentDiscount appliedDiscount = this.activity.appliedDiscount;
                        if (appliedDiscount == null) {
                            Intrinsics.throwNpe();
                        }
                        this.activity.showAppliedOfferPopup(appliedDiscount);
                        if (this.activity.offers.size() > 1) {
                            TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.show_available_offers);
                            Intrinsics.checkExpressionValueIsNotNull(textView2, "show_available_offers");
                            ViewUtils.showView(textView2);
                        }
                    }
                    // A null bottom sheet throws here before the list is filled, so the sheet view
                    // must exist before any offers arrive.
                    if (this.activity.btmSheetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btmSheetView");
                    }
                    RecyclerView recyclerView = (RecyclerView) this.activity.btmSheetView.findViewById(ViewIds.remaining_offers_list);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "btmSheetView.remaining_offers_list");
                    // A new adapter is built on every success, so the sheet always shows the
                    // latest list, including offers that are already applied.
                    recyclerView.setAdapter(new RemainingOffersAdapter(this.activity, this.activity.offers, this.activity));
                    return;
                }
                return;
            // The offers list and the discount stay as they were, and only the popup is shown
            // again.
            case ERROR:
                CurrentDiscount appliedDiscount2 = this.activity.appliedDiscount;
                if (appliedDiscount2 != null) {
                    this.activity.showAppliedOfferPopup(appliedDiscount2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
