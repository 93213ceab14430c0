/*
 * Lists the user's subscribed programs, reloading them every time the screen resumes, and shows
 * either the list or an empty-state container. The subscribedPrograms field caches the last
 * non-empty result, so a later reload that fails or comes back empty leaves the earlier list on
 * screen. The toggle listener, which is handed to each adapter, asks for confirmation before
 * auto-renewal is turned off. It then sends the cancellation to cancelProgram or cancelPackage
 * depending on the subscription type. If the user declines, the toggle is turned back on.
 */
package com.almevik.trainnr.member.view.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.model.GenericResponseModel
import app.course.model.SubscribedProgram
import app.course.model.SubscribedProgramList
import app.member.repo.BradeToRepository
import app.member.repo.PaymentsRepository
import app.session.SessionManager2
import app.base.ui.BaseActivity
import app.webservice.ApiLoader
import app.downloads.ui.ProgramsAdapter
import app.downloads.ui.SubscriptionDisableObserver
import app.downloads.ui.SubscriptionEnableObserver
import app.webservice.Status
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class ManageSubscriptionActivity : BaseActivity() {

    /**
     * This list is shared with every adapter created below and is only replaced when the server
     * returns a non-empty list.
     */
    private val subscribedPrograms: MutableList<SubscribedProgram> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_subscription)
        findViewById<ImageView>(R.id.order_back_btn).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Manage_Subscription")

            val userId = SessionManager2.getUserId()
            param("userId", if (userId != -1) userId.toString() else "guest_user")
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")

            param(FirebaseAnalytics.Param.SCREEN_NAME, "Manage_Subscription")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "Manage_Subscription")
        }
        // The load runs after every resume, so returning from another screen refreshes the
        // subscription states.
        loadSubscriptions()
    }

    fun loadSubscriptions() {
        val getRequest = BradeToRepository.INSTANCE.getBradeToRequest().getSubscribedProgramsList(true)
        ApiLoader.loader.load(getRequest, SubscribedProgramList::class.java).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // The list views are shown first and are hidden again only if both the
                    // response and the cache are empty.
                    findViewById<RecyclerView>(R.id.manage_subscription_list_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.manage_subscription_title).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.no_subscriptions_container).visibility = View.GONE

                    val subscriptions = resource.data?.subscribedPrograms
                    // For example, if the response is empty but the cache holds two programs, the
                    // old adapter and list stay visible and the empty state is not shown.
                    if (subscriptions != null && subscriptions.isNotEmpty()) {
                        subscribedPrograms.clear()
                        subscribedPrograms.addAll(subscriptions)
                        // A new adapter is created on each successful load, but it always wraps
                        // the same mutable list instance.
                        findViewById<RecyclerView>(R.id.manage_subscription_list_view).adapter = ProgramsAdapter(this, toggleListener, subscribedPrograms)
                    } else if (subscribedPrograms.isEmpty()) {
                        findViewById<RecyclerView>(R.id.manage_subscription_list_view).visibility = View.GONE
                        findViewById<TextView>(R.id.manage_subscription_title).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.no_subscriptions_container).visibility = View.VISIBLE
                    }
                    dismissLoader()
                }
                Status.ERROR -> {
                    dismissLoader()
                    // On error, any previously loaded list stays visible; the empty state appears
                    // only if nothing has ever loaded.
                    if (subscribedPrograms.isEmpty()) {
                        findViewById<RecyclerView>(R.id.manage_subscription_list_view).visibility = View.GONE
                        findViewById<TextView>(R.id.manage_subscription_title).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.no_subscriptions_container).visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> showProgress()
            }
        }
    }

    /**
     * The cast requires each toggle's tag to hold its SubscribedProgram. Only switching off a
     * subscription that is currently on triggers anything; switching a toggle on is ignored.
     */
    private val toggleListener = CompoundButton.OnCheckedChangeListener { toggle, on ->
        val subscribedProgram = toggle.tag as SubscribedProgram
        if (!on && subscribedProgram.subscriptionOn) {
            // When the user declines, the second callback re-checks the toggle. That fires this
            // listener again with on = true, which the condition above ignores.
            showConfirmationPopup(true, getString(R.string.auto_subscription_off), if (subscribedProgram.subscriptionType == "Program") getString(R.string.cancel_subscription_desc) else getString(R.string.cancel_subscription_package_desc), {
                showProgress(getString(R.string.cancel_subscription_progress))
                // The type is compared exactly with "Program"; every other subscription type is
                // cancelled as a package.
                if (subscribedProgram.subscriptionType == "Program") cancelProgram(this, toggle, subscribedProgram) else cancelPackage(this, toggle, subscribedProgram)
            }, {
                toggle.isChecked = true
            })
        }
    }

}

/**
 * Cancels a program subscription through PaymentsRepository.fetchPayments, using the program id
 * and platform type id. The result is passed to a SubscriptionEnableObserver that receives the
 * toggle and the program.
 */
fun cancelProgram(activity: ManageSubscriptionActivity, toggle: CompoundButton, subscribedProgram: SubscribedProgram) {
    PaymentsRepository.INSTANCE.fetchPayments(activity, subscribedProgram.programId, subscribedProgram.platformType.platformTypeId).observe(activity, SubscriptionEnableObserver(activity, toggle, subscribedProgram))
}

/**
 * Cancels a package by sending its program id and platform type id. The response is parsed as a
 * GenericResponseModel and passed to a SubscriptionDisableObserver along with the toggle and the
 * program.
 */
fun cancelPackage(activity: ManageSubscriptionActivity, toggle: CompoundButton, subscribedProgram: SubscribedProgram) {
    val id = subscribedProgram.programId
    val platformId = subscribedProgram.platformType.platformTypeId
    val request = PaymentsRepository.INSTANCE.getPaymentsRequest().cancelSubscriptionPackage(id, platformId)
    ApiLoader.loader.load(request, GenericResponseModel::class.java).observe(activity, SubscriptionDisableObserver(activity, toggle, subscribedProgram))
}
