/*
 * Handles a tap on a card row. It resets selectionCleared, stores the row's Int tag as
 * selectedIndex, and then passes the PaymentProfile kept under saved_card_tag to
 * onCardSelected.onError, which therefore sees the new index.
 */
package app.payment

import android.view.View
import billing.payment.PaymentProfile
import com.almevik.trainnr.member.R

class PaymentProfileClickListener(
    private val profileHolder: CardListAdapter
) : View.OnClickListener {

    override fun onClick(selectedView: View) {
        profileHolder.selectionCleared = false
        profileHolder.selectedIndex = selectedView.getTag() as Int
        profileHolder.onCardSelected.onError(
            selectedView.getTag(R.string.saved_card_tag) as PaymentProfile
        )
    }
}
