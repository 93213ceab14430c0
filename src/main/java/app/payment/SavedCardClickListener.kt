/*
 * Handles a tap on a payment method row. It resets clearPending and stores the row's Int tag as
 * selectedIndex before handing the StripePaymentMethod under saved_card_tag to
 * onPaymentSelected.onSchedule.
 */
package app.payment

import android.view.View
import billing.payment.StripePaymentMethod
import com.almevik.trainnr.member.R

class SavedCardClickListener(
    private val selectionHolder: PaymentMethodAdapter
) : View.OnClickListener {

    override fun onClick(pmView: View) {
        selectionHolder.clearPending = false
        selectionHolder.selectedIndex = pmView.getTag() as Int
        selectionHolder.onPaymentSelected.onSchedule(
            pmView.getTag(R.string.saved_card_tag) as StripePaymentMethod
        )
    }
}
