/*
 * Opens OrderDetailsActivity from the adapter's context for a tapped order row, passing orderId,
 * canReOrder and subscriptionType as the extras OrderId, isValidOrder and subscription_type.
 */
package app.orders

import android.content.Intent
import android.view.View
import app.course.model.Order
import com.almevik.trainnr.member.view.orders.OrderDetailsActivity

class OrderClickListener(
    private val listHolder: OrderListAdapter
) : View.OnClickListener {

    override fun onClick(listView: View) {
        // The row view must carry an Order as its tag, or this cast throws.
        val os: Order = listView.getTag() as Order
        val intent = Intent(listHolder.context, OrderDetailsActivity::class.java)
        intent.putExtra("OrderId", os.orderId)
        intent.putExtra("isValidOrder", os.canReOrder)
        intent.putExtra("subscription_type", os.subscriptionType)
        listHolder.context.startActivity(intent)
    }
}
