/*
 * Handles registration results for RegisterEmailActivity, and the integer type picks which
 * LiveData's values it expects. With type 0 the observer handles token-sync results: it shows or
 * dismisses the loader, moves to the verification screen on code 2040, shows a create-account
 * popup on 409, and otherwise shows the error. With type 1 it handles registration results,
 * storing the auth token, user id and logged-in flag in the session. It then either opens the
 * activity's create-account dialog or asks the view model to sync the push token. The target is
 * cast to RegisterEmailActivity in every branch, so it has to be that activity.
 */
package com.almevik.trainnr.member.view.loginregistration

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.almevik.trainnr.member.R
import app.data.request.FacebookLoginData
import app.course.model.LoginResponse
import app.session.SessionManager2.INSTANCE as SessionManager2
import app.login.callbacks.ClearFieldsClickListener2
import app.login.callbacks.RegisterEmailClickListener
import app.webservice.Resource
import app.webservice.Status
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * Only types 0 and 1 are handled; any other value makes onChanged do nothing.
 */
class ResultObserver (val type: Int, val target: Any): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val resource = it as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {

                        val activity = target as RegisterEmailActivity
                        activity.dismissLoader()
                        // 2040: continue to the verification code screen
                        if (resource.code == 2040) {
                            // Only code 2040 leaves this screen; any other success code just
                            // dismisses the loader and stays.
                            val intent = Intent(activity, VerificationCodeActivity::class.java)
                            intent.putExtra(
                                "EmailId",
                                activity.findViewById<TextInputEditText>(R.id.create_account_email).text.toString()
                            )
                            val facebookData: FacebookLoginData? = activity.facebookData
                            if (facebookData != null) {

                                // The address currently in the form replaces the Facebook email,
                                // which also changes the activity's own object, so the next screen
                                // gets the address used to register.
                                facebookData.email = activity.findViewById<TextInputEditText>(R.id.create_account_email).text.toString()
                                intent.putExtra(
                                    "FaceBookData",
                                    facebookData
                                )
                            }
                            activity.startActivity(intent)
                            // Finishing removes this screen, so back from the verification screen
                            // does not return to it.
                            activity.finish()
                        }

                    }
                    Status.ERROR -> {

                        val activity = target as RegisterEmailActivity
                        activity.dismissLoader()
                        if (resource.code == 409) {

                            // 409 conflict: show the create-account popup
                            activity.facebookData?.isRoleAddPermissionEnabled = true
                            // The role-add flag is set first so the data handed to the ok listener
                            // carries it; when there is no Facebook data, the flag step is skipped
                            // and null is passed.
                            val facebookData1: FacebookLoginData? = activity.facebookData
                            // The loader has already been dismissed, so returning here leaves no
                            // spinner behind.
                            if (activity.isFinishing) {
                                return
                            }
                            activity.hideKeyboard()
                            // Holds the dialog once created, so the cancel listener can reach it
                            val alertDialog = Ref.ObjectRef<AlertDialog?>()
                            alertDialog.element = null

                            val alertBuilder = AlertDialog.Builder(activity.mContext)
                            val view = LayoutInflater.from(activity.mContext)
                                .inflate(R.layout.create_acc_pop_up, null)
                            alertBuilder.setView(view)
                            val ok = view.findViewById<Button>(R.id.ok)
                            val cancel = view.findViewById<Button>(R.id.cancel)
                            // Same popup layout as showCreateAccountDialog but with other
                            // listeners: ok registers again with the activity, true and the
                            // Facebook data, and cancel gets the dialog holder.
                            ok.setOnClickListener(
                                RegisterEmailClickListener(
                                    activity,
                                    true,
                                    facebookData1
                                )
                            )
                            cancel.setOnClickListener(
                                ClearFieldsClickListener2(
                                    activity,
                                    alertDialog
                                )
                            )
                            alertDialog.element = alertBuilder.create()
                            alertDialog.element!!.show()
                            // Not cancelable, so only the popup's own buttons close it.
                            alertDialog.element!!.setCancelable(false)
                        } else {
                            // Any error code other than 409 only shows the message.
                            activity.showError(resource.message)
                        }
                    }
                    // Loading shows the loader; the SUCCESS and ERROR branches above dismiss it.
                    Status.LOADING -> (target as RegisterEmailActivity).showLoader()
                }
            }
            1 -> {
                // The cast is unchecked, so a wrong payload type only fails when a field is read.
                val resource = it as Resource<LoginResponse>

                when (resource.status) {
                    Status.SUCCESS -> {

                        // A SUCCESS must carry data, since userId and newRolePrompt are read with
                        // !!; a missing token is stored as an empty string.
                        SessionManager2.authTokens = resource.data?.authToken ?: ""
                        SessionManager2.authUserId = resource.data!!.userId
                        SessionManager2.isLoggedIn = true
                        // The analytics user id is set after either path, and an id of -1 is
                        // logged as "guest_user".
                        if (resource.data?.newRolePrompt!!) {
                            RegisterEmailActivity.showCreateAccountDialog(target as RegisterEmailActivity)
                        } else {
                            (target as RegisterEmailActivity).mViewModel.syncPushToken()
                        }
                        (target as RegisterEmailActivity).firebaseAnalytics.setUserId(if (resource.data!!.userId != -1) SessionManager2.authUserId.toString() else "guest_user")

                    }
                    Status.ERROR -> {

                        // The loader is dismissed before the message is shown, so the error does
                        // not appear behind a spinner.
                        val activity = target as RegisterEmailActivity
                        activity.dismissLoader()
                        activity.showError(resource.message)
                    }
                    // As with type 0, loading only shows the loader and the error branch dismisses
                    // it.
                    Status.LOADING -> (target as RegisterEmailActivity).showLoader()
                }
            }
        }
    }

}
