/*
 * Hosts a tabbed pager of subscription lists, opens a search screen filtered by the selected tab,
 * and logs a screen-view analytics event each time it resumes. onCreateView builds the pager from
 * SubscriptionPagerAdapter on the child fragment manager, links it to the TabLayout and wires the
 * search button. getStatusForTab maps the current page index to a status string, so it relies on
 * onCreateView having set up viewPager first.
 */
package app.bradeto

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.binding.ViewIds
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.common.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class BradeTo : Fragment() {

    private lateinit var pagerAdapter: SubscriptionPagerAdapter
    private lateinit var viewPager: ViewPager
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_bradeto, container, false)

        // The tab pages are held by this fragment's own child fragment manager.
        val fm = childFragmentManager

        pagerAdapter = SubscriptionPagerAdapter(fm)

        viewPager = rootView.findViewById(R.id.clients_pager)
        viewPager.adapter = pagerAdapter

        val tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout)
        // Passing true makes the tabs rebuild from the adapter's page titles whenever the
        // adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)
        // Keeping as many offscreen pages as the adapter has means every tab page stays alive
        // while the user swipes, rather than being torn down and recreated.
        viewPager.offscreenPageLimit = pagerAdapter.count

        // The network check runs only once, when the view is built, so later connectivity changes
        // do not move the selected tab.
        if (!NetworkErrorHelper.getInstance().isNetworkAvailable()) {
            // without network, select the second tab
            tabLayout.getTabAt(1)?.select()
        }

        rootView.findViewById<ImageView>(ViewIds.my_programs_search_button).setOnClickListener{
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("FilterType", "bradeto")
            // Both extras are computed at click time, so they follow whichever tab is selected
            // when the button is pressed.
            intent.putExtra("SubscriptionStatus", getStatusForTab())
            intent.putExtra("SearchTitle", getStatusForTab(true))
            startActivity(intent)
        }
        return rootView
    }

    /**
     * Maps page index to a label: 0 gives "Trial", 1 gives "Paid" or, with isTitle, "Subscribed",
     * and any other index gives "Expired". For example, on tab 1 the search gets status "Paid" and
     * title "Subscribed".
     */
    fun getStatusForTab(isTitle: Boolean = false) : String {
        return when(viewPager.currentItem){
            0 -> {
                "Trial"
            }

            1 -> {
                if(isTitle){
                    "Subscribed"
                } else {
                    "Paid"
                }
            }

            else -> {
                "Expired"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val defaultParameters = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "My_Programs")
        }

        // Default parameters are attached by the analytics library to every event logged
        // afterwards, not only to the screen view below.
        firebaseAnalytics.setDefaultEventParameters(defaultParameters)
        val parameters = ParametersBuilder().apply {
            val userId = SessionManager2.getInstance().authUserId
            // An authUserId of -1 is reported as "guest_user" rather than as a numeric id.
            val idStr = if (userId == -1) "guest_user" else userId.toString()
            param("userId", idStr)
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
        }
        parameters.param(FirebaseAnalytics.Param.SCREEN_NAME, "My_Programs")
        parameters.param(FirebaseAnalytics.Param.SCREEN_CLASS, "My_Programs")
        val bundle = parameters.bundle

        // Because this runs in onResume, a screen view is recorded on every return to this
        // fragment, not once per creation.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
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
