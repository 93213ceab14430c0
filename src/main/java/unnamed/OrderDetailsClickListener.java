/*
 * Handles clicks on the order details screen with one listener class whose mode picks the action.
 * Mode 0 finishes the activity, and mode 1 delegates to onPayClicked. Mode 2 starts
 * PaymentsActivity for a result, passing the order's price, program name, program id, thumbnail
 * URL and order id as extras. Any other mode throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.view.orders.OrderDetailsActivity;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;

import app.course.model.OrderDetails;

public final class OrderDetailsClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Cast to OrderDetailsActivity in every branch.
     */
    public final Object target;

    public OrderDetailsClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                // Null fallback used for the orderId extra when there are no order details.
                String str = null;
                if (i == 2) {
                    Intent intent = new Intent((OrderDetailsActivity) this.target, PaymentsActivity.class);
                    OrderDetails orderDetails = ((OrderDetailsActivity) this.target).orderDetails;
                    // orderDetails is read again for each extra. When it is null, every extra key
                    // is still put, with a null value.
                    intent.putExtra("Amount", orderDetails != null ? orderDetails.price : null);
                    OrderDetails orderDetails2 = ((OrderDetailsActivity) this.target).orderDetails;
                    intent.putExtra("ProgramName", orderDetails2 != null ? orderDetails2.programName : null);
                    OrderDetails orderDetails3 = ((OrderDetailsActivity) this.target).orderDetails;
                    // programId is boxed into an Integer so the extra can be null when there are
                    // no order details.
                    intent.putExtra("ProgramId", orderDetails3 != null ? Integer.valueOf(orderDetails3.programId) : null);
                    OrderDetails orderDetails4 = ((OrderDetailsActivity) this.target).orderDetails;
                    intent.putExtra("ProgramThumbNail", orderDetails4 != null ? orderDetails4.thumbnailUrl : null);
                    OrderDetails orderDetails5 = ((OrderDetailsActivity) this.target).orderDetails;
                    intent.putExtra("orderId", orderDetails5 != null ? orderDetails5.orderId : str);
                    ((OrderDetailsActivity) this.target).startActivityForResult(intent, 1000);
                    return;
                }
                throw null;
            }
            OrderDetailsActivity.onPayClicked((OrderDetailsActivity) this.target);
            return;
        }
        ((OrderDetailsActivity) this.target).finish();
    }
}
