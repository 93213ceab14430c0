/*
 * Shows the account-deletion screen: it loads the list of deletion reasons from the server into a
 * checkable list, and lets the user either leave or confirm deletion. When deletion is confirmed,
 * the ids of the checked reasons are sent to the server. The delete button depends on the reasons
 * having loaded first, because the list adapter is only installed once that load succeeds. Each
 * time the screen resumes, it logs a screen-view analytics event.
 */
package com.almevik.trainnr.member.view.settings

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.almevik.trainnr.member.R
import app.model.GenericResponseModel
import app.data.request.DeleteReasonsRequest
import app.course.model.DeleteReasons
import app.member.repo.DeleteAccountRequestProvider
import app.session.SessionManager2
import app.base.ui.BaseActivity
import app.webservice.ApiLoader
import app.webservice.Status
import app.downloads.ui.DeleteItemsAdapter as DeleteAccountAdapter
import app.downloads.ui.GuestSignInObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

class DeleteAccountActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)

        findViewById<Button>(R.id.delete_cancel).setOnClickListener {
            finish()
        }

        // The reasons request is built and observed once, in onCreate, and is tied to this
        // activity's lifecycle, so its callbacks stop once the activity is destroyed.
        val getReason = DeleteAccountRequestProvider.INSTANCE.deleteAccountApi.getDeleteReasons()
        ApiLoader.loader.load(getReason, DeleteReasons::class.java, null, null).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val reasons = resource.data
                    if (reasons != null) {
                        // A null payload becomes an empty list, so the adapter is still installed.
                        // If the response data itself is null, no adapter is set and the delete
                        // button has no effect.
                        val adapter = DeleteAccountAdapter(reasons.payload ?: ArrayList())
                        findViewById<RecyclerView>(R.id.delete_info_recycle).adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                    dismissLoader()

                }
                Status.ERROR -> {
                    dismissLoader()
                    val message = resource.message
                    showError(message)
                }
                Status.LOADING -> {

                    showProgress()
                }
            }
        }

        findViewById<Button>(R.id.delete_delete).setOnClickListener {
            val recycle = findViewById<RecyclerView>(R.id.delete_info_recycle)

            // This guard blocks deletion until the reasons load has succeeded; before that, or
            // after an error, tapping delete does nothing.
            if (recycle.adapter is DeleteAccountAdapter) {
                showConfirmationDialog(
                    message = "Are you sure you want to delete the account?",
                    title = "Delete Account",
                    positiveCallback = {
                        val checkedAdapter = findViewById<RecyclerView>(R.id.delete_info_recycle).adapter as DeleteAccountAdapter
                        checkedAdapter.getCheckedItems().map {
                            it.deleteReasonId ?: -1
                        }.toList()

                        val deleteAdapter = findViewById<RecyclerView>(R.id.delete_info_recycle).adapter as DeleteAccountAdapter
                        val deleteReason = DeleteReasonsRequest(deleteAdapter.getCheckedItems().map {
                            // A checked reason without an id is sent as -1. For example, checked
                            // reasons with ids 3 and null produce the request list [3, -1].
                            it.deleteReasonId ?: -1
                        }.toList())

                        ApiLoader.loader.load(
                            DeleteAccountRequestProvider.INSTANCE.deleteAccountApi.deleteAccount(deleteReason),
                            GenericResponseModel::class.java,
                            null,
                            null
                        ).observe(this, GuestSignInObserver(this))
                    },
                    fromBottom = true
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Delete_Account")

            val userId = SessionManager2.getUserId()
            // A user id of -1 is reported as "guest_user". Any other value, for example 42, is
            // sent as the string "42".
            param("userId", if (userId != -1) userId.toString() else "guest_user")
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")

            param(FirebaseAnalytics.Param.SCREEN_NAME, "Delete_Account")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "Delete_Account")
        }
    }


}
