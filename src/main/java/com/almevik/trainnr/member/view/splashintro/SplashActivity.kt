/*
 * Runs the app's splash screen: it goes full-screen, starts the New Relic agent, and on each
 * resume clears notifications, logs a start event and picks where to go next. With network, a
 * callback passed to runStartupChecks calls restartOrDelay. That either relaunches a fresh splash
 * or posts SplashStartRunnable after 500 ms. Without network, users with no auth tokens get the
 * network error, and signed-in users go straight to the landing screen. navigateOnStart chooses
 * between the landing and onboarding screens from session state.
 */
package com.almevik.trainnr.member.view.splashintro

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import app.base.ui.BaseActivity
import app.data.request.UpdateFCMTokenRequest
import app.session.SessionManager2
import app.startup.PushTokenListener
import app.startup.SplashStartRunnable
import app.sync.NetworkErrorHelper
import app.util.openActivity
import com.almevik.trainnr.member.view.discover.LandingScreenActivity
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.NewRelic
import java.io.IOException

class SplashActivity : BaseActivity() {
    /**
     * Assigned once in the init block at the end of the class, during construction, so it is set
     * before any lifecycle method runs.
     */
    val analytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").start(applicationContext)
    }

    public override fun onResume() {
        super.onResume()
        val nm =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancelAll()
        // A missing extra reads as false, so a plain launch logs the start event.
        val isLoggedOut = intent.getBooleanExtra("isLoggedOut", false)
        if (!isLoggedOut) {
            // An authUserId of -1 is reported as guest_user; for example, an id of 42 is sent as
            // "42".
            analytics.setUserId(if (SessionManager2.INSTANCE.authUserId != -1) SessionManager2.INSTANCE.authUserId.toString() else "guest_user")
            val builder = ParametersBuilder()
            builder.param("userId", if (SessionManager2.INSTANCE.authUserId != -1) SessionManager2.INSTANCE.authUserId.toString() else "guest_user")
            builder.param("program_id", "not_applicable ")
            builder.param("program_name", "not_applicable ")
            analytics.logEvent("start_screen", builder.bundle)
        }
        if (NetworkErrorHelper.instance.isNetworkAvailable()) {
            // restartOrDelay runs only when runStartupChecks invokes this callback.
            runStartupChecks(false, false) { this@SplashActivity.restartOrDelay(this@SplashActivity) }
        } else {
            // Without network, only signed-in users go on to the landing screen.
            if (SessionManager2.INSTANCE.authTokens.isEmpty()) {
                NetworkErrorHelper.instance.showNetworkError(true)
            } else {
                openActivity(
                        LandingScreenActivity::class.java,
                        finishActivity = true)
            }
        }
        analytics.setUserId(if (SessionManager2.INSTANCE.authUserId != -1) SessionManager2.INSTANCE.authUserId.toString() else "guest_user")
    }

    private fun restartOrDelay(activity: SplashActivity) {
        // The relaunch intent copies only isLoggedOut and not FinishAndRestart, so the new splash
        // takes the delayed branch instead of looping.
        val shouldFinishAndRestart = activity.intent.getBooleanExtra("FinishAndRestart", false)
        if (shouldFinishAndRestart) {
            val intent = Intent(activity, SplashActivity::class.java)
            intent.putExtra("isLoggedOut", activity.intent.getBooleanExtra("isLoggedOut", false))
            activity.startActivity(intent)
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, so back navigation cannot return to them.
            activity.finishAffinity()
        } else {
            // The Handler is tied to the looper of the calling thread, here the main thread.
            Handler().postDelayed(SplashStartRunnable(activity), 500)
        }

    }

    companion object {

        @JvmStatic
        fun navigateOnStart(activity: SplashActivity) {
            if (SessionManager2.INSTANCE.authTokens.isEmpty()) {
                activity.openActivity(
                        LandingScreenActivity::class.java,
                        finishActivity = true)
            } else {
                // The token request is asynchronous and navigation below does not wait for it.
                // Runtime and IO exceptions from starting it are swallowed so routing always
                // continues.
                if (TextUtils.isEmpty(SessionManager2.INSTANCE.fcmToken)
                        && NetworkErrorHelper.instance.isNetworkAvailable()) {
                    val request = UpdateFCMTokenRequest()
                    try {
                        FirebaseMessaging.getInstance()
                                .token
                                .addOnCompleteListener(PushTokenListener(request))
                    } catch (ignored: RuntimeException) {
                    } catch (ignored: IOException) {
                    }

                }
                // Either flag is enough to skip onboarding; only when both are false does
                // ProgramTypeActivity open.
                if (SessionManager2.INSTANCE.isOnBoardingComplete || SessionManager2.INSTANCE.isCanSkipOnboard) {
                    activity.openActivity(
                            LandingScreenActivity::class.java,
                            finishActivity = true)
                } else {
                    activity.openActivity(
                            ProgramTypeActivity::class.java,
                            finishActivity = true)
                }
            }
        }
    }
    init {
        analytics = FirebaseAnalytics.getInstance(this)
    }
}
