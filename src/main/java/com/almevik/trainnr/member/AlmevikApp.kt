/*
 * Sets up process-wide state when the app starts and tracks which activity is in the foreground.
 * onCreate must run only once per process. It fills SessionManager2's preferences and context and
 * NetworkErrorHelper's context, turns on crash reporting and initialises Stripe. It then starts a
 * card fetch for a signed-in member, creates the notification channel and resets the stored guest
 * program. The lifecycle callbacks keep the resumed activity and drop it on pause, when they also
 * post a delayed EndScreenLogger.
 */
package com.almevik.trainnr.member

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.binding.EndScreenLogger
import app.discover.CountriesObserver
import app.member.repo.PaymentsRepository
import app.session.Preferences
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.sync.ProgramInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

open class AlmevikApp : Application(), Application.ActivityLifecycleCallbacks {

    @JvmField
    var currentActivity: WeakReference<Activity>?=null
    @JvmField
    var isFirstResume = AtomicBoolean(true)

    var isAppVisible = false
    /**
     * Milliseconds that EndScreenLogger waits after each pause.
     */
    val BACKGROUND_DELAY_MS = 750L

    companion object {
        @JvmField
        var sessionFlag: Boolean = false

        @JvmStatic
        fun setSessionFlag(flag: Boolean) {
            sessionFlag = flag
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)

        if (isFirstResume.get()) {
            isFirstResume.set(false)
        }
    }
    override fun onActivityPaused(activity: Activity) {
        currentActivity=null
        // Each pause posts its own runnable. Nothing removes it, so a quick resume does not stop
        // it from running 750 ms later.
        Handler(Looper.getMainLooper()).postDelayed(EndScreenLogger(this), BACKGROUND_DELAY_MS)
    }
    override fun onActivityStarted(activity: Activity) {

    }
    override fun onActivityDestroyed(activity: Activity) {

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }
    override fun onActivityStopped(activity: Activity) {

    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }
    override fun onCreate() {
        Log.i("time_in", System.currentTimeMillis().toString())
        super.onCreate()
        registerActivityLifecycleCallbacks(this)

        if (SessionManager2.prefs != null) {
            // A second onCreate in the same process stops here instead of replacing the
            // Preferences already in use.
            throw RuntimeException("Prefs has already been instantiated")
        }
        // Preferences and context are assigned before any SessionManager2.INSTANCE read below.
        SessionManager2.prefs = Preferences(this)
        SessionManager2.context = this

        NetworkErrorHelper.context = this

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val stripePublishableKey = getString(R.string.stripe_publishable_key)
        PaymentConfiguration.init(applicationContext, stripePublishableKey)

        if (SessionManager2.INSTANCE.isLoggedIn && !TextUtils.isEmpty(SessionManager2.INSTANCE.authTokens)) {
            // observeForever is not tied to a lifecycle owner, so this observer stays registered
            // for the life of the process.
            PaymentsRepository.INSTANCE.fetchPaymentCards().observeForever(CountriesObserver.INSTANCE)
        }

        createChannel()
        // Every launch overwrites the guest program with a fresh default ProgramInfo as JSON;
        // PurchaseClickListener later reads and updates it.
        SessionManager2.INSTANCE.guestProgramData = Gson().toJson(ProgramInfo(-1,"",false,false,false,null))
    }

    private fun createChannel() {
        // NotificationChannel exists only from Android O, so older versions create no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("com.almevik.trainnr.member",
                "One Time Work Request",
                NotificationManager.IMPORTANCE_LOW)
                .apply { description = "One Time Work" }
            val notificationManager = applicationContext.getSystemService(
                NotificationManager::class.java)
            // Null sound and attributes make notifications on this channel silent.
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
