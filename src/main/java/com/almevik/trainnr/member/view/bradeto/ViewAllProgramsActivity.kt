/*
 * Shows a paged, filterable list of either programs or instructors, picked by boolean extras from
 * the launching intent. onCreate reads those extras, installs the matching adapter, an
 * endless-scroll listener and a swipe-to-refresh handler, then loads page one through
 * fetchPrograms. fetchPrograms asks DiscoverRequestProvider for a page and observes the returned
 * LiveData with an observer that is handed this activity. updateProgramsView and
 * updateInstructorsView then switch between the list and an empty state, based on the contents of
 * programs or instructors. Filters go out through addFilterExtras and come back in
 * onActivityResult, which replaces mCheckedFilterList, updates the filter badge and restarts from
 * page one.
 */
package com.almevik.trainnr.member.view.bradeto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.almevik.trainnr.member.R
import app.session.SessionManager2
import app.course.model.Filters
import app.course.model.Instructor
import app.course.model.ProgramSummary
import app.member.repo.DiscoverRequestProvider
import app.sync.EndlessScrollListener
import app.base.ui.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bradeto.InstructorAdapter as ViewAllInstructorAdapter
import app.bradeto.ViewAllProgramAdapter
import app.bradeto.ViewAllProgramsObserver
import unnamed.ProgramsSearchClickListener

/**
 * onActivityResult reads filter data only from results that carry this request code.
 */
const val FILTER_REQUEST_CODE = 101
/**
 * Intent extra keys: addFilterExtras writes the list context string under FILTER_TYPE and the
 * checked-filter map under FILTER_DATA, and onActivityResult reads the map back from FILTER_DATA.
 */
const val FILTER_TYPE = "FilterType"
const val FILTER_DATA = "filterData"

class ViewAllProgramsActivity : BaseActivity() {

    // The views of view_all_programs under the names the Kotlin synthetic properties gave them.
    private val search_icon: ImageView get() = findViewById(R.id.search_icon)
    private val filter_icon: ImageView get() = findViewById(R.id.filter_icon)
    private val filter_count: TextView get() = findViewById(R.id.filter_count)
    private val programs_title: TextView get() = findViewById(R.id.programs_title)
    private val programs_list: RecyclerView get() = findViewById(R.id.programs_list)
    private val swipe_to_refresh: SwipeRefreshLayout get() = findViewById(R.id.swipe_to_refresh)
    private val empty_view_container: LinearLayout get() = findViewById(R.id.empty_view_container)
    private val empty_view_image: ImageView get() = findViewById(R.id.empty_view_image)
    private val view_all_empty_title: TextView get() = findViewById(R.id.view_all_empty_title)
    private val view_all_empty_desc: TextView get() = findViewById(R.id.view_all_empty_desc)

    // The Parent context type
    private var isInstructor: Boolean = false
    /**
     * All four flags are set once in onCreate. When several are true, fetchPrograms lets
     * isInstructor win, then checks recommended, trending and programType in that order.
     * addFilterExtras checks isInstructor last instead.
     */
    private var isRecommended: Boolean = false
    private var isTrending: Boolean = false
    private var isProgramType: Boolean = false
    private var programTypeTitle: String = ""
    /**
     * Stays -1 when the launching intent has no ProgramTypeId, and is passed to searchByType
     * unchanged.
     */
    private var programTypeId: Int = -1

    // List types
    var programs: MutableList<ProgramSummary> = ArrayList()
    /**
     * Only the list matching isInstructor is read by the update methods and cleared by
     * resetAndFetch.
     */
    var instructors: MutableList<Instructor> = ArrayList()

    // Filter data
    private lateinit var mCheckedFilterList: HashMap<String, MutableList<Filters>>

    // Pagination
    var isLoadingMore: Boolean = false
    /**
     * One-based page index: loadMore increments it and resetAndFetch sets it back to 1. Each
     * request asks for pageSize (20) items.
     */
    var currentPage: Int = 1
    val pageSize = 20
    /**
     * Starts true, so loadMore requests nothing until it is set false. The first fetch in onCreate
     * asks for page 1 regardless.
     */
    var isLastPage: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any of the view getters above, since each getter calls findViewById
        // again on every access.
        setContentView(R.layout.view_all_programs)

        // init filters data
        mCheckedFilterList = HashMap()

        // Set listeners
        search_icon.setOnClickListener(ProgramsSearchClickListener(0, this))
        // Both icons share one listener class and are told apart only by the first argument: 0 for
        // search, 1 for filter.
        filter_icon.setOnClickListener(ProgramsSearchClickListener(1, this))

        // Init parent context
        isRecommended = intent.getBooleanExtra("isRecommended", false)
        isTrending = intent.getBooleanExtra("isTrending", false)
        isInstructor = intent.getBooleanExtra("isInstructor", false)
        isProgramType = intent.getBooleanExtra("isProgramType", false)
        // The title is set only when the extra exists. In instructor mode it is overwritten just
        // below with the instructor string.
        if (intent.getStringExtra("ProgramType") != null) {
            programTypeTitle = intent.getStringExtra("ProgramType")!!
            programs_title.text = programTypeTitle
        }
        programTypeId = intent.getIntExtra("ProgramTypeId", -1)

