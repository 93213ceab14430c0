/*
 * Shows the user's order history as a paged list. Each onResume logs a screen_view analytics
 * event, resets page to 1, clears the stored orders and requests the first page. loadOrders
 * appends each successful page to orders, sets hasMore from whether that page was empty, and
 * switches between the list and the empty-state container. The loader shown in onCreate is
 * dismissed only on success and error results. View lookups go through an id-to-view cache that is
 * built on first use.
 */
package com.almevik.trainnr.member.view.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.ParametersBuilder;

import app.binding.ViewIds;
import app.course.model.Order;
import app.course.model.OrderResponse;
import app.session.SessionManager2;
import app.member.repo.OrderRepository;
import app.api.OrderApi;
import app.base.ui.BaseActivity;
import app.orders.OrderListAdapter;
import app.orders.OrderListBackClickListener;
import app.orders.OrderPaginationScrollListener;
import app.webservice.ApiLoader;
import app.webservice.Resource;
import app.util.StringHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListActivity extends BaseActivity {
    public HashMap viewCache;
    public OrderListAdapter adapter;
    /**
     * Starts true, is reassigned from each successful response and cleared on any error.
     */
    public boolean hasMore = true;
    /**
     * A 1-based page index; onResume passes it to loadOrders, and a failed load may step it back.
     */
    public int page = 1;
    public List<Order> orders = new ArrayList();
    public int pageSize = 20;

    /**
     * Requests one page of history and observes the result on this activity's lifecycle. Results
     * are appended to orders rather than replacing them, so callers must clear orders, as onResume
     * does, before reloading from page 1, or the same rows appear twice.
     */
    public final void loadOrders(int mPage, int mPageSize) {
        // The API service is obtained through the repository's delegated property
        ApiLoader.Companion.load(ApiLoader.loader, ((OrderApi) OrderRepository.orderRequestLazy.getValue(OrderRepository.requestDelegates[0])).getOrderHistory(mPage, mPageSize, true), OrderResponse.class, null, null, 12).observe(this, new Observer() {
            @Override
            public final void onChanged(Object t) {
                Resource resource = (Resource) t;
                // Any status other than success or error falls through to default and changes
                // nothing, so the loader stays visible.
                switch (resource.status.ordinal()) {
                    // success
                    case 0:
                        OrderResponse orderResponse = (OrderResponse) resource.data;
                        List it;
                        if (orderResponse != null) {
                            it = orderResponse.orders;
                            if (it != null) {
                                // Orders build up across pages in the order responses arrive; a
                                // null body or a null list adds nothing.
                                orders.addAll(it);
                            }
                        }
                        RecyclerView.Adapter adapter = OrderListActivity.this.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        OrderResponse loadedResponse = (OrderResponse) resource.data;
                        List loadedOrders;
                        Boolean isEmpty;
                        // A success whose body or order list is null is treated as an empty
                        // page.
                        if (loadedResponse != null && (loadedOrders = loadedResponse.orders) != null) {
                            isEmpty = loadedOrders.isEmpty();
                        } else {
                            isEmpty = true;
                        }
                        Intrinsics.checkNotNull(isEmpty);
                        // A page that is not empty keeps hasMore true even if it has fewer than
                        // pageSize rows: a page of 7 orders leaves hasMore true, and only the
                        // next, empty page sets it false.
                        hasMore = !isEmpty;
                        RecyclerView order_list_view = (RecyclerView) _$_findCachedViewById(ViewIds.order_list_view);
                        order_list_view.setVisibility(View.VISIBLE);
                        LinearLayout no_orders_container = (LinearLayout) _$_findCachedViewById(ViewIds.no_orders_container);
                        no_orders_container.setVisibility(View.GONE);
                        // The empty state replaces the list only when the last page was empty and
                        // nothing has been loaded in total, as with a first page of 0 orders; an
                        // empty page 3 after 40 loaded orders keeps the list visible.
                        if ((!hasMore) && ( orders.isEmpty())) {
                            RecyclerView order_list_view1 = (RecyclerView) _$_findCachedViewById(ViewIds.order_list_view);
                            order_list_view1.setVisibility(View.GONE);
                            LinearLayout no_orders_container1 = (LinearLayout) _$_findCachedViewById(ViewIds.no_orders_container);
                            no_orders_container1.setVisibility(View.VISIBLE);
                        }
                        dismissLoader();
                        return;
                    // error
                    case 1:
                        // Stops further paging after any error; the visibility switch below
                        // depends only on orders that were already loaded.
                        hasMore = false;
                        if ( orders.isEmpty()) {
                            RecyclerView order_list_view2 = (RecyclerView) _$_findCachedViewById(ViewIds.order_list_view);
                            order_list_view2.setVisibility(View.GONE);
                            LinearLayout no_orders_container2 = (LinearLayout) _$_findCachedViewById(ViewIds.no_orders_container);
                            no_orders_container2.setVisibility(View.VISIBLE);
                        } else {
                            RecyclerView order_list_view3 = (RecyclerView) _$_findCachedViewById(ViewIds.order_list_view);
                            order_list_view3.setVisibility(View.VISIBLE);
                            LinearLayout no_orders_container3 = (LinearLayout) _$_findCachedViewById(ViewIds.no_orders_container);
                            no_orders_container3.setVisibility(View.GONE);
                        }
                        // Step back to the previous page unless the server reported no content
                        if (resource.code != 204 && page > 1) {
                            page -= 1;
                        }
                        dismissLoader();
                        return;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // The loader is shown only once, here; the first request is made in onResume, which runs
        // after onCreate.
        showLoader(null);
        ((ImageView) _$_findCachedViewById(ViewIds.order_back_btn)).setOnClickListener(new OrderListBackClickListener(this));
        ((RecyclerView) _$_findCachedViewById(ViewIds.order_list_view)).addOnScrollListener(new OrderPaginationScrollListener(this));
        // Built before onResume runs, so the first response finds an adapter to notify.
        adapter = new OrderListAdapter(this,  orders);
        RecyclerView order_list_view = (RecyclerView) _$_findCachedViewById(ViewIds.order_list_view);
        order_list_view.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ParametersBuilder builder = StringHelpers.setDefaultAnalyticsParam(mFirebaseAnalytics, "FirebaseAnalytics.getInstance(this)", "screen_name", "Order_History");
        int userId = SessionManager2.getUserId();
        // A user id of -1 is logged as guest_user; any other id is sent as its decimal string.
        builder.param("userId", userId != -1 ? String.valueOf(userId) : "guest_user");
        builder.param("program_id", "not_applicable ");
        builder.param("program_name", "not_applicable ");
        mFirebaseAnalytics.logEvent("screen_view", StringHelpers.buildAnalyticsBundle(builder, "screen_name", "Order_History", "screen_class", "Order_History"));
        // Each resume restarts from page 1 with an empty list, so coming back to the screen
        // reloads the history instead of adding the first page again. hasMore is not reset here;
        // the next response reassigns it.
        page = 1;
        orders.clear();
        loadOrders(page,pageSize);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Caches findViewById results by id in viewCache, which is created on first use. A lookup that
     * returns null is stored as null and retried on the next call. Cached views are never evicted,
     * so this relies on the content view set in onCreate not being replaced.
     */
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
