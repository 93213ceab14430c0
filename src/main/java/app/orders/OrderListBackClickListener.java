/*
 * Closes the order list screen when the back control is clicked.
 */
package app.orders;

import android.view.View;

import com.almevik.trainnr.member.view.orders.OrderListActivity;

public final class OrderListBackClickListener implements View.OnClickListener {
    public final OrderListActivity activity;

    public OrderListBackClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // finish ends only this activity, returning to whatever screen is below it.
        this.activity.finish();
    }
}