        // Instructor mode uses a two-column grid. GridLayoutManager extends LinearLayoutManager,
        // so the cast in the scroll listener accepts it. Program mode sets no layout manager here,
        // so that cast relies on one coming from the layout.
        if (isInstructor) {
            programs_list.adapter = ViewAllInstructorAdapter(this, ArrayList())
            programs_list.layoutManager = GridLayoutManager(this, 2)

            // Set title
            programs_title.text = getString(R.string.instructor)
        } else {
            programs_list.adapter = ViewAllProgramAdapter(this, ArrayList())
        }

        // Prepare the list

        programs_list.addOnScrollListener(object : EndlessScrollListener(programs_list.layoutManager as LinearLayoutManager) {
            override fun isLoading(): Boolean {
                return isLastPage
            }

            override fun isLastPage(): Boolean {
                return isLoadingMore
            }

            // Marks loading and advances the page before fetching, so fetchPrograms requests the
            // next page rather than the current one.
            override fun loadMore() {
                if (!isLastPage) {
                    isLoadingMore = true
                    currentPage++

                    fetchPrograms()
                }
            }
        })

        // Load programs/instructors
        fetchPrograms()

        // Pull-to-refresh drops everything loaded so far and reloads from page 1 with the current
        // filters.
        swipe_to_refresh.setOnRefreshListener {
            resetAndFetch()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so one screen_view is logged per resume. The two
        // branches differ only in the screen string.
        var screen = ""
        var screenName = ""
        var screenClass = ""
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (isInstructor) {
            screen = "Instructor_View_All"
            screenName = "Instructor_View_All"
            screenClass = "Instructor_View_All"

            // log screen view
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            // Sets SCREEN_NAME as a default parameter, which Firebase Analytics attaches to every
            // event this app logs afterwards.
            mFirebaseAnalytics.setDefaultEventParameters(bundle)

            val params = ParametersBuilder()
            // A user id of -1 from SessionManager2 is logged as guest_user; any other id is logged
            // as its decimal string.
            val userId = SessionManager2.getUserId().takeIf { it != -1 }?.toString() ?: "guest_user"
            params.param("userId", userId)
            params.param("program_id", "not_applicable ")
            params.param("program_name", "not_applicable ")
            params.param("screen_name", screenName)
            params.param("screen_class", screenClass)

            mFirebaseAnalytics.logEvent("screen_view", params.bundle)
        } else {
            screen = "Programs_View_All"
            screenName = "Programs_View_All"
            screenClass = "Programs_View_All"

            // log screen view
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            mFirebaseAnalytics.setDefaultEventParameters(bundle)

            val params = ParametersBuilder()
            val userId = SessionManager2.getUserId().takeIf { it != -1 }?.toString() ?: "guest_user"
            params.param("userId", userId)
            params.param("screen_name", screenName)
            params.param("screen_class", screenClass)
            params.param("program_id", "not_applicable ")
            params.param("program_name", "not_applicable ")

            mFirebaseAnalytics.logEvent("screen_view", params.bundle)
        }
    }

    override fun onStart() {
        super.onStart()

        // Collects the selected filter ids; the list is not used further
        var selectedFilters = ArrayList<Long>()
        mCheckedFilterList.forEach { e ->
            e.value.forEach { f -> selectedFilters.add(f.filterId.toLong()) }
        }

    }

    /**
     * Every request uses the current currentPage and pageSize. Each branch picks a different
     * DiscoverRequestProvider call and observer, and the result is delivered back to this
     * activity.
     */
    private fun fetchPrograms() {
        if (isInstructor) {
            // Fetch instructors
            val selectedFilters = ArrayList<Long>()
            // Flattens the checked filters into ids across all categories. For example, {"Level":
            // [ids 3, 7], "Type": [id 12]} becomes [3, 7, 12]; an empty map sends an empty list.
            mCheckedFilterList.forEach { e ->
                e.value.forEach { f -> selectedFilters.add(f.filterId.toLong()) }
            }

            DiscoverRequestProvider.INSTANCE.searchPrograms(currentPage, pageSize, false, selectedFilters, "").observe(this, ViewAllProgramsObserver(this))
        } else {
            // Fetch programs
            val programContext = when {
                // The first true flag wins, so with isRecommended and isTrending both set the
                // context is "recommended". "instructor" is the fallback when none of the three
                // flags is set.
                isRecommended -> "recommended"
                isTrending -> "trending"
                isProgramType -> "programType"
                else -> "instructor"
            }

            when(programContext) {
                "trending" -> {
                    val selectedFilters = ArrayList<Long>()
                    mCheckedFilterList.forEach { e ->
                        e.value.forEach { f -> selectedFilters.add(f.filterId.toLong()) }
                    }

                    // Only the trending context goes through searchByDuration with flattened
                    // filter ids. Its observer gets 0, while the other contexts get 1.
                    DiscoverRequestProvider.INSTANCE.searchByDuration(currentPage, pageSize, false, selectedFilters, "").observe(this, ProgramsResultObserver(0, this))

                }
                else -> {
                    // Recommended, programType and the fallback context all send the whole filter
                    // map, the context string and programTypeId, which is -1 unless the intent
                    // supplied one.
                    DiscoverRequestProvider.INSTANCE.searchByType(currentPage, pageSize, programTypeId, mCheckedFilterList, "", programContext).observe(this, ProgramsResultObserver(1, this))
                }
            }
        }
    }

