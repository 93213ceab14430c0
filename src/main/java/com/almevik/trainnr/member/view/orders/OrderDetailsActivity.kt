/*
 * Shows one order from the member's order history and lets a failed order be paid again. onCreate
 * wires the back, open-program, contact and pay-again buttons, then calls loadOrderDetails. That
 * method fetches the order named by the "OrderId" extra, fills the text views and keeps the result
 * in orderDetails. A successful payment result runs the same load again.
 */
package com.almevik.trainnr.member.view.orders

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.api.OrderApi
import app.base.ui.BaseActivity
import app.course.model.OrderDetails
import app.member.repo.OrderRepository
import app.orders.ContactUsClickListener
import app.orders.OpenProgramClickListener
import app.webservice.ApiLoader
import app.webservice.Status
import com.almevik.trainnr.member.R
import unnamed.OrderDetailsClickListener

/**
 * One order of the order history (opened from OrderListActivity with the extra "OrderId"): loads
 * the order's details and shows its program, status, date and total.
 */
class OrderDetailsActivity : BaseActivity() {

    /**
     * Null until the first successful load, and replaced on each reload. It is a JVM field, so
     * code outside this class can read the loaded order directly.
     */
    @JvmField
    var orderDetails: OrderDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        findViewById<ImageView>(R.id.order_back_btn).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.order_open_program).setOnClickListener(OpenProgramClickListener(this))
        findViewById<android.view.View>(R.id.order_contact_us).setOnClickListener(ContactUsClickListener(this))
        // This button stays in the layout's initial state until a load decides its visibility in
        // the SUCCESS branch below.
        findViewById<android.view.View>(R.id.order_pay_again).setOnClickListener(OrderDetailsClickListener(1, this))
        loadOrderDetails()
    }

    /** The payment screen (request 1000) paid the order: its details are loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && data?.action == "Payment_Success") loadOrderDetails()
    }

    private fun loadOrderDetails() {
        // A missing extra becomes an empty id, and the request is still sent with it.
        val orderId = intent.getStringExtra("OrderId") ?: ""
        // The order API is read from the repository's lazy delegate through its first property
        // descriptor and then cast to OrderApi.
        val api = OrderRepository.orderRequestLazy.getValue(OrderRepository.requestDelegates[0]) as OrderApi
        // Each call starts a new request and observes it with this activity as lifecycle owner, so
        // updates stop once the screen is destroyed.
        ApiLoader.load(api.getOrderDetail(orderId), OrderDetails::class.java).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showLoader(null)
                Status.SUCCESS -> {
                    dismissLoader()
                    // Success with null data leaves orderDetails null, and the let below then
                    // leaves every view as it was.
                    orderDetails = resource.data
                    orderDetails?.let {
                        findViewById<TextView>(R.id.program_name).text = it.programName
                        findViewById<TextView>(R.id.order_id).text = it.orderId
                        findViewById<TextView>(R.id.order_status).text = it.orderStatus
                        findViewById<TextView>(R.id.order_date).text = it.purchasedDate
                        findViewById<TextView>(R.id.order_total).text = it.formattedOrderTotal
                        // A failed order can be paid again
                        findViewById<android.view.View>(R.id.order_pay_again).visibility =
                            if (!it.orderSuccess && !it.isOrderUnderProcessing) android.view.View.VISIBLE else android.view.View.GONE
                    }
                }
                else -> {
                    // Any status other than LOADING and SUCCESS hides the loader and shows the
                    // resource's message.
                    dismissLoader()
                    showError(resource.message)
                }
            }
        }
    }

    companion object {
        /** Pay again for this failed order: the payment screen with the order's data. */
        @JvmStatic
        fun onPayClicked(activity: OrderDetailsActivity) {
            // Builds the same listener class as the pay-again button, but with 2 instead of 1, and
            // clicks it with no view.
            OrderDetailsClickListener(2, activity).onClick(null)
        }
    }
}
