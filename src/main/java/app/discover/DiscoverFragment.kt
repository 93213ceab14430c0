/*
 * Builds the discover screen as a list of ProgramLists sections shown through one
 * DiscoverSectionAdapter. When online, it starts separate asynchronous loads for recommended
 * (logged-in users only), trending and instructor sections. Once the instructor load finishes,
 * whether it succeeds or not, it loads the featured program-type sections through
 * ProgramsObserver. Every reply adds its section to the shared items list, re-sorts it with
 * SectionOrderComparator and refreshes the adapter. When offline, it shows a network layout whose
 * buttons are handled by ActionClickListener, and each resume logs a screen-view analytics event.
 */
package app.discover

import app.discover.DiscoverSectionAdapter as ProgramsListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseActivity
import app.binding.ViewIds
import app.course.model.FeaturedProgramResponse
import app.course.model.Instructors
import app.course.model.ProgramList
import app.course.model.ProgramLists
import app.data.dao.SavedProgramTypeDao
import app.member.repo.DiscoverRequestProvider
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.util.hide
import app.util.show
import app.webservice.ApiLoader
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.db.AlmevikDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import java.util.Collections

@Instrumented
class DiscoverFragment : Fragment(), TraceFieldInterface {
    /**
     * Every request asks for the first page of ten entries, and page is also handed to the section
     * adapter.
     */
    private val pageSize = 10
    private val page = 1
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * programsList, items and the two layouts are set in onCreateView and read by
     * ActionClickListener and ProgramsObserver, so they must not be used before the view is
     * created.
     */
    internal lateinit var programsList: RecyclerView
    internal lateinit var items: MutableList<ProgramLists>

    internal lateinit var networkLayout: LinearLayout
    internal lateinit var discoverLayout: LinearLayout

