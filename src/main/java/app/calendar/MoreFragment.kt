/*
 * Builds the "More" menu screen, which links to orders, calendar, challenges, settings, help and
 * profile screens. At view creation it checks connectivity once and shows either the menu or a
 * network-error panel. The panel's text and explore button depend on whether the session is logged
 * in. All menu links except help open their screen only for a logged-in session and otherwise show
 * the host activity's login bottom sheet. Each resume sets the screen name as a default analytics
 * parameter and logs a screen-view event.
 */
package app.calendar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.util.StringHelpers
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.challenges.ChallengesActivity
import com.almevik.trainnr.member.view.discover.LandingScreenActivity
import com.almevik.trainnr.member.view.help.HelpActivity
import com.almevik.trainnr.member.view.more.MyCalendarActivity
import com.almevik.trainnr.member.view.orders.OrderListActivity
import com.almevik.trainnr.member.view.profile.MyProfileActivity
import com.almevik.trainnr.member.view.settings.SettingActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import app.util.openActivity
import app.util.hide
import app.util.show

class MoreFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view=inflater.inflate(R.layout.more_fragment, container, false)

        // Connectivity is read only here and in the retry handler, so a change while the screen is
        // open does not swap the panels by itself.
        if (NetworkErrorHelper.isNetworkAvailable) {
            show(view.findViewById<LinearLayout>(ViewIds.more_layout))
            hide(view.findViewById<View>(ViewIds.network_layout))
        } else {
            hide(view.findViewById<LinearLayout>(ViewIds.more_layout))
            show(view.findViewById<View>(ViewIds.network_layout))
            // A logged-in user sees the explore button and the explore message. A guest sees the
            // check-connection message, and the button is hidden.
            if (SessionManager2.INSTANCE.isLoggedIn) {
                show(view.findViewById<View>(ViewIds.network_layout).findViewById<Button>(ViewIds.explore))
                view.findViewById<View>(ViewIds.network_layout).findViewById<TextView>(ViewIds.error_message).text =
                    getString(R.string.default_network_error_explore)
            } else {
                view.findViewById<View>(ViewIds.network_layout).findViewById<TextView>(ViewIds.error_message).text =
                    getString(R.string.check_internet_connection)
                hide(view.findViewById<View>(ViewIds.network_layout).findViewById<Button>(ViewIds.explore))
            }
            // The listener is attached in both cases, but it can only be tapped while the button
            // is visible, which is the logged-in case.
            view.findViewById<View>(ViewIds.network_layout).findViewById<Button>(ViewIds.explore).setOnClickListener {
                (activity as BaseActivity).openActivity(LandingScreenActivity::class.java, true)
            }
            view.findViewById<View>(ViewIds.network_layout).findViewById<TextView>(ViewIds.retry)
                .setOnClickListener {
                    // If the device is still offline, the tap does nothing and the error panel
                    // stays as it is.
                    if (NetworkErrorHelper.isNetworkAvailable) {
                        show(view.findViewById<LinearLayout>(ViewIds.more_layout))
                        hide(view.findViewById<View>(ViewIds.network_layout))
                    }
                }
        }



        // The host activity must be a BaseActivity, because the guest branch casts to it to reach
        // bottomSheetDialog.
        view.findViewById<LinearLayout>(ViewIds.orders).setOnClickListener {
            if (SessionManager2.INSTANCE.isLoggedIn) {
                val intent =  Intent(activity, OrderListActivity::class.java)
                startActivity(intent)
            } else {
                (activity as BaseActivity).bottomSheetDialog.show()
            }
        }
        view.findViewById<LinearLayout>(ViewIds.my_calendar).setOnClickListener {
            if (SessionManager2.INSTANCE.isLoggedIn) {
                val intent =  Intent(activity, MyCalendarActivity::class.java)
                startActivity(intent)
            } else {
                (activity as BaseActivity).bottomSheetDialog.show()
            }
        }
        view.findViewById<LinearLayout>(ViewIds.challenges).setOnClickListener {
            if (SessionManager2.INSTANCE.isLoggedIn) {
                val intent =  Intent(activity, ChallengesActivity::class.java)
                startActivity(intent)
            } else {
                (activity as BaseActivity).bottomSheetDialog.show()
            }
        }
        view.findViewById<LinearLayout>(ViewIds.setting).setOnClickListener {
            if (SessionManager2.INSTANCE.isLoggedIn) {
                val intent =  Intent(activity, SettingActivity::class.java)
                startActivity(intent)
            } else {
                (activity as BaseActivity).bottomSheetDialog.show()
            }
        }
        // Help is the only link that opens without checking the session.
        view.findViewById<LinearLayout>(ViewIds.help).setOnClickListener {
            val intent =  Intent(activity, HelpActivity::class.java)
            startActivity(intent)
        }
        view.findViewById<LinearLayout>(ViewIds.profile).setOnClickListener {
            if (SessionManager2.INSTANCE.isLoggedIn) {
                val intent =  Intent(activity, MyProfileActivity::class.java)
                startActivity(intent)
            } else {
                (activity as BaseActivity).bottomSheetDialog.show()
            }
        }
        return view
    }

    override fun onResume() {

        super.onResume()

        // This runs on every resume, so returning to the screen logs another screen view.
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(
            requireContext()
        )

        val bundle = Bundle()

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "More")

        // Default event parameters are attached to events logged after this call, not only to the
        // screen view below.
        mFirebaseAnalytics.setDefaultEventParameters(bundle)


        val userId = SessionManager2.INSTANCE.getAuthUserId();
        val params = ParametersBuilder().apply {
            // An id of -1 means no authenticated user and is reported as "guest_user". Any other
            // id, for example 42, is sent as "42".
            param("userId", if(userId != -1) userId.toString() else "guest_user" );
            param("program_id", "not_applicable ");
            param("program_name", "not_applicable ");

        }

        // The user and program parameters are combined with the screen name and class pairs by
        // StringHelpers.putParams before the event is logged.
        mFirebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            StringHelpers.putParams(params,
            FirebaseAnalytics.Param.SCREEN_NAME, "More",
            FirebaseAnalytics.Param.SCREEN_CLASS, "More")
        );
    }



    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

    }



}
