/*
 * Loads the next page of orders when scrolling stops at the bottom of the list, as long as the
 * activity reports more pages.
 */
package app.orders;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.view.orders.OrderListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderPaginationScrollListener extends RecyclerView.OnScrollListener {
    public final OrderListActivity activity;

    public OrderPaginationScrollListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // State 0 is RecyclerView's idle state, and canScrollVertically(1) being false means the
        // list cannot move further down, so the trigger happens once per stop at the end.
        if (newState == 0 && !recyclerView.canScrollVertically(1) && this.activity.hasMore) {
            // The page is incremented before the call, so page 1 requests page 2, and the
            // activity's counter already holds 2 while that request runs.
            this.activity.loadOrders(++this.activity.page, this.activity.pageSize);
        }
    }
}