    // Required by TraceFieldInterface; the trace is not kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // A NoSuchFieldError from the tracing call is swallowed, so view creation goes on
            // without tracing.
            TraceMachine.enterMethod(null, "DiscoverFragment#onCreateView", null)
        } catch (e: NoSuchFieldError) {
        }

        val view = inflater.inflate(R.layout.discover_fragment, container, false)
        val savedProgramTypeDao = AlmevikDatabase.getInstance(requireContext()).savedProgramTypeDao() as SavedProgramTypeDao
        val programTypes = savedProgramTypeDao.getAllSavedProgramTypesList()

        view.findViewById<ImageView>(ViewIds.discover_search).setOnClickListener(ActionClickListener(0, this))

        programsList = view.findViewById(R.id.programs_list)
        discoverLayout = view.findViewById(R.id.discover_layout)
        networkLayout = view.findViewById(R.id.network_layout)

        // The same list instance is given to the adapter, so adding to it and then calling
        // notifyDataSetChanged is what updates the screen. The synchronized wrapper makes each
        // single add or get take the list's lock.
        items = Collections.synchronizedList(mutableListOf())

        programsList.adapter = ProgramsListAdapter(activity as BaseActivity, items, page, this)

        if (NetworkErrorHelper.getInstance().isNetworkAvailable()) {
            show(discoverLayout)
            hide(networkLayout)
            if (SessionManager2.getInstance().isLoggedIn) {
                loadRecommendedPrograms()
                loadTrendingPrograms()
                loadInstructors()
            } else {
                loadTrendingPrograms()
                loadInstructors()
            }
        } else {
            // When offline, logged-in users see the explore message and button, while guests see a
            // check-connection message with the button hidden.
            hide(discoverLayout)
            show(networkLayout)
            if (SessionManager2.getInstance().isLoggedIn) {
                val exploreButton = networkLayout.findViewById<Button>(ViewIds.explore)
                show(exploreButton)
                val errorMessage = networkLayout.findViewById<TextView>(ViewIds.error_message)
                errorMessage.setText(getString(R.string.default_network_error_explore))
            } else {
                val errorMessage = networkLayout.findViewById<TextView>(ViewIds.error_message)
                errorMessage.setText(getString(R.string.check_internet_connection))
                val exploreButton = networkLayout.findViewById<Button>(ViewIds.explore)
                hide(exploreButton)
            }
            // Explore opens the landing screen and retry re-runs the online loading path; both are
            // set only in the offline branch.
            networkLayout.findViewById<Button>(ViewIds.explore).setOnClickListener(ActionClickListener(1, this))
            networkLayout.findViewById<TextView>(ViewIds.retry).setOnClickListener(ActionClickListener(2, this))
        }
        // Closes the trace opened at the top of this method.
        TraceMachine.exitMethod()
        return view
    }

    internal fun loadRecommendedPrograms() {
        val pageRequest = Any()
        // Observing with the fragment as lifecycle owner delivers results only while it is at
        // least started, and the observer is removed when the fragment is destroyed.
        DiscoverRequestProvider.INSTANCE.searchRecommended(page, pageSize, pageRequest, "").observe(this, Observer { result: Any? ->
            val resource = result as Resource<*>
            when (resource.status) {
                Status.SUCCESS -> if (resource.data != null) {
                    items.add(ProgramLists(1, "Recommended",
                            ProgramPagerAdapter(activity as BaseActivity, resource.data as ProgramList), null, "Program"))
                    // Replies from the separate loads can come back in any order, so the list is
                    // re-sorted after each add; with a single section there is nothing to sort.
                    if (items.size > 1) Collections.sort(items, SectionOrderComparator())
                    (programsList.adapter as ProgramsListAdapter).notifyDataSetChanged()
                }
                // Errors and any other status add nothing, so the section is simply missing from
                // the screen.
                Status.ERROR -> {
                }
                else -> {
                }
            }
        })
    }

    internal fun loadTrendingPrograms() {
        DiscoverRequestProvider.INSTANCE.fetchPrograms(page, pageSize, true).observe(this, Observer { result: Any? ->
            val resource = result as Resource<*>
            when (resource.status) {
                Status.SUCCESS -> if (resource.data != null) {
                    // Trending is numbered 2, between recommended at 1 and instructors at 3.
                    items.add(ProgramLists(2, "Trending",
                            ProgramPagerAdapter(activity as BaseActivity, resource.data as ProgramList), null, "Program"))
                    if (items.size > 1) Collections.sort(items, SectionOrderComparator())
                    (programsList.adapter as ProgramsListAdapter).notifyDataSetChanged()
                }
                Status.ERROR -> {
                }
                else -> {
                }
            }
        })
    }

    internal fun loadInstructors() {
        ApiLoader.getLoader().load(DiscoverRequestProvider.INSTANCE.discoverRequests.getInstructors(page, pageSize, true), Instructors::class.java)
                .observe(this, Observer { result: Any? ->
                    val resource = result as Resource<*>
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // A section is added only when both the response body and its
                            // instructor list are present; the featured sections load either way.
                            if (resource.data != null && (resource.data as Instructors).instructors != null) {
                                items.add(ProgramLists(3, "Instructors", null,
                                        InstructorListAdapter((resource.data as Instructors).instructors!!), "Trainer"))
                                if (items.size > 1) Collections.sort(items, SectionOrderComparator())
                                (programsList.adapter as ProgramsListAdapter).notifyDataSetChanged()
                            }
                            // program type sections follow the three fixed sections
                            loadPrograms(4)
                        }
                        Status.ERROR -> {
                            // An instructor error still starts the featured program-type load, so
                            // those sections do not depend on instructors succeeding. A loading
                            // status starts nothing.
                            loadPrograms(4)
                        }
                        else -> {
                        }
                    }
                })
    }

    /**
     * position is the number the first featured section takes; later sections count up from it
     * inside ProgramsObserver.
     */
    private fun loadPrograms(position: Int) {
        ApiLoader.getLoader().load(DiscoverRequestProvider.INSTANCE.discoverRequests.featuredPrograms, FeaturedProgramResponse::class.java)
                .observe(this, ProgramsObserver(this, position))
    }

    override fun onResume() {
        super.onResume()
        // The screen name set as a default event parameter is attached to every later event logged
        // through this instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val screenBundle = Bundle()
        screenBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Discover")
        firebaseAnalytics!!.setDefaultEventParameters(screenBundle)
        val parametersBuilder = ParametersBuilder()
        val userId = SessionManager2.getInstance().authUserId
        // An authUserId of -1 is logged as guest_user; any other value, for example 42, is logged
        // as the string 42.
        parametersBuilder.param("userId", if (userId == -1) "guest_user" else userId.toString())
        parametersBuilder.param("program_id", "not_applicable ")
        parametersBuilder.param("program_name", "not_applicable ")
        parametersBuilder.param(FirebaseAnalytics.Param.SCREEN_NAME, "Discover")
        parametersBuilder.param(FirebaseAnalytics.Param.SCREEN_CLASS, "Discover")
        // This runs on every resume, so returning to the screen logs a new screen_view event.
        firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, parametersBuilder.bundle)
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