    /**
     * Shared by pull-to-refresh and a returned filter result. It sets only the page, so isLastPage
     * and isLoadingMore keep their current values.
     */
    private fun resetAndFetch() {
        currentPage = 1

        // Reset list: the adapter was chosen by isInstructor in onCreate
        if (!isInstructor) {
            // The cast matches the adapter class that onCreate installed for this mode.
            programs.clear()
            (programs_list.adapter as ViewAllProgramAdapter).clearPrograms()
        } else {
            instructors.clear()
            (programs_list.adapter as ViewAllInstructorAdapter).clearInstructors()
        }

        fetchPrograms()
    }


    /** -----------------------------------------------------------------------------
     *  Page SetUp
     *  -----------------------------------------------------------------------------
     */
    private fun showList() {
        empty_view_container.visibility = View.GONE
        swipe_to_refresh.visibility = View.VISIBLE
    }

    /**
     * The image and texts depend on the mode. Hiding swipe_to_refresh also removes the pull
     * gesture until updateProgramsView or updateInstructorsView shows the list again.
     */
    private fun showEmptyState() {
        if (isInstructor) {
            empty_view_image.background = ContextCompat.getDrawable(this, R.drawable.ic_no_instructor)
            view_all_empty_title.text = getString(R.string.no_instructors_found)
            view_all_empty_desc.text = getString(R.string.no_instructors_found_filter)
        } else {
            empty_view_image.background = ContextCompat.getDrawable(this, R.drawable.empty_video_image)
            view_all_empty_title.text = getString(R.string.no_programs_found)
            view_all_empty_desc.text =  getString(R.string.no_programs_found_filter)
        }

        empty_view_container.visibility = View.VISIBLE
        swipe_to_refresh.visibility = View.GONE
    }


    /** -----------------------------------------------------------------------------
     *  List managements
     *  -----------------------------------------------------------------------------
     */
    internal fun updateProgramsView() {
        // Decides from the programs field rather than the adapter's item count, and ends the
        // refresh spinner in both cases.
        if (programs.isEmpty()) {
            showEmptyState()
        } else {
            showList()
        }
        swipe_to_refresh.isRefreshing = false
    }

    internal fun updateInstructorsView() {
        if (instructors.isEmpty()) {
            showEmptyState()
        } else {
            showList()
        }
        swipe_to_refresh.isRefreshing = false
    }


    /** -----------------------------------------------------------------------------
     *  Filters/Results UI setUp
     *  -----------------------------------------------------------------------------
     */

    /**
     * Puts the current list context and the checked filters into the given intent.
     */
    fun addFilterExtras(intent: Intent) {
        // The first matching flag sets FILTER_TYPE, and only the programType context also passes
        // ProgramTypeId. With no flag set, the intent gets the filter map alone.
        when {
            isRecommended -> intent.putExtra(FILTER_TYPE, "recommended")
            isTrending -> intent.putExtra(FILTER_TYPE, "trending")
            isProgramType -> {
                intent.putExtra(FILTER_TYPE, "programType")
                intent.putExtra("ProgramTypeId", programTypeId)
            }
            isInstructor -> intent.putExtra(FILTER_TYPE, "instructor")
        }
        intent.putExtra(FILTER_DATA, mCheckedFilterList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILTER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mCheckedFilterList = data?.getSerializableExtra(FILTER_DATA) as HashMap<String, MutableList<Filters>>

                // An empty map restores the plain filter icon and hides the badge.
                if (mCheckedFilterList.isEmpty()) {
                    filter_icon.background = ContextCompat.getDrawable(this, R.drawable.filter)
                    filter_count.visibility = View.GONE
                } else {
                    filter_icon.background = ContextCompat.getDrawable(this, R.drawable.filter_icon_green)
                    filter_count.visibility = View.VISIBLE
                    // The badge shows the total number of checked filters across all categories.
                    // For example, {"A": [2 filters], "B": [1 filter]} shows "3". A category with
                    // an empty list keeps the map non-empty but adds nothing to the count.
                    var count = ArrayList<Filters>()
                    mCheckedFilterList.forEach { e -> count.addAll(e.value) }
                    filter_count.text = count.size.toString()
                }

                // Any OK result restarts from page 1, even if the filters are unchanged.
                resetAndFetch()
            }
        }
    }
}
