/*
 * Shows a list of orders in a RecyclerView, one row per Order, displaying its program name, order
 * id, date and status. Each bound row's tag carries its Order, and every row gets a click listener
 * built from this adapter.
 */
package app.orders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelpers;
import app.binding.ViewIds;
import app.course.model.Order;

import com.almevik.trainnr.member.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * orderItems is stored as given, without a copy, and getItemCount reads its size live, so any
 * outside change to the list needs an adapter notify before the rows match.
 */
public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    public final Context context;
    public final List<Order> orderItems;

    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        return this.orderItems.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringHelpers.inflate(parent, "parent", R.layout.order_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position must be below orderItems.size(); otherwise get throws.
        Order order = this.orderItems.get(position);
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // Each field is looked up by id on every bind, and there is no cached view reference in
        // the holder.
        TextView textView = (TextView) view.findViewById(ViewIds.program_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.program_name");
        textView.setText(order.programName);
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        textView = (TextView) view.findViewById(ViewIds.order_id);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.order_id");
        textView.setText(order.orderId);
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        TextView textView2 = (TextView) view.findViewById(ViewIds.order_date);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.itemView.order_date");
        textView2.setText(order.orderDate);
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        textView = (TextView) view.findViewById(ViewIds.order_status);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.order_status");
        textView.setText(order.orderStatus);
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // The tag is set again on every bind, so a recycled row always carries the Order it
        // currently shows.
        view.setTag(order);
        // A new listener is created on every bind. It holds only the adapter, so the clicked row's
        // tag is what tells the orders apart.
        holder.itemView.setOnClickListener(new OrderClickListener(this));
    }

    /**
     * Both arguments are checked for null before assignment, so a null context or list fails at
     * construction rather than at bind time.
     */
    public OrderListAdapter(Context context, List<Order> orderItems) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(orderItems, "orderItems");
        this.context = context;
        this.orderItems = orderItems;
    }
}
