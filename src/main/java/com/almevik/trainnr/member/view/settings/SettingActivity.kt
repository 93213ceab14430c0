/*
 * Builds the settings menu. After inflating the layout, onCreate wires each row to its screen in
 * one of three ways: by a class name handed to open, by a direct class reference for
 * BuildSettingsActivity, or by a shared logout listener. The host-switch row is shown and
 * clickable only when the enable_build_config resource flag is true. clearSession is a separate
 * entry point that ends the local session and needs an existing SettingActivity to close.
 */
package com.almevik.trainnr.member.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.base.ui.BaseActivity
import app.downloads.ui.LogoutClickListener
import app.session.SessionManager2
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.common.BuildSettingsActivity
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The settings menu reached from the More tab: manage downloads, manage subscriptions, change the
 * password, delete the account, log out, and (debug builds only) the host switch.
 */
class SettingActivity : BaseActivity() {

    @JvmField
    var analyticsTracker: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, or those lookups find nothing and
        // the listener calls fail on a null view.
        setContentView(R.layout.activity_setting)
        analyticsTracker = FirebaseAnalytics.getInstance(this)
        findViewById<ImageView>(R.id.setting_back_btn).setOnClickListener { finish() }
        // The screens are named rather than imported, as in BaseActivity.
        open(R.id.manage_downloads, "com.almevik.trainnr.member.view.settings.ManageDownloadsActivity")
        open(R.id.manage_subscription, "com.almevik.trainnr.member.view.settings.ManageSubscriptionActivity")
        open(R.id.change_password, "com.almevik.trainnr.member.view.settings.ResetPasswordActivity")
        open(R.id.delete_account, "com.almevik.trainnr.member.view.settings.DeleteAccountActivity")
        val buildSettings = findViewById<LinearLayout>(R.id.build_settings)
        // Visibility is set in both branches, so the flag alone decides it, whatever the layout
        // declares; the click listener is attached only when the row is shown.
        if (resources.getBoolean(R.bool.enable_build_config)) {
            buildSettings.visibility = View.VISIBLE
            buildSettings.setOnClickListener { startActivity(Intent(this, BuildSettingsActivity::class.java)) }
        } else {
            buildSettings.visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.logout).setOnClickListener(LogoutClickListener(this))
    }

    /**
     * The intent is built from a class name only at click time, so a wrong name is not caught when
     * compiling and shows up only as a failed start when that row is tapped.
     */
    private fun open(viewId: Int, className: String) {
        findViewById<LinearLayout>(viewId).setOnClickListener {
            startActivity(Intent().setClassName(this, className))
        }
    }

    companion object {
        /** Signs out locally and closes the settings screen with the screens below it. */
        @JvmStatic
        fun clearSession(activity: SettingActivity) {
            // It takes the activity as an argument because the companion object has no instance of
            // its own, and @JvmStatic lets Java call it directly; the session is cleared first,
            // then the screens are finished.
            SessionManager2.getInstance().logout(false, "")
            activity.finishAffinity()
        }
    }
}
